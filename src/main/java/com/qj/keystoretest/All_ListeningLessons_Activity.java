/*
 * Shows a listening-book library that can be filtered by category. loadData opens a progress
 * dialog, fills the list from a cached all-books JSON array if there is one or requests it
 * otherwise, and always requests the category list. When categories arrive, tabs are built from
 * four fixed entries plus one per category, and each tab selection sets lei and requests books
 * again. Both requests report back through the ICallBackListener methods, and onSuccess tells them
 * apart by URL. Book responses replace the list adapter, only the all-books category is written to
 * the cache, and tapping a row opens a details screen with that book's id.
 */
package com.qj.keystoretest;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.welvilor.library.AutoScrollBackLayout;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.Book_Kinds_Bean;
import com.qj.keystoretest.ShiTi_Bean.HasKind_ListenerData_Bean;
import com.qj.keystoretest.adapter.Listener_assortmentAdapter;
import com.qj.keystoretest.father_activity.BaseActivity;
import com.qj.keystoretest.utils.ACache;

import dmax.dialog.SpotsDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Retrofit;

import rx.Observable;

//全部书库（可以选择书籍的类别）
public class All_ListeningLessons_Activity extends BaseActivity implements ICallBackListener {

    @Bind(R.id.listener_book_tab)
    TabLayout book_tab;
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward;
    @Bind(R.id.assortment_lis)
    ListView assortment_lis;
    @Bind(R.id.book_relatives)
    RelativeLayout book_relatives;
    @Bind(R.id.scroll_back_id)
    AutoScrollBackLayout scroll_back_id;
    private Listener_assortmentAdapter ada;
    private List<HasKind_ListenerData_Bean> data_beans;
    private List<Book_Kinds_Bean> kinds_beans;
    private List<String> tabIndicators;
    private JSONArray cached_books;
    /**
     * The index of the last selected tab, which Get_Kinds_Data turns into a category index.
     */
    private int position;
    private ACache aCache;
    private String lei = "1";//当前书籍类别，1表示全部书籍
    /**
     * One dialog is shared by both requests, and whichever callback runs first dismisses it.
     */
    private SpotsDialog mDialog;

