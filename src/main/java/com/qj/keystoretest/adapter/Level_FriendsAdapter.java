/*
 * Lists a user's referred friends, showing the phone, the nickname and a level badge whose
 * background, text colour and label follow the level code. getView binds the plain fields first,
 * then styles the badge inside a try, so bad level data shows a toast instead of crashing the
 * list. Rows are recycled through a holder kept in the tag.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.qj.keystoretest.R;
import com.qj.keystoretest.ShiTi_Bean.Level_FriendsBean;

import java.util.List;

public class Level_FriendsAdapter extends BaseAdapter{

    private Context context;
    private List<Level_FriendsBean> list;

    public Level_FriendsAdapter(List<Level_FriendsBean> list, Context context) {
        this.list=list;
        this.context=context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Level_FriendsBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder ho;
        if(view==null){
            ho=new Holder();
            view=View.inflate(context, R.layout.level_friend_itembuju,null);
            ho.friends_numbers=(TextView) view.findViewById(R.id.friends_numbers);
            ho.friends_person=(TextView) view.findViewById(R.id.friends_person);
            ho.friends_level_vip=(TextView) view.findViewById(R.id.friends_level_vip);
            view.setTag(ho);
        }else{
            ho=(Holder) view.getTag();
        }

        Level_FriendsBean item = getItem(i);
        // The phone and nickname go straight to setText; a null value just shows empty text.
        ho.friends_numbers.setText(item.getPhone());
        ho.friends_person.setText(item.getNickname());
        //普通用户(1)|VIP(2)|课代表(3)|班主任(4)|合伙人(5)

        try {
            if(item.getLever().equals("1")){
                // Resource id 0 removes the background, so a plain user's badge shows coloured
                // text with no fill.
                ho.friends_level_vip.setBackgroundResource(0);
                ho.friends_level_vip.setTextColor(context.getResources().getColor(R.color.shenHui));
                ho.friends_level_vip.setText("普通用户");
            }else if(item.getLever().equals("2")){

                ho.friends_level_vip.setBackgroundResource(R.drawable.red_level_vips);
                ho.friends_level_vip.setTextColor(context.getResources().getColor(R.color.white));
                ho.friends_level_vip.setText("VIP");
            }else if(item.getLever().equals("3")){
                ho.friends_level_vip.setBackgroundResource(R.drawable.green_level_vip);
                ho.friends_level_vip.setTextColor(context.getResources().getColor(R.color.white));
                ho.friends_level_vip.setText("课代表");

            }else if(item.getLever().equals("4")){
                ho.friends_level_vip.setBackgroundResource(R.drawable.yellow_level_vip);
                ho.friends_level_vip.setTextColor(context.getResources().getColor(R.color.white));
                ho.friends_level_vip.setText("班主任");
            }else if(item.getLever().equals("5")){
                ho.friends_level_vip.setBackgroundResource(R.drawable.blue_level_vips);
                ho.friends_level_vip.setTextColor(context.getResources().getColor(R.color.white));
                ho.friends_level_vip.setText("合伙人");
            }
        } catch (Exception e) {
            // Reached, for example, when getLever returns null and equals throws. The toast fires
            // on every bind of such a row, while the phone and nickname stay bound.
            Toast.makeText(context, "服务器数据异常，等待恢复", Toast.LENGTH_SHORT).show();
        }

        return view;
    }

    class Holder{
        TextView friends_numbers;
        TextView friends_person;
        TextView friends_level_vip;
    }
}
