/*
 * Passes a url, two titles, two int indices, a name and a key to the one listener Share_utils
 * holds.
 */
package com.qj.keystoretest.call_back;

/**
 *  播放本地音频第一次加载
 */
public interface First_PlayData_CallBack {
    public void FirstDataListener(String url, String title, String beantitle, int i_zhang,int i_jie, String name, String key);
}
