/*
 * Shows a list of question strings, one TextView per row. A row is inflated only when there is no
 * recycled view to reuse, and its TextView is kept in a Holder set as the view's tag. Positions
 * index straight into the list.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qj.keystoretest.R;

import java.util.List;

public class Usually_QuestionAdapter extends BaseAdapter {
    /**
     * Must not be null, since getCount and getView read it directly, and it is never replaced
     * after construction.
     */
    private List<String> lis;
    private Context context;
    public Usually_QuestionAdapter(Context context, List<String> lis) {
        this.context=context;
        this.lis=lis;
    }

    @Override
    public int getCount() {
        return lis.size();
    }

    @Override
    public Object getItem(int position) {
        return lis.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder ho;
        // A recycled row reuses the TextView cached in its tag instead of searching the layout
        // again.
        if (convertView==null){
            ho=new Holder();
            convertView=View.inflate(context, R.layout.usually_question_itembuju,null);
            ho.questions=(TextView) convertView.findViewById(R.id.questions);
            convertView.setTag(ho);
        }else{
            ho=(Holder) convertView.getTag();
        }
        String s = lis.get(position);
        ho.questions.setText(s);
        return convertView;
    }

    class Holder{

        TextView questions;
    }
}
