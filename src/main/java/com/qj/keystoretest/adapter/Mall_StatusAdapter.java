/*
 * Shows a fixed list of icon and text pairs from two parallel arrays passed to the constructor,
 * one status_mall_itembuju row per entry, recycling rows through a holder in the view tag.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qj.keystoretest.R;

public class Mall_StatusAdapter extends BaseAdapter {

    private Context context;
    private String[] str;
    private int[] ins;

    public Mall_StatusAdapter(Context context,String[] list,int[] inlist) {
        this.context = context;
        this.str=list;
        this.ins=inlist;

    }

    @Override
    public int getCount() {
        // The row count comes from str alone, so ins must have at least as many entries or getView
        // throws ArrayIndexOutOfBoundsException.
        return str.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than an array element.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        holder ho;
        if (view == null) {
            view = view.inflate(context, R.layout.status_mall_itembuju, null);
            ho = new holder();
            ho.logo_mall = (ImageView) view.findViewById(R.id.logo_mall);
            ho.logo_content = (TextView) view.findViewById(R.id.logo_content);
            view.setTag(ho);
        } else {
            ho = (holder) view.getTag();
        }
        // Entries pair up by index: ins[i] is the drawable resource shown beside the text str[i].
        ho.logo_mall.setImageResource(ins[i]);

        ho.logo_content.setText(str[i]);
        return view;
    }

    class holder {
        ImageView logo_mall;
        TextView logo_content;
    }
}
