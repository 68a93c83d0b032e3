/*
 * Wraps the home news list: a data list of DataBean items, each with id, title, image and watch
 * count, exposed through plain accessors. Nothing here checks or converts values, so a missing
 * count stays 0 and a missing string stays null.
 */
package com.company.yijiayi.ui.home.bean;

import java.util.List;

/**
 * The news row of the home page.
 */
public class HomeNewsBean {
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
        private String referral_img;
        private int watch_count;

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

    }
}
