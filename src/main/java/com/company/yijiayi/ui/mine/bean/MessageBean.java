/*
 * Holds one message: an int id plus title, content and create_time strings. MessageAdapter shows
 * the three strings and doesn't read the id.
 */
package com.company.yijiayi.ui.mine.bean;

/**
 * A message to the user.
 */
public class MessageBean {
    /**
     * Absent in the response means 0, since it is an int.
     */
    private int id;
    private String title;
    private String content;
    /**
     * Kept as the raw string and shown as it is by MessageAdapter.
     */
    private String create_time;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

}
