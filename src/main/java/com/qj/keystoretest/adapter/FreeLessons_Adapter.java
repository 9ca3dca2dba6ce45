/*
 * Lists free lessons with a cover image, a lecturer title, the lesson title and a badge for the
 * media type. getView reuses rows through a holder tag, loads the cover through Glide and asks
 * IntentState which badge to show. A file path that contains mp3 gets the listening icon, and
 * anything else gets the video icon.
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
import com.qj.keystoretest.ShiTi_Bean.FreeKinds_Lessons;

import java.util.List;

public class FreeLessons_Adapter extends BaseAdapter {
    /**
     * Written by IntentState on every call and read back right away; it carries nothing from one
     * row to the next.
     */
    private boolean state;
    private Context context;
    private List<FreeKinds_Lessons> lis;

    public FreeLessons_Adapter(Context context, List<FreeKinds_Lessons> lis) {
        this.context = context;
        this.lis = lis;
    }

    @Override
    public int getCount() {
        return lis.size();
    }

    @Override
    public FreeKinds_Lessons getItem(int i) {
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
            view = view.inflate(context, R.layout.watchingfocus_itembuju, null);
            ho.focus_title = (TextView) view.findViewById(R.id.focus_title);
            ho.focus_content = (TextView) view.findViewById(R.id.focus_content);
            ho.focus_image = (ImageView) view.findViewById(R.id.focus_image);
            ho.choose_pictureTag = (ImageView) view.findViewById(R.id.choose_pictureTag);
            view.setTag(ho);
        } else {
            ho = (holder) view.getTag();
        }
        // The item comes from the typed getItem, so no cast is needed.
        FreeKinds_Lessons item = getItem(i);

        // The cover URL is the item's lie_tou appended to the fixed server address.
        String url = "http://203.0.113.10/" + item.getLie_tou();
        Load_picture(context, ho.focus_image, url);

        ho.focus_title.setText(item.getLecturer_title());
        ho.focus_content.setText(item.getTitle());

        // Works out whether the item is audio before the badge is chosen.
        boolean state_tag = IntentState(item);

        // Both branches set a drawable, so a recycled row never keeps the badge of a different
        // lesson.
        if (state_tag) {
            ho.choose_pictureTag.setImageDrawable(context.getResources().getDrawable(R.drawable.listener_imas));
        } else {
            ho.choose_pictureTag.setImageDrawable(context.getResources().getDrawable(R.drawable.video_imas));
        }

        return view;
    }


    /**
     * Glide load with default_picture as the placeholder and as the error image.
     */
    public void Load_picture(Context context, ImageView imas, String url) {
        Glide.with(context).
                load(url).
                placeholder(R.drawable.default_picture).
                error(R.drawable.default_picture).
                into(imas);
    }

    /**
     * Returns true when the item's file path contains "mp3" anywhere, so "a/b.mp3" gives true and
     * "a/b.mp4" gives false. Any exception, such as a null file, is logged and gives false.
     */
    private boolean IntentState(FreeKinds_Lessons item) {
        try {
            state = item.getFile().contains("mp3");
        } catch (Exception e) {
            Log.e("TAG", "File is Null");
            state = false;
        }

        return state;
    }

    class holder {
        TextView focus_title;
        TextView focus_content;
        ImageView focus_image;

        ImageView choose_pictureTag;
    }
}
