// Stand-in for the jungly GridPasswordView library (not served by any registry): six cells that keep and show the digits given.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GridPasswordView extends LinearLayout {
    private static final int LENGTH = 6;
    private String password = "";

    /**
     * Builds six cells and reads nothing from attrs. Unlike the library's view, which takes
     * keyboard input, these cells change only through setPassword.
     */
    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            cell.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(2, Color.LTGRAY);
            cell.setBackground(border);
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setPassword(String password) {
        this.password = password.length() > LENGTH ? password.substring(0, LENGTH) : password;
        for (int i = 0; i < LENGTH; i++) {
            ((TextView) getChildAt(i)).setText(i < this.password.length() ? String.valueOf(this.password.charAt(i)) : "");
        }
    }

    public String getPassWord() {
        return password;
    }
}
