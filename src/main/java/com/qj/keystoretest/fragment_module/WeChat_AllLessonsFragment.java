/*
 * Lists lessons inside a scroll view and calls the host NinetyLessons_Activity's linear_show or
 * linear_hide according to the direction the user scrolls.
 */
package com.qj.keystoretest.fragment_module;

import butterknife.Bind;

import com.qj.keystoretest.NinetyLessons_Activity;
import com.qj.keystoretest.R;
import com.qj.keystoretest.ShiTi_Bean.WeChat_AllLessonsBean;
import com.qj.keystoretest.adapter.WeChat_AllLessonsAdapter;
import com.qj.keystoretest.custom_view.MyScrollview;
import com.qj.keystoretest.custom_view.NoScrollCategoryListview;
import com.qj.keystoretest.father_activity.BaseFragment;
import com.qj.keystoretest.interfaces.ScrollViewListener;

import java.util.ArrayList;
import java.util.List;

public class WeChat_AllLessonsFragment extends BaseFragment implements ScrollViewListener {

    @Bind(R.id.list_views)
    NoScrollCategoryListview list_views;
    @Bind(R.id.scrolls)
    MyScrollview scro;
    private List<WeChat_AllLessonsBean> lis;
    private WeChat_AllLessonsAdapter ada;
    private NinetyLessons_Activity activity;

    @Override
    protected int getLayoutResource() {
        return R.layout.wechat_alllessonsfragment;
    }

    @Override
    protected void initData() {
        activity = (NinetyLessons_Activity) getActivity();
        // inint must run before the adapter is built, because it creates the list the adapter
        // shows and registers this fragment as the scroll listener.
        inint();
        ada = new WeChat_AllLessonsAdapter(getActivity(), lis);
        list_views.setAdapter(ada);
    }

    private void inint() {
        scro.setVerticalScrollBarEnabled(false);
        scro.setScrollViewListener(this);
        lis = new ArrayList<>();
        // i runs from 0 to 8 inclusive, so the list holds nine identical entries.
        for (int i = 0; i <= 8; i++) {
            lis.add(new WeChat_AllLessonsBean(R.mipmap.bannertwo, "模块一 运营公众号需要哪些基...", "高手必经之路 0基础也马上会用", "共10节", "152559已学"));
        }
    }

    @Override
    public void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx, int oldy) {
        // Only the vertical change counts. From oldy 100 to y 130 the difference is +30 and
        // linear_show runs; from 130 back to 100 it is -30 and linear_hide runs; no change calls
        // neither.
        if (y - oldy > 0) {
            activity.linear_show();
        } else if (y - oldy < 0) {
            activity.linear_hide();
        }

    }
}
