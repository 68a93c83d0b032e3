/*
 * The message's data object is bound into one int status and one int live id, so a key missing
 * from the message reads as 0.
 */
package com.company.yijiayi.ui.live.bean;

/**
 * A live-notice websocket message.
 */
public class LiveNoticeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Because the field is an int, a status of 0 can't be told apart from no status at all.
         */
        private int status;
        private int live_id;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getLive_id() {
            return live_id;
        }

        public void setLive_id(int live_id) {
            this.live_id = live_id;
        }

    }
}
