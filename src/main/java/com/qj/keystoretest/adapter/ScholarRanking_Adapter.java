/*
 * Shows a scholarship ranking. Each row has nickname, wallet amount and avatar, loaded through
 * Picasso with default_photo as fallback. The row position is the rank, so the list must already
 * be in ranking order. The first three rows show a medal image; every later row shows its rank as
 * text.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qj.keystoretest.R;
import com.qj.keystoretest.ShiTi_Bean.ScholarRanking_Bean;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ScholarRanking_Adapter extends BaseAdapter{
    private Context context;
    private List<ScholarRanking_Bean> data;
    public ScholarRanking_Adapter(Context context , List<ScholarRanking_Bean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ScholarRanking_Bean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        holder ho = null;
        if (convertView == null){
            ho = new holder();
            convertView = View.inflate(context, R.layout.scholarranking_itembuju,null);
            ho.ranking_name = (TextView) convertView.findViewById(R.id.ranking_name);
            ho.ranking_money = (TextView) convertView.findViewById(R.id.ranking_money);
            ho.photo = (CircleImageView) convertView.findViewById(R.id.instead_photos);
            ho.ima = (ImageView) convertView.findViewById(R.id.rank_images);
            ho.text = (TextView) convertView.findViewById(R.id.rank_text);
            convertView.setTag(ho);
        }else {
            ho = (holder) convertView.getTag();
        }
        ScholarRanking_Bean item = getItem(position);
        ho.ranking_name.setText(item.getNickname());
        ho.ranking_money.setText("奖学金: ￥"+item.getWallet());
        // getImg is a server path, so the server address is prepended.
        httoImg(context,ho.photo,"http://203.0.113.10/"+item.getImg());
        // Positions 0 to 2 show the medal image and hide the text. From position 3 on, the text
        // shows position + 1, so position 3 reads "4".
        if (position <= 2 ){
            ho.text.setVisibility(View.GONE);
            ho.ima.setVisibility(View.VISIBLE);
            Rank_image(position,ho.ima);
        }else {
            ho.text.setVisibility(View.VISIBLE);
            ho.ima.setVisibility(View.GONE);
            ho.text.setText(""+(position + 1));
        }
        return convertView;
    }
    class holder{
        TextView ranking_name;
        TextView ranking_money;
        CircleImageView photo;
        ImageView ima;
        TextView text;
    }
    /**
     * Only called with positions 0 to 2, one medal drawable each. Any other position would leave
     * the image unchanged.
     */
    private void Rank_image(int position, ImageView ima) {
        switch (position){
            case 0:
                ima.setImageResource(R.drawable.rank_first);
                break;
            case 1 :
                ima.setImageResource(R.drawable.rank_second);
                break;
            case 2:
                ima.setImageResource(R.drawable.rank_third);
                break;
        }
    }
    /**
     * fit() scales to the view's measured size. default_photo shows while loading and on failure.
     */
    public void httoImg(Context context, ImageView imageView, String url) {
        Picasso.with(context).load(url).error(R.drawable.default_photo) // 出错时展现的图片
                .placeholder(R.drawable.default_photo) // 加载时展现的图片
                .fit().into(imageView);
    }
}
