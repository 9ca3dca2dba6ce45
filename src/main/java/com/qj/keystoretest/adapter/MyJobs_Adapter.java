/*
 * Lists submitted job entries. Every row shows the single user photo and name given to the
 * constructor, plus that entry's content and its submission time. Photos load through Picasso,
 * with default_picture as both placeholder and error image. notlify appends an entry and redraws.
 * getDateFromSeconds turns a seconds timestamp string into a "yyyy-MM-dd-HH:mm" string in GMT+8.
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
import com.qj.keystoretest.ShiTi_Bean.HasCommit_JobsListBean;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class MyJobs_Adapter extends BaseAdapter{
    private List<HasCommit_JobsListBean> list;
    private Context context;
    private String user_photo;
    private String user_name;
    public MyJobs_Adapter(List<HasCommit_JobsListBean> list, Context context, String user_photo, String user_name) {
        this.list = list;
        this.context = context;
        this.user_photo = user_photo;
        this.user_name = user_name;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public HasCommit_JobsListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Holder pattern: lookups happen once per inflated view, and recycled views reuse the
        // holder stored in their tag.
        Holder ho = null;
        if (convertView == null){
            ho = new Holder();
            convertView = View.inflate(context,R.layout.myjobs_itembuju,null);
            ho.photo_jobs = (CircleImageView) convertView.findViewById(R.id.photo_jobs);
            ho.None_logging = (TextView) convertView.findViewById(R.id.None_logging);
            ho.commit_context = (TextView) convertView.findViewById(R.id.commit_context);
            ho.sure_time = (TextView) convertView.findViewById(R.id.sure_time);
            convertView.setTag(ho);
        }else {
            ho = (Holder) convertView.getTag();
        }
        HasCommit_JobsListBean item = getItem(position);
        // With no photo, null or empty, the default image is set and nothing is loaded.
        if (TextUtils.isEmpty(user_photo)){
            ho.photo_jobs.setImageResource(R.drawable.default_picture);
        }else {
            // Values containing this host are used as full URLs. Anything else is treated as a
            // server path and prefixed with the server address.
            if (user_photo.contains("wx.qlogo.cn")) {
                httoImg(context,ho.photo_jobs,user_photo);
            }else {
                httoImg(context,ho.photo_jobs, "http://203.0.113.10/"+user_photo);
            }
        }
        ho.None_logging.setText(user_name);
        ho.commit_context.setText(item.getContent());
        // getTime must be a whole number in seconds. Otherwise parseLong throws
        // NumberFormatException and the row fails to bind.
        String data = getDateFromSeconds(item.getTime());
        ho.sure_time.setText(data);
        return convertView;
    }
    class Holder{
        CircleImageView photo_jobs;
        TextView None_logging;
        TextView commit_context;
        TextView sure_time;
    }
    /**
     * fit() scales the image to the ImageView's measured size, so the load waits until the view
     * has been laid out.
     */
    public void httoImg(Context context, ImageView imageView, String url) {
        Picasso.with(context).load(url).error(R.drawable.default_picture) // 出错时展现的图片
                .placeholder(R.drawable.default_picture) // 加载时展现的图片
                .fit().into(imageView);
    }

    /**
     * 刷新适配器
     */
    public void notlify(HasCommit_JobsListBean bean){
        // Adds to the same list object the constructor received, so the caller's list grows too.
        // The new entry goes last.
        list.add(bean);
        notifyDataSetChanged();
    }
    /**
     * 将时间戳转换为时间
     *
     * @param seconds
     *            s为并非当前时间的时间
     */
    public static String getDateFromSeconds(String seconds) {
        String date = "";

        // Seconds are multiplied by 1000 for the calendar. For example, "0" gives 1970-01-01 08:00
        // in GMT+8.
        long lon = Long.parseLong(seconds);

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.setTimeInMillis(lon * 1000);
        int y = calendar.get(Calendar.YEAR);
        int tempM = calendar.get(Calendar.MONTH);
        // Calendar.MONTH counts from 0, so January comes back as 0 and becomes 1 here.
        tempM = tempM + 1;
        String m = null;
        // Single-digit values get a leading zero: month 3 becomes "03", 12 stays "12".
        if (String.valueOf(tempM).length() == 1) {
            m = "0" + tempM;
        } else {
            m = String.valueOf(tempM);
        }
        int tempD = calendar.get(Calendar.DAY_OF_MONTH);
        String d = null;
        if (String.valueOf(tempD).length() == 1) {
            d = "0" + tempD;
        } else {
            d = String.valueOf(tempD);
        }
        int tempH = calendar.get(Calendar.HOUR_OF_DAY);
        String h = null;
        if (String.valueOf(tempH).length() == 1) {
            h = "0" + tempH;
        } else {
            h = String.valueOf(tempH);
        }
        int tempMi = calendar.get(Calendar.MINUTE);
        String mi = null;
        if (String.valueOf(tempMi).length() == 1) {
            mi = "0" + tempMi;
        } else {
            mi = String.valueOf(tempMi);
        }
        int tempS = calendar.get(Calendar.SECOND);
        String s = null;
        if (String.valueOf(tempS).length() == 1) {
            s = "0" + tempS;
        } else {
            s = String.valueOf(tempS);
        }
        // The result has the form y-m-d-h:mi, for example "2020-03-05-09:07".
        date = y + "-" + m + "-" + d + "-" + h + ":" + mi;
        return date;
    }
}
