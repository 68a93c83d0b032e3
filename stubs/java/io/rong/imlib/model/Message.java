// Stand-in for RongCloud IM message: one text message sent to a group, with its sender's name.
package io.rong.imlib.model;

public class Message {

    private final String senderName;
    private final String content;

    public Message(String senderName, String content) {
        this.senderName = senderName;
        this.content = content;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getContent() {
        return content;
    }
}
