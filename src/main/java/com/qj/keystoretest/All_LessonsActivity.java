/*
 * Shows a course catalogue screen: a row of eight category labels above a list of lessons, both
 * filled from the server through RetrofitHelper, with this activity as the callback for every
 * request. onCreate asks only for the categories. When they arrive, onSuccess labels the tabs and
 * then fills the list either from the lesson array kept in ACache under "Lessons_kinds" or by
 * requesting page 1 of all lessons, which is then cached. Tapping a tab requests that category's
 * lessons and hands them to the existing adapter, while tapping a lesson opens
 * FreeLesson_detailsActivity with extras worked out from that lesson. All three kinds of response
 * reach onSuccess and are told apart by the URL passed with each request.
 */
package com.qj.keystoretest;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.AllKinds_Lessons;
import com.qj.keystoretest.ShiTi_Bean.DefrementKindsBean;
import com.qj.keystoretest.adapter.LessonsListview_AllLessoonsAdapter;
import com.qj.keystoretest.custom_view.NoScrollCategoryListview;
import com.qj.keystoretest.custom_view.RefreshLayout;
import com.qj.keystoretest.utils.ACache;

import dmax.dialog.SpotsDialog;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Acts as the click listener for the eight tabs and as the ICallBackListener for every request it
 * sends, so all network results come back to onSuccess, onFaild, onError or onCompleted on this
 * object.
 */
public class All_LessonsActivity extends SwipeBackActivity implements View.OnClickListener,ICallBackListener {

    @Bind(R.id.cus_lisview)
    NoScrollCategoryListview lis;
    @Bind(R.id.media_operation)
    TextView media;
    @Bind(R.id.write)
    TextView write;
    @Bind(R.id.plots)
    TextView plots;
    @Bind(R.id.Brand)
    TextView Brand;
    @Bind(R.id.popularize)
    TextView popularize;
    @Bind(R.id.use_run)
    TextView use_run;
    @Bind(R.id.more_less)
    TextView less;
    @Bind(R.id.scroll_bar)
    ScrollView bar;
    @Bind(R.id.refresh_view)
    RefreshLayout view;
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward;
    @Bind(R.id.add_title)
    TextView add_title;
    @Bind(R.id.all_relatives)
    RelativeLayout all_relatives;


