/*
 * Lists best-selling lessons and opens a lesson's detail screen on tap. onCreate shows a loading
 * dialog, binds views and requests the first page of kind "2". The reply arrives in onSuccess,
 * which stores the lessons, sets the adapter and only then installs the click listener, so a click
 * always finds lessons filled. The click works out a type code, an audio flag and an optional
 * price for the tapped lesson, and passes them with sharing text to FreeLesson_detailsActivity.
 * The loading dialog is dismissed on success, failure, error or destroy.
 */
package com.qj.keystoretest;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.AllKinds_Lessons;
import com.qj.keystoretest.adapter.LessonsListview_SearchAdapter;
import com.qj.keystoretest.custom_view.RefreshLayout;

import dmax.dialog.SpotsDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

public class HotSell_Activity extends SwipeBackActivity implements ICallBackListener {

    @Bind(R.id.hotLesson_list)
    ListView lis_hot;

    @Bind(R.id.btn_backward_bar)
    Button btn_backward;

    @Bind(R.id.bottom_refesh)
    RefreshLayout bottom;

    @Bind(R.id.text_title_bar)
    TextView text_title_bar;

    @Bind(R.id.hot_relatives)
    RelativeLayout hot_relatives;

    private LessonsListview_SearchAdapter list_adapter;

    private SpotsDialog mDialog1;

    private String id;

    private List<AllKinds_Lessons> lessons;

    /**
     * Type code from Return_Tag for the last tapped lesson: 3, 1 or 2.
     */
    private int i1;

    private String price;

    /**
     * True when the tapped lesson's file name contains "mp3"; sent as import_state.
     */
    private boolean state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hotsell_activity);

        ButterKnife.bind(this);

        // The dialog is shown before the request is sent, and every completion path below checks
        // isShowing before dismissing it.
        mDialog1 = new SpotsDialog(this,R.style.Custom);

        mDialog1.show();

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {

            StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.right_greens),true);

        }

        show_back(text_title_bar,btn_backward,"热门畅销");

        Get_HotSell();

        initViews(savedInstanceState);
    }

    private void Get_HotSell() {
        RetrofitHelper helper = RetrofitHelper.getInstance();

        Retrofit retrofit = helper.getRetrofit();

        Map<String,String> options = new HashMap<>();

        // Only page "1" of kind "2" is requested; nothing in this class asks for later pages.
        options.put("page","1");

        options.put("kid","2");

        RequestServes retrofitService = retrofit.create(RequestServes.class);

        Observable<root> observable = retrofitService.ke(options);

        helper.sendRequest(observable,this, ServerUrlConstants.getkeUrl(), AllKinds_Lessons.class);
    }

    protected void initViews(Bundle savedInstanceState) {

        Refersh_Listener();


        lis_hot.setVerticalScrollBarEnabled(false);
    }

    private void Refersh_Listener() {

        bottom.setColorSchemeColors(getResources() .getColor(R.color.colorPrimary),getResources().getColor(R.color.green));

        // Pull-to-refresh only hides the spinner after 100 ms; it does not resend the request.
        bottom.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bottom.setRefreshing(false);
                    }
                },100);



            }
        });
    }

    /**
     * Called from onSuccess after lessons is assigned, because the listener indexes lessons by the
     * tapped position.
     */
    protected void loadData() {
        lis_hot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                AllKinds_Lessons item = lessons.get(position);

                HotSell_Activity.this.id = item.getId();

                i1 = Return_Tag(item);

                Get_IntentState(position);
                Intent in = new Intent(HotSell_Activity.this, FreeLesson_detailsActivity.class);

                // Only type 2 carries a price to the next screen; types 1 and 3 send null under
                // import_price.
                if (i1 == 2){

                    price = item.getPrice();

                }else {

                    price = null;

                }

                in.putExtra("share_title",item.getTitle());

                in.putExtra("share_num",item.getNum());

                in.putExtra("share_path",item.getLie_tou());

                in.putExtra("share_brief",item.getBrief());

                in.putExtra("tag","hot_sell");

                in.putExtra("import_id",HotSell_Activity.this.id);

                in.putExtra("import_i1",i1);

                in.putExtra("import_state",state);

                in.putExtra("import_price",price);

                startActivity(in);

            }
        });
    }

    /**
     * State "1" wins over price and gives 3 whatever the price is. Otherwise an empty or null
     * price gives 1 and any other price gives 2. Example: state "0" with price "" gives 1; with
     * "9.9" it gives 2.
     */
    private int Return_Tag(AllKinds_Lessons item) {
        if (item.getState().equals("1")){

            return 3;

        }else if (TextUtils.isEmpty(item.getPrice())){

            return 1;

        }else {

            return 2;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if(mDialog1 != null && mDialog1.isShowing())mDialog1.dismiss();
    }

    @Override
    public void onSuccess(Object data,root r, String url) {

        // Unchecked cast: the helper is given AllKinds_Lessons.class, and this code expects the
        // parsed data to be a list of them.
        lessons = (List<AllKinds_Lessons>) data;

        list_adapter = new LessonsListview_SearchAdapter(this,lessons);

        lis_hot.setAdapter(list_adapter);

        loadData();

        if(mDialog1 != null && mDialog1.isShowing())mDialog1.dismiss();

    }

    /**
     * Any exception, such as a lesson with no file, is logged and treated as not audio, so the tap
     * still opens the detail screen.
     */
    private void Get_IntentState(int i) {
        try {
            String file = lessons.get(i).getFile();

            if (file.contains("mp3")){
                state = true;
            }else {
                state = false;
            }
        }catch (Exception e){
            Log.e("hot_sell","文件不存在无法识别，抛出异常，但是成功跳转");
            state = false;
        }

    }

    @Override
    public void onFaild(root r, String url) {
        toast(r.getMessage());

        Log.e("Show In For",r.getStatus()+" "+r.getInfo()+" "+r.getData());

        if(mDialog1 != null && mDialog1.isShowing())mDialog1.dismiss();
    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void onError(String url) {

        if(mDialog1 != null && mDialog1.isShowing())mDialog1.dismiss();
    }


}
