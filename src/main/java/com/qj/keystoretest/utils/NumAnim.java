/*
 * Animates a TextView's number from 0 up to num over one second, showing two decimals on each
 * frame, so 12.5 ends as 12.50.
 */
package com.qj.keystoretest.utils;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * 数字从0滚动到目标值
 */
public class NumAnim {

    public static void startAnim(final TextView textView, float num) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, num);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(String.format("%.2f", (Float) animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
