/*
 * Turns a list of Day_ListenerBooks_Bean items into list rows from one layout, reusing recycled
 * rows through a holder kept in the view tag. Each row shows the title, brief, name, a listener
 * count suffixed with "人已听", a price, and a Glide-loaded cover whose address is a fixed server
 * prefix plus the item's lie_tou.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qj.keystoretest.R;
import com.qj.keystoretest.ShiTi_Bean.Day_ListenerBooks_Bean;

import java.util.List;

public class Listener_books_DayAdapter extends BaseAdapter {

    private List<Day_ListenerBooks_Bean> data;
    private Context context;


    public Listener_books_DayAdapter(List<Day_ListenerBooks_Bean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        holder ho;
        if (view == null) {
            ho = new holder();
            // View.inflate is static, so it runs even though view is null here; the holder is
            // stored as the tag so later reuse skips the findViewById lookups.
            view = view.inflate(context, R.layout.main_listener_books_itembuju, null);
            ho.title = (TextView) view.findViewById(R.id.listener_title);
            ho.content = (TextView) view.findViewById(R.id.listener_content);
            ho.name = (TextView) view.findViewById(R.id.listener_name);
            ho.price = (TextView) view.findViewById(R.id.listener_price);
            ho.ima = (ImageView) view.findViewById(R.id.listener_image);
            ho.text = (TextView) view.findViewById(R.id.listener_text);
            view.setTag(ho);
        } else {
            ho = (holder) view.getTag();
        }
        Day_ListenerBooks_Bean item = (Day_ListenerBooks_Bean) getItem(i);
        ho.title.setText(item.getTitle());
        ho.content.setText(item.getBrief());
        ho.name.setText(item.getName());
        String source =  "http://203.0.113.1/"+item.getLie_tou();
        httoImg(context, ho.ima, source);
        ho.text.setText(item.getNum() + "人已听");

        // getPrice must not return null, since equals is called on it directly; "0" shows "免费" and
        // other values get a "¥" prefix, so "25" shows "¥25".
        if (item.getPrice().equals("0")) {
            ho.price.setText("免费");
        } else {
            ho.price.setText("¥" + item.getPrice());
        }
        return view;
    }

    /**
     * Glide shows default_picture as soon as the load starts and keeps it if the load fails, so a
     * recycled ImageView does not keep the previous row's cover while loading.
     */
    public void httoImg(Context context, ImageView img, String source) {
        Glide.with(context)
                .load(source)
                .placeholder(R.drawable.default_picture)
                .error(R.drawable.default_picture)
                .into(img);
    }

    class holder {
        TextView title, content,
                name,
                price, text;
        ImageView ima;
    }
}
