/*
 * Fills a grid of Product_Bean items, one mall_girdshop_buju cell each, recycling cells through a
 * hold object stored as the view tag. Each cell shows a Glide-loaded image from a fixed server
 * prefix plus the product's simg path, the product name, and the price with a "¥" prefix.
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
import com.qj.keystoretest.ShiTi_Bean.Product_Bean;

import java.util.List;

public class Mall_GirdShop_Adapter extends BaseAdapter {

    private Context context;
    private List<Product_Bean> beans;

    public Mall_GirdShop_Adapter(Context context,List<Product_Bean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int i) {
        return beans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        hold ho ;
        if(view == null){
            view = view.inflate(context, R.layout.mall_girdshop_buju,null);
            ho = new hold();
            ho.mall_foot = (ImageView)view.findViewById(R.id.mall_foot);
            ho.mall_eats = (TextView)view.findViewById(R.id.mall_eats);
            ho.mall_price = (TextView)view.findViewById(R.id.mall_price);
            view.setTag(ho);
        }else{
            ho = (hold)view.getTag();
        }
        Product_Bean item = (Product_Bean)getItem(i);
        String url ="http://203.0.113.1/"+item.getSimg();
        Load_picture(context,  ho.mall_foot, url);
        ho.mall_eats.setText(item.getProduct_name());
        // The price string is shown verbatim after "¥" with no special case, so "0" shows "¥0" and
        // a null price shows "¥null".
        ho.mall_price.setText("¥"+item.getPrice());


        return view;
    }
    /**
     * default_picture covers both the loading period and failed loads, so a reused cell does not
     * keep the previous product's image while the new one loads.
     */
    public void Load_picture(Context context, ImageView imageView, String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.default_picture)
                .error(R.drawable.default_picture)
                .into(imageView);
    }

    class hold{
        ImageView mall_foot;
        TextView mall_eats,mall_price;

    }
}
