// Stand-in for RongCloud push receiver: callbacks for a push notification arriving and being tapped.
package io.rong.push.notification;

import android.content.Context;

import io.rong.push.PushType;

public abstract class PushMessageReceiver {

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);
}
