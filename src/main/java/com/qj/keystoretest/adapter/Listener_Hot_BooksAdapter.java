/*
 * Shows a list of books, each row holding a title and a cover image that Glide loads from a fixed
 * host plus the item's server path. Row views are inflated once and reused through a holder kept
 * in the tag.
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
import com.qj.keystoretest.ShiTi_Bean.Hot_ListingBooksBean;

import java.util.List;

public class Listener_Hot_BooksAdapter extends BaseAdapter{

    private Context context;
    private List<Hot_ListingBooksBean> data;
    public Listener_Hot_BooksAdapter(List<Hot_ListingBooksBean> data, Context context) {
        this.data=data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        // Declared as returning Object, so getView must cast the result back to
        // Hot_ListingBooksBean.
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        holder ho;
        if(view==null){
            view=View.inflate(context, R.layout.listener_hotbooks_itembuju,null);
            ho=new holder();
            ho.book_titles=(TextView)view.findViewById(R.id.hot_book_titles);
            ho.ima=(ImageView) view.findViewById(R.id.hot_book_image);
            view.setTag(ho);
        }else{
            ho=(holder) view.getTag();
        }
        Hot_ListingBooksBean item = (Hot_ListingBooksBean) getItem(i);
        ho.book_titles.setText(item.getTitle());
        // The image address is built on every bind, so each recycled row starts a fresh load for
        // its own item.
        httoImg(context,ho.ima,"http://203.0.113.1/"+item.getLie_tou());
        return view;
    }
    /**
     * Glide fills the view with the default picture while the image loads and keeps it there if
     * the load fails.
     */
    public void httoImg(Context context, ImageView imageView,String imageUrl){
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.default_picture)
                .error(R.drawable.default_picture)
                .into(imageView);
    }

    class holder{
        TextView book_titles;
        ImageView ima;
    }
}
