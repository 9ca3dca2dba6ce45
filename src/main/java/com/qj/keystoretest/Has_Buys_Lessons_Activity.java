/*
 * Shows the user's purchase history as two lists, bought lessons and bought books, each filled by
 * its own server request keyed by the stored user id. initViews reads that id before loadData
 * starts both requests. The shared callbacks onSuccess and onFaild tell the two replies apart by
 * comparing their url argument with each request's url. A success hides the empty layout, fills
 * the matching list and makes its rows open a detail screen; a failure shows the empty layout only
 * when the other list holds nothing. Both paths close the loading dialog created in loadData.
 */
package com.qj.keystoretest;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.githang.statusbar.StatusBarCompat;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.AllKinds_Lessons;
import com.qj.keystoretest.ShiTi_Bean.HasKind_ListenerData_Bean;
import com.qj.keystoretest.adapter.LessonsListview_NoneStateAdapter;
import com.qj.keystoretest.adapter.Listener_assortmentAdapter;
import com.qj.keystoretest.custom_view.NoScrollCategoryListview;
import com.qj.keystoretest.father_activity.BaseActivity;
import com.qj.keystoretest.utils.SharePrenfencesUtil;
import com.qj.keystoretest.utils.WeiboDialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

public class Has_Buys_Lessons_Activity extends BaseActivity implements ICallBackListener {


    @Bind(R.id.has_buys_relative)
    RelativeLayout relative;
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward_bar;
    @Bind(R.id.buying_lessons)
    NoScrollCategoryListview has_buys_list;
    /**
     * User id read from preferences in initViews and sent as the uid parameter of both requests.
     * It is an empty string when nothing is stored.
     */
    private String use_id;
    private LessonsListview_NoneStateAdapter adapter;
    /**
     * Lessons from the latest successful lesson reply, null until then. onFaild also reads it to
     * decide whether the empty layout may show.
     */
    private List<AllKinds_Lessons> lessonses;
    private Dialog loadingDialog;

    /**
     * id, i1, kind_state and price hold values from the last tapped lesson. The click listener
     * sets them just before copying them into the intent.
     */
    private String id;
    private int i1;
    private boolean kind_state;
    private String price;
    @Bind(R.id.buying_books)
    NoScrollCategoryListview buying_books;
    /**
     * Books from the latest successful book reply. Click positions index into it, and onFaild
     * checks it when the lesson request fails.
     */
    private List<HasKind_ListenerData_Bean> dataBeans;
    private Listener_assortmentAdapter ada;
    @Bind(R.id.None_layouts)
    LinearLayout None_layouts;
    @Bind(R.id.buying_scroll)
    ScrollView buying_scroll;

