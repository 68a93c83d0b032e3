/*
 * Holds the reply for a list of collections, with nested DataBean holding one collection. fastjson
 * matches JSON keys to setter names, which is why the fields keep the server's snake_case keys.
 * The same DataBean class is also parsed on its own from a collection detail reply.
 */
package com.company.yijiayi.ui.collect.bean;

import java.util.List;

/**
 * Collections of one category, a search by name or the user's subscriptions.
 */
public class CollectListBean {
    /**
     * Null when the reply has no data key; RecommendFrag treats null and an empty list the same
     * way.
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
        private String name;
        private String img;
        private int update_count;
        private int subscribe_count;
        /**
         * CollectDetailAct treats only 1 as subscribed; 0 or any other value counts as not
         * subscribed.
         */
        private int is_subscribe;
        private String description;
        /**
         * The collection's lives, which CollectDetailAct hands to its list adapter unchanged; null
         * if the reply leaves the key out.
         */
        private List<ListBean> live;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getUpdate_count() {
            return update_count;
        }

        public void setUpdate_count(int update_count) {
            this.update_count = update_count;
        }

        public int getSubscribe_count() {
            return subscribe_count;
        }

        public void setSubscribe_count(int subscribe_count) {
            this.subscribe_count = subscribe_count;
        }

        public int getIs_subscribe() {
            return is_subscribe;
        }

        public void setIs_subscribe(int is_subscribe) {
            this.is_subscribe = is_subscribe;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<ListBean> getLive() {
            return live;
        }

        public void setLive(List<ListBean> live) {
            this.live = live;
        }

    }
}
