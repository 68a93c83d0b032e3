/*
 * Data holder for one entry of a collection's live array, filled by fastjson through setters whose
 * snake_case names match the server keys.
 */
package com.company.yijiayi.ui.collect.bean;

/**
 * A live inside a collection.
 */
public class ListBean {
    private int id;
    private String title;
    private String img;
    /**
     * Kept as the server's text; nothing here turns it into a date.
     */
    private String start_time;
    private int play_count;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getPlay_count() {
        return play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

}
