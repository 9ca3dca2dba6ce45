/*
 * Lists the sections of a free lesson. Each row shows a fixed default picture, the section title,
 * a name and the chang value. getView reuses recycled rows through a holder tag and fills them
 * from the JieBean at that position.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qj.keystoretest.R;
import com.qj.keystoretest.ShiTi_Bean.AllLessons_Details;

import java.util.List;

public class FreeLesson_detailAdapter extends BaseAdapter {
    private List<AllLessons_Details.JieBean> lis;
    private Context context;

    public FreeLesson_detailAdapter(Context context, List<AllLessons_Details.JieBean> lis) {
        this.context = context;
        this.lis = lis;
    }

    @Override
    public int getCount() {
        return lis.size();
    }

    @Override
    public AllLessons_Details.JieBean getItem(int i) {
        return lis.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        holder ho;
        // A new row is inflated and its four views are stored in the holder tag; a recycled row
        // reads them back from the tag.
        if (view == null) {
            ho = new holder();
            view = view.inflate(context, R.layout.freelesson_detail_itembuju, null);
            ho.imas = (ImageView) view.findViewById(R.id.images_posation);
            ho.title = (TextView) view.findViewById(R.id.title_bar);
            ho.name = (TextView) view.findViewById(R.id.people_name);
            ho.time = (TextView) view.findViewById(R.id.time_out);
            view.setTag(ho);
        } else {
            ho = (holder) view.getTag();
        }
        AllLessons_Details.JieBean item = getItem(i);

        // The image is always the local default_picture; no network image is loaded for these
        // rows.
        ho.imas.setImageResource(R.drawable.default_picture);
        ho.title.setText(item.getTitle());
        ho.name.setText(item.getName());
        // chang is shown as the row's time text as it is, with no formatting.
        ho.time.setText(item.getChang());


        return view;
    }

    class holder {
        ImageView imas;
        TextView title;
        TextView name;
        TextView time;
    }
}
