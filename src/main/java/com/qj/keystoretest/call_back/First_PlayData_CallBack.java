package com.qj.keystoretest.call_back;

/**
 *  播放本地音频第一次加载
 */
public interface First_PlayData_CallBack {
    public void FirstDataListener(String name, String url, String p2p_url, int dur,int progress, String Epis, String key);
}
