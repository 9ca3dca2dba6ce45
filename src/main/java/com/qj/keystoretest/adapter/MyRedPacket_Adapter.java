/*
 * Shows each red packet as an image picked by its money string. "50" and "20" each have their own
 * drawable.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.qj.keystoretest.R;
import com.qj.keystoretest.ShiTi_Bean.RedPacket_Bean;

import java.util.List;

public class MyRedPacket_Adapter extends BaseAdapter{
    private Context context;
    private List<RedPacket_Bean> list;
    public MyRedPacket_Adapter(Context context,List<RedPacket_Bean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        holder ho = null;
        if (convertView == null){
            convertView = View.inflate(context,R.layout.redpacket_itembuju,null);
            ho = new holder();
            ho.image_reds = (ImageView) convertView.findViewById(R.id.image_reds);
            convertView.setTag(ho);
        }else {
            ho = (holder) convertView.getTag();
        }
        // money must not be null, since equals is called on it. Only the exact strings "50" and
        // "20" change the image; any other amount gets no image set here.
        RedPacket_Bean item = (RedPacket_Bean) getItem(position);
        String money = item.getMoney();
        if (money.equals("50")){
            ho.image_reds.setImageResource(R.drawable.red_packet);   // 50元的红包图片
        }else if (money.equals("20")){
            ho.image_reds.setImageResource(R.drawable.twenty_packet); //20元的红包图片
        }
        return convertView;
    }
    class holder{
        ImageView image_reds;
    }
}
