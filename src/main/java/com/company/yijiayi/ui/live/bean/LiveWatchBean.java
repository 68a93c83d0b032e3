/*
 * LiveDetailPresenter parses the password-check response into this and hands it to setLiveChmod,
 * so it exists only after a successful check.
 */
package com.company.yijiayi.ui.live.bean;

import java.util.List;

/**
 * The stream and playback urls of a password live.
 */
public class LiveWatchBean {
    /**
     * Typed as LiveDetailBean.LiveUrlBean, so this response and a detail response share one url
     * shape.
     */
    private LiveDetailBean.LiveUrlBean live_url;
    private List<String> playback_url;

    public LiveDetailBean.LiveUrlBean getLive_url() {
        return live_url;
    }

    public void setLive_url(LiveDetailBean.LiveUrlBean live_url) {
        this.live_url = live_url;
    }

    public List<String> getPlayback_url() {
        return playback_url;
    }

    public void setPlayback_url(List<String> playback_url) {
        this.playback_url = playback_url;
    }
}
