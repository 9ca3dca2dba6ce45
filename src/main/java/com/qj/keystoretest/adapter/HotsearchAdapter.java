/*
 * Binds a ranked list in which each row shows a position label drawn over a background resource,
 * next to a search phrase. Rows are recycled through a holder kept in the view tag.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qj.keystoretest.R;

public class HotsearchAdapter extends BaseAdapter {

    private Context context;
    private int[] imags;
    private String[] text;
    private String[] num;
    /**
     * The arguments arrive as images, numbers, text and are stored in the matching fields. All
     * three arrays are indexed by the same row position.
     */
    public HotsearchAdapter(Context context, int[] imags, String[] num,String[] text) {
        this.context=context;
        this.imags=imags;
        this.text=text;
        this.num=num;
    }

    @Override
    public int getCount() {
        // The length of imags sets the row count, so num and text each need at least that many
        // entries.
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
        if(view==null){
            ho=new holder();
            view=View.inflate(context,R.layout.hotsearch_itembuju,null);
            ho.number=(TextView)view.findViewById(R.id.number);
            ho.chat_run=(TextView)view.findViewById(R.id.chat_run);
            view.setTag(ho);
        }else{
            ho=(holder)view.getTag();
        }
        ho.number.setBackgroundResource(imags[i]);
        ho.number.setText(num[i]);
        ho.chat_run.setText(text[i]);
        return view;
    }

    class holder{
        TextView number;
        TextView chat_run;

    }
}
