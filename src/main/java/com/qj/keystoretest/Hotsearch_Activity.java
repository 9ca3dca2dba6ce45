/*
 * Runs a search screen: a keyword that is typed, spoken or tapped from history is sent to the
 * server through RetrofitHelper, and the reply's lesson and book lists fill two lists, with a
 * message shown when both are empty. Up to three past keywords are kept in DB_Helper and shown
 * while the box is empty. The label of tex_quxiao doubles as a mode switch: "搜索" runs a search and
 * any other label closes the screen, and the text watcher changes the label as the box fills or
 * empties. Results arrive through the ICallBackListener methods, which replace searchers and
 * lookBeans so that item clicks read the same lists the adapters show.
 */
package com.qj.keystoretest;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.AllKinds_Lessons;
import com.qj.keystoretest.ShiTi_Bean.Search_Kinds_Beaning;
import com.qj.keystoretest.Sqlite_db.DB_Helper;
import com.qj.keystoretest.adapter.LessonsListview_SearchAdapter;
import com.qj.keystoretest.adapter.Search_Books_Adapter;
import com.qj.keystoretest.adapter.Search_HistoryAdapter;
import com.qj.keystoretest.custom_view.NoScrollCategoryListview;
import com.qj.keystoretest.utils.JsonParser;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

