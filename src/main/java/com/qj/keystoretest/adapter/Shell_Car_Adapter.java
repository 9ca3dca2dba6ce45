/*
 * Shows shopping-cart rows, each with a checkbox, image, product name, price and a quantity editor
 * made of minus and plus buttons around an amount field. Each row's Shop_Car_Bean holds its
 * checked flag and its count, kept as a string and parsed as an int when changed. Checkbox changes
 * and quantity changes are reported through callbacks taken from the Share_utils singleton,
 * together with the row position. The minus button and the amount dialog also write the new count
 * into the bean and redraw. The plus button only reports the new count.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qj.keystoretest.R;
import com.qj.keystoretest.ShiTi_Bean.Shop_Car_Bean;
import com.qj.keystoretest.call_back.Share_utils;
import com.qj.keystoretest.utils.DialogUtil;

import java.util.List;

public class Shell_Car_Adapter extends BaseAdapter {

    private List<Shop_Car_Bean> shopCarBeans;
    private Context context;
    private boolean checked;
    /**
     * Overwritten on every getView call, so between calls it holds the holder of the row bound
     * last; the click handlers use the captured item and position instead.
     */
    private holder ho = null;
    public Shell_Car_Adapter(Context context, List<Shop_Car_Bean> shopCarBeans,boolean checked) {
        this.context=context;
        this.shopCarBeans=shopCarBeans;
    }

    @Override
    public int getCount() {
        return shopCarBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return shopCarBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if(convertView==null){
            convertView=View.inflate(context, R.layout.shell_car_itembuju,null);
            ho=new holder();
            ho.cars_check=(CheckBox) convertView.findViewById(R.id.cars_check);
            ho.cars_image=(ImageView)convertView.findViewById(R.id.cars_image);
            ho.cars_title=(TextView) convertView.findViewById(R.id.cars_title);
            ho.cars_price=(TextView)convertView.findViewById(R.id.cars_price);
            ho.btnDecrease=(Button)convertView.findViewById(R.id.btnDecrease);
            ho.etAmount=(EditText) convertView.findViewById(R.id.etAmount);
            ho.btnIncrease=(Button)convertView.findViewById(R.id.btnIncrease);

            convertView.setTag(ho);
        }else{
            ho=(holder) convertView.getTag();
        }
        final Shop_Car_Bean item = (Shop_Car_Bean)getItem(position);
        // The checkbox is set from the bean each time, since a recycled row still shows the
        // previous item's state.
        if (item.isChecked()){
            ho.cars_check.setChecked(true);
        }else{
            ho.cars_check.setChecked(false);
        }
        String url = "http://203.0.113.10/"+item.getSimg() ;
        Load_picture(context,ho.cars_image,url);
        ho.cars_title.setText(item.getProduct_name());
        ho.cars_price.setText("¥ "+item.getPrice());
        // A count of "1" greys the minus button to show the lower limit has been reached; any
        // other count makes it black.
        if(item.getCount().equals("1")){
            ho.btnDecrease.setTextColor(context.getResources().getColor(R.color.qianhui));
        }else{
            ho.btnDecrease.setTextColor(context.getResources().getColor(R.color.black));
        }
        ho.etAmount.setText(item.getCount());
        // Flips the bean's checked flag, then reports the count, the new state and the position;
        // for example, checking an item with count "2" sends ("2", true, position).
        ho.cars_check.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String itemCount = item.getCount();
                if(item.isChecked()){
                    item.setChecked(false);
                    Share_utils.getInstance().getMall_carChecked_callBack().CheckStatus_Listener(itemCount,false,position);
                }else{
                    item.setChecked(true);
                    Share_utils.getInstance().getMall_carChecked_callBack().CheckStatus_Listener(itemCount,true,position);
                }
            }
        });



        // At a count of 1 the minus button only turns grey. Otherwise a count of "3" becomes 2 and
        // is reported as (false, 2, item, position) while the bean still holds "3"; only after
        // that is "2" stored and the list redrawn.
        ho.btnDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String count = item.getCount();
                int i = Integer.parseInt(count);
                if(i==1){
                    ((Button) v).setTextColor(context.getResources().getColor(R.color.qianhui));
                }else{
                    i --;
                    Share_utils.getInstance().getAdd_countCallBack().Add_Product__Listener(false,i,item,position);
                    item.setCount(String.valueOf(i));
                    notifyDataSetChanged();
                }

            }
        });

        // A count of "3" is reported as (true, 4, item, position); this listener leaves the bean's
        // count and the list unchanged.
        ho.btnIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String count = item.getCount();
                int i = Integer.parseInt(count);
                i++;
                Share_utils.getInstance().getAdd_countCallBack().Add_Product__Listener(true,i,item,position);
            }
        });

        // Opens a dialog seeded with the current count. Only a result of num 1 is handled: a
        // checked item is first unchecked and reported with its old count, then the dialog's count
        // is stored and the list redrawn. Any other num does nothing.
        ho.etAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String count = item.getCount();
                DialogUtil.showChange_CountDialog(context, count, new DialogUtil.OnMall_Count() {
                    @Override
                    public void Onclick(int num, String count) {
                        switch (num){
                            case 1:
                                if(item.isChecked()){
                                    item.setChecked(false);
                                    Share_utils.getInstance().getMall_carChecked_callBack().CheckStatus_Listener(item.getCount(),false,position);
                                }
                                item.setCount(count);
                                notifyDataSetChanged();
                                break;
                        }

                    }
                });
            }
        });

        return convertView;
    }

    /**
     * Glide shows default_picture while the image loads and again if the load fails.
     */
    public void Load_picture(Context context,ImageView iamge,String source){
        Glide.with(context).load(source).placeholder(R.drawable.default_picture).error(R.drawable.default_picture)
                .into(iamge);
    }

    class holder{
        CheckBox cars_check;
        ImageView cars_image;
        TextView cars_title;
        TextView cars_price;
        Button btnDecrease;
        EditText etAmount;
        Button btnIncrease;

    }





}
