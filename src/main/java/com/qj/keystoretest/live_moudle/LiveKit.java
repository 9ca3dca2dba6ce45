/*
 * Keeps the current user in a static field. connect calls onSuccess right away with the given
 * token, on the caller's thread.
 */
package com.qj.keystoretest.live_moudle;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

/**
 * 直播聊天室:聊天服务在此不可用,连接直接成功
 */
public class LiveKit {
    private static UserInfo currentUser;

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        callback.onSuccess(token);
    }

    public static void setCurrentUser(UserInfo user) {
        currentUser = user;
    }
}
