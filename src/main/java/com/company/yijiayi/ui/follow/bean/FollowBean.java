/*
 * Holds one page of a paged list: the page counters current_page, last_page, per_page and total
 * sit beside a data list of DataBean records, each a flat set of values with a getter and setter
 * pair. Every setter stores its argument as given and every getter returns the stored value, so
 * nothing is checked, copied or computed here. Numeric fields start at 0 and the list and String
 * fields start as null until a setter fills them, so callers must test data before iterating it.
 */
package com.company.yijiayi.ui.follow.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @explain 关注
 */
public class FollowBean implements Serializable {

    /**
     * The page counters are plain ints with no link between them: nothing here keeps current_page
     * within 1..last_page or ties total to the size of data.
     */
    private int current_page;
    private int last_page;
    private int per_page;
    private int total;
    /**
     * Null until setData is called. It can also be set to null or to an empty list, and readers
     * must handle both.
     */
    private List<DataBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, so adding or removing through the returned reference changes
     * this bean's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record of the page, declared static so it can be created without an enclosing
     * FollowBean. Its values keep the types declared below, mixing int counts and ids with String
     * text, times and amounts.
     */
    public static class DataBean {

        private int id;
        private String title;
        /**
         * Kept as text with no parsing or format check, so any time arithmetic belongs to the code
         * that reads it.
         */
        private String start_time;
        private int lcategory_id;
        private int theme_id;
        private String img;
        private String watch_password;
        /**
         * The amounts are Strings, not numbers, so comparing or summing them needs explicit
         * parsing by the reader.
         */
        private String entrance_money;
        /**
         * Typed as Object, so it holds whatever value was assigned; readers must check its runtime
         * type before casting.
         */
        private Object playback_money;
        /**
         * An id held as a String, unlike the int ids around it, so comparing it with those needs a
         * conversion.
         */
        private String docktor_id;
        /**
         * status, live_status, custom_status and watch_type are bare ints whose meanings are set
         * by the code that reads them. 0 is also their value before any setter runs.
         */
        private int status;
        private int live_status;
        private String push_url;
        private String playback_url;
        private String live_url;
        private String detail_title;
        private String detail_content;
        private String custom_title;
        private String custom_content;
        private int custom_status;
        /**
         * Counts stay 0 when never set, so a 0 alone cannot tell an empty count from a missing
         * one.
         */
        private int reserve_count;
        private int play_count;
        private int watch_type;
        private int tcategory_id;
        private int update_count;
        private String name;
        private int subscribe_count;
        private String group;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTcategory_id() {
            return tcategory_id;
        }

        public void setTcategory_id(int tcategory_id) {
            this.tcategory_id = tcategory_id;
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

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public int getLcategory_id() {
            return lcategory_id;
        }

        public void setLcategory_id(int lcategory_id) {
            this.lcategory_id = lcategory_id;
        }

        public int getTheme_id() {
            return theme_id;
        }

        public void setTheme_id(int theme_id) {
            this.theme_id = theme_id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getWatch_type() {
            return watch_type;
        }

        public void setWatch_type(int watch_type) {
            this.watch_type = watch_type;
        }

        public String getWatch_password() {
            return watch_password;
        }

        public void setWatch_password(String watch_password) {
            this.watch_password = watch_password;
        }

        public String getEntrance_money() {
            return entrance_money;
        }

        public void setEntrance_money(String entrance_money) {
            this.entrance_money = entrance_money;
        }

        /**
         * Returns the Object exactly as stored, which may be null.
         */
        public Object getPlayback_money() {
            return playback_money;
        }

        public void setPlayback_money(Object playback_money) {
            this.playback_money = playback_money;
        }

        public String getDocktor_id() {
            return docktor_id;
        }

        public void setDocktor_id(String docktor_id) {
            this.docktor_id = docktor_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPush_url() {
            return push_url;
        }

        public void setPush_url(String push_url) {
            this.push_url = push_url;
        }

        public String getPlayback_url() {
            return playback_url;
        }

        public void setPlayback_url(String playback_url) {
            this.playback_url = playback_url;
        }

        public String getLive_url() {
            return live_url;
        }

        public void setLive_url(String live_url) {
            this.live_url = live_url;
        }

        public String getDetail_title() {
            return detail_title;
        }

        public void setDetail_title(String detail_title) {
            this.detail_title = detail_title;
        }

        public String getDetail_content() {
            return detail_content;
        }

        public void setDetail_content(String detail_content) {
            this.detail_content = detail_content;
        }

        public String getCustom_title() {
            return custom_title;
        }

        public void setCustom_title(String custom_title) {
            this.custom_title = custom_title;
        }

        public String getCustom_content() {
            return custom_content;
        }

        public void setCustom_content(String custom_content) {
            this.custom_content = custom_content;
        }

        public int getCustom_status() {
            return custom_status;
        }

        public void setCustom_status(int custom_status) {
            this.custom_status = custom_status;
        }

        /**
         * A null group passes straight through, since the setter stores whatever it is given.
         */
        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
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

        public int getLive_status() {
            return live_status;
        }

        public void setLive_status(int live_status) {
            this.live_status = live_status;
        }
    }
}
