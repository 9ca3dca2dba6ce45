/*
 * Fills a course list with card rows: a Glide-loaded cover from the server path, a title and
 * brief, an icon marking audio or video, and a price line that depends on the course kind. getView
 * rounds the card, binds the text, asks IntentState which icon to use, then picks the price and
 * count labels. notilfy swaps in a new list and asks for a redraw. Rows reuse their views through
 * a holder kept in the tag.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qj.keystoretest.R;
import com.qj.keystoretest.ShiTi_Bean.AllKinds_Lessons;

import java.util.List;

public class LessonsListview_AllLessoonsAdapter extends BaseAdapter{
    private Context context;
    /**
     * Holds the last answer from IntentState; each call overwrites it before returning it.
     */
    private boolean state;
    private List<AllKinds_Lessons> lis;
    public LessonsListview_AllLessoonsAdapter(Context context, List<AllKinds_Lessons> lis) {
        this.context=context;
        this.lis=lis;
    }

    @Override
    public int getCount() {
        return lis.size();
    }

    @Override
    public AllKinds_Lessons getItem(int i) {
        return lis.get(i);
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
            view=View.inflate(context, R.layout.lessons_all_itembuju,null);
            ho.people=(ImageView)view.findViewById(R.id.all_search_hot_people);
            ho.content=(TextView)view.findViewById(R.id.all_hot_content);
            ho.pay=(TextView)view.findViewById(R.id.all_hot_success);
            ho.money=(TextView)view.findViewById(R.id.all_hot_price);
            ho.title_free=(TextView)view.findViewById(R.id.all_free);
            ho.ima_pictureTag=(ImageView)view.findViewById(R.id.all_pictureTag);
            ho.card_view=(CardView)view.findViewById(R.id.card_view);

            view.setTag(ho);
        }else{
            ho=(holder) view.getTag();
        }
        // The radius is set on every bind, whether the view is fresh or recycled, so every card
        // gets the same corners.
        build_cardview(ho.card_view);

        AllKinds_Lessons item = getItem(i);
        String url = "http://203.0.113.1/" + item.getLie_tou();
        Load_picture(context,ho.people,url);

        ho.title_free.setText(item.getTitle());
        ho.content.setText(item.getBrief());

        //防止空指针异常，才能够去判断不同的课程类型
        boolean state_tag = IntentState(item);
        if(state_tag){
            ho.ima_pictureTag.setImageDrawable(context.getResources().getDrawable(R.drawable.listener_imas));
        }else{
            ho.ima_pictureTag.setImageDrawable(context.getResources().getDrawable(R.drawable.video_imas));
        }
        // The order of the checks decides the label. State "1" wins over any price and shows the
        // company-course label with a learned count. Otherwise a non-empty price shows "￥" plus
        // the price with a bought count, and an empty or null price shows the free label. A null
        // state throws NullPointerException here.
        if (item.getState().equals("1")){
            ho.money.setText("企业课程");
            ho.pay.setText(item.getNum()+"人已学");
        }else if (!TextUtils.isEmpty(item.getPrice())){
            ho.money.setText("￥"+item.getPrice());
            ho.pay.setText(item.getNum()+"人已购");
        }else{
            ho.money.setText("免费");
            ho.pay.setText(item.getNum()+"人已学");
        }

        return view;
    }
    private void build_cardview(CardView card_view) {

        card_view.setRadius(15);
    }
    class holder{
        //头像
        ImageView people;
        //内容介绍
        TextView content;
        //已购/已学人数
        TextView pay;
        //价格
        TextView money;
        //标题
        TextView title_free;
        //是否是音频
        ImageView ima_pictureTag;
        CardView card_view;
    }
    /**
     * Glide puts the default picture in place while the load runs and keeps it there if the load
     * fails.
     */
    public void Load_picture(Context context, ImageView imageView, String imageUrl){
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.default_picture)
                .error(R.drawable.default_picture)
                .into(imageView);
    }

    /**
     * Replaces the list reference with the caller's list, then calls notifyDataSetChanged so the
     * list view rebinds its rows from it.
     */
    public void notilfy(List<AllKinds_Lessons> searchers) {
        lis=searchers;
        notifyDataSetChanged();
    }

    private boolean IntentState(AllKinds_Lessons item){

        //判断是音频还是视频
        //空指针异常
        try {//检测file对象是否为空
            // Returns true when the file string contains "mp3" anywhere. A null file raises
            // NullPointerException, which the catch turns into false, so such courses get the
            // video icon.
            state = item.getFile().contains("mp3");
        } catch (Exception e) {
            Log.e("TAG","File is Null");
            state = false;
        }
        return  state;
    }
}
