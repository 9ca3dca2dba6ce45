/*
 * Lists the lesson sections (JieBean) of one expanded group, one title per row. Every row's text
 * is green when its title equals play_title and black otherwise. A recycled row's single TextView
 * comes back from a holder tag.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qj.keystoretest.R;
import com.qj.keystoretest.ShiTi_Bean.AllLessons_Details;

import java.util.List;

public class FirstRightExpand_Adapter extends BaseAdapter {                       //第一个扩展Expand中的子视图
    private List<AllLessons_Details.JieBean> wright_list;
    private Context context;
    /**
     * The title compared against every row's title to decide which row is green.
     */
    private String play_title;


    public FirstRightExpand_Adapter(Context context, List<AllLessons_Details.JieBean> wright_list, String play_title) {
        this.context = context;
        this.wright_list = wright_list;
        this.play_title = play_title;
    }

    @Override
    public int getCount() {
        return wright_list.size();
    }

    @Override
    public AllLessons_Details.JieBean getItem(int i) {
        return wright_list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only a new row is inflated and looked up; a recycled row returns its holder from the
        // tag.
        holder ho;
        if (view == null) {
            ho = new holder();
            view = view.inflate(context, R.layout.firstright_expanditembuju, null);
            ho.tex = (TextView) view.findViewById(R.id.number_content);
            view.setTag(ho);
        } else {
            ho = (holder) view.getTag();
        }
        AllLessons_Details.JieBean bean = getItem(i);

        // Both branches set a colour because rows are recycled; without the else branch, a reused
        // row could keep the green of the title it showed before.
        if (bean.getTitle().equals(play_title)) {
            ho.tex.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            ho.tex.setTextColor(context.getResources().getColor(R.color.black));
        }

        ho.tex.setText(bean.getTitle());
        return view;
    }


    class holder {
        TextView tex;
    }
}