public class Hotsearch_Activity extends SwipeBackActivity implements View.OnClickListener,ICallBackListener {
    @Bind(R.id.tex_quxiao)TextView tex_quxiao;
    @Bind(R.id.home_search_hobby)EditText home;
    @Bind(R.id.search_Lessons)NoScrollCategoryListview search_Lessons;
    @Bind(R.id.search_history) ListView search_history;
    @Bind(R.id.title_search)LinearLayout title_search;
    @Bind(R.id.clear)TextView clear;
    @Bind(R.id.None_hasSearch)LinearLayout None_hasSearch;
    @Bind(R.id.text_None_extra)TextView text_None_extra;
    @Bind(R.id.search_books)NoScrollCategoryListview search_books;
    @Bind(R.id.ima_voice)ImageView ima_voice;
    @Bind(R.id.scroll_list)ScrollView scroll;
    /**
     * Past keywords read from DB_Helper; reloaded whenever the box is emptied, and used by the
     * history click to find the tapped keyword by position.
     */
    private List<String>Strting_list;
    /**
     * li and datalist stay empty; they are handed to the result adapters to clear both lists when
     * the box is emptied.
     */
    private List<AllKinds_Lessons>li=new ArrayList<AllKinds_Lessons>();
    private List<Search_Kinds_Beaning.LookBean>datalist=new ArrayList<Search_Kinds_Beaning.LookBean>();
    /**
     * searchers and lookBeans start as empty lists in ShiPei and are replaced by onSuccess with
     * the server's lessons and books; item clicks index into them by position.
     */
    private List<AllKinds_Lessons>searchers;
    private List<Search_Kinds_Beaning.LookBean>lookBeans;
    private LessonsListview_SearchAdapter searh_adapter;
    private Search_HistoryAdapter History_adapter;
    private Search_Books_Adapter book_adapter;
    private DB_Helper dbHelper;
    /**
     * keyword holds the last submitted search; id and price are taken from the clicked lesson and
     * sent on to the detail screen.
     */
    private String keyword,id,price;
    /**
     * i1 holds the 1/2/3 tag from Return_Tag and state whether the lesson's file names an mp3;
     * both travel with the lesson intent.
     */
    private int i1;
    private boolean state;
    /**
     * A new dialog is created for each typed or voice search; a history tap creates none, so
     * mDialog can still be null when a reply arrives, hence the null checks in the callbacks.
     */
    private SpotsDialog mDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.hide();
        setContentView( R.layout.hotsearch_activity);
        // The status bar colour is set only above KitKat (API 19).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.qianhui),true);
        }
        // Binding must come before initViews, which attaches listeners and adapters to the bound
        // views.
        ButterKnife.bind(this);
        inint_Voice();
        initViews(savedInstanceState);
        loadData();
    }
    //初始化讯飞语音
    private void inint_Voice(){
        // Registers the app with the iFlytek speech SDK; running it from onCreate puts it before
        // any RecognizerDialog built when the voice icon is tapped.
        SpeechUtility.createUtility(Hotsearch_Activity.this,"appid= YOUR_IFLYTEK_APP_ID");
    }
    protected void initViews(Bundle savedInstanceState) {
        dbHelper= DB_Helper.getInstance(this);
        tex_quxiao.setOnClickListener(this);
        clear.setOnClickListener(this);
        ima_voice.setOnClickListener(this);
        edittext_Listener();
        edittext_KeyListener();
        // Start in history mode; ShiPei then hides the history block if the database holds no
        // keywords.
        Show_Or_Hide(true);
        ShiPei();
    }
    //键盘监听
    private void edittext_KeyListener(){
        home.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the key-down half of Enter triggers a search, so one press does not
                    // search twice.
                    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                        //隐藏软键盘
                      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The soft keyboard is closed through the focused view's window token
                        // before the search starts.
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        search();
                    }
                // Returning false leaves the key event to the EditText's own handling as well.
                return false;
            }
        });
    }
    private void search(){
        // An empty box only shows a toast; no request is sent and no history is written.
        if(TextUtils.isEmpty(home.getText().toString())){
            toast("内容为空，请输入");
        }else {
            mDialog = new SpotsDialog(Hotsearch_Activity.this, R.style.Custom);
            mDialog.show();
            keyword = home.getText().toString();
            // The history block is hidden before the request; onSuccess or onFaild decide what is
            // shown next.
            Show_Or_Hide(false);
            Search_Lesson(keyword);
            //历史记录最多3条，满了则覆盖第一条
            List<String> allFrom = dbHelper.getAllFrom();
            List<Integer> allID = dbHelper.getAllID();
            // With three rows stored, the row whose id comes first in getAllID is overwritten,
            // e.g. ids [4, 5, 6] give updat(keyword, 4); with fewer rows a new one is inserted, so
            // this path keeps the table at three.
            if (allFrom.size() == 3) {
                dbHelper.updat(keyword, allID.get(0));
            } else {
                dbHelper.insert(keyword);
            }
        }
    }
    /**
     * true shows the history list and its title, false hides both; either way the no-result panel
     * is hidden, so a new search or an emptied box clears an earlier "not found" message.
     */
    private void Show_Or_Hide(boolean state){
        if(state){
            None_hasSearch.setVisibility(View.GONE);
            search_history.setVisibility(View.VISIBLE);
            title_search.setVisibility(View.VISIBLE);
        }else{
            None_hasSearch.setVisibility(View.GONE);
            search_history.setVisibility(View.GONE);
            title_search.setVisibility(View.GONE);
        }
    }
    private void edittext_Listener(){
        home.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box returns to history mode: the label goes back to cancel, history
                // is reloaded from the database, and both result lists are cleared with the empty
                // li and datalist.
                if(TextUtils.isEmpty(home.getText().toString())){
                    tex_quxiao.setText("取消");
                    Show_Or_Hide(true);
                    Strting_list = dbHelper.getAllFrom();
                    History_adapter.notilfy(Strting_list);
                    searh_adapter.notilfy(li);
                    book_adapter.notilfy(datalist);
                    // The history block is shown only when at least one keyword is stored.
                    if(Strting_list.size()==0){
                        hide();
                    }else{
                        show();
                    }
                }else{
                    // Any text turns the button into a search button; onClick reads this label to
                    // choose between searching and closing.
                    tex_quxiao.setText("搜索");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    //绑定适配器
    private void ShiPei(){
        // Adapters start on fresh empty lists; onSuccess later hands them the server lists through
        // notilfy.
        searchers=new ArrayList<>();
        lookBeans=new ArrayList<>();
         Strting_list = dbHelper.getAllFrom();
         searh_adapter = new LessonsListview_SearchAdapter(this,searchers);
         History_adapter = new Search_HistoryAdapter(this,Strting_list,dbHelper);
         book_adapter = new Search_Books_Adapter(lookBeans,this);
        search_Lessons.setAdapter(searh_adapter);
        search_history.setAdapter(History_adapter);
        search_books.setAdapter(book_adapter);
        if(Strting_list.size()==0){
            hide();
        }
        search_history.setDivider(null);//去除分割线
        List_LessonsListener();
        List_BooksListener();
        List_historyListener();
    }
    //点击
    private void List_BooksListener(){
        search_books.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // lookBeans is the list last given to book_adapter, so position maps to the tapped
                // book.
                Search_Kinds_Beaning.LookBean lookBean = lookBeans.get(position);
                Intent intent=new Intent(Hotsearch_Activity.this,ListingSource_DetailsActivity.class);
                intent.putExtra("book_id",lookBean.getId());
                startActivity(intent);
            }
        });
    }
    private void List_historyListener(){
        search_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a history entry fills the box, moves the cursor to its end and searches,
                // with no loading dialog and no history write.
                String con = Strting_list.get(position);
                home.setText(con);
                home.setSelection(con.length());
                //搜索
                Search_Lesson(con);
            }
        });
    }
    private void List_LessonsListener(){
        search_Lessons.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long ids) {
                AllKinds_Lessons lessons = searchers.get(position);
                id=lessons.getId();
                i1 = Return_Tag(lessons);
                Get_IntentState(position);
                Intent intent=new Intent(Hotsearch_Activity.this,FreeLesson_detailsActivity.class);
                // price is reassigned only for tag 2; for other tags the field keeps its earlier
                // value.
                if(i1==2){
                    price=lessons.getPrice();
                }
                intent.putExtra("share_title",lessons.getTitle());//标题
                intent.putExtra("share_num",lessons.getNum());
                intent.putExtra("share_path",lessons.getLie_tou());//路径
                intent.putExtra("share_brief",lessons.getBrief());//大致
                intent.putExtra("tag","hot_search");
                intent.putExtra("import_id",id);//带一个id
                intent.putExtra("import_i1",i1);//带一个i1
                intent.putExtra("import_state",state);
                intent.putExtra("import_price",price);
                startActivity(intent);
            }
        });
    }
    private int Return_Tag(AllKinds_Lessons lessons){
        // State "1" wins over price: state "1" with price "9" gives 3, state "0" with an empty
        // price gives 1, state "0" with price "9" gives 2.
        if (lessons.getState().equals("1")){
            return 3;
        }else if(TextUtils.isEmpty(lessons.getPrice())){
            return 1;
        }else{
            return 2;
        }
    }
    private void Get_IntentState(int position){
        try {
            AllKinds_Lessons lessons = searchers.get(position);
            String file = lessons.getFile();
            // state becomes true when the file value contains "mp3", e.g. "a.mp3" gives true and
            // "a.mp4" false.
            state = file.contains("mp3");
        }catch (Exception e){
            state = false;
            android.util.Log.e("hot_search","服务端数据异常");
        }
    }
    private void Search_Lesson(String con){
        RetrofitHelper helper = RetrofitHelper.getInstance();
        Retrofit retrofit = helper.getRetrofit();
        Map<String,String>map=new HashMap<>();
        // The keyword is the only request parameter.
        map.put("keyword",con);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.search(map);
        // The reply is parsed into Search_Kinds_Beaning and delivered to this activity's onSuccess
        // or onFaild.
        helper.sendRequest(observable,this, ServerUrlConstants.getsearchUrl(), Search_Kinds_Beaning.class);
    }
    protected void loadData() {

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tex_quxiao:
                // Same flow as search() but with no empty-text check; it relies on the text
                // watcher, which sets this label only while the box has text.
                if(tex_quxiao.getText().toString().equals("搜索")) {
                    //1 隐藏当前页面的控件
                     keyword = home.getText().toString();
                    Show_Or_Hide(false);
                    mDialog = new SpotsDialog(Hotsearch_Activity.this, R.style.Custom);
                    mDialog.show();
                    //2 写接口调用
                    Search_Lesson(keyword);
                    //历史记录最多3条，满了则覆盖第一条
                    List<String> allFrom = dbHelper.getAllFrom();
                    List<Integer> allID = dbHelper.getAllID();
                    if (allFrom.size()==3) {
                        dbHelper.updat(keyword,allID.get(0));
                    } else {
                        dbHelper.insert(keyword);
                    }
                }else{
                    // Any other label closes the screen.
                    finish();
                }
                break;
            case R.id.clear:
                //清除 List集合
                if(Strting_list!=null) {
                    // Empties the list in place so the adapter shows no entries.
                    Strting_list.removeAll(Strting_list);
                }
                History_adapter.notilfy(Strting_list);
                //清除数据表
                dbHelper.deleteAll(0);
                hide();
                break;
            case R.id.ima_voice:
                // Arms the flag so that only the next recognition result triggers a search.
                touch_event=true;
                Show_VoiceDialog();
                break;
            default:
                break;
        }
    }
    private RecognizerDialog recognizerDialog;
    private boolean touch_event;
    private void Show_VoiceDialog(){
         /**
         * 初始化监听器
         */
        InitListener mInitListener=new InitListener() {
            @Override
            public void onInit(int i) {
                Log.d("TAG", "SpeechRecognizer init() code = " + i);
                // A non-zero init code is only logged; the dialog is still shown.
                if (i != 0) {
                    Log.e("","初始化失败，错误码："+i);
                }
            }
        };
        //  听写UI监听器
        RecognizerDialogListener mRecogListener=new RecognizerDialogListener() {
            //返回结果
            @Override
            public void onResult(RecognizerResult results, boolean isLast) {
                //判断是否点击了语音图片控件
                if (touch_event){
                    // The recognizer can report more than once per session; the flag is cleared
                    // after the first result, so later results are ignored.
                    String text = JsonParser.parseIatResult(results.getResultString());
                    text=text.substring(0,text.length());
                    home.setText(text);
                    home.setSelection(text.length());
                    //调用搜索
                    search();
                    touch_event=false;
                }
            }
            //识别出错
            @Override
            public void onError(SpeechError speechError) {

            }
        };
        //获取科大讯飞的对话框
         recognizerDialog = new RecognizerDialog(this, mInitListener);
        //设置开始听写的参数
        recognizerDialog.setParameter("domain","iat");
        // Dictation domain "iat" at a 16000 Hz sample rate.
        recognizerDialog.setParameter("sample_rate","16000");
        recognizerDialog.setListener(mRecogListener);
        recognizerDialog.show();
    }
    /**
     * hide and show switch only the history list and its title; the no-result panel is left as it
     * is.
     */
    private void hide(){
            search_history.setVisibility(View.GONE);
            title_search.setVisibility(View.GONE);
    }
    private void show(){
            search_history.setVisibility(View.VISIBLE);
            title_search.setVisibility(View.VISIBLE);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views after the activity is torn down.
        ButterKnife.unbind(  Hotsearch_Activity.this);
    }

    @Override
    public void onSuccess(Object data,root bean,String url) {
        // mDialog may be null or already closed, e.g. after a search started from a history tap.
        if(mDialog!=null&&mDialog.isShowing())
            mDialog.dismiss();
        // A history-tap search does not hide the history block itself, so it is hidden here.
        Show_Or_Hide(false);
        // The cast holds because Search_Lesson asks for Search_Kinds_Beaning.
        Search_Kinds_Beaning kinds_beaning = (Search_Kinds_Beaning) data;
        // The fields are replaced rather than filled, so the click listeners read the new lists.
        searchers = kinds_beaning.getJiang();
        lookBeans = kinds_beaning.getLook();
        // The no-result message, which quotes the current box text, appears only when both lists
        // are empty; both adapters always get the new lists, even empty ones.
        if(searchers.size()<=0&&lookBeans.size()<=0){
            text_None_extra.setText("没找到与"+home.getText().toString()+"相关的结果");
            None_hasSearch.setVisibility(View.VISIBLE);
        }
        searh_adapter.notilfy(searchers);
        book_adapter.notilfy(lookBeans);
    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void onFaild(root bean, String url) {
        if(mDialog!=null&&mDialog.isShowing())
            mDialog.dismiss();
        // A failed request shows the same no-result message as an empty reply.
        text_None_extra.setText("没找到与"+home.getText().toString()+"相关的结果");
        None_hasSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String url) {

    }

}
