/*
 * Shows a list of commission income records. Each row gets the amount prefixed with a yuan sign, a
 * label chosen from the record's state code, and a time string built from a seconds timestamp.
 * getView takes the bean from the list, passes the state to TextStateKind and the time to
 * getDateFromSeconds. Rows are recycled through a holder kept in the view tag.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qj.keystoretest.R;
import com.qj.keystoretest.ShiTi_Bean.Income_historyBean;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class Income_historyAdapter extends BaseAdapter{
    private Context context;
    private List<Income_historyBean> lis;
    public Income_historyAdapter(List<Income_historyBean> lis, Context context) {
        this.lis=lis;
        this.context=context;
    }

    @Override
    public int getCount() {
        return lis.size();
    }

    @Override
    public Income_historyBean getItem(int i) {
        return lis.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        holder ho;
        if(view==null){
            ho=new holder();
            view=View.inflate(context,R.layout.income_history_itembuju,null);
            ho.person_kind=(TextView)view.findViewById(R.id.person_kind);
            ho.person_moneys=(TextView)view.findViewById(R.id.person_moneys);
            ho.text=(TextView)view.findViewById(R.id.bound_history_time);
            view.setTag(ho);
        }else{
            ho=(holder)view.getTag();
        }
        Income_historyBean item = getItem(i);
        ho.person_moneys.setText("+￥"+item.getMoney());
        TextStateKind(ho.person_kind,item.getState());
        String date = getDateFromSeconds(item.getTime());
        ho.text.setText(date);
        return view;
    }
    /**
     * Maps the codes "1" to "9" onto fixed commission labels. Any other code leaves the current
     * text untouched, which on a recycled row is the label of the row it showed before. A null
     * state throws NullPointerException from the switch.
     */
    private void TextStateKind(TextView person_kind, String state) {
        switch (state){
            case "1":
                person_kind.setText("一级课程提成");break;
            case "2":
                person_kind.setText("二级课程提成");break;
            case "3":
                person_kind.setText("三级课程提成");break;
            case "4":
                person_kind.setText("一级代理提成");break;
            case "5":
                person_kind.setText("二级代理提成");break;
            case "6":
                person_kind.setText("三级代理提成");break;
            case "7":
                person_kind.setText("课代表提成");break;
            case "8":
                person_kind.setText("班主任提成");break;
            case "9":
                person_kind.setText("合伙人提成");break;
        }
    }

    class holder{
        TextView person_kind;
        TextView person_moneys;
        TextView text;
    }
    /**
     * 根据时间戳获取时间
     * */
    public static String getDateFromSeconds(String seconds)
    {
        String tmpDate;
        // The input is whole seconds as decimal text; a null or non-numeric value throws
        // NumberFormatException. The value is multiplied by 1000 to get the milliseconds that
        // Calendar expects.
        long millionSeconds = Long.parseLong(seconds);
        // Fields are read in the fixed GMT+8 zone rather than the device zone, so the shown time
        // is the same on every phone.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        c.setTimeInMillis(millionSeconds * 1000);
        int year = c.get(Calendar.YEAR);
        // Calendar months start at 0, hence the plus one.
        int month = c.get(Calendar.MONTH) + 1;
        String mToMonth;
        // Each one-digit field gets a leading zero so the output keeps a fixed width; for example,
        // month 3 becomes "03".
        if (String.valueOf(month).length()==1)
        {
            mToMonth="0"+month;
        }else
        {
            mToMonth=String.valueOf(month);
        }
        int day = c.get(Calendar.DAY_OF_MONTH);
        String dToDay;
        if (String.valueOf(day).length()==1)
        {
            dToDay="0"+day;
        }else
        {
            dToDay=String.valueOf(day);
        }
        int hour = c.get(Calendar.HOUR_OF_DAY);

        String hToHour;
        if (String.valueOf(hour).length()==1)
        {
            hToHour="0"+hour;
        }else
        {
            hToHour=String.valueOf(hour);
        }
        int minute = c.get(Calendar.MINUTE);
        String mToMinute;
        if (String.valueOf(minute).length()==1)
        {
            mToMinute="0"+minute;
        }else
        {
            mToMinute=String.valueOf(minute);
        }
        int second = c.get(Calendar.SECOND);

        String sToSecond;
        if (String.valueOf(second).length()==1)
        {
            sToSecond="0"+second;
        }else
        {
            sToSecond=String.valueOf(second);
        }

        // The result has the form year-MM-dd-HH:mm. For example, "86400" becomes 86,400,000 ms,
        // which is 1970-01-02 08:00 in GMT+8, giving "1970-01-02-08:00".
        tmpDate = year+"-"+mToMonth+"-"+dToDay+"-"+hToHour+":"+mToMinute;

        return tmpDate;
    }

}
