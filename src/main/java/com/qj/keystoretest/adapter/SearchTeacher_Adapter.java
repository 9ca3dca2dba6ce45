/*
 * Shows teacher search results. Every field of a row is copied straight from its bean: the image
 * is a drawable resource, and the tag, content and status come from getBody_card, getContent and
 * getCondition. No image is loaded over the network.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qj.keystoretest.R;
import com.qj.keystoretest.ShiTi_Bean.SearchTeacher_Beann;

import java.util.List;

public class SearchTeacher_Adapter extends BaseAdapter{
    private Context context ;
    private List<SearchTeacher_Beann> lis;
    public SearchTeacher_Adapter(Context context , List<SearchTeacher_Beann> lis) {
        this.context = context;
        this.lis = lis;
    }

    @Override
    public int getCount() {
        return lis.size();
    }

    @Override
    public SearchTeacher_Beann getItem(int position) {
        return lis.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Holder pattern: view lookups happen once per inflated row, and recycled rows reuse the
        // holder stored in their tag.
        holder ho = null;
        if (convertView == null){
            ho = new holder();
            convertView = View.inflate(context, R.layout.teacher_search_itembuju,null);
            ho.imag = (ImageView) convertView.findViewById(R.id.search_teacher_people);
            ho.name = (TextView) convertView.findViewById(R.id.search_teacher_name);
            ho.tag = (TextView) convertView.findViewById(R.id.search_teacher_tag);
            ho.content = (TextView) convertView.findViewById(R.id.search_teacher_content);
            ho.action_show = (TextView) convertView.findViewById(R.id.action_show);
            convertView.setTag(ho);
        }else {
            ho = (holder) convertView.getTag();
        }
        SearchTeacher_Beann item = getItem(position);
        // getImage returns a drawable resource id, not a URL, so the image is set directly.
        ho.imag.setImageResource(item.getImage());
        ho.name.setText(item.getName());
        ho.content.setText(item.getContent());
        ho.tag.setText(item.getBody_card());
        ho.action_show.setText(item.getCondition());
        return convertView;
    }
    class holder{
        ImageView imag;
        TextView name;
        TextView tag;
        TextView content;
        TextView action_show;
    }
}
