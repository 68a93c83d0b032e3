package com.company.yijiayi.ui.mine.bean;

/**
 * EventBus event telling screens to reload; type says what changed, avatorUrl carries a new avatar or name.
 */
public class UpdateType {
    private int type;
    private String avatorUrl;

    public UpdateType(int type) {
        this.type = type;
    }

    public UpdateType(int type, String avatorUrl) {
        this.type = type;
        this.avatorUrl = avatorUrl;
    }

    public int getType() {
        return type;
    }

    public String getAvatorUrl() {
        return avatorUrl;
    }
}
