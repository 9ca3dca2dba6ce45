/*
 * Shares a book page to WeChat as a web link. snedUrl2WX closes the dialog and builds a link
 * message from the book and sharer ids, with the given title and brief. It then downloads the
 * cover on a pool thread, scales it to a thumbnail and sends the request through the given IWXAPI.
 * The send happens on that pool thread, after the download finishes.
 */
package com.qj.keystoretest.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.AlertDialog;

import com.qj.keystoretest.thread_pool.ThreadPoolExecutor;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.InputStream;
import java.net.URL;

/**
 * 微信分享网页:好友或朋友圈
 */
public class WeChat_Share_Tool {
    private static WeChat_Share_Tool instance;

    public static synchronized WeChat_Share_Tool getInstance() {
        if (instance == null) {
            instance = new WeChat_Share_Tool();
        }
        return instance;
    }

    // friend为true分享给好友,false分享到朋友圈;链接带书id和分享人id
    public void snedUrl2WX(final boolean friend, AlertDialog dialog, Context context, final IWXAPI api, Context activity,
                           final String imageUrl, String bookId, String pid, String title, String brief) {
        dialog.dismiss();
        WXWebpageObject webpage = new WXWebpageObject();
        // The book id and the sharer id are appended as query parameters.
        webpage.webpageUrl = "http://203.0.113.10/share?bid=" + bookId + "&pid=" + pid;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = brief;
        // 封面图从网络下载,放到子线程
        ThreadPoolExecutor.getInstance().addThreaad(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(imageUrl).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // The thumbnail is scaled to 120x120 with filtering, whatever the source's
                    // aspect ratio.
                    msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 120, 120, true));
                } catch (Exception e) {
                    // If the download or decode fails, the message is still sent, just without a
                    // thumbnail.
                    e.printStackTrace();
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The timestamp makes the transaction id differ from one share to the next.
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = msg;
                // friend true sends to a chat (WXSceneSession), and false posts to Moments
                // (WXSceneTimeline).
                req.scene = friend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                api.sendReq(req);
            }
        });
    }
}
