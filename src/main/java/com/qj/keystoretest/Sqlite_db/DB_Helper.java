/*
 * Keeps one writable SQLite database in a static singleton and reads and writes the content and
 * _id columns of the Pool table. getInstance must run before any other method, because it opens
 * the database in the static dab field that the other methods use. Rows are added with insert and
 * read back as lists of contents or ids in the order the query returns them. They are changed or
 * removed by their _id.
 */
package com.qj.keystoretest.Sqlite_db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DB_Helper {
    private static DB_Helper instance;
    /**
     * Shared by every caller; opened once by getInstance and kept open for later calls.
     */
    private static SQLiteDatabase dab;
    private static Context context;

    /**
     * Synchronized so that two threads cannot both create the instance or both open the database.
     * Only the context from the first call that finds dab null is used to open it.
     */
    public static synchronized DB_Helper getInstance(Context context) {
        if (instance == null) {
            instance = new DB_Helper();
        }
        if (dab == null) {
            Data_Base mysql = new Data_Base(context);
            dab = mysql.getWritableDatabase();
        }
        return instance;
    }

    /**
     * Adds one row with data as its content; this code never sets _id.
     */
    public void insert(String data) {
        ContentValues values = new ContentValues();
        values.put("content", data);
        dab.insert("Pool", null, values);

    }

    /**
     * Collects the content column row by row; an empty table gives an empty list. The cursor is
     * closed before returning.
     */
    public List<String> getAllFrom() {
        List<String> list = new ArrayList<>();
        Cursor c = dab.query("Pool", new String[]{"content"}, null, null, null, null, null);
        while (c.moveToNext()) {
            String content = c.getString(c.getColumnIndex("content"));
            list.add(content);
        }
        c.close();
        return list;
    }

    /**
     * Returns the _id values in query order, matching the order of getAllFrom over the same rows.
     */
    public List<Integer> getAllID() {
        List<Integer> list = new ArrayList<>();
        Cursor c = dab.query("Pool", new String[]{"_id"}, null, null, null, null, null);
        while (c.moveToNext()) {
            int _id = c.getInt(c.getColumnIndex("_id"));
            list.add(_id);
        }
        c.close();
        return list;
    }

    public void delete(Integer id) {
        dab.delete("Pool", " _id = ? ", new String[]{" " + id});
    }

    /**
     * Despite its name, the condition removes only rows whose _id is greater than the given id.
     */
    public void deleteAll(Integer id) {
        dab.delete("Pool", " _id >? ", new String[]{" " + id});
    }

    /**
     * Replaces the content of the row with the given _id; if no row has that id, nothing changes.
     */
    public void updat(String title, Integer id) {
        ContentValues values = new ContentValues();
        values.put("content", title);
        dab.update("Pool", values, "_id=?", new String[]{id + ""});
    }
}
