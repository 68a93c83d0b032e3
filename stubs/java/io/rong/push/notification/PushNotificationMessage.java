// Stand-in for RongCloud push message: the text a push notification carries.
package io.rong.push.notification;

public class PushNotificationMessage {

    private String pushContent;

    public String getPushContent() {
        return pushContent;
    }
}
