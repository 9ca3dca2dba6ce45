/*
 * Turns a list of LookBean records into list rows, each showing a title, a brief, a name, a cover
 * image, a listened count and a price. getView inflates a row only when there is no recycled view
 * and keeps its child views in a holder stored as the view's tag, so later binds just reset text
 * and image. Images go through httoImg, which hands the URL to Glide. notilfy swaps in a new list
 * and asks the attached list to redraw.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qj.keystoretest.R;
import com.qj.keystoretest.ShiTi_Bean.Search_Kinds_Beaning;

import java.util.List;

public class Search_Books_Adapter extends BaseAdapter {

    /**
     * Backing list read directly by getCount, getItem and getView, so it must not be null; notilfy
     * replaces the reference rather than the contents.
     */
    private List<Search_Kinds_Beaning.LookBean> data;
    private Context context;


    public Search_Books_Adapter(List<Search_Kinds_Beaning.LookBean> data, Context context) {
        super();
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row gets its six child views looked up once and cached in the tag; a recycled row
        // reads them back from the tag.
        holder ho=null;
        if(convertView==null){
            convertView=View.inflate(context,R.layout.listener_books_itembuju,null);
            ho=new holder();
            ho.title=(TextView) convertView.findViewById(R.id.listener_title);
            ho.content=(TextView) convertView.findViewById(R.id.listener_content);
            ho.name=(TextView) convertView.findViewById(R.id.listener_name);
            ho.price=(TextView) convertView.findViewById(R.id.listener_price);
            ho.ima=(ImageView) convertView.findViewById(R.id.listener_image);
            ho.text=(TextView) convertView.findViewById(R.id.listener_text);
            convertView.setTag(ho);
        }else{
            ho=(holder)convertView.getTag();
        }
        Search_Kinds_Beaning.LookBean item=(Search_Kinds_Beaning.LookBean)getItem(position);
        ho.title.setText(item.getTitle());
        ho.content.setText(item.getBrief());
        ho.name.setText(item.getName());
        // The cover URL is the server base with the item's relative image path appended.
        String source = "http://203.0.113.10/"+item.getLie_tou();
        httoImg(context,ho.ima,source);
        // Shows the count followed by the text meaning people have listened, for example 25
        // becomes 25人已听.
        ho.text.setText(item.getNum()+"人已听");
        // Only the exact string "0" counts as free; any other price is shown with a yen sign, so
        // "12.5" becomes ¥12.5, and the price must not be null.
        if(item.getPrice().equals("0")){
            ho.price.setText("免费");
        }else{
            ho.price.setText("¥"+item.getPrice());
        }
        return convertView;
    }
    class holder{
        TextView title;
        TextView content;
        TextView name;
        TextView price;
        ImageView ima;
        TextView text;

    }

    /**
     * Loads src into the given ImageView, showing default_picture both while loading and if the
     * load fails.
     */
    public void httoImg(Context context, ImageView icon_iamge, String src) {
        Glide.with(context)
                .load(src)//此处可以是String图片地址,也可以是url图片地址
                .placeholder(R.drawable.default_picture)//图片加载出来前，显示的图片,占位图
                .error(R.drawable.default_picture)//图片加载失败后，显示的图片
                .into(icon_iamge);//展示图片的ImageView

    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so the list asks getCount and
     * getView again for every visible row.
     */
    public void notilfy(List<Search_Kinds_Beaning.LookBean> searchers) {
        data=searchers;
        notifyDataSetChanged();
    }
}
