/*
 * Holds one live's details as parsed from JSON: counts, times, stream and playback addresses, text
 * blocks and several int status codes. Three nested bean types cover live_url, doctor and
 * son_live. Every member is a plain field with a getter and a setter; nothing is derived or
 * checked. The DoctorBean list can feed TeacherListAdapter, which reads each doctor's name and
 * avatar.
 */
package com.company.yijiayi.ui.live.bean;

import java.util.List;

/**
 * One live with its teachers and sessions.
 */
public class LiveDetailBean {
    private int id;
    private String title;
    private String img;
    /**
     * Int code kept as received; this class gives its values no meaning and no range check.
     */
    private int watch_type;
    /**
     * Like watch_type, stored as set and 0 when the reply leaves it out.
     */
    private int live_status;
    /**
     * Counts default to 0 when absent, so a 0 does not tell an empty count from a missing key.
     */
    private int reserve_count;
    private int play_count;
    private int online_count;
    /**
     * start_time and official_start_time are two separate strings; neither is parsed or compared
     * here.
     */
    private String start_time;
    private String official_start_time;
    /**
     * A nested object rather than a string; check it for null before reading getRtmp.
     */
    private LiveUrlBean live_url;
    /**
     * A list of addresses, so one live may have several; it stays null when absent.
     */
    private List<String> playback_url;
    private String group;
    private String detail_title;
    private String detail_content;
    private String custom_title;
    private String custom_content;
    /**
     * custom_status, is_reserve and is_favor are ints rather than booleans, so callers decide
     * which values count as set.
     */
    private int custom_status;
    private int lcategory_id;
    private int is_reserve;
    private int is_favor;
    /**
     * Can go straight into TeacherListAdapter.setData; a null here gives that adapter zero rows.
     */
    private List<DoctorBean> doctor;
    /**
     * Each entry holds only an id, a title and an image.
     */
    private List<SonLiveBean> son_live;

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

    public int getWatch_type() {
        return watch_type;
    }

    public void setWatch_type(int watch_type) {
        this.watch_type = watch_type;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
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

    public int getOnline_count() {
        return online_count;
    }

    public void setOnline_count(int online_count) {
        this.online_count = online_count;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getOfficial_start_time() {
        return official_start_time;
    }

    public void setOfficial_start_time(String official_start_time) {
        this.official_start_time = official_start_time;
    }

    public LiveUrlBean getLive_url() {
        return live_url;
    }

    public void setLive_url(LiveUrlBean live_url) {
        this.live_url = live_url;
    }

    public List<String> getPlayback_url() {
        return playback_url;
    }

    public void setPlayback_url(List<String> playback_url) {
        this.playback_url = playback_url;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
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

    public int getLcategory_id() {
        return lcategory_id;
    }

    public void setLcategory_id(int lcategory_id) {
        this.lcategory_id = lcategory_id;
    }

    public int getIs_reserve() {
        return is_reserve;
    }

    public void setIs_reserve(int is_reserve) {
        this.is_reserve = is_reserve;
    }

    public int getIs_favor() {
        return is_favor;
    }

    public void setIs_favor(int is_favor) {
        this.is_favor = is_favor;
    }

    public List<DoctorBean> getDoctor() {
        return doctor;
    }

    public void setDoctor(List<DoctorBean> doctor) {
        this.doctor = doctor;
    }

    public List<SonLiveBean> getSon_live() {
        return son_live;
    }

    public void setSon_live(List<SonLiveBean> son_live) {
        this.son_live = son_live;
    }

    /**
     * Wraps the live's stream address; only the rtmp key is kept.
     */
    public static class LiveUrlBean {
        private String rtmp;

        public String getRtmp() {
            return rtmp;
        }

        public void setRtmp(String rtmp) {
            this.rtmp = rtmp;
        }

    }

    /**
     * One doctor: id, name and avatar address. TeacherListAdapter shows the name and avatar but
     * not the id.
     */
    public static class DoctorBean {
        private int id;
        private String name;
        private String avatar;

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

    }

    /**
     * An entry of son_live with id, title and image, and no status or time fields.
     */
    public static class SonLiveBean {
        private int id;
        private String title;
        private String img;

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

    }
}
