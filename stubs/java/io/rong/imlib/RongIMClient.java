// Stand-in for RongCloud IM client: the connect callback and its result codes.
package io.rong.imlib;

public class RongIMClient {

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public interface ConnectCallback {
        void onSuccess(String userId);

        void onError(ConnectionErrorCode errorCode);

        void onDatabaseOpened(DatabaseOpenStatus status);
    }
}
