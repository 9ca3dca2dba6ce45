/*
 * Shows lesson cards built from WeChat_AllLessonsBean objects. Each card has an image, module
 * title, content, tag and study text. The image is set from a drawable resource id, so nothing is
 * loaded over the network. Rows are recycled through a holder kept in the view's tag, and the list
 * passed in at construction is the only data source.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qj.keystoretest.R;
import com.qj.keystoretest.ShiTi_Bean.WeChat_AllLessonsBean;

import java.util.List;

public class WeChat_AllLessonsAdapter extends BaseAdapter {



    private List<WeChat_AllLessonsBean> lis;
    private Context context;
    public WeChat_AllLessonsAdapter(Context context, List<WeChat_AllLessonsBean> lis) {
        this.context=context;
        this.lis=lis;
    }

    @Override
    public int getCount() {
        return lis.size();
    }

    /**
     * Returns the bean type itself, so getView can use the item without a cast.
     */
    @Override
    public WeChat_AllLessonsBean getItem(int position) {
        return lis.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        holder ho;
        // The five child views are looked up once for each newly inflated row and kept in the tag
        // for reuse.
        if(convertView==null){
            ho=new holder();
            convertView=View.inflate(context, R.layout.wechat_alllessons_itembuju,null);
            ho.lesson_image=(ImageView) convertView.findViewById(R.id.lesson_image);
            ho.lesson_module=(TextView) convertView.findViewById(R.id.lesson_module);
            ho.lesson_content=(TextView) convertView.findViewById(R.id.lesson_content);
            ho.lesson_tag=(TextView) convertView.findViewById(R.id.lesson_tag);
            ho.lesson_has_study=(TextView) convertView.findViewById(R.id.lesson_has_study);
            convertView.setTag(ho);
        }else{
            ho=(holder) convertView.getTag();
        }
        WeChat_AllLessonsBean item = getItem(position);
        // getPicture is passed to setImageResource, so it must be a valid drawable resource id in
        // this app.
        ho.lesson_image.setImageResource(item.getPicture());
        ho.lesson_module.setText(item.getTitle());
        ho.lesson_content.setText(item.getContent());
        ho.lesson_tag.setText(item.getTag());
        ho.lesson_has_study.setText(item.getStudy_success());
        return convertView;
    }

    class holder{
        ImageView lesson_image;
        TextView lesson_module;
        TextView lesson_content;
        TextView lesson_tag;
        TextView lesson_has_study;


    }


}
