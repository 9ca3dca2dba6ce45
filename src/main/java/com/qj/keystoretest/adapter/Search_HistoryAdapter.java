/*
 * Lists saved search strings, each row with a delete icon. Tapping the icon removes that string
 * from the in-memory list, redraws, and deletes a database row through DB_Helper. The row to
 * delete is found by position in the id list that getAllID returns, so the order of the strings
 * and the order of those ids must match. notilfy swaps in a fresh list.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qj.keystoretest.R;
import com.qj.keystoretest.Sqlite_db.DB_Helper;

import java.util.List;

public class Search_HistoryAdapter extends BaseAdapter {

    private List<String> lis;
    private Context context;

    /**
     * Used only by the delete icon's click handler.
     */
    private DB_Helper dbHelper;
    public Search_HistoryAdapter(Context context, List<String> lis, DB_Helper dbHelper) {
        this.context=context;
        this.lis=lis;
        this.dbHelper=dbHelper;
    }

    @Override
    public int getCount() {
        return lis.size();
    }

    @Override
    public String getItem(int position) {
        return lis.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder hos;
        if(convertView==null){
            hos=new Holder();
            convertView=View.inflate(context, R.layout.search_history_itembuju,null);
            hos.search_content=(TextView)convertView.findViewById(R.id.search_content);
            hos.search_error=(ImageView) convertView.findViewById(R.id.search_error);
            convertView.setTag(hos);
        }else{
            hos=(Holder)convertView.getTag();
        }
        String item = getItem(position);
        hos.search_content.setText(item);
        // The listener is attached again on each bind so that a recycled row's icon acts on the
        // position it shows now.
        Error_Listener(hos,position);
        return convertView;
    }

    /**
     * Removes the string at posation, refreshes, then deletes the id at the same index in
     * getAllID; for example, tapping the third row removes the third string and the third id.
     */
    private void Error_Listener(Holder hol, final  int posation) {
        hol.search_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lis.remove(posation);
                notifyDataSetChanged();
                List<Integer> allID = dbHelper.getAllID();
                dbHelper.delete(allID.get(posation));
            }
        });
    }


    class Holder{
        TextView search_content;
        ImageView search_error;

    }
    /**
     * Replaces the list reference and redraws every visible row.
     */
    public void notilfy(List<String> allFrom) {
        lis=allFrom;
        notifyDataSetChanged();

    }
}
