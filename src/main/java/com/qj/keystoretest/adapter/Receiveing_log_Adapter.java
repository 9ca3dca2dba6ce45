/*
 * Lists saved delivery addresses. Each row has name, region, phone, detail text, a default-address
 * checkbox, and edit and delete buttons. Edit and delete pass the row position and a flag to a
 * callback held by Share_utils. Checking a box marks that item as default with mid "1", sets every
 * other item to "0", reports the chosen id to a second callback and redraws the list.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.qj.keystoretest.R;
import com.qj.keystoretest.ShiTi_Bean.Receiveing_log_Bean;
import com.qj.keystoretest.call_back.Share_utils;

import java.util.List;

public class Receiveing_log_Adapter extends BaseAdapter{
    private Context context;
    private List<Receiveing_log_Bean> LogBeans;

    public Receiveing_log_Adapter(Context context, List<Receiveing_log_Bean> logBeans) {
        this.context = context;
        this.LogBeans = logBeans;
    }

    @Override
    public int getCount() {
        return LogBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return LogBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final hodler ho;
        if (convertView == null){
            convertView = View.inflate(context,R.layout.receiveing_log_itembuju,null);
            ho = new hodler();
            ho.receive_names = (TextView) convertView.findViewById(R.id.receive_names);
            ho.receive_where = (TextView) convertView.findViewById(R.id.receive_where);
            ho.receive_number = (TextView) convertView.findViewById(R.id.receive_number);
            ho.adr_details = (TextView) convertView.findViewById(R.id.adr_details);
            ho.check_address = (CheckBox) convertView.findViewById(R.id.check_address);
            ho.edit_s = (TextView) convertView.findViewById(R.id.edit_s);
            ho.delete_s = (TextView) convertView.findViewById(R.id.delete_s);
            convertView.setTag(ho);
        }else {
            ho = (hodler) convertView.getTag();
        }
        final Receiveing_log_Bean item = (Receiveing_log_Bean) getItem(position);
        // The old listener is removed before setChecked. Otherwise a recycled row would fire the
        // listener of the row it last showed, with that row's position and item.
        ho.check_address.setOnCheckedChangeListener(null);
        // mid "1" marks the default address, and the checkbox background is swapped to match its
        // checked state.
        if (item.getMid().equals("1")){
            ho.check_address.setChecked(true);
            ho.check_address.setBackgroundResource(R.drawable.checked);
        }else {
            ho.check_address.setChecked(false);
            ho.check_address.setBackgroundResource(R.drawable.none_check);
        }
        ho.receive_names.setText(item.getName());
        ho.receive_where.setText(item.getProvince());
        ho.receive_number.setText(item.getPhone());
        ho.adr_details.setText(item.getAdr());
        ho.edit_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit passes true and delete passes false. Only the position is sent, so the
                // receiver has to look the item up in its own copy of the list.
                Share_utils.getInstance().getChange_address_callBack().GetItemData(position,true);
            }
        });
        ho.delete_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share_utils.getInstance().getChange_address_callBack().GetItemData(position,false);
            }
        });
        ho.check_address.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking does nothing. Checking walks every index, so afterwards exactly one
                // item has mid "1". For example, with three items and a click on position 1, items
                // 0 and 2 become "0", item 1 becomes "1", and build_address is called once with
                // item 1's id.
                if (isChecked){
                    for (int j = 0 ; j < LogBeans.size(); j++){
                        if (position == j){
                            //将选中的条目的mid设置为1
                            item.setMid("1");
                            //将Id回传设置默认地址
                            Share_utils.getInstance().getBuild_defaultAdr_callBack().build_address(item.getId());
                        }else {
                            LogBeans.get(j).setMid("0");
                        }
                    }
                    //重新刷新适配器
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }
    class hodler{
        TextView receive_names ;
        TextView receive_where ;
        TextView receive_number ;
        TextView adr_details ;
        CheckBox check_address ;
        TextView edit_s;
        TextView delete_s;
    }
}
