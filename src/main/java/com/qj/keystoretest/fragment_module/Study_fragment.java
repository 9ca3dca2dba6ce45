/*
 * Shows the signed-in user's bought books and lessons inside a pull-to-refresh scroll view. The
 * flag "State" in SharedPreferences decides the screen: when it is true, two requests go through
 * RetrofitHelper with this fragment as callback, and onSuccess tells them apart by URL to fill one
 * list or the other. When it is false, a prompt to log in is shown instead. Clicking a list item
 * opens a detail activity with extras taken from the item. A receiver on "change_study.action"
 * re-reads the flag and reloads when it has changed, and onDestroy unregisters that receiver.
 */
package com.qj.keystoretest.fragment_module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.githang.statusbar.StatusBarCompat;
import com.qj.keystoretest.FreeLesson_detailsActivity;
import com.qj.keystoretest.ListingSource_DetailsActivity;
import com.qj.keystoretest.MainActivity;
import com.qj.keystoretest.R;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.AllKinds_Lessons;
import com.qj.keystoretest.ShiTi_Bean.HasKind_ListenerData_Bean;
import com.qj.keystoretest.adapter.LessonsListview_NoneStateAdapter;
import com.qj.keystoretest.adapter.Listener_assortmentAdapter;
import com.qj.keystoretest.custom_view.MyScrollview;
import com.qj.keystoretest.custom_view.NoScrollCategoryListview;
import com.qj.keystoretest.father_activity.BaseFragment;
import com.qj.keystoretest.interfaces.ScrollViewListener;
import com.qj.keystoretest.utils.SharePrenfencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

@SuppressWarnings("all")
public class Study_fragment extends BaseFragment implements View.OnClickListener, ICallBackListener,ScrollViewListener {
    /**
     * Assigned only at the end of initData and read by onClick and onScrollChanged to reach
     * MainActivity.
     */
    private MainActivity activity;
    @Bind(R.id.btn_chooseL)
    Button btn;
    @Bind(R.id.text_choose)
    TextView text_choose;
    @Bind(R.id.buy_book_list)
    NoScrollCategoryListview buy_book_list;
    @Bind(R.id.buy_lesson_list)
    NoScrollCategoryListview buy_lesson_list;
    @Bind(R.id.None_layout)
    LinearLayout None_layout;
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward_bar;
    @Bind(R.id.study_relatives)
    RelativeLayout study_relatives;
    @Bind(R.id.buys_scrolling)
    MyScrollview scrolling;
    @Bind(R.id.linear_kind_tag)
    LinearLayout linear_kind_tag;
    @Bind(R.id.lessons_kind_tag)
    LinearLayout kind_tag;
    @Bind(R.id.refresh_record)
    MaterialRefreshLayout refresh_record;
    /**
     * Receiver registered in initData and unregistered in onDestroy; both calls use this one
     * instance.
     */
    private board bo;
    private Listener_assortmentAdapter ada;
    /**
     * Local copy of the "State" preference; board flips it when the stored value differs.
     */
    private boolean state;
    /**
     * Set only by Change_Layout when state is true; until then it is null, and the refresh handler
     * sends it as is.
     */
    private String use_id;
    private List<HasKind_ListenerData_Bean> data_beans;
    /**
     * The entries of data_beans that have a non-empty price; the book adapter shows this list, so
     * click positions index into it.
     */
    private List<HasKind_ListenerData_Bean> Wright_beans;
    /**
     * The lesson list from the last lesson response; the lesson click handler indexes it by
     * position.
     */
    private List<AllKinds_Lessons> lessonses;
    private LessonsListview_NoneStateAdapter adapter;
    /**
     * id, i1, kind_state and price hold the values of the last clicked lesson and are passed on as
     * intent extras.
     */
    private String id;
    private int i1;
    private boolean kind_state;
    private String price;


    @Override
    protected int getLayoutResource() {
        return R.layout.study_fragment;
    }

