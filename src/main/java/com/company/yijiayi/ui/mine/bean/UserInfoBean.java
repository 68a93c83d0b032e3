/*
 * A mutable record of the user's id, token, names, phone and two int codes, bound from JSON
 * through snake_case setters. Every field is a plain value with no checks, so whatever the
 * response holds is kept as it is.
 */
package com.company.yijiayi.ui.mine.bean;

/**
 * The logged-in user.
 */
public class UserInfoBean {
    private int id;
    /**
     * A token field of its own; the presenters shown read the stored TOKEN flag through
     * SharedManager, not this field.
     */
    private String token;
    private String nickname;
    /**
     * avatar and avatar_name are separate strings; nothing here ties one to the other.
     */
    private String avatar;
    private String avatar_name;
    /**
     * Stored as a string, so any formatting in it is kept as sent.
     */
    private String phone;
    /**
     * identity_status and type are int codes whose meanings aren't defined here; absent keys read
     * as 0.
     */
    private int identity_status;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar_name() {
        return avatar_name;
    }

    public void setAvatar_name(String avatar_name) {
        this.avatar_name = avatar_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIdentity_status() {
        return identity_status;
    }

    public void setIdentity_status(int identity_status) {
        this.identity_status = identity_status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
