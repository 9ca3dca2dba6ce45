/*
 * Draws one horizontal bar through the middle of the view between two x positions given to
 * updateView, after converting them from screen coordinates to the view's own.
 */
package com.qj.keystoretest.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.qj.keystoretest.R;

/**
 * 跟随手指滑动的线条：从按下的位置画到当前位置
 */
public class DynamicLine extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float startX;
    private float stopX;

    public DynamicLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    /**
     * @param startX 按下时的屏幕X坐标
     * @param stopX  当前的屏幕X坐标
     */
    public void updateView(float startX, float stopX) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        // Subtracting the view's left edge on screen gives local x. A touch at screen x 300 over a
        // view starting at 100 maps to local x 200.
        this.startX = startX - location[0];
        this.stopX = stopX - location[0];
        // Requests a redraw so onDraw picks up the new endpoints.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke width equals the view height, so the bar fills the view vertically. It is set
        // on every draw, so a change in height is followed.
        paint.setStrokeWidth(getHeight());
        canvas.drawLine(startX, getHeight() / 2f, stopX, getHeight() / 2f, paint);
    }
}
