package com.company.yijiayi.ui.live.bean;

import java.util.List;

/**
 * The stream and playback urls of a password live.
 */
public class LiveWatchBean {
    private LiveUrlBean live_url;
    private List<String> playback_url;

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

    public static class LiveUrlBean {
        private String rtmp;

        public String getRtmp() {
            return rtmp;
        }

        public void setRtmp(String rtmp) {
            this.rtmp = rtmp;
        }

    }
}
