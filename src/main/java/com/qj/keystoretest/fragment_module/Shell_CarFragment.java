/*
 * Shows the signed-in user's shopping cart, lets the user tick items, keeps a running total, and
 * deletes the selected items or sends them to checkout. initData registers a refresh broadcast
 * receiver and three Share_utils callbacks and reads the user id and login state from preferences.
 * LoadData then either shows the empty or login panel or requests the cart, and onSuccess and
 * onFaild dispatch on the request URL to handle cart load, deletion and checkout. The selection is
 * kept in three lists: id_list, data, and count_id_list of pid/count strings. The select-all box,
 * the per-item check, price and quantity callbacks and the refresh paths must all update these
 * lists together. The total exists only as the text of all_pay_dollar, and each change parses that
 * text and writes it back.
 */
package com.qj.keystoretest.fragment_module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.githang.statusbar.StatusBarCompat;
import com.qj.keystoretest.Balance_accountsOrder_Activity;
import com.qj.keystoretest.MainActivity;
import com.qj.keystoretest.My_SocketMall_Activity;
import com.qj.keystoretest.R;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.Shop_Car_Bean;
import com.qj.keystoretest.adapter.Shell_Car_Adapter;
import com.qj.keystoretest.call_back.Add_CountCallBack;
import com.qj.keystoretest.call_back.ChangePrice_CallBack;
import com.qj.keystoretest.call_back.Mall_CarChecked_CallBack;
import com.qj.keystoretest.call_back.Share_utils;
import com.qj.keystoretest.custom_view.NoScrollCategoryListview;
import com.qj.keystoretest.father_activity.BaseFragment;
import com.qj.keystoretest.utils.SharePrenfencesUtil;
import com.qj.keystoretest.utils.Use_BigDecimal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Receives request results through ICallBackListener and clicks through View.OnClickListener. It
 * also receives item check, price and quantity events from the adapter through the three callback
 * interfaces it registers with Share_utils.
 */
public class Shell_CarFragment extends BaseFragment implements ICallBackListener, View.OnClickListener,Mall_CarChecked_CallBack,ChangePrice_CallBack,Add_CountCallBack{
    @Bind(R.id.car_backward_bar)
    Button btn_backward;
    @Bind(R.id.car_title_bar)
    TextView text_title_bar;
    @Bind(R.id.car_edit)
    TextView car_edit;
    @Bind(R.id.shop_go_list)
    NoScrollCategoryListview shop_go_list;
    @Bind(R.id.relative_shopping)
    RelativeLayout relative_shopping;
    @Bind(R.id.check_choose)
    CheckBox check_choose;
    @Bind(R.id.delete_product)
    TextView delete_product;
    @Bind(R.id.None_data_layout)
    LinearLayout None_data_layout;
    @Bind(R.id.intent_first_page)
    Button intent_first_page;
    @Bind(R.id.quick_catch)
    Button quick_catch;
    @Bind(R.id.math_price_linear)
    LinearLayout price_linear;
    @Bind(R.id.all_pay_dollar)
    TextView all_pay_dollar;
    /**
     * Read from preferences under "use_id" with an empty default, and sent as "uid" in every
     * request.
     */
    private String use_id;
    /**
     * Stays null until the first successful cart load, and every method that iterates or indexes
     * it relies on that load having happened.
     */
    private List<Shop_Car_Bean> shopCarBeans;//返回商铺中商品列表
    private Shell_Car_Adapter ada;
    /**
     * Registered in initData and unregistered in onDestroy.
     */
    private Board bor;
    /**
     * Read from preferences under "State" with a false default, and decides whether LoadData
     * requests the cart at all.
     */
    private boolean state;//登录状态
    private List<Shop_Car_Bean> data;//存储选中商品集合
    /**
     * Set to true only while this class itself calls check_choose.setChecked, so that the
     * select-all listener skips the bulk select or clear those calls would otherwise trigger.
     */
    private boolean Not_from_user;//判断是不是从用户点击获得选中状态的
    /**
     * Accumulator that Math_Price resets to zero on each call.
     */
    private double total_price = 0;//提交商品总价格
    private ArrayList<String> id_list;//存储选中的product_id
    /**
     * Each entry has the form pid/count; for example, product 12 with 3 units gives "12/3". The
     * checkout string is built from these entries.
     */
    private List<String> count_id_list;//存储选中的product_id+count
    /**
     * Built by the checkout click and then read by Go_balance_Math.
     */
    private StringBuilder bus;//转化查询数据的格式
    /**
     * Taken from the first item of the loaded cart and passed on to checkout.
     */
    private String postage;//运费
    /**
     * The cast in initData requires the host activity to be a My_SocketMall_Activity, otherwise it
     * throws ClassCastException.
     */
    private My_SocketMall_Activity activity;
    /**
     * Snapshot of the displayed total taken when checkout is clicked, and passed to the order
     * screen as "moneys".
     */
    private String all_pay;//对应所要支付的钱数
    @Override
    protected int getLayoutResource() {
        return R.layout.shell_carfragment;
    }

