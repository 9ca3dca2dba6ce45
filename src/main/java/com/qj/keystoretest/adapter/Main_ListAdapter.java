/*
 * Binds MainKindsLesson_Bean.JiangBean lessons to rows of the updating_watchingfocus_itembuju
 * layout, reusing recycled views via a holder in the view tag. For each row, getView sets the
 * title and brief and loads the cover through Glide. It picks a tag icon by asking IntentState
 * whether the lesson's file is an mp3, then formats the price and shows how many people bought the
 * lesson. IntentState writes its answer into the state field before returning it, so that field
 * only holds the result for the row bound last.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qj.keystoretest.R;
import com.qj.keystoretest.ShiTi_Bean.MainKindsLesson_Bean;

import java.util.List;

public class Main_ListAdapter extends BaseAdapter {

    private Context context;
    private List<MainKindsLesson_Bean.JiangBean> lis;
    /**
     * Scratch value overwritten by every IntentState call; the constructor does not set it.
     */
    private boolean state;

    public Main_ListAdapter(Context context, List<MainKindsLesson_Bean.JiangBean> lis) {
        this.context = context;
        this.lis = lis;
    }

    @Override
    public int getCount() {
        return lis.size();
    }

    @Override
    public MainKindsLesson_Bean.JiangBean getItem(int i) {
        return lis.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        holder ho;
        if (view == null) {
            ho = new holder();
            view = view.inflate(context, R.layout.updating_watchingfocus_itembuju, null);
            ho.focus_title = (TextView) view.findViewById(R.id.focus_title);
            ho.focus_content = (TextView) view.findViewById(R.id.focus_content);
            ho.focus_image = (ImageView) view.findViewById(R.id.focus_image);
            ho.choose_pictureTag = (ImageView) view.findViewById(R.id.choose_pictureTag);
            ho.lesson_price = (TextView) view.findViewById(R.id.lesson_price);
            ho.lesson_has_study = (TextView) view.findViewById(R.id.lesson_has_study);
            view.setTag(ho);
        } else {
            ho = (holder) view.getTag();
        }
        MainKindsLesson_Bean.JiangBean item = getItem(i);
        ho.focus_title.setText(item.getTitle());
        ho.focus_content.setText(item.getBrief());
        String source =  "http://203.0.113.1/" + item.getLie_tou();
        httoImg(context, ho.focus_image, source);
        // Chooses listener_imas when the file name contains "mp3", e.g. "a.mp3", and video_imas
        // otherwise, including when the file is missing.
        boolean intentState = IntentState(item);
        if (intentState) {
            ho.choose_pictureTag.setImageDrawable(context.getResources().getDrawable(R.drawable.listener_imas));
        } else {
            ho.choose_pictureTag.setImageDrawable(context.getResources().getDrawable(R.drawable.video_imas));
        }
        String price = item.getPrice();
        // price must be non-null; "0" shows "免费", and anything else is prefixed with "¥".
        if(price.equals("0")){
            ho.lesson_price.setText("免费");
        }else{
            ho.lesson_price.setText("¥"+price);
        }

        ho.lesson_has_study.setText(item.getNum()+"人已购买");
        return view;
    }

    public void httoImg(Context context, ImageView img, String source) {
        Glide.with(context)
                .load(source)
                .placeholder(R.drawable.default_picture)
                .error(R.drawable.default_picture)
                .into(img);
    }

    private boolean IntentState(MainKindsLesson_Bean.JiangBean items) {

        // A null file makes contains throw, which is caught and treated as not mp3; the match is a
        // plain substring test, so "mp3" anywhere in the path counts.
        try {
            state =
            items.getFile().contains("mp3");
        } catch (Exception e) {
            Log.e("TAG", "File is Null");
            state = false;
        }
        return state;
    }

    class holder {
        TextView focus_title, focus_content;
        ImageView focus_image, choose_pictureTag;
        //是否免费
        TextView lesson_price,
                //多少人已购买
        lesson_has_study;

    }
}
