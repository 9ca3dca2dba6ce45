/*
 * Builds the rows of an animated expandable lesson list. Each group is a key in parentList, and
 * that key maps in dataset to a list of JieBean children. A group row shows its key and an arrow
 * that follows the expanded state. A child row shows title, name and duration, then either a
 * position marker or a lock icon, depending on the bean's state. The islayout flag, set once in
 * the constructor, picks the child layout, the tag key written on each row and how the index is
 * shown. The highlighted row comes from a saved index. Whether its animated icon shows depends on
 * the MediaPlayer and path given through the constructor or setDataing.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qj.keystoretest.R;
import com.qj.keystoretest.ShiTi_Bean.AllLessons_Details;
import com.qj.keystoretest.call_back.Share_utils;
import com.qj.keystoretest.custom_view.AnimatedExpandableListView;
import com.qj.keystoretest.utils.SharePrenfencesUtil;

import java.util.List;
import java.util.Map;

public class MyExpandableListViewAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    private MediaPlayer mediaPlayer;
    private String file_Path;
    private Map<String, List<AllLessons_Details.JieBean>> dataset;
    private List<String> parentList;
    private Context context;
    private String id;
    private boolean islayout = false;
    private String lesson_id;
    private String chang;

    /**
     * @param islayout:由于使用模板的布局不同做的标识
     */
    public MyExpandableListViewAdapter(Map<String, List<AllLessons_Details.JieBean>> dataset, List<String> parentList, Context context, boolean islayout, String lesson_id, MediaPlayer mediaPlayer, String file_Path) {
        this.dataset = dataset;
        this.parentList = parentList;
        this.context = context;
        this.islayout = islayout;
        this.lesson_id = lesson_id;
        this.mediaPlayer = mediaPlayer;
        this.file_Path = file_Path;
    }

    /**
     * Only replaces the player and path that SetTextColorS reads. Rows already on screen keep
     * their icons until the list binds them again, for example after notifyDataSetChanged.
     */
    public void setDataing(MediaPlayer mediaPlayer, String file_Path) {
        this.mediaPlayer = mediaPlayer;
        this.file_Path = file_Path;
    }

    /**
     * The count comes from dataset, but the views look up keys through parentList by position. So
     * parentList needs an entry for each position below dataset.size(), and each entry must be a
     * key in dataset.
     */
    @Override
    public int getGroupCount() {
        return dataset.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dataset.get(parentList.get(groupPosition));
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dataset.get(parentList.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids repeat across groups, since only the child position is returned. hasStableIds
        // reports false to match this.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.parent_itembuju, null);
        }
        // Positions are stored under layout ids as tag keys. A group row stores -1 as its child
        // position, under the same key its child rows use for the layout that islayout picks, so a
        // reader of the tags can tell group rows from child rows.
        convertView.setTag(R.layout.parent_itembuju, groupPosition);
        if (islayout) {
            convertView.setTag(R.layout.child_itembuju, -1);
        } else {
            convertView.setTag(R.layout.children_itembuju, -1);
        }
        TextView text = (TextView) convertView.findViewById(R.id.parent_texc);
        ImageView ima = (ImageView) convertView.findViewById(R.id.bottom_tag);
        text.setText(parentList.get(groupPosition));
        // The bottom arrow is the default and is swapped for the top arrow when the group is
        // collapsed. The drawable is set on every bind, so a recycled row never keeps a stale
        // arrow.
        ima.setImageDrawable(context.getResources().getDrawable(R.drawable.bottom));
        if (!isExpanded) {
            ima.setImageDrawable(context.getResources().getDrawable(R.drawable.top));
        }
        return convertView;
    }

    /**
     * A recycled convertView is reused without checking its layout. This works because islayout
     * never changes after construction, so every child view this adapter inflates has the same
     * layout.
     */
    @Override
    public View getRealChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (islayout) {
                convertView = inflater.inflate(R.layout.child_itembuju, null);
            } else {
                convertView = inflater.inflate(R.layout.children_itembuju, null);
            }
        }
        convertView.setTag(R.layout.parent_itembuju, groupPosition);
        if (islayout) {
            convertView.setTag(R.layout.child_itembuju, childPosition);
        } else {
            convertView.setTag(R.layout.children_itembuju, childPosition);
        }
        final TextView text_practice = (TextView) convertView.findViewById(R.id.text_practice);
        final TextView front = (TextView) convertView.findViewById(R.id.front_sql);
        final TextView name = (TextView) convertView.findViewById(R.id.names);
        final TextView time = (TextView) convertView.findViewById(R.id.times);
        final ImageView number = (ImageView) convertView.findViewById(R.id.play_numbers);
        final TextView current_num = (TextView) convertView.findViewById(R.id.play_texts);

        AllLessons_Details.JieBean bean = dataset.get(parentList.get(groupPosition)).get(childPosition);
        // chang is a field, not a local. It holds the duration of whichever child row was bound
        // last.
        chang = bean.getChang();
        if (!islayout) {
            // In the plain layout only the duration is shown. The other layout adds a "时长:" label
            // before it.
            time.setText(chang);
        } else {
            time.setText("时长:" + chang);
        }
        front.setText(bean.getTitle());
        name.setText(bean.getName());
        // State "1" gets the index or video icon and the playing-row check. Any other value gets
        // the lock icon and all-grey text. A null state throws here.
        if (bean.getState().equals("1")) {
            if (islayout) {
                current_num.setText(String.valueOf(childPosition + 1));
            } else {
                number.setImageResource(R.drawable.video_create);
            }
            SetTextColorS(front, name, time, childPosition, number, current_num, context, bean);

        } else {
            if (islayout) {
                // Hides the index text so the lock icon takes its place. Recycled rows may still
                // have the visibilities of a state "1" row.
                current_num.setVisibility(View.GONE);
                number.setVisibility(View.VISIBLE);
            }
            //修改图片为解锁
            number.setImageResource(R.drawable.key_permission);
            SetTextColor(front, name, time);
        }
        text_practice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read from dataset when the click happens, not from the bean bound
                // above. It is passed on with this row's practice TextView to the callback held by
                // Share_utils.
                id = dataset.get(parentList.get(groupPosition)).get(childPosition).getId();
                Share_utils.getInstance().getTextView_callBack().ComeTextListener(id, text_practice);
            }
        });
        return convertView;
    }

    //设置正在播放
    private void SetTextColorS(TextView front, TextView name, TextView time, int childPosition, ImageView num, TextView text, Context context, AllLessons_Details.JieBean bean) {
        // The saved index is read under lesson_id + "play_current" and compared with childPosition
        // only. The default of -1 matches no row, so nothing is highlighted until a value is
        // saved.
        int current = (Integer) SharePrenfencesUtil.get(context, lesson_id + "play_current", -1);
        // This row's server URL is compared with file_Path to tell whether the playing audio is
        // this row's file.
        String current_path = "http://203.0.113.10/" + bean.getFile();
        if (current == childPosition) {
            front.setTextColor(context.getResources().getColor(R.color.green));
            if (islayout) {
                num.setVisibility(View.VISIBLE);
                text.setVisibility(View.GONE);
                // The animated icon shows only when the file name contains "mp3", a player exists,
                // it is playing and its path equals this row's URL. Every other case shows the
                // static play icon.
                if (bean.getFile().contains("mp3") && mediaPlayer != null) {
                    if (mediaPlayer.isPlaying() && file_Path.equals(current_path)) {
                        Load_gif(num, context);
                    } else {
                        num.setImageResource(R.drawable.play);
                    }

                } else {
                    num.setImageResource(R.drawable.play);
                }
            }
        } else {
            // Rows that are not current get black titles and, in the islayout layout, their index
            // number back instead of the icon.
            front.setTextColor(context.getResources().getColor(R.color.black));
            if (islayout) {
                num.setVisibility(View.GONE);
                text.setVisibility(View.VISIBLE);
            }

        }
        // Name and duration are grey for every state "1" row, current or not.
        name.setTextColor(context.getResources().getColor(R.color.qianhui));
        time.setTextColor(context.getResources().getColor(R.color.qianhui));
    }

    /**
     * Glide loads the voice_play drawable into the row's image, with disk caching for all
     * variants.
     */
    private void Load_gif(ImageView num, Context context) {
        Glide.with(context).load(R.drawable.voice_play)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(num);
    }

    /**
     * Locked rows get grey for all three texts.
     */
    private void SetTextColor(TextView front, TextView name, TextView time) {
        front.setTextColor(context.getResources().getColor(R.color.qianhui));
        name.setTextColor(context.getResources().getColor(R.color.qianhui));
        time.setTextColor(context.getResources().getColor(R.color.qianhui));
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return dataset.get(parentList.get(groupPosition)).size();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports as selectable, locked ones included.
        return true;
    }
}
