/*
 * Adapts a list of HasKind_ListenerData_Bean items into list rows. Each row is built from one of
 * two layouts, chosen by the simple_layout flag given at construction. getView inflates a row only
 * when no recycled view is offered and caches the row's child views in a holder stored as the
 * view's tag. It then fills the title, brief, listener count, cover image and price from the item
 * at that position. Load_picture fetches the cover through Glide, from a fixed server prefix plus
 * the item's lie_tou path.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qj.keystoretest.R;
import com.qj.keystoretest.ShiTi_Bean.HasKind_ListenerData_Bean;

import java.util.List;

public class Listener_assortmentAdapter extends BaseAdapter {

    private Context context;
    private List<HasKind_ListenerData_Bean> lis;
    /**
     * Read only when a row is first inflated, so every row of one adapter uses the same layout;
     * both layouts must contain all five ids looked up below.
     */
    private boolean simple_layout;

    public Listener_assortmentAdapter( boolean simple_layout,Context context, List<HasKind_ListenerData_Bean> lis) {
        this.context = context;
        this.lis = lis;
        this.simple_layout = simple_layout;
    }

    @Override
    public int getCount() {
        return lis.size();
    }

    @Override
    public Object getItem(int i) {
        return lis.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        holder ho;
        if (view == null) {
            if(simple_layout) {
                // inflate is a static method of View, so calling it through the still-null view
                // variable works.
                view = view.inflate(context, R.layout.listener_simple_itembuju,null);
            }else {
                view = view.inflate(context, R.layout.listener_assortment_itembuju, null);
            }
            ho = new holder();
            ho.title = (TextView) view.findViewById(R.id.assortment_title);
            ho.contexts = (TextView) view.findViewById(R.id.assortment_context);
            ho.price = (TextView) view.findViewById(R.id.assortment_price);
            ho.listener = (TextView) view.findViewById(R.id.assortment_listener);
            ho.assortment_image = (ImageView) view.findViewById(R.id.assortment_image);
            view.setTag(ho);
        } else {
            ho = (holder) view.getTag();
        }
        HasKind_ListenerData_Bean item = (HasKind_ListenerData_Bean) getItem(i);
        ho.title.setText(item.getTitle());
        ho.contexts.setText(item.getBrief());
        ho.listener.setText(item.getNum()+"人已听");
        Load_picture(context, ho.assortment_image,  "http://203.0.113.1/"+item.getLie_tou());
        String price = item.getPrice();
        // A null or empty price blanks the field, which also clears text left from a recycled row;
        // "0" shows "免费" and any other value gets a prefix, e.g. "19.9" becomes "¥19.9".
        if(!TextUtils.isEmpty(price)){
            if(price.equals("0")){
                ho.price.setText("免费");
            }else{
                ho.price.setText("¥"+item.getPrice());
            }
        }else{
            ho.price.setText("");
        }

        return view;
    }
    public void Load_picture(Context context, ImageView imageView, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.default_picture)
                .error(R.drawable.default_picture)
                .into(imageView);
    }

    class holder {
        TextView title, contexts, price, listener;
        ImageView assortment_image;

    }
}
