/*
 * Lists the products of one order, one ChanBean per row, with image, name, price and quantity.
 * getView either inflates a row and saves its views in a holder tag or takes the holder from a
 * recycled row. It then writes the bean's fields into that row and gives the image URL to httoImg.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qj.keystoretest.R;
import com.qj.keystoretest.ShiTi_Bean.Mall_OrderDetails_Bean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Child_OrderDetailsAdapter extends BaseAdapter {                        //查看具体一单里具体的商品
    private Context context;
    private List<Mall_OrderDetails_Bean.ChanBean> data;

    public Child_OrderDetailsAdapter(Context context, List<Mall_OrderDetails_Bean.ChanBean> data) {
        this.context = context;
        this.data = data;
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
        // A recycled row already has its holder as a tag, so the lookups run only for new rows.
        // inflate is a static call and does not use the null view.
        holder ho;
        if (view == null) {
            view = view.inflate(context, R.layout.child_orderdetails_itembuju, null);
            ho = new holder();
            ho.query_products = (ImageView) view.findViewById(R.id.query_products);
            ho.search_name = (TextView) view.findViewById(R.id.search_name);
            ho.search_price = (TextView) view.findViewById(R.id.search_price);
            ho.search_count = (TextView) view.findViewById(R.id.search_count);
            view.setTag(ho);
        } else {
            ho = (holder) view.getTag();
        }

        // getItem returns Object, so the item is cast back to the ChanBean type the list holds.
        Mall_OrderDetails_Bean.ChanBean bean = (Mall_OrderDetails_Bean.ChanBean) getItem(i);

        ho.search_name.setText(bean.getName());
        ho.search_price.setText("¥" + bean.getPrice());

        // The quantity gets an × prefix, so a number of 2 shows as ×2.
        ho.search_count.setText("×" + bean.getNumber());
        // The image path is the bean's simg appended to the fixed server address.
        String url = "http://203.0.113.10/" + bean.getSimg();
        httoImg(context, ho.query_products, url);
        return view;
    }

    /**
     * Uses Picasso with default_picture as both the placeholder and the error image. fit() sizes
     * the bitmap to the target view.
     */
    public void httoImg(Context context, ImageView imas, String url) {
        Picasso.with(context).load(url).
                error(R.drawable.default_picture).
                placeholder(R.drawable.default_picture).
                fit().into(imas);
    }

    class holder {
        ImageView query_products;
        TextView search_name;
        TextView search_price;
        TextView search_count;
    }
}