    @Override
    protected void initData() {
        // The status bar is tinted only on API levels above KITKAT.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.KITKAT){
            StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.right_greens),true);
        }
         bor = new Board();
         // Board reacts to the "freshen.data.action" broadcast by resetting the selection and
         // reloading the cart.
         getActivity().registerReceiver(bor,new IntentFilter("freshen.data.action"));
         id_list = new ArrayList<>();
         count_id_list = new ArrayList<>();
         data = new ArrayList<>();
         text_title_bar.setText("购物车");
         intent_first_page.setOnClickListener(onclicklistener);
         btn_backward.  setOnClickListener(this);
         car_edit.setOnClickListener(this);
         quick_catch.setOnClickListener(this);
         delete_product.setOnClickListener(this);
         // Makes this fragment the receiver of adapter events through the Share_utils singleton,
         // and onDestroy removes all three registrations.
         Share_utils.getInstance().setMall_carChecked_callBack(this);
         Share_utils.getInstance().setChangePrice_callBack(this);
         Share_utils.getInstance().setAdd_countCallBack(this);
         activity = (My_SocketMall_Activity) getActivity();
         check_Listener();
         // The login state and user id must be read before LoadData, because LoadData branches on
         // state and sends use_id.
         use_id = (String) SharePrenfencesUtil.get(getActivity(),"use_id","");
         state = (boolean) SharePrenfencesUtil.get(getActivity(),"State",false);
         LoadData();
    }

    /**
     * Checking the select-all box rebuilds all three selection lists from every cart item and sets
     * the total to Math_Price. Unchecking it deselects every item, empties the lists and shows
     * 0.0. Both branches are skipped while Not_from_user is true.
     */
    private void check_Listener() {
        check_choose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(!Not_from_user){
                    if(b){
                        // The lists are emptied before being refilled, so pressing select-all
                        // repeatedly never adds duplicates; removeAll called with the list itself
                        // empties it.
                        if(id_list!=null){
                            id_list.removeAll(id_list);
                        }
                        if(count_id_list!=null){
                            count_id_list.removeAll(count_id_list);
                        }
                        if(data!=null){
                            data.removeAll(data);
                        }
                        for(int i=0;i<shopCarBeans.size();i++){
                            shopCarBeans.get(i).setChecked(true);
                            id_list.add(shopCarBeans.get(i).getPid());
                            count_id_list.add(shopCarBeans.get(i).getPid()+"/"+shopCarBeans.get(i).getCount());
                            // Resets each item's chosen count to its cart count, so it matches the
                            // pid/count entry added just above.
                            shopCarBeans.get(i).setUser_choose_count(shopCarBeans.get(i).getCount());
                            data.add(shopCarBeans.get(i));
                        }
                        ada.notifyDataSetChanged();
                        double price = Math_Price();
                        String format = String.valueOf(price);
                        all_pay_dollar.setText(format);
                    }else{
                        for(int i=0;i<shopCarBeans.size();i++){
                            shopCarBeans.get(i).setChecked(false);
                        }
                        if(id_list!=null){
                            id_list.removeAll(id_list);
                        }
                        if(count_id_list!=null){
                            count_id_list.removeAll(count_id_list);
                        }
                        if(data!=null){
                            data.removeAll(data);
                        }
                        ada.notifyDataSetChanged();
                        all_pay_dollar.setText("0.0");
                    }
                }
            }
        });
    }
    //计算所选商品的总价
    private double Math_Price() {
        total_price=0.0;
        for(int i=0;i<shopCarBeans.size();i++){
            String price = shopCarBeans.get(i).getPrice();
            String count = shopCarBeans.get(i).getCount();
            int amount = Integer.parseInt(count);
            double dollar = Double.parseDouble(price);
            double mul = Use_BigDecimal.mul(dollar, amount);
            total_price= Use_BigDecimal.sum(total_price,mul);
        }
        return total_price;
    }

    /**
     * When signed out, it relabels the button to 去登录 and shows only the empty panel. When signed
     * in, it posts uid to the cart query, and the reply arrives in onSuccess or onFaild under the
     * cart URL, parsed as Shop_Car_Bean.
     */
    private void LoadData() {
        if(!state){//没有登录
            intent_first_page.setText("去登录");
            None_data_layout.setVisibility(View.VISIBLE);
            car_edit.setVisibility(View.GONE);
            relative_shopping.setVisibility(View.GONE);
            shop_go_list.setVisibility(View.GONE);
        }else{
            RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
            Retrofit retrofit = retrofitHelper.getRetrofit();
            Map<String, String> options = new HashMap<>();
            options.put("uid",use_id);
            RequestServes requestSerives = retrofit.create(RequestServes.class);
            Observable<root> observable = requestSerives.cha_shop(options);
            retrofitHelper.sendRequest(observable,this, ServerUrlConstants.getcha_shopUrl(), Shop_Car_Bean.class);
        }
    }

    @Override
    public void onSuccess(Object datas, root r, String url) {
        // Dispatches on the request URL, and treats any URL other than delete or checkout as the
        // cart load.
        if(url.equals(ServerUrlConstants.getdelete_shopUrl())){
            toast("删除购物车成功");
            // After a deletion the selection is cleared, the cart is reloaded, and select-all is
            // unchecked while Not_from_user is raised, so the listener does not run its bulk path.
            if(id_list!=null){
                id_list.removeAll(id_list);
            }
            if(count_id_list!=null){
                count_id_list.removeAll(count_id_list);
            }
            if(data!=null){
                data.removeAll(data);
            }
            LoadData();
            all_pay_dollar.setText("0");
            Not_from_user = true;
            check_choose.setChecked(false);
            Not_from_user=false;
        }else if(url.equals(ServerUrlConstants.getgou_ti_orderUrl())){
            // Hands the displayed total, the selected ids, the selected beans and the postage to
            // the order screen. data is an ArrayList, which is what makes the Serializable cast
            // possible.
            Intent in = new Intent(getActivity(),Balance_accountsOrder_Activity.class);
            in.putExtra("moneys",all_pay);
            in.putStringArrayListExtra("product_li",id_list);
            in.putExtra("list_ada", (Serializable) data);
            in.putExtra("freightAge",postage);
            startActivity(in);
        } else{
            None_data_layout.setVisibility(View.GONE);
            car_edit.setVisibility(View.VISIBLE);
            relative_shopping.setVisibility(View.VISIBLE);
            shop_go_list.setVisibility(View.VISIBLE);
            car_edit.setText("编辑");
            // Replaces the item list and adapter on each load, and reads the postage from the
            // first item only.
            shopCarBeans = (List<Shop_Car_Bean>) datas;
            postage = shopCarBeans.get(0).getPostage();
            ada = new Shell_Car_Adapter(getActivity(),shopCarBeans,false);
            shop_go_list.setAdapter(ada);
        }
    }

    @Override
    public void onFaild(root r, String url) {
        // A failed delete is only logged, a failed checkout shows the server's message, and any
        // other failure is treated as an empty cart.
        if(url.equals(ServerUrlConstants.getdelete_shopUrl())){
            Log.e("Shell_Car_Fragment","getdelete_shopUrl+onFaild");
        }else if(url.equals(ServerUrlConstants.getgou_ti_orderUrl())){
            toast(r.getMessage()+"");
        }else{
            None_data_layout.setVisibility(View.VISIBLE);
            car_edit.setVisibility(View.GONE);
            relative_shopping.setVisibility(View.GONE);
            shop_go_list.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void onError(String url) {
        // Only delete and checkout errors produce a toast; an error loading the cart changes no
        // view.
        if(url.equals(ServerUrlConstants.getdelete_shopUrl())){
            toast("删除购物车+onError");
        }else if(url.equals(ServerUrlConstants.getgou_ti_orderUrl())){
            toast("结算+onError");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.car_backward_bar:
                getActivity().finish();
                break;
            case R.id.car_edit:
                // The edit button toggles based on its own label. 编辑 switches to delete mode,
                // hiding the total and the checkout button and showing delete; any other label
                // switches back.
                if(car_edit.getText().toString().equals("编辑")){
                    car_edit.setText("完成");
                    price_linear.setVisibility(View.GONE);
                    quick_catch.setVisibility(View.GONE);
                    delete_product.setVisibility(View.VISIBLE);
                }else{
                    car_edit.setText("编辑");
                    delete_product.setVisibility(View.GONE);
                    price_linear.setVisibility(View.VISIBLE);
                    quick_catch.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.delete_product://删除购物车中商品
                Detlete_CarShop();
                break;
            case R.id.quick_catch://去结算
                // Checkout is refused when the displayed total is exactly "0" or "0.0", the two
                // forms this class writes for an empty selection.
                all_pay =all_pay_dollar.getText().toString();
                if(all_pay.equals("0")||all_pay.equals("0.0")){
                    toasting_bottom("您还没有选择商品哦");
                }else{
                    // Joins the pid/count entries with commas and ends with a trailing comma. One
                    // entry a gives "a,", and three entries a, b, c give "a" + ",b" + ",c," =
                    // "a,b,c,".
                    bus = new StringBuilder();
                    for(int i=0;i<count_id_list.size();i++){
                        if(count_id_list.size()==1){
                            bus.append(count_id_list.get(0)+",");
                        }else if(i==0){
                            bus.append(count_id_list.get(0));
                        }else if(i==count_id_list.size()-1){
                            bus.append(","+count_id_list.get(count_id_list.size()-1)+",");
                        }else{
                            bus.append(","+count_id_list.get(i));
                        }
                    }
                    Go_balance_Math();
                }
                break;
            default:
        }
    }

    /**
     * 结算
     */
    private void Go_balance_Math() {
        // Sends uid together with the pid/count string in bus, so the checkout click must build
        // bus first. On success, onSuccess opens the order screen.
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("uid",use_id);
        options.put("id",bus.toString());
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.gou_ti_order(options);
        retrofitHelper.sendRequest(observable,this, ServerUrlConstants.getgou_ti_orderUrl(), String.class);
    }

    /**
     * 删除购物车商品
     */
    private void Detlete_CarShop() {
        // Sends each selected id under an indexed key next to uid; two selected items produce
        // id[0] and id[1]. With nothing selected, only uid is sent.
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("uid",use_id);
        for(int i=0;i<id_list.size();i++){
            options.put("id["+(i)+"]",id_list.get(i));
        }
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.delete_shop(options);
        retrofitHelper.sendRequest(observable,this, ServerUrlConstants.getdelete_shopUrl(), String.class);
    }
    /**
     * Adapter callback for the checkbox of the item at posation. It adds or subtracts itemCount
     * times the item's price from the displayed total, and adds or removes the item in all three
     * selection lists. For example, a total of 10.0 with price 2.5 and itemCount 2 becomes 15.0
     * when the item is checked.
     */
    @Override
    public void CheckStatus_Listener(String itemCount,boolean b,int posation) {
        String price = shopCarBeans.get(posation).getPrice();
        String old_price = all_pay_dollar.getText().toString();
        String product_id = shopCarBeans.get(posation).getPid();
        String Count = shopCarBeans.get(posation).getCount();
        Shop_Car_Bean car_bean = shopCarBeans.get(posation);
        double dollar = Double.parseDouble(price);
        double old_dollar = Double.parseDouble(old_price);
        int item_count = Integer.parseInt(itemCount);

        double mul = Use_BigDecimal.mul(item_count, dollar);
        if(b){
            if(shopCarBeans.size()==1){
                Not_from_user = true;
                check_choose.setChecked(true);
                Not_from_user = false;
            }
            double sum = Use_BigDecimal.sum(mul, old_dollar);
            all_pay_dollar.setText(String.valueOf(sum));
            id_list.add(product_id);
            // Unchecking removes this same pid/count string by value, so both places must build it
            // identically.
            count_id_list.add(product_id+"/"+Count);
            car_bean.setUser_choose_count(Count);
            data.add(car_bean);
            // Once every cart item is selected, select-all is checked without running its bulk
            // path. This depends on id_list holding each id once.
            if(shopCarBeans.size()==id_list.size()){//controller whether check_Button is not fromClick
                Not_from_user = true;
                check_choose.setChecked(true);
                Not_from_user = false;
            }
        }else{
            double sub = Use_BigDecimal.sub(old_dollar, mul);
            all_pay_dollar.setText(String.valueOf(sub));
            id_list.remove(product_id);
            count_id_list.remove(product_id+"/"+Count);
            data.remove(car_bean);
            // Any uncheck also clears select-all, and Not_from_user stops the listener from
            // deselecting every other item.
            Not_from_user = true;
            check_choose.setChecked(false);
            Not_from_user = false;
        }
    }

    /**
     * 跳转主页
     */
    private View.OnClickListener onclicklistener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(state) {
                activity.change(String.valueOf(R.id.mall_lesson));
            }else{
                Intent jump = new Intent(getActivity(),MainActivity.class);
                jump.putExtra("tag",true);
                startActivity(jump);
            }
        }
    };

    /**
     * Moves the displayed total by one unit price of the item at posation: "sum" adds it and any
     * other value subtracts it. For example, 15.0 with price 2.5 becomes 17.5 or 12.5.
     * Add_Product__Listener reaches it through Share_utils.
     */
    @Override
    public void Change_ForPriceListener(String number, int posation) {
        if(number.equals("sum")){//增加价格
            String price = shopCarBeans.get(posation).getPrice();
            String old_price = all_pay_dollar.getText().toString();
            double old_dollar = Double.parseDouble(old_price);
            double dollar = Double.parseDouble(price);
            double sum = Use_BigDecimal.sum(old_dollar, dollar);
            all_pay_dollar.setText(String.valueOf(sum));
        }else{
            String price = shopCarBeans.get(posation).getPrice();
            String old_price = all_pay_dollar.getText().toString();
            double old_dollar = Double.parseDouble(old_price);
            double dollar = Double.parseDouble(price);
            double sum = Use_BigDecimal.sub(old_dollar, dollar);
            all_pay_dollar.setText(String.valueOf(sum));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * On the refresh broadcast, it zeroes the total, silently unchecks select-all, empties the
     * selection lists and reloads the cart.
     */
    class Board extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            all_pay_dollar.setText("0");
            Not_from_user = true;
            check_choose.setChecked(false);
            Not_from_user=false;
            if(id_list!=null){
                id_list.removeAll(id_list);
            }
            if(count_id_list!=null){
                count_id_list.removeAll(count_id_list);
            }
            if(data!=null){
                data.removeAll(data);
            }
            LoadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in initData, so neither the activity nor the Share_utils
        // singleton keeps calling into this fragment afterwards.
        getActivity().unregisterReceiver(bor);
        Share_utils.getInstance().remove_mall_carChecked_callBack();
        Share_utils.getInstance().remove_changePrice_callBack();
        Share_utils.getInstance().remove_add_countCallBack();
    }

    /**
     * Handles a quantity step for one item, where tag true means an increase to count and false a
     * decrease. An increase above the item's parsed stock is refused with a toast and changes
     * nothing. Otherwise the counts are updated, and if the item is selected, its pid/count entry
     * and the total move by one unit price.
     */
    @Override
    public void Add_Product__Listener(boolean tag, int count,Shop_Car_Bean car_bean,int position) {
        if(tag){
            String stock = car_bean.getStock();
            int stock_count = Integer.parseInt(stock);
            if(count>stock_count){
                toasting_bottom("当前已达到库存上限");
            }else{
                car_bean.setCount(String.valueOf(count));
                ada.notifyDataSetChanged();
                car_bean.setUser_choose_count(String.valueOf(count));
                if(car_bean.isChecked()){
                    // The entry is replaced at the same index, so entry order in the checkout
                    // string stays stable, and the loop stops at the first pid match.
                    for(int i=0;i<count_id_list.size();i++){
                        String[] split = count_id_list.get(i).split("/");
                        if(car_bean.getPid().equals(split[0])){
                            count_id_list.remove(i);
                            count_id_list.add(i,car_bean.getPid()+"/"+count);
                            break;
                        }
                    }
                    Share_utils.getInstance().getChangePrice_callBack().Change_ForPriceListener("sum",position);
                }
            }
        }else{
            // A decrease updates only the chosen count and leaves the cart count unchanged. If the
            // item is selected, its entry is rewritten and the total drops by one unit price.
            car_bean.setUser_choose_count(String.valueOf(count));
            if(car_bean.isChecked()){
                for(int i=0;i<count_id_list.size();i++){
                    String[] split = count_id_list.get(i).split("/");
                    if(car_bean.getPid().equals(split[0])){
                        count_id_list.remove(i);
                        count_id_list.add(i,car_bean.getPid()+"/"+count);
                        break;
                    }
                }
                Share_utils.getInstance().getChangePrice_callBack().Change_ForPriceListener("sub",position);
            }
        }
    }
}
