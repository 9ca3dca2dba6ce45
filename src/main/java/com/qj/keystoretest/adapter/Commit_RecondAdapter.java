/*
 * Shows withdrawal records, one CommitRecords_Bean per row, with amount, account, time and review
 * status. getView reuses recycled rows through a Holder tag and formats each field for display.
 * The static getDateFromSeconds turns a seconds timestamp string into a GMT+8 date-time text.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qj.keystoretest.R;
import com.qj.keystoretest.ShiTi_Bean.CommitRecords_Bean;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class Commit_RecondAdapter extends BaseAdapter {                                 //提现记录
    private List<CommitRecords_Bean> data;
    private Context context;

    public Commit_RecondAdapter(List<CommitRecords_Bean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CommitRecords_Bean getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The holder is created before inflating and tagged on the new row, so recycled rows get
        // their views back from the tag.
        Holder holder;
        if (view == null) {
            holder = new Holder();
            view = view.inflate(context, R.layout.commitrecond_itembuju, null);
            holder.commit_money = (TextView) view.findViewById(R.id.commit_money);
            holder.commit_bank = (TextView) view.findViewById(R.id.commit_bank);
            holder.commit_card = (TextView) view.findViewById(R.id.commit_card);
            holder.commit_time = (TextView) view.findViewById(R.id.commit_time);
            holder.commit_state = (TextView) view.findViewById(R.id.commit_state);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        CommitRecords_Bean bean = getItem(i);
        // The amount is shown as a whole number with .00 appended, so a money of 50 reads ￥50.00.
        holder.commit_money.setText("￥" + bean.getMoney() + ".00");
        holder.commit_card.setText("支付宝账户:" + bean.getCard());

        String times = getDateFromSeconds(bean.getTime());
        holder.commit_time.setText(times);

        // Only the states "1" (under review), "2" (approved) and "3" (withdrawal failed) set a
        // label. For any other value, the state view keeps whatever text it last had.
        String order_state = bean.getState();
        if (order_state.equals("1")) {
            holder.commit_state.setText("审核中");
        } else if (order_state.equals("2")) {
            holder.commit_state.setText("审核通过");
        } else if (order_state.equals("3")) {
            holder.commit_state.setText("提现失败");
        }
        return view;
    }

    /**
     * Reads seconds as a decimal long, so a non-numeric or null string makes Long.parseLong throw
     * NumberFormatException. The value is read in the GMT+8 zone, so seconds "0" gives hour 08.
     */
    public static String getDateFromSeconds(String seconds) {
        String time = null;
        long sec = Long.parseLong(seconds);
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        // The timestamp is in seconds, but Calendar takes milliseconds, so it is multiplied by
        // 1000.
        calendar.setTimeInMillis(sec * 1000);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get the usual month number from 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;

        String mToMonth;
        // Single-digit values get a leading zero, so month 3 becomes "03" and minute 7 becomes
        // "07". The same step repeats for day, hour, minute and second.
        if (String.valueOf(month).length() == 1) {
            mToMonth = "0" + month;
        } else {
            mToMonth = String.valueOf(month);
        }

        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String dToDay;
        if (String.valueOf(day).length() == 1) {
            dToDay = "0" + day;
        } else {
            dToDay = String.valueOf(day);
        }

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        String hToHour;
        if (String.valueOf(hour).length() == 1) {
            hToHour = "0" + hour;
        } else {
            hToHour = String.valueOf(hour);
        }

        int minute = calendar.get(Calendar.MINUTE);
        String mToMinute;
        if (String.valueOf(minute).length() == 1) {
            mToMinute = "0" + minute;
        } else {
            mToMinute = String.valueOf(minute);
        }

        int second = calendar.get(Calendar.SECOND);
        String sToSecond;
        if (String.valueOf(second).length() == 1) {
            sToSecond = "0" + second;
        } else {
            sToSecond = String.valueOf(second);
        }
        // The result has the form year-MM-dd-HH:mm, with a dash between day and hour. Seconds are
        // computed above but are not part of the result.
        time = year + "-" + mToMonth + "-" + dToDay + "-" + hToHour + ":" + mToMinute;

        return time;
    }

    class Holder {
        TextView commit_money;
        TextView commit_bank;
        TextView commit_card;
        TextView commit_time;
        TextView commit_state;
    }
}
