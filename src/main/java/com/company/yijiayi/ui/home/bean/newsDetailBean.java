/*
 * Plain holder for one article's fields, read and written only through getters and setters, with
 * no logic of its own. Strings stay null and ints stay 0 until they are set, so a reply that
 * leaves out a key leaves that default.
 */
package com.company.yijiayi.ui.home.bean;

/**
 * One article.
 */
public class newsDetailBean {
    private int id;
    private String title;
    private String summary;
    private String referral_img;
    /**
     * Kept as a string; no date parsing happens here.
     */
    private String create_time;
    private int watch_count;
    private int like_count;
    /**
     * Stored as delivered; this class neither strips nor renders it.
     */
    private String content;
    /**
     * An int rather than a boolean, so any value can arrive; this class does not limit it.
     */
    private int is_like;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getReferral_img() {
        return referral_img;
    }

    public void setReferral_img(String referral_img) {
        this.referral_img = referral_img;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getWatch_count() {
        return watch_count;
    }

    public void setWatch_count(int watch_count) {
        this.watch_count = watch_count;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

}
