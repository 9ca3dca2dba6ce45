/*
 * Stores JSONArray values as text files in the app cache dir, one file per key, each with an
 * expiry time. put writes the expiry and the JSON. getAsJSONArray reads them back and deletes the
 * file once it has expired.
 */
package com.qj.keystoretest.utils;

import android.content.Context;

import org.json.JSONArray;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 文件缓存,带过期时间(秒)
 */
public class ACache {
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        // mkdirs just returns false when the directory already exists.
        dir.mkdirs();
        return new ACache(dir);
    }

    // 第一行是过期时刻(毫秒),第二行是内容
    public void put(String key, JSONArray value, int saveTime) {
        try (FileWriter writer = new FileWriter(new File(cacheDir, key))) {
            // For example, saveTime 3600 at time T ms stores T+3,600,000. The 1000L keeps the
            // multiplication in long.
            writer.write((System.currentTimeMillis() + saveTime * 1000L) + "\n" + value.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 没有或已过期返回null
    public JSONArray getAsJSONArray(String key) {
        File file = new File(cacheDir, key);
        if (!file.exists()) {
            return null;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            if (System.currentTimeMillis() > Long.parseLong(reader.readLine())) {
                file.delete();
                return null;
            }
            return new JSONArray(reader.readLine());
        } catch (Exception e) {
            return null;
        }
    }
}
