/*
 * Builds a small dark box with a spinner and a message and shows it as a title-less dialog before
 * returning it. The caller keeps the returned Dialog and later hands it to closeDialog, which
 * tolerates null and dialogs that are already hidden.
 */
package com.qj.keystoretest.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中弹框:创建即显示
 */
public class WeiboDialogUtils {

    public static Dialog createLoadingDialog(Context context, String msg) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 20 dp to pixels, so on a screen with density 2.0 each side gets 40 px of
        // padding.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        // An ARGB value with alpha 0xCC over black, so the box is translucent black.
        layout.setBackgroundColor(0xCC000000);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setTextColor(Color.WHITE);
        layout.addView(text);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // Makes the window background transparent, so only the layout's own dark box is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The dialog is already visible when the method returns, so callers must not call show()
        // again.
        dialog.show();
        return dialog;
    }

    public static void closeDialog(Dialog dialog) {
        // Dismisses only a non-null dialog that is still showing, so repeated or early calls do
        // nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
