/*
 * Screen for entering or editing one delivery address: recipient name, phone, region and street
 * detail. On load it reads the login flag and user id from shared preferences. If the launching
 * Intent sets "intent_log", it prefills the views with the passed record. Tapping the region view
 * opens a picker that writes the chosen region back into that view. Tapping save validates the
 * four inputs, then sends either an update (with the record id) or an add request through
 * RetrofitHelper; the reply comes back through the ICallBackListener methods, which tell the two
 * requests apart by the URL given when sending.
 */
package com.qj.keystoretest;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.githang.statusbar.StatusBarCompat;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.custom_view.ChangeAddressPopwindow;
import com.qj.keystoretest.father_activity.BaseActivity;
import com.qj.keystoretest.utils.SharePrenfencesUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 用途:用于编辑用户的地址信息的Activity
 */

public class Edit_TakeGoods_MessageActivity extends BaseActivity implements View.OnClickListener,ICallBackListener {
    private Intent intent;//意图方法
    @Bind(R.id.text_title_bar)                  TextView text_title_bar;//Title显示的内容
    @Bind(R.id.btn_backward_bar)                Button btn_backward;//回退的按钮
    @Bind(R.id.btn_save_data)                   Button btn_save_data;
    @Bind(R.id.has_areas)                       TextView has_areas;
    @Bind(R.id.write_name)                      EditText write_name;
    @Bind(R.id.write_phone)                     EditText write_phone;
    @Bind(R.id.write_address_max)                    EditText address_max;
    /**
     * Read once in initViews from the "State" preference, defaulting to false; Check_Empty refuses
     * to send any request while it is false.
     */
    private boolean state;//状态，true表示登陆，false表示没有登陆登陆
    private String use_id;
    /**
     * True only when the launching Intent carries "intent_log" set to true; chooses update over
     * add in Check_Empty.
     */
    private boolean log;//区别是否是编辑状态
    /**
     * These four fields hold nothing until Check_Empty copies them from the views; both request
     * methods read them, so they must only run after that copy.
     */
    private String areas;//地区
    private String name;//姓名
    private String phone;//电话
    private String address;//详细地址
    /**
     * Set only in edit mode, from the "address_id" extra; sent as "id" in the update request.
     */
    private String address_ids;//记录的编号id

