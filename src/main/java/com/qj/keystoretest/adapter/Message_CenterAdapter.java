/*
 * Supplies MessageCenterBean rows (title, content and a formatted time) to a list view. Inflated
 * rows store a holder in their tag, and getView reads it back when a row is recycled, so each
 * row's TextViews are looked up only once.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qj.keystoretest.R;
import com.qj.keystoretest.ShiTi_Bean.MessageCenterBean;

import java.util.List;

public class Message_CenterAdapter extends BaseAdapter {
    private Context context;
    private List<MessageCenterBean> lis;

    public Message_CenterAdapter(Context context, List<MessageCenterBean> lis) {
        this.context = context;
        // The list is held by reference, not copied, so edits to it show after the view refreshes.
        this.lis = lis;
    }

    @Override
    public int getCount() {
        // Throws if the adapter was built with a null list.
        return lis.size();
    }

    @Override
    public MessageCenterBean getItem(int i) {
        return lis.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so an id follows the slot rather than the message.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        holder ho;
        if (view == null) {
            ho = new holder();
            view = View.inflate(context, R.layout.message_center_itembuju, null);
            ho.title = (TextView) view.findViewById(R.id.message_title);
            ho.content = (TextView) view.findViewById(R.id.message_content);
            ho.time = (TextView) view.findViewById(R.id.message_time);
            view.setTag(ho);
        } else {
            // Reusing the tagged holder skips inflation and the findViewById calls for recycled
            // rows.
            ho = (holder) view.getTag();
        }
        MessageCenterBean item = getItem(i);
        ho.title.setText(item.getTitle());
        ho.content.setText(item.getContent());
        // The stored time string goes through Income_historyAdapter.getDateFromSeconds, so its
        // format has to match what that method expects.
        ho.time.setText(Income_historyAdapter.getDateFromSeconds(item.getTime()));
        return view;
    }

    /**
     * Holds the three TextViews of one row. Being non-static, it also references the enclosing
     * adapter.
     */
    class holder {
        TextView title;
        TextView content;
        TextView time;
    }
}
