/*
 * fastjson fills this from a page response as a list of rows. MoreLivePresenter uses it for all
 * three paged lists and SearchResultPresenter for every search whose type isn't 1. LiveListBean's
 * recent rows subclass DataBean, so the row shape is shared by four screens' worth of data.
 */
package com.company.yijiayi.ui.live.bean;

import java.util.List;

/**
 * One page of lives.
 */
public class MoreLiveListBean {
    /**
     * Null when the response has no data key; SearchResultAct treats null and empty alike as no
     * results.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The base of LiveListBean.RecentLiveBean.DataBean, so changing a field here changes recent
     * rows as well.
     */
    public static class DataBean {
        private int id;
        private String title;
        private String img;
        /**
         * Stored as the raw string; nothing here parses or formats it.
         */
        private String start_time;
        /**
         * An int code set by the server; an absent key reads as 0.
         */
        private int live_status;
        /**
         * An int flag rather than a boolean, so the server's 0 or non-zero value is kept as sent.
         */
        private int is_reserve;
        private int reserve_count;
        /**
         * Counts are copied as sent; nothing here adds reserve_count and play_count or checks
         * their range.
         */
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

        public int getLive_status() {
            return live_status;
        }

        public void setLive_status(int live_status) {
            this.live_status = live_status;
        }

        public int getIs_reserve() {
            return is_reserve;
        }

        public void setIs_reserve(int is_reserve) {
            this.is_reserve = is_reserve;
        }

        public int getReserve_count() {
            return reserve_count;
        }

        public void setReserve_count(int reserve_count) {
            this.reserve_count = reserve_count;
        }

        public int getPlay_count() {
            return play_count;
        }

        public void setPlay_count(int play_count) {
            this.play_count = play_count;
        }

    }
}
