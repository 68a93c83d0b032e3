package com.company.yijiayi.ui.mine.bean;

/**
 * The mine page banner: type 1 keyword is a URL, 2 a collection id, 3 a live id.
 */
public class MineBanner {
    private int id;
    private String img;
    private int type;
    private String keyword;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

}
