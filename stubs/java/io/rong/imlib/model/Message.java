// Stand-in for RongCloud IM message: one text message sent to a group, with its sender and send time.
package io.rong.imlib.model;

public class Message {

    private final String senderUserId;
    private final String senderName;
    private final String content;
    private final long sentTime;

    public Message(String senderUserId, String senderName, String content, long sentTime) {
        this.senderUserId = senderUserId;
        this.senderName = senderName;
        this.content = content;
        this.sentTime = sentTime;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getContent() {
        return content;
    }

    public long getSentTime() {
        return sentTime;
    }
}
