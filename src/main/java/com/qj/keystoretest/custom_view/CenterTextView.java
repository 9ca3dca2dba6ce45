package com.qj.keystoretest.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 文字居中显示的TextView
 */
public class CenterTextView extends TextView {

    /**
     * Forces centered gravity after the XML attributes are applied, so a gravity set in the layout
     * is overridden.
     */
    public CenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