    /**
     * The eight category labels in tab order; a label's index here is the index of its category in
     * kindsBeen, both when titles are filled and when onClick picks an id.
     */
    private TextView[]lists;
    private SpotsDialog mDialog1;
    private ACache aCache;
    /**
     * Lessons currently shown; replaced by each all-lessons or per-category response, and read by
     * the item click listener at click time, so a clicked position indexes the latest list.
     */
    private List<AllKinds_Lessons>lessons;
    /**
     * Categories from the lei request; null until that response arrives.
     */
    private List<DefrementKindsBean>kindsBeen;
    private LessonsListview_AllLessoonsAdapter adapter;
    private  String id;
    /**
     * Access tag of the last clicked lesson as given by Return_Tag (3, 1 or 2), sent as import_i1.
     */
    private  int i1;
    /**
     * Whether the last clicked lesson's file name contains mp3, sent as import_state.
     */
    private boolean state;
    /**
     * Sent as import_price; the clicked lesson's price when its tag is 2, else null.
     */
    private  String price;
    /**
     * Lesson array read back from the cache, if any.
     */
    private JSONArray kinds;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_lessons_activity);
        ButterKnife.bind(this);
        // The loading dialog stays up until a lesson list is bound, either in Consturctor_Data or
        // in the all-lessons branch of onSuccess, or until a request fails.
        mDialog1=new SpotsDialog(this,R.style.Custom);
        mDialog1.show();
        if(Build.VERSION.SDK_INT> Build.VERSION_CODES.KITKAT){
            StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.right_greens),true);
        }
        show_back(text_title_bar,btn_backward,"全部课程");
        aCache=  ACache.get(this);
        // Must follow ButterKnife.bind, since it copies the bound view references; this order
        // decides which category each label shows.
        lists=new TextView[]{media,write,plots,Brand,popularize,use_run,less,add_title};
        // Only the categories are requested here; the lesson list is loaded once they arrive, from
        // onSuccess.
        Lei();
        initViews(savedInstanceState);
    }

    /**
     * Rebuilds the list from the cached JSON array. The TypeToken keeps the element type, so Gson
     * yields AllKinds_Lessons objects rather than plain maps. It then wires clicks and closes the
     * dialog, as the network path does.
     */
    private void Consturctor_Data(JSONArray array) {
        Type type1 = new TypeToken<List<AllKinds_Lessons>>() {}.getType();
        lessons=new Gson().fromJson(array.toString(),type1);
        adapter=new LessonsListview_AllLessoonsAdapter(this,lessons);
        lis.setAdapter(adapter);
        loadData();
        if(mDialog1!=null&&mDialog1.isShowing()){
            mDialog1.dismiss();
        }
    }

    //请求种类
    private void Lei(){
        // Requests the category list with lid fixed at 3; onSuccess matches the lei URL to route
        // the result, and DefrementKindsBean is the element type of the parsed list.
        RetrofitHelper re= RetrofitHelper.getInstance();
        Retrofit retrofit= re.getRetrofit();
        Map<String, String> code=new HashMap<>();
        code.put("lid","3");
        RequestServes server= retrofit.create(RequestServes.class);
        Observable<root>observable= server.lei(code);
        re.sendRequest(observable,this, ServerUrlConstants.getleiUrl(),DefrementKindsBean.class);
    }

    //请求所有课程
    private void  Get_AllLessons(){
        // Asks for page 1 of the lessons with kid 3; only this first page is requested, and
        // onSuccess caches the result.
        RetrofitHelper re= RetrofitHelper.getInstance();
        Retrofit retrofit= re.getRetrofit();
        Map<String, String>code=new HashMap<>();
        code.put("page","1");
        code.put("kid","3");
        RequestServes server= retrofit.create(RequestServes.class);
        Observable<root>observable= server.ke(code);
        re.sendRequest(observable,this, ServerUrlConstants.getkeUrl(),AllKinds_Lessons.class);
    }

    protected void initViews(Bundle savedInstanceState) {
        Refresh_Listener();
        media.setOnClickListener(this);
        write.setOnClickListener(this);
        plots.setOnClickListener(this);
        Brand.setOnClickListener(this);
        popularize.setOnClickListener(this);
        use_run.setOnClickListener(this);
        less.setOnClickListener(this);
        add_title.setOnClickListener(this);
        bar.setVerticalScrollBarEnabled(false);
    }


    private void Refresh_Listener() {
        view.setColorSchemeColors(getResources().getColor(R.color.green),
                getResources().getColor(R.color.red),
                getResources().getColor(R.color.yellow)
        );
        view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads nothing: after 100 ms the spinner is simply switched
                // off.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setRefreshing(false);
                    }
                }, 100);
            }
        });
    }

    /**
     * Only wires the item click listener; it runs each time a new adapter is set and replaces the
     * earlier listener.
     */
    protected void loadData() {
        lis.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AllKinds_Lessons lesson= lessons.get(position);
                All_LessonsActivity.this.id=lesson.getId();
                // Tag and state are computed into fields before the Intent is filled, because the
                // extras below read those fields.
                i1=Return_Tag(lesson);
                Get_IntentState(position);
                Intent in=new Intent(All_LessonsActivity.this,FreeLesson_detailsActivity.class);
                if(i1==2){
                    price=lesson.getPrice();
                }else{
                    price=null;
                }
                in.putExtra("share_title",lesson.getTitle());
                in.putExtra("share_num",lesson.getNum());
                in.putExtra("share_path",lesson.getLie_tou());
                in.putExtra("share_brief",lesson.getBrief());
                in.putExtra("tag","all_lessons");
                in.putExtra("import_id",All_LessonsActivity.this.id);
                in.putExtra("import_i1",i1);
                in.putExtra("import_state",state);
                in.putExtra("import_price",price);
                startActivity(in);
            }
        });
    }

    /**
     * Maps a lesson to an access tag. Example: state "1" gives 3 whatever the price; state "0"
     * with an empty or null price gives 1; state "0" with price "9.9" gives 2.
     */
    private int Return_Tag(AllKinds_Lessons alls){
        if(alls.getState().equals("1")){
            return  3;
        }
        else if(TextUtils.isEmpty(alls.getPrice())){
            return 1;
        }
        else {
            return 2;
        }
    }

    private void Get_IntentState(int i){
        try {
            // Looks for "mp3" in the file; if the file is null the call throws, the
            // error is logged and state is false.
            state=lessons.get(i).getFile().contains("mp3");
        }catch (Exception e){
            Log.e("all_lesson","服务端数据异常");
            state=false;
        }
    }

    @Override
    public void onClick(View view) {
        // Each tab fetches the lessons of the category at its own index in kindsBeen (media 0
        // through add_title 7), then highlights itself and resets the other seven.
        switch (view.getId()){
             case R.id.media_operation:
                 Get_KindsTrueData(kindsBeen.get(0).getId());
                 Chage_state(media,add_title,less,write,plots,Brand,popularize,use_run,
                         Color.WHITE,R.drawable.style_square_blue,
                         Color.BLACK,R.drawable.style_square_huis);
                 break;
            case R.id.write:
                Get_KindsTrueData(kindsBeen.get(1).getId());
                Chage_state(write, add_title,less,media,plots,Brand,popularize,use_run,
                        Color.WHITE,R.drawable.style_square_blue,
                        Color.BLACK,R.drawable.style_square_huis);
                break;
            case R.id.plots:
                Get_KindsTrueData(kindsBeen.get(2).getId());
                Chage_state(plots, add_title,less,media,write,Brand,popularize,use_run,
                        Color.WHITE,R.drawable.style_square_blue,
                        Color.BLACK,R.drawable.style_square_huis);
                 break;
            case R.id.Brand:
                Get_KindsTrueData(kindsBeen.get(3).getId());
                Chage_state(Brand, add_title,less,media,plots,write,popularize,use_run,
                        Color.WHITE,R.drawable.style_square_blue,
                        Color.BLACK,R.drawable.style_square_huis);
                break;
            case R.id.popularize:
                Get_KindsTrueData(kindsBeen.get(4).getId());
                Chage_state(popularize, add_title,less,media,plots,Brand,write,use_run,
                        Color.WHITE,R.drawable.style_square_blue,
                        Color.BLACK,R.drawable.style_square_huis);
                break;
            case R.id.use_run:
                Get_KindsTrueData(kindsBeen.get(5).getId());
                Chage_state(use_run, add_title,less,media,plots,Brand,popularize,write,
                        Color.WHITE,R.drawable.style_square_blue,
                        Color.BLACK,R.drawable.style_square_huis);
                break;
            case R.id.more_less:
                Get_KindsTrueData(kindsBeen.get(6).getId());
                Chage_state(less, add_title,media,plots,Brand,popularize,use_run,write,
                        Color.WHITE,R.drawable.style_square_blue,
                        Color.BLACK,R.drawable.style_square_huis);
                break;
            case R.id.add_title:
                Get_KindsTrueData(kindsBeen.get(7).getId());
                Chage_state(add_title, less,media,plots,Brand,popularize,use_run,write,
                        Color.WHITE,R.drawable.style_square_blue,
                        Color.BLACK, R.drawable.style_square_huis);
                break;
        }
    }

    /**
     * Requests one category's lessons by id; the lei_ke URL routes the result to the branch of
     * onSuccess that updates the existing adapter instead of making a new one.
     */
    private void  Get_KindsTrueData(String id){
        RetrofitHelper re= RetrofitHelper.getInstance();
        Retrofit retrofit= re.getRetrofit();
        Map<String, String>code=new HashMap<>();
        code.put("lid",id);
        RequestServes server= retrofit.create(RequestServes.class);
        Observable<root>observable= server.lei_ke(code);
        re.sendRequest(observable,this, ServerUrlConstants.getlei_keUrl(),AllKinds_Lessons.class);
    }

    /**
     * Gives btn_1 the first colour and background and the other seven the second pair, so the
     * parameters after btn_1 need no particular order.
     */
    private void  Chage_state(TextView btn_1,TextView btn_3,TextView btn_2,TextView btn_4,TextView btn_5,TextView btn_7,TextView btn_8,
                            TextView btn_6,int textColor_1,int background_1,int textColor_2,int background_2){
        btn_1.setTextColor(textColor_1);
        btn_1.setBackgroundResource(background_1);
        btn_2.setTextColor(textColor_2);
        btn_2.setBackgroundResource(background_2);
        btn_3.setTextColor(textColor_2);
        btn_3.setBackgroundResource(background_2);
        btn_4.setTextColor(textColor_2);
        btn_4.setBackgroundResource(background_2);
        btn_5.setTextColor(textColor_2);
        btn_5.setBackgroundResource(background_2);
        btn_7.setTextColor(textColor_2);
        btn_7.setBackgroundResource(background_2);
        btn_8.setTextColor(textColor_2);
        btn_8.setBackgroundResource(background_2);
        btn_6.setTextColor(textColor_2);
        btn_6.setBackgroundResource(background_2);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the binder's unbind.
        ButterKnife.unbind(this);
    }


    @Override
    public void onSuccess(Object object, root response, String url) {
        // url is the URL given to sendRequest, so it tells which request this result belongs to;
        // object is already the list of the class passed with that request.
        if(url.equals(ServerUrlConstants.getkeUrl())){
            lessons= (List<AllKinds_Lessons>) object;
            // Cached before the adapter is built, so the next visit within the cache lifetime can
            // skip this request.
            Put_Cache();
            adapter=new LessonsListview_AllLessoonsAdapter(this,lessons);
            lis.setAdapter(adapter);
            loadData();
            if(mDialog1!=null&&mDialog1.isShowing()){
                mDialog1.dismiss();
            }
        }
        else if(url.equals(ServerUrlConstants.getleiUrl())){
            kindsBeen= (List<DefrementKindsBean>) object;
            // Titles are set by position into lists, which holds eight labels.
            for(int i=0;i<kindsBeen.size();i++){
                lists[i].setText(kindsBeen.get(i).getTitle());
            }
            // A stored array from an earlier all-lessons response avoids the network. When
            // getAsJSONArray gives null, page 1 is fetched and then cached through the ke branch.
            kinds=aCache.getAsJSONArray("Lessons_kinds");
            if(kinds!=null){
                Consturctor_Data(kinds);
            }
            else {
                Get_AllLessons();
            }
        }
        else if(url.equals(ServerUrlConstants.getlei_keUrl())){
            lessons= (List<AllKinds_Lessons>) object;
            // The category's list replaces lessons and goes to the adapter's notilfy; the click
            // listener reads the same field, so positions keep matching.
            adapter.notilfy(lessons);
        }
    }

    private void Put_Cache() {
       String str=new Gson().toJson(lessons);
        try {
            // Gson output is reparsed as a JSONArray because that is the form put here takes; the
            // lifetime is in seconds, 2 × 24 × 3600 = 172800.
            JSONArray array=new JSONArray(str);
            // cached for two days
            aCache.put("Lessons_kinds",array,172800);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Transport errors close the loading dialog; the list stays as it is.
     */
    @Override
    public void onError(String url) {
        if(mDialog1!=null&&mDialog1.isShowing()){
            mDialog1.dismiss();
        }
    }

    @Override
    public void onFaild(root response, String url) {
        // A failed response shows the text from getMessage as a toast and closes the loading dialog.
        toast(response.getMessage());
        if(mDialog1!=null&&mDialog1.isShowing()){
            mDialog1.dismiss();
        }
    }

    @Override
    public void onCompleted(String url) {

    }

}
