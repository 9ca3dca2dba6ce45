/*
 * Supplies rows of GradleDetails_Bean to a list view, each row showing content, integral and a
 * formatted time. getView reuses recycled rows through a holder stored in the view's tag, so
 * findViewById runs only when a row is first inflated.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qj.keystoretest.R;
import com.qj.keystoretest.ShiTi_Bean.GradleDetails_Bean;

import java.util.List;

public class GradleDetails_Adapter extends BaseAdapter {
    private Context context;
    private List<GradleDetails_Bean> lis;

    public GradleDetails_Adapter(List<GradleDetails_Bean> lis, Context context) {
        this.context = context;
        // Keeps a reference to the caller's list, so later changes to it appear once the view is
        // refreshed.
        this.lis = lis;
    }

    @Override
    public int getCount() {
        // A null list makes this throw on the first layout.
        return lis.size();
    }

    @Override
    public GradleDetails_Bean getItem(int i) {
        return lis.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids shift whenever items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        holder ho;
        if (view == null) {
            ho = new holder();
            view = View.inflate(context, R.layout.gradle_details_itembuju, null);
            ho.content = (TextView) view.findViewById(R.id.gradle_content);
            ho.integral = (TextView) view.findViewById(R.id.gradle_integral);
            ho.time = (TextView) view.findViewById(R.id.gradle_time);
            view.setTag(ho);
        } else {
            // A recycled row already carries its holder in the tag, which saves repeating the
            // three lookups.
            ho = (holder) view.getTag();
        }
        GradleDetails_Bean item = getItem(i);
        ho.content.setText(item.getContent());
        ho.integral.setText(item.getIntegral());
        // The raw time string is converted by Income_historyAdapter.getDateFromSeconds, so it must
        // be in the seconds form that method reads.
        ho.time.setText(Income_historyAdapter.getDateFromSeconds(item.getTime()));
        return view;
    }

    /**
     * Caches one row's three TextViews. As a non-static inner class, each holder also keeps a
     * reference to the adapter.
     */
    class holder {
        TextView content;
        TextView integral;
        TextView time;
    }
}
