/*
 * Lists lessons that have income offers. Each row shows an image, title, brief, section text,
 * three income levels and a button. getView fills a row from the ForLessons_requestBean at its
 * position and loads the image through Glide with httoImg. A tap on the button passes the row
 * position to the button callback held by Share_utils.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qj.keystoretest.R;
import com.qj.keystoretest.ShiTi_Bean.ForLessons_requestBean;
import com.qj.keystoretest.call_back.Share_utils;

import java.util.List;

public class ForLessons_requestAdapter extends BaseAdapter {
    private List<ForLessons_requestBean> list;
    private Context context;

    public ForLessons_requestAdapter(Context context, List<ForLessons_requestBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * i is final so the anonymous click listener below can capture it.
     */
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Hold ho;
        if (view == null) {
            ho = new Hold();
            // Inflated once per new row; the found views go into a Hold tag so a recycled row
            // skips the lookups.
            view = View.inflate(context, R.layout.forlessons_requestitembuju, null);
            ho.income_people = (ImageView) view.findViewById(R.id.income_people);
            ho.income_title = (TextView) view.findViewById(R.id.income_title);
            ho.income_content = (TextView) view.findViewById(R.id.income_content);
            ho.all_tags = (TextView) view.findViewById(R.id.all_tags);
            ho.texc_income = (TextView) view.findViewById(R.id.texc_income);

            ho.coming = (Button) view.findViewById(R.id.request_btn);

            view.setTag(ho);
        } else {
            ho = (Hold) view.getTag();
        }

        ForLessons_requestBean bean = (ForLessons_requestBean) getItem(i);
        // The image URL is the bean's lie_tou value appended to the fixed server address.
        String urls = "http://203.0.113.10/" + bean.getLie_tou();
        httoImg(context, ho.income_people, urls);
        ho.income_title.setText(bean.getTitle());
        ho.income_content.setText(bean.getBrief());
        ho.all_tags.setText(bean.getJie());
        // Joins the three income levels into one line. For yi 10, er 5 and san 2, it reads
        // 一级收益:￥10 with 二级收益￥5 and 三级收益￥2 after it, separated by spaces.
        ho.texc_income.setText("一级收益:￥" + bean.getYi() + "   二级收益￥" + bean.getEr() + "   三级收益￥" + bean.getSan());

        // A new listener is set on every bind and replaces the old one, so a recycled button
        // reports the position of the row it shows now.
        ho.coming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Share_utils.getInstance().getAdapterBtns_callBack().Btn_ComingListener(i);
            }
        });


        return view;
    }

    /**
     * Loads through Glide with default_picture shown while loading and on error.
     */
    public void httoImg(Context context, ImageView imas, String url) {
        Glide.with(context).
                load(url).
                placeholder(R.drawable.default_picture).
                error(R.drawable.default_picture).
                into(imas);
    }

    class Hold {
        ImageView income_people;
        TextView income_title;
        TextView income_content;
        TextView all_tags;
        TextView texc_income;

        Button coming;
    }
}
