package com.company.yijiayi.ui.common.bean;

/**
 * Answer to an SMS code request.
 */
public class CodeBean {
    private String phone;
    private int type;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
