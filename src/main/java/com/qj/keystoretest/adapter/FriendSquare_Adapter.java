/*
 * Shows friend-square posts with avatar, nickname, content, like count and a like icon. getView
 * fills a reused or new row from the Friend_Square at that position and picks the icon from the
 * post's status. A tap on the icon goes to the checkbox callback held by Share_utils with the
 * status, the icon, the count view and the position. Avatars load through Picasso by httoImg.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qj.keystoretest.R;
import com.qj.keystoretest.ShiTi_Bean.Friend_Square;
import com.qj.keystoretest.call_back.Share_utils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FriendSquare_Adapter extends BaseAdapter {                         //朋友圈Adapter

    private Context context;
    private List<Friend_Square> squares;
    /**
     * Holds the holder of whichever row getView bound last; each call to getView overwrites it.
     */
    private Holder ho;
    private String Joker_name;

    public FriendSquare_Adapter(Context context, List<Friend_Square> squares, String Joker_name) {
        this.context = context;
        this.squares = squares;
        this.Joker_name = Joker_name;
    }

    @Override
    public int getCount() {
        return squares.size();
    }

    @Override
    public Friend_Square getItem(int i) {
        return squares.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Reset on every call, then set either to a new holder or to the recycled row's tag.
        ho = null;
        if (view == null) {
            ho = new Holder();
            // inflate is a static View method, so the null view is not dereferenced. The new row's
            // views are looked up once and stored as its tag.
            view = view.inflate(context, R.layout.friendsquares_itembuju, null);
            ho.me_photo = (CircleImageView) view.findViewById(R.id.me_photo);
            ho.me_nickname = (TextView) view.findViewById(R.id.me_nickname);
            ho.me_content = (TextView) view.findViewById(R.id.me_content);
            ho.best = (ImageView) view.findViewById(R.id.best);
            ho.zan_count = (TextView) view.findViewById(R.id.zan_count);

            view.setTag(ho);
        } else {
            ho = (Holder) view.getTag();
        }

        // Rows are bound only while the list has items; otherwise the view is returned as it was
        // inflated or recycled.
        if (squares.size() > 0) {
            Friend_Square item = getItem(i);

            // The avatar URL is the item's img appended to the fixed server address.
            String url = "http://203.0.113.10/" + item.getImg();
            httoImg(context, ho.me_photo, url);

            ho.me_nickname.setText(item.getNickname());
            ho.me_content.setText(item.getContent());
            ho.zan_count.setText(item.getUp());


            // final so the click listener can pass the status it had at bind time.
            final String state = item.getStatus();


            // An empty or null status shows the plain like icon, the same as status "2".
            if (!TextUtils.isEmpty(state)) {
                // status "2" shows the plain like icon, any other status the liked one
                if (state.equals("2")) {
                    ho.best.setImageResource(R.drawable.zan);

                } else {
                    ho.best.setImageResource(R.drawable.has_zan);

                }
            } else {
                ho.best.setImageResource(R.drawable.zan);
            }

            // keep this row's views for the click, the shared field changes as other rows are bound
            final Holder rowHolder = ho;
            // Set on every bind, so the listener always carries the current row's position and
            // status.
            ho.best.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Share_utils.getInstance().getCheckbox_callBack().ComeTextview(state, rowHolder.best, rowHolder.zan_count, i);


                }
            });
        }


        return view;
    }

    /**
     * Picasso load with default_picture as the placeholder and as the error image, scaled by fit()
     * to the avatar view.
     */
    public void httoImg(Context context, ImageView imas, String url) {
        Picasso.with(context).load(url).
                error(R.drawable.default_picture).
                placeholder(R.drawable.default_picture).
                fit().into(imas);
    }

    class Holder {
        CircleImageView me_photo;
        TextView me_nickname;
        TextView me_content;
        ImageView best;
        TextView zan_count;
    }
}
