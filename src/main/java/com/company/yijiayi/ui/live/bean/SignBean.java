/*
 * Holds the single token string that LiveDetailPresenter parses from the chat-token response.
 */
package com.company.yijiayi.ui.live.bean;

/**
 * The chat token.
 */
public class SignBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
