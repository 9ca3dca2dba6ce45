/*
 * Joins the recognised words of one dictation result into a single string.
 */
package com.qj.keystoretest.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 讯飞听写结果解析
 */
public class JsonParser {

    // {"ws":[{"cw":[{"w":"..."}]}]} 取每个词的第一个候选
    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            // For example, {"ws":[{"cw":[{"w":"ab"}]},{"cw":[{"w":"c"}]}]} gives "abc".
            for (int i = 0; i < words.length(); i++) {
                ret.append(words.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}
