// Stand-in for the welvilor AutoScrollBackLayout library (its class is not served): a "back to top" button over its scrolling list child.
package com.welvilor.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class AutoScrollBackLayout extends FrameLayout {
    private ImageView back;

    public AutoScrollBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindScrollBack() {
        if (back != null) return;
        final AbsListView list = (AbsListView) getChildAt(0);
        back = new ImageView(getContext());
        back.setImageResource(android.R.drawable.arrow_up_float);
        back.setVisibility(GONE);
        int margin = (int) (16 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        params.setMargins(margin, margin, margin, margin);
        addView(back, params);
        back.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                list.setSelection(0);
                back.setVisibility(GONE);
            }
        });
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                back.setVisibility(firstVisibleItem > 0 ? VISIBLE : GONE);
            }
        });
    }
}