    @Override
    protected int getLayoutResource() {
        return R.layout.edit_takegoods_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // SDK_INT above 19 means API 20 or newer; older devices keep the default status bar
        // colour.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.right_greens), true);
        }
        show_back(text_title_bar, btn_backward, "编辑收货信息");//Title显示的处理
        // Falls back to an empty string when no id is stored, and that value is then sent as
        // "uid".
        use_id=(String) SharePrenfencesUtil.get(this,"use_id","");//是shareprenfences中读取用户id
        state=(Boolean)SharePrenfencesUtil.get(this,"State",false);//判断用户是否登陆
        btn_save_data.setOnClickListener(this);//保存数据的按钮调用监听事件
        has_areas.setOnClickListener(this);//地区选项调用监听事件

    }

    @Override
    protected void loadData() {
       intent=getIntent();//获取通过意图传递进来的值
        GetIntent();


    }

    /***
     * 获取意图传递进来的值
     */
    private void GetIntent() {
        // Reads the edit flag and, only when it is true, copies the passed record into the views.
        log=intent.getBooleanExtra("intent_log",false);//获取是否是编辑状态，没有传值时默认为false
        if(log){
            //编辑状态
            String name=intent.getStringExtra("name");
            String phone=intent.getStringExtra("phone");
            String areas=intent.getStringExtra("province");
            String address=intent.getStringExtra("address");
            address_ids=intent.getStringExtra("address_id");
            //将数据赋值给相应的控件中
            write_name.setText(name);
            write_phone.setText(phone);
            has_areas.setText(areas);
            address_max.setText(address);

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_save_data:{
                //用于保存数据的按钮
                Check_Empty();//检测空值

            }break;
            case R.id.has_areas:{
                //用于获取省市县的按钮的监听事件
                Show_Window();//显示PopupWindow的窗口


            }break;
        }

    }

    /***
     * 用途：检测用户输入空
     */
    private void Check_Empty() {
        areas=has_areas.getText().toString();//获取省市县
        name=write_name.getText().toString();//获取姓名
        phone=write_phone.getText().toString();//获取电话
        address=address_max.getText().toString();//获取详细信息
        // Any blank field stops the save with a centred toast; otherwise the login flag is
        // checked, and a logged-out user gets a toast and no request. Whitespace-only input counts
        // as filled, since TextUtils.isEmpty only tests for zero length.
        if(TextUtils.isEmpty(areas)||TextUtils.isEmpty(name)||TextUtils.isEmpty(phone)||TextUtils.isEmpty(address)){
            //空值判断
            toast_center("请补全您的详细信息");
        }else{
            //空值已经不存在的情况下
            if(state==false){
                //用户不是登陆状态
                toast("请登录后再执行此操作");
            }else{
                //用户是登陆状态
                if(log){
                    //编辑状态下的登陆提交
                    Change_address();

                }else{
                    // New address: the same fields as the update, but without a record id.
                    Add_address();

                }


            }


        }
    }

    /**
     * 用途：编辑过后的地址保存到服务器上
     */
    private void Change_address() {
        // Builds the form map from the fields filled by Check_Empty, creates the RequestServes
        // proxy and hands the observable to RetrofitHelper, which reports back to this activity.
        RetrofitHelper retrofitHelper=RetrofitHelper.getInstance();//初始化Retrofit本地请求
        Retrofit retrofit=retrofitHelper.getRetrofit();//本地请求调用
        Map<String,String> options=new HashMap<>();//存放map集合
        options.put("uid",use_id);//设置用户的User_id
        // Comes from the "address_id" extra captured in GetIntent.
        options.put("id",address_ids);//设置记录编号id
        options.put("province",areas);
        options.put("name",name);
        options.put("phone",phone);
        options.put("adr",address);
        RequestServes http= retrofit.create(RequestServes.class);//这里采用的是Java中的动态代理
        rx.Observable<root> observable=http.save_receipt(options);////这里只传入一下一个参数即可
        // The save-receipt URL is passed as a tag; the callbacks compare against it to know this
        // was the update request.
        retrofitHelper.sendRequest(observable,this, ServerUrlConstants.getsave_receiptUrl(), String.class);
    }

    /***
     * 用途：将新地址添加到服务器中
     */

    private void Add_address() {
        RetrofitHelper retrofitHelper=RetrofitHelper.getInstance();//初始化Retrofit本地请求
        Retrofit retrofit=retrofitHelper.getRetrofit();//本地请求调用
        Map<String,String> options=new HashMap<>();//存放map集合
        options.put("uid",use_id);//设置用户的User_id
        options.put("province",areas);
        options.put("name",name);
        options.put("phone",phone);
        options.put("adr",address);
        RequestServes http= retrofit.create(RequestServes.class);//这里采用的是Java中的动态代理
        rx.Observable<root> observable=http.add_receipt(options);////这里只传入一下一个参数即可
        // Tagged with the add-receipt URL, but the callbacks only test for the save URL and treat
        // anything else as an add.
        retrofitHelper.sendRequest(observable,this, ServerUrlConstants.getadd_receiptUrl(), String.class);
    }

    /***
     * 用途：将地区的选择窗口显示出来
     */
    private void Show_Window() {
        // A new popup is created on every tap and always starts from the same fixed province, city
        // and area, not from the current text.
        ChangeAddressPopwindow mChangeAddressPopwindow = new ChangeAddressPopwindow(Edit_TakeGoods_MessageActivity.this);
        mChangeAddressPopwindow.setAddress("广东", "深圳", "福田区");
        // Shown at the bottom of the window that holds the region view, with no offset.
        mChangeAddressPopwindow.showAtLocation(has_areas, Gravity.BOTTOM, 0, 0);
        mChangeAddressPopwindow.setAddresskListener(new ChangeAddressPopwindow.OnAddressCListener() {
            @Override
            public void onClick(String province, String city, String area) {
                // Joins the three parts with no separator, e.g. "A", "B" and "C" become "ABC";
                // this combined string is what Check_Empty later sends as "province".
                has_areas.setText(province+city+area);
            }
        });
    }


    /**
     * Http请求成功返回
     *
     * @param res
     * @param jsons
     * @param urls
     */
    @Override
    public void onSuccess(Object res, root jsons, String urls) {
            // Both branches toast, open the address list screen and finish this one, so the user
            // lands on the list after either request succeeds.
            if(urls.equals(ServerUrlConstants.getsave_receiptUrl())){
                //判断是否是编辑地址信息的方法
                toast("修改收货地址成功--onSuccess");
                Intent_jump(Take_Goods_AddressActivity.class);//页面跳转到地址信息的列表页面
                finish();
            }else{
                //新增地址信息的方法
                toast("添加收货地址成功--onSuccess");
                Intent_jump(Take_Goods_AddressActivity.class);//页面跳转到地址信息的列表页面
                finish();
            }

    }

    @Override
    public void onFaild(root jsons, String urls) {
        if(urls.equals(ServerUrlConstants.getsave_receiptUrl())){
            // Both failure branches show the same value from the response's getMessage, whichever
            // request failed.
            toast(jsons.getMessage());
        }else{
            toast(jsons.getMessage());
        }
    }

    @Override
    public void onCompleted(String urls) {

    }

    @Override
    public void onError(String urls) {
        // Only the toast text differs between the update and add cases.
        if(urls.equals(ServerUrlConstants.getsave_receiptUrl())){
            toast("修改收货地址+onError");
        }else{
            toast("添加收货地址+onError");
        }
    }

}
