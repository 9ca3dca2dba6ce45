/*
 * Turns a picked image Uri into a file path or a Bitmap. getPath handles three kinds of Uri. File
 * Uris return their path. Document Uris are resolved by their id against the external images
 * table. Other content Uris are queried directly for the _data column.
 */
package com.qj.keystoretest.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.InputStream;

/**
 * 相册图片:Uri转路径,Uri转Bitmap
 */
public class Photoutils {

    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String id = DocumentsContract.getDocumentId(uri);
            // Keeps the part after the first colon, so image:42 becomes 42. With no colon, indexOf
            // returns -1 and the whole id is kept.
            id = id.substring(id.indexOf(":") + 1);
            return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=?", new String[]{id});
        }
        return getDataColumn(context, uri, null, null);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] args) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, args, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Null when the query returns no row.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public static Bitmap getBitmapFromUri(Uri uri, Context context) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // decodeStream returns null when the data is not an image it can decode.
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
