/*
 * Shows a list of Shop_Car_Bean items as rows with an image, a name, a price and a chosen count.
 * getView reuses recycled rows through a hold tag and fills each one from the item at its
 * position. The image comes from the server path followed by the item's simg and is loaded through
 * Picasso by httoImg.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qj.keystoretest.R;
import com.qj.keystoretest.ShiTi_Bean.Shop_Car_Bean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Checked_Product_Adapter extends BaseAdapter {                            //已查商品
    private Context context;
    private List<Shop_Car_Bean> li;

    public Checked_Product_Adapter(Context context, List<Shop_Car_Bean> li) {
        this.context = context;
        this.li = li;
    }

    @Override
    public int getCount() {
        return li.size();
    }

    @Override
    public Object getItem(int i) {
        return li.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated and its child views are looked up only once, then stored in a hold
        // tag so recycled rows skip findViewById. inflate is static on View, so calling it through
        // the null view reference does not dereference it.
        hold ho;
        if (view == null) {
            view = view.inflate(context, R.layout.checked_product_item_buju, null);
            ho = new hold();
            ho.foot_ima = (ImageView) view.findViewById(R.id.foot_ima);
            ho.foot_name = (TextView) view.findViewById(R.id.foot_name);
            ho.foot_price = (TextView) view.findViewById(R.id.foot_price);
            ho.foot_num = (TextView) view.findViewById(R.id.foot_num);
            view.setTag(ho);
        } else {
            ho = (hold) view.getTag();
        }
        Shop_Car_Bean item = (Shop_Car_Bean) getItem(i);

        String url = "http://203.0.113.10/" + item.getSimg();
        httoImg(context, ho.foot_ima, url);
        ho.foot_name.setText(item.getProduct_name());
        // Price and count get a ¥ or × prefix, so a price of 12 and a count of 3 show as ¥12 and
        // ×3.
        ho.foot_price.setText("¥" + item.getPrice());
        ho.foot_num.setText("×" + item.getUser_choose_count());

        return view;
    }

    /**
     * Shows default_picture while the image loads and if it fails. fit() scales the image to the
     * ImageView's size.
     */
    public void httoImg(Context context, ImageView imas, String url) {
        Picasso.with(context).load(url).
                error(R.drawable.default_picture).
                placeholder(R.drawable.default_picture).
                fit().into(imas);
    }

    /**
     * Caches one row's four child views so getView can find them again through the row's tag.
     */
    class hold {
        ImageView foot_ima;
        TextView foot_name;
        TextView foot_price;
        TextView foot_num;
    }
}