    @Override
    protected int getLayoutResource() {
        return R.layout.has_buys_lessons_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The status bar tint applies only above KitKat, that is on API 20 and later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.right_greens), true);
        }
        show_back(text_title_bar, btn_backward_bar, "购买记录");
        buying_scroll.setVerticalScrollBarEnabled(false);
        use_id = (String) SharePrenfencesUtil.get(this, "use_id", "");
    }

    @Override
    protected void loadData() {
        // The dialog is created before either request starts because each success and failure path
        // closes it.
        loadingDialog = WeiboDialogUtils.createLoadingDialog(Has_Buys_Lessons_Activity.this, "加载中...");
        //获取已购买课程
        GetBuyShell_Data();
        //此方法用于获取已购买的课本
        GetBuyShell_Book();
    }

    //此方法用于获取已购买的课本
    private void GetBuyShell_Book() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("uid", use_id);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.book_gou1(options);
        // The url passed here is what onSuccess and onFaild compare to route the reply. The bean
        // class names the element type of the list later cast from data.
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getbook_gou1Url(), HasKind_ListenerData_Bean.class);
    }

    //获取已购买的课程的数据
    private void GetBuyShell_Data() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("uid", use_id);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.gou(options);
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getgouUrl(), AllKinds_Lessons.class);
    }

    @Override
    public void onSuccess(Object data, root r, String url) {
        // Replies are routed by url, and a url matching neither request changes nothing here.
        if (url.equals(ServerUrlConstants.getgouUrl())) {
            // Either successful list makes the scroll view visible again, even if a failure of the
            // other request had already switched to the empty layout.
            None_layouts.setVisibility(View.GONE);
            buying_scroll.setVisibility(View.VISIBLE);
            // The unchecked cast relies on the AllKinds_Lessons class passed in GetBuyShell_Data.
            lessonses = (List<AllKinds_Lessons>) data;
            //(前边那个参数是状态)
            adapter = new LessonsListview_NoneStateAdapter(false, Has_Buys_Lessons_Activity.this, lessonses);
            has_buys_list.setAdapter(adapter);

            //设置课程列表的点击监听
            loadData_Listener();
            WeiboDialogUtils.closeDialog(loadingDialog);
        } else if (url.equals(ServerUrlConstants.getbook_gou1Url())) {
            None_layouts.setVisibility(View.GONE);
            buying_scroll.setVisibility(View.VISIBLE);
            dataBeans = (List<HasKind_ListenerData_Bean>) data;
            ada = new Listener_assortmentAdapter(false, Has_Buys_Lessons_Activity.this, dataBeans);
            buying_books.setAdapter(ada);
            //专门写的课本的点击监听
            ItemListener();
            WeiboDialogUtils.closeDialog(loadingDialog);
        }
    }

    /**********
     * 课本的点击监听
     **************/
    private void ItemListener() {
        buying_books.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataBeans directly, so the adapter must keep the list's order.
                HasKind_ListenerData_Bean data_bean = dataBeans.get(position);
                Intent in = new Intent(Has_Buys_Lessons_Activity.this, ListingSource_DetailsActivity.class);
                in.putExtra("book_id", data_bean.getBid());
                startActivity(in);
            }
        });
    }

    private void loadData_Listener() {
        has_buys_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click reads the list set by the latest lesson reply and stores the chosen
                // lesson's values in fields before building the intent.
                AllKinds_Lessons allKinds_lessons = lessonses.get(position);
                Has_Buys_Lessons_Activity.this.id = allKinds_lessons.getId();
                Has_Buys_Lessons_Activity.this.i1 = Has_Buys_Lessons_Activity.this.Return_Tag();
                //根据扩展名判断是声音还是视频
                Get_IntentState(position);
                //服务端回传过来的价格
                Intent in = new Intent(Has_Buys_Lessons_Activity.this, FreeLesson_detailsActivity.class);
                // Return_Tag always yields 2, so the price is taken from the lesson on every
                // click.
                if (Has_Buys_Lessons_Activity.this.i1 == 2) {
                    Has_Buys_Lessons_Activity.this.price = allKinds_lessons.getPrice();
                }
                //传递当前课程图标，名字，将其作为新的分享内容
                in.putExtra("share_title", allKinds_lessons.getTitle());    //分享的课时的标题
                in.putExtra("share_num", allKinds_lessons.getNum());    //点了哪课，分享给好友
                in.putExtra("share_path", allKinds_lessons.getLie_tou()); //分享的图标
                in.putExtra("share_brief", allKinds_lessons.getBrief()); //分享的简介

                // Tells the detail screen that it was opened from this purchase list.
                in.putExtra("tag", "HasBuyLesson");

                in.putExtra("import_id", Has_Buys_Lessons_Activity.this.id);
                in.putExtra("import_i1", Has_Buys_Lessons_Activity.this.i1);
                in.putExtra("import_state", kind_state);
                in.putExtra("import_price", Has_Buys_Lessons_Activity.this.price);
                startActivity(in);
            }
        });
    }

    //根据扩展名判断是声音还是视频
    private void Get_IntentState(int position) {
        try {
            // A plain substring test. A file of "a/lesson.mp3" gives true and "a/lesson.mp4" gives
            // false. A null file throws and lands in the catch, which sets false.
            kind_state = lessonses.get(position).getFile().contains("mp3");
        } catch (Exception e) {
            Log.e("study", "服务端数据异常");
            kind_state = false;
        }
    }

    private int Return_Tag() {
        int i2 = 2;
        return i2;
    }

    @Override
    public void onFaild(root r, String url) {
        //空布局
        if (url.equals(ServerUrlConstants.getbook_gou1Url())) {
            // The book request failed. Keep the lesson list on screen if it already holds items;
            // otherwise switch to the empty layout. This check only sees lessons from a reply that
            // has already arrived.
            if (lessonses != null && lessonses.size() > 0) {
                Log.e("Has_Buy", "这里不做操作");
            } else {
                None_layouts.setVisibility(View.VISIBLE);
                buying_scroll.setVisibility(View.GONE);
            }
            WeiboDialogUtils.closeDialog(loadingDialog);
        } else {
            // Every url other than the book one lands here, so a failed lesson request checks the
            // book list the same way.
            if (dataBeans != null && dataBeans.size() > 0) {
                Log.e("Has_Buy", "这里不做操作");
            } else {
                None_layouts.setVisibility(View.VISIBLE);
                buying_scroll.setVisibility(View.GONE);
            }
            WeiboDialogUtils.closeDialog(loadingDialog);
        }
    }

    /**
     * Completion and error are ignored. The loading dialog is closed only in onSuccess and
     * onFaild.
     */
    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void onError(String url) {

    }

}
