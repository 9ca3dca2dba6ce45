/*
 * Builds the login UserInfo and answers a token request at once, with no network call.
 */
package com.qj.keystoretest.live_moudle;

import android.net.Uri;

import io.rong.imlib.model.UserInfo;

/**
 * 演示用的登录服务:在本地生成用户与聊天token(聊天服务在此不可用)
 */
public class FakeServer {

    public static UserInfo getLoginUser(String id, String name, String portraitUrl) {
        return new UserInfo(id, name, Uri.parse(portraitUrl));
    }

    public static void getToken(UserInfo user, HttpUtil.OnResponse callback) {
        // Calls back synchronously with code 200 and a JSON body whose token is the user's
        // hashCode.
        callback.onResponse(200, "{\"token\":\"" + user.hashCode() + "\"}");
    }
}
