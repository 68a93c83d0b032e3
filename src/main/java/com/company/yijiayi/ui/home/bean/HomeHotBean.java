/*
 * Holds a list of hot articles. Each DataBean carries an id, title, summary, image, watch and like
 * counts, and a nested LikeBean. The snake_case accessor names, such as getReferral_img, map
 * straight onto properties of those names for a bean-based JSON parser like the fastjson the
 * presenters use.
 */
package com.company.yijiayi.ui.home.bean;

import java.util.List;

/**
 * Hot articles; like is set when the user liked the article.
 */
public class HomeHotBean {
    /**
     * Null until set; this class does not make an empty list on its own.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String summary;
        private String referral_img;
        /**
         * Both counts are plain ints that default to 0 when the reply leaves them out.
         */
        private int watch_count;
        private int like_count;
        /**
         * Null when unset, so check it for null before calling getArticle_id.
         */
        private LikeBean like;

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

        public LikeBean getLike() {
            return like;
        }

        public void setLike(LikeBean like) {
            this.like = like;
        }

    }

    /**
     * Static, so it can be created without a HomeHotBean instance.
     */
    public static class LikeBean {
        private int article_id;

        public int getArticle_id() {
            return article_id;
        }

        public void setArticle_id(int article_id) {
            this.article_id = article_id;
        }

    }
}
