/*
 * Opens Pool.db at version 1 and, when the file is first created, makes table Pool with an
 * autoincrement _id and a content text column.
 */
package com.qj.keystoretest.Sqlite_db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 搜索历史数据库
 */
public class Data_Base extends SQLiteOpenHelper {

    public Data_Base(Context context) {
        super(context, "Pool.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table Pool(_id integer primary key autoincrement, content text)");
    }

    /**
     * Left empty, so raising the version number keeps the existing table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
