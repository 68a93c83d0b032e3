// Stand-in for RongCloud IM kit: init, connect by token, current user and in-memory group messages (no network).
package io.rong.imkit;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();
    private static final Map<String, List<Message>> GROUPS = new HashMap<>();
    private static String appKey;

    private boolean messageAttachedUserInfo;
    private UserInfo currentUserInfo;

    public static void init(Context context, String key) {
        appKey = key;
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** The user id is derived from the token, so the same token always connects as the same user. */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            return;
        }
        callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        callback.onSuccess(UUID.nameUUIDFromBytes(token.getBytes()).toString());
    }

    public void setMessageAttachedUserInfo(boolean attached) {
        messageAttachedUserInfo = attached;
    }

    public synchronized void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }

    public synchronized UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    /** Stores a text message from the current user (no name when none is set) in the group. */
    public synchronized Message sendGroupMessage(String groupId, String text) {
        Message message = new Message(currentUserInfo != null ? currentUserInfo.getName() : null, text);
        List<Message> list = GROUPS.get(groupId);
        if (list == null) {
            list = new ArrayList<>();
            GROUPS.put(groupId, list);
        }
        list.add(message);
        return message;
    }

    public synchronized List<Message> getGroupMessages(String groupId) {
        List<Message> list = GROUPS.get(groupId);
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }
}