    @Override
    protected void initData() {
        {
            // Colours the status bar on API levels above KITKAT (19); the receiver uses a higher
            // threshold, above LOLLIPOP_MR1.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.right_greens), true);
            }
        }
        text_title_bar.setText("学习记录");
        btn_backward_bar.setVisibility(View.GONE);
        scrolling.setVerticalScrollBarEnabled(false);
        scrolling.setScrollViewListener(this);
        // Defaults to false, which leads Change_Layout to the logged-out branch.
        state = (boolean) SharePrenfencesUtil.get(getActivity(), "State", false);

        bo = new board();
        getActivity().registerReceiver(bo, new IntentFilter("change_study.action"));
        Change_Layout();
        Refresh_Listener();

        activity = (MainActivity) getActivity();
        btn.setOnClickListener(this);
    }

    /**
     * Pull-to-refresh waits 1000 ms, then reissues both requests and ends the refresh animation
     * straight away without waiting for their results.
     */
    private void Refresh_Listener() {
        refresh_record.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        GetBuybook_Data(use_id);
                        GetBuylesson_Data(use_id);
                        // After unbind the field may be null by the time the delayed task runs, so
                        // the check avoids a crash.
                        if (refresh_record != null) {
                            refresh_record.finishRefresh();
                        }
                    }
                }, 1000);
            }
        });

    }

    /**
     * Called after every successful lesson response; each call replaces the click listener, which
     * always reads the current lessonses.
     */
    private void loadData() {
        buy_lesson_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position maps directly into lessonses because the adapter was built from
                // that same list.
                AllKinds_Lessons allKinds_lessons = lessonses.get(i);
                id = allKinds_lessons.getId();
                i1 = Return_Tag();
                Get_IntentState(i);
                Intent in = new Intent(getActivity(), FreeLesson_detailsActivity.class);
                // Return_Tag yields 2, so this branch always runs and price is set from the
                // clicked lesson.
                if (i1 == 2) {
                    price = allKinds_lessons.getPrice();
                }
                in.putExtra("share_title", allKinds_lessons.getTitle());
                in.putExtra("share_num", allKinds_lessons.getNum());
                in.putExtra("share_path", allKinds_lessons.getLie_tou());
                in.putExtra("share_brief", allKinds_lessons.getBrief());
                in.putExtra("tag", "HasBuyLesson");
                in.putExtra("import_id", id);
                in.putExtra("import_i1", i1);
                in.putExtra("import_state", kind_state);
                in.putExtra("import_price", price);
                startActivity(in);
            }

        });

    }

    /**
     * kind_state becomes true when the item's file string contains "mp3". Any exception, such as a
     * null file or a bad index, logs an error and sets it to false.
     */
    private void Get_IntentState(int i) {
        try {
            String files = lessonses.get(i).getFile();
            kind_state = files.contains("mp3");
        } catch (Exception e) {
            Log.e("study", "服务端数据异常");
            kind_state = false;
        }

    }

    /**
     * Returns the constant 2, the value that loadData compares against.
     */
    private int Return_Tag() {
        int i1 = 2;
        return i1;
    }

    /**
     * When logged in, loads the stored use_id (default "") and requests books and lessons.
     * Otherwise it shows None_layout, and the button text then leads onClick to the "me" tab.
     */
    private void Change_Layout() {
        if (state) {
            use_id = (String) SharePrenfencesUtil.get(getActivity(), "use_id", "");
            GetBuybook_Data(use_id);
            GetBuylesson_Data(use_id);
        } else {
            None_layout.setVisibility(View.VISIBLE);
            btn.setText("去登录");
            text_choose.setText("您还没有登录");
        }
    }

    /**
     * Posts uid to the cha_bo_ke endpoint. The URL passed along is what onSuccess and onFaild
     * compare to recognise this response, and AllKinds_Lessons is the element type of the parsed
     * list.
     */
    private void GetBuylesson_Data(String use_id) {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();//获取单例类
        Retrofit retrofit = retrofitHelper.getRetrofit();//获取retrofit对象

        Map<String, String> options = new HashMap();
        options.put("uid", use_id);

        RequestServes requestSerives = retrofit.create(RequestServes.class);//获取服务类

        Observable<root> observable = requestSerives.cha_bo_ke(options);//获取被观察者

        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getcha_bo_keUrl(), AllKinds_Lessons.class);
    }

    /**
     * Same pattern as GetBuylesson_Data, but against the cha_bo endpoint, with
     * HasKind_ListenerData_Bean elements.
     */
    private void GetBuybook_Data(String use_id) {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();//获取单例类
        Retrofit retrofit = retrofitHelper.getRetrofit();//获取retrofit对象

        Map<String, String> options = new HashMap();
        options.put("uid", use_id);

        RequestServes requestSerives = retrofit.create(RequestServes.class);//获取服务类

        Observable<root> observable = requestSerives.cha_bo(options);//获取被观察者

        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getcha_boUrl(), HasKind_ListenerData_Bean.class);
    }

    /**
     * The button switches MainActivity's tab: to choose_lesson when logged in, or to me otherwise.
     * The tab id is passed as its decimal string.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_chooseL:
                if (state) {
                    activity.change(String.valueOf(R.id.choose_lesson));
                } else {
                    activity.change(String.valueOf(R.id.me));
                }
                break;


            default:
                break;
        }
    }

    /**
     * Both branches make the scroll view visible and hide None_layout, so whichever response
     * arrives first replaces the empty state.
     */
    @Override
    public void onSuccess(Object data, root r, String url) {
        if (url.equals(ServerUrlConstants.getcha_boUrl())) {
            scrolling.setVisibility(View.VISIBLE);
            buy_book_list.setVisibility(View.VISIBLE);
            None_layout.setVisibility(View.GONE);
            data_beans = (List<HasKind_ListenerData_Bean>) data;
            Wright_beans = new ArrayList<>();
            // Keeps only entries whose price is neither null nor empty; for example, 5 items of
            // which 2 lack a price leave 3 rows.
            for (int i = 0; i < data_beans.size(); i++) {
                if (!TextUtils.isEmpty(data_beans.get(i).getPrice())) {
                    Wright_beans.add(data_beans.get(i));
                }
            }
            ada = new Listener_assortmentAdapter(true, getActivity(), Wright_beans);
            buy_book_list.setAdapter(ada);
            kind_tag.setVisibility(View.VISIBLE);
            // Attached after the adapter, so clicks index Wright_beans, the list the adapter
            // shows.
            ItemListener();

        } else if (url.equals(ServerUrlConstants.getcha_bo_keUrl())) {
            scrolling.setVisibility(View.VISIBLE);
            buy_lesson_list.setVisibility(View.VISIBLE);
            None_layout.setVisibility(View.GONE);

            lessonses = (List<AllKinds_Lessons>) data;
            adapter = new LessonsListview_NoneStateAdapter(true, getActivity(), lessonses);
            buy_lesson_list.setAdapter(adapter);
            linear_kind_tag.setVisibility(View.VISIBLE);
            loadData();
        }


    }

    private void ItemListener() {
        buy_book_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HasKind_ListenerData_Bean data_bean = Wright_beans.get(position);
                Intent in = new Intent(getActivity(), ListingSource_DetailsActivity.class);
                in.putExtra("book_id", data_bean.getId());
                startActivity(in);

            }
        });

    }

    /**
     * Hides only the list that belongs to the failed URL; None_layout and the other list are left
     * as they are.
     */
    @Override
    public void onFaild(root r, String url) {
        if (url.equals(ServerUrlConstants.getcha_boUrl())) {
            buy_book_list.setVisibility(View.GONE);
        } else if (url.equals(ServerUrlConstants.getcha_bo_keUrl())) {
            buy_lesson_list.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void onError(String url) {

    }

    /**
     * Unregisters the receiver that initData registered on the same activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(bo);
    }

    @Override
    public void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx, int oldy) {
        if (activity.isBy_user_cancle()) {
        }
    }

    /**
     * Reacts to "change_study.action" by recolouring the status bar and reloading only when the
     * stored login flag differs from state.
     */
    class board extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.right_greens), true);
            }
            // None_layout is hidden first; in the logged-out case Change_Layout shows it again
            // with the login prompt.
            if (state != (boolean) SharePrenfencesUtil.get(getActivity(), "State", false)) {
                state = !state;
                None_layout.setVisibility(View.GONE);
                Change_Layout();
            }
        }
    }
}
