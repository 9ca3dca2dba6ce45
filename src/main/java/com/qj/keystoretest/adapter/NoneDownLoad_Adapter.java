/*
 * Lists question titles with a running number. The number starts after right_count, so this list
 * can continue the numbering of questions counted elsewhere.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qj.keystoretest.R;
import com.qj.keystoretest.ShiTi_Bean.NoneDownLoad_Bean;

import java.util.List;

public class NoneDownLoad_Adapter extends BaseAdapter{
    private Context context;
    private List<NoneDownLoad_Bean> lis;
    /**
     * Offset added to each row's number.
     */
    private int right_count ;
    public NoneDownLoad_Adapter(Context context, List<NoneDownLoad_Bean> lis, int count) {
        this.context = context;
        this.lis = lis;
        this.right_count = count;
    }

    @Override
    public int getCount() {
        return lis.size();
    }

    @Override
    public Object getItem(int position) {
        return lis.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        holder ho = null;
        if (convertView == null){
            ho = new holder();
            convertView = View.inflate(context,R.layout.nonedownload_itembuju,null);
            ho.texc_num = (TextView) convertView.findViewById(R.id.texc_num);
            ho.question = (TextView) convertView.findViewById(R.id.question);
            convertView.setTag(ho);
        }else {
            ho = (holder) convertView.getTag();
        }
        NoneDownLoad_Bean item = (NoneDownLoad_Bean) getItem(position);
        // The shown number is right_count + position + 1. For example, with a count of 5, the
        // first row shows "6" and the third shows "8".
        ho.texc_num.setText(""+(right_count+(position+1)));
        ho.question.setText(item.getTitle());
        return convertView;
    }
    class holder{
        TextView texc_num;
        TextView question;
    }
}
