/*
 * Feeds a grid or list with one cell per icon resource, pairing imags[i] with text[i]. Each cell
 * view is inflated once and then reused, with a holder kept in its tag, so rebinding only swaps
 * the image and the caption.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qj.keystoretest.R;

public class Grid_ThreeAdapter extends BaseAdapter{

    private Context context;
    private int[] imags;
    private String[] text;
    public Grid_ThreeAdapter(Context context, int[] imags, String[] text) {
        this.context=context;
        this.imags=imags;
        this.text=text;
    }

    @Override
    public int getCount() {
        // The row count comes from the icon array alone, so text must hold at least as many
        // entries, or getView throws ArrayIndexOutOfBoundsException at the first missing index.
        return imags.length;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        holder ho;
        if (view==null){
            ho=new holder();
            view=View.inflate(context, R.layout.grid_item_buju,null);
            ho.ima_item=(ImageView)view.findViewById(R.id.ima_item);
            ho.tex_item=(TextView)view.findViewById(R.id.tex_item);
            view.setTag(ho);
        }else{
            ho=(holder)view.getTag();
        }
        ho.ima_item.setImageResource(imags[i]);
        ho.tex_item.setText(text[i]);
        return view;
    }

    class holder{
        ImageView ima_item;
        TextView tex_item;
    }
}
