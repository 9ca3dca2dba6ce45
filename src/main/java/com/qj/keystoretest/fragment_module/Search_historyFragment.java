/*
 * Shows a fixed ten-entry list of topic labels, each with a rank number and a background drawable,
 * through HotsearchAdapter.
 */
package com.qj.keystoretest.fragment_module;

import android.widget.ListView;

import butterknife.Bind;

import com.qj.keystoretest.Hotsearch_Activity;
import com.qj.keystoretest.R;
import com.qj.keystoretest.adapter.HotsearchAdapter;
import com.qj.keystoretest.father_activity.BaseFragment;

public class Search_historyFragment extends BaseFragment {
    @Bind(R.id.lis_kind)
    ListView lis;
    private String[] text;
    private String[] number;
    private int[] backgrounds;
    private Hotsearch_Activity activity;

    /**
     * Fills three parallel arrays read together by index: entry i has label text[i], rank
     * number[i] (i + 1) and background backgrounds[i]. The first three entries get their own
     * drawables and the other seven share one, so all three arrays must keep the same length of
     * ten.
     */
    public Search_historyFragment() {
        super();
        text = new String[]{"公众号运营", "基础操作", "品牌公关", "营销策划", "工作指南", "插画", "广告创意", "用户运营", "搭建电商", "微信大号"};
        number = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
        backgrounds = new int[]{R.drawable.style_square, R.drawable.style_square_oran, R.drawable.style_square_yello,
                R.drawable.style_square_huis, R.drawable.style_square_huis
                , R.drawable.style_square_huis, R.drawable.style_square_huis
                , R.drawable.style_square_huis, R.drawable.style_square_huis, R.drawable.style_square_huis};
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.search_historyfragment;
    }

    @Override
    protected void initData() {
        // Requires hosting in Hotsearch_Activity, otherwise the cast throws.
        activity = (Hotsearch_Activity) getActivity();
        lisview_Listener();
        HotsearchAdapter ada = new HotsearchAdapter(getActivity(), backgrounds, number, text);
        lis.setAdapter(ada);
    }

    private void lisview_Listener() {
        lis.setDivider(null);//去掉分割线
    }

}