    @Override
    protected int getLayoutResource() {
        return R.layout.all_listeninglessons_activity;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The status bar colour is set only above API 19 (KITKAT), so from API 20 on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.right_greens),true);
        }
        aCache = ACache.get(this);
        show_back(text_title_bar, btn_backward, "听书");
    }

    @Override
    protected void loadData() {
        //缓存,获取前面所有类别的音源
        mDialog = new SpotsDialog(this, R.style.Custom);
        mDialog.show();
        // Null means there is no usable cached list, so the books are fetched from the server
        // instead.
        cached_books = aCache.getAsJSONArray("listener_kinds");
        if (cached_books != null) {
            Consturctor_Data(cached_books);
        } else {
            Get_Kinds_Data();
        }
        // Categories are requested whether or not the cache hit, because the tabs are built only
        // from this response.
        Get_Book_Kinds();
    }


    private void Consturctor_Data(JSONArray cached_books) {
        // The anonymous TypeToken subclass keeps the generic list type, so Gson builds
        // HasKind_ListenerData_Bean elements.
        Type type = new TypeToken<List<HasKind_ListenerData_Bean>>() {
        }.getType();
        data_beans = new Gson().fromJson(cached_books.toString(), type);
        ada = new Listener_assortmentAdapter(false, All_ListeningLessons_Activity.this, data_beans);
        assortment_lis.setAdapter(ada);
        scroll_back_id.bindScrollBack();//滑动监听
        assortment_lis.setVerticalScrollBarEnabled(false);//不显示滚动条
        ItemListener();
        // This can dismiss the dialog while the category request from loadData is still running.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private void Get_Book_Kinds() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        // The category request is sent with an empty parameter map.
        Map<String, String> options = new HashMap<>();
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.book_lei(options);
        // The URL passed here is the one onSuccess compares against to route this response.
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getbook_leiUrl(), Book_Kinds_Bean.class);
    }

    private void initTab() {
        // Tabs are added in tabIndicators order, so tab index i shows indicator i, and indices
        // from 4 up match kinds_beans index i - 4.
        for (int i = 0; i < tabIndicators.size(); i++) {
            book_tab.addTab(book_tab.newTab().setText(tabIndicators.get(i)));
        }
        // Scrollable mode is used because the tab count grows with the number of categories.
        book_tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        book_tab.setTabTextColors(getResources().getColor(R.color.shenHui), getResources().getColor(R.color.shen_green));
        book_tab.setSelectedTabIndicatorColor(getResources().getColor(R.color.shen_green));
        ViewCompat.setElevation(book_tab, 10);//设置阴影
    }

    @Override
    public void onSuccess(Object data, root r, String url) {
        if (url.equals(ServerUrlConstants.getbook_leiUrl())) {
            kinds_beans = (List<Book_Kinds_Bean>) data;
            tabIndicators = new ArrayList<>();
            // The four fixed tabs come first. For example, with three categories there are seven
            // tabs, and the categories sit at positions 4 to 6.
            tabIndicators.add("全部书籍");
            tabIndicators.add("限时免费");
            tabIndicators.add("热门书籍");
            tabIndicators.add("试听书籍");
            for (int i = 0; i < kinds_beans.size(); i++) {
                tabIndicators.add(kinds_beans.get(i).getTitle());
            }
            // The listener is attached only after the tabs exist, so building the tabs triggers no
            // book requests.
            initTab();
            tabLayout_Listener();
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } else if (url.equals(ServerUrlConstants.getall_bookUrl())) {
            data_beans = (List<HasKind_ListenerData_Bean>) data;
            // Only the all-books result is cached, so the cache always holds the list that
            // loadData shows first.
            if (lei.equals("1")) {
                Put_Cache();
            }
            // Each book response builds a new adapter, which replaces the whole list.
            ada = new Listener_assortmentAdapter(false, All_ListeningLessons_Activity.this, data_beans);
            assortment_lis.setAdapter(ada);
            scroll_back_id.bindScrollBack();//滑动监听
            assortment_lis.setVerticalScrollBarEnabled(false);//不显示滚动条
            ItemListener();
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }


    @Override
    public void onFaild(root r, String url) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // The server's message is shown as a toast.
        toast(r.getMessage());
    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void onError(String url) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        toast("请检查您的网络连接");
    }

    //listview项点击事件监听
    private void ItemListener() {
        assortment_lis.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The bean is read from the data_beans field when the row is clicked, so it comes
                // from the most recently loaded list.
                HasKind_ListenerData_Bean data_bean = data_beans.get(i);
                Intent in = new Intent(All_ListeningLessons_Activity.this, ListingSource_DetailsActivity.class);
                in.putExtra("book_id", data_bean.getId());
                startActivity(in);
            }
        });
    }


    //TabLayout点击事件监听
    private void tabLayout_Listener() {
        book_tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0 to 3 map to lei 1, 2, 3 and 5, so position 3 maps to 5, not 4. Every
                // later position is a category.
                position = tab.getPosition();
                //0代表全部书籍(lei的值为1)
                if (position == 0) {
                    lei = "1";//代表全部书籍
                } else if (position == 1) {
                    lei = "2";//代表限时免费
                } else if (position == 2) {
                    lei = "3";//代表热门书籍
                } else if (position == 3) {
                    lei = "5";//代表试听书籍
                } else {
                    // All category tabs share lei 4 and are told apart by the lid that
                    // Get_Kinds_Data adds.
                    lei = "4";
                }
                // A request goes out on every new selection. Reselecting the current tab does
                // nothing because onTabReselected is empty.
                Get_Kinds_Data();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    //获取种类音源书籍
    private void Get_Kinds_Data() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        // The fixed tabs send only lei, and category tabs also send lid.
        if (lei.equals("1") || lei.equals("2") || lei.equals("3") || lei.equals("5")) {
            options.put("lei", lei);
        } else {
            // Four fixed tabs come before the categories. For example, position 5 gives
            // kinds_beans.get(1) and lei 4.
            options.put("lid", kinds_beans.get(position - 4).getId());
            options.put("lei", lei);
        }
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.all_book(options);
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getall_bookUrl(), HasKind_ListenerData_Bean.class);
    }

    //缓存数据
    private void Put_Cache() {
        Gson gson = new Gson();
        // The beans are serialized to JSON and parsed back into a JSONArray, which is stored under
        // the same listener_kinds key that loadData reads.
        String json = gson.toJson(data_beans);
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(json);

            // The lifetime is 172800 seconds, which is 2 × 24 × 3600.
            aCache.put("listener_kinds", jsonArray, 172800);//缓存两天
        } catch (JSONException e) {
            // If parsing fails, nothing is cached, so the next load falls back to the network
            // request.
            e.printStackTrace();
        }

    }
}
