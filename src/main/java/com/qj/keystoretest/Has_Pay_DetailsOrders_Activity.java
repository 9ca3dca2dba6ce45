/*
 * Shows one already-paid order: the product lines arrive with the launching intent, while address,
 * order number, time, payment type, postage, deduction and status are fetched from the server.
 * initViews reads the details_tag flag, which decides whether the products come from a
 * Mall_OrderDetails_Bean or from a list of Shop_Car_Bean. loadData sends the query, then fills the
 * list and sums its prices into product_allmonS. When the reply reaches onSuccess, the status
 * moves a progress marker, and evaluate writes the text fields and computes the payable amount
 * from product_allmonS, postage and the deduction.
 */
package com.qj.keystoretest;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.githang.statusbar.StatusBarCompat;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.Mall_OrderDetails_Bean;
import com.qj.keystoretest.ShiTi_Bean.Query_HasPay_Bean;
import com.qj.keystoretest.ShiTi_Bean.Shop_Car_Bean;
import com.qj.keystoretest.adapter.Checked_Product_Adapter;
import com.qj.keystoretest.adapter.Child_OrderDetailsAdapter;
import com.qj.keystoretest.custom_view.NoScrollCategoryListview;
import com.qj.keystoretest.father_activity.BaseActivity;
import com.qj.keystoretest.utils.SharePrenfencesUtil;
import com.qj.keystoretest.utils.Use_BigDecimal;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import retrofit2.Retrofit;

import rx.Observable;

/*已经支付的订单*/
public class Has_Pay_DetailsOrders_Activity extends BaseActivity implements ICallBackListener{

    @Bind(R.id.image_zero)
    ImageView image_zero;

    @Bind(R.id.image_one)
    ImageView image_one;

    @Bind(R.id.text_title_bar)
    TextView text_title_bar;

    @Bind(R.id.btn_backward_bar)
    Button btn_backward_bar;

    @Bind(R.id.detail_adr)
    TextView detail_adr;

    @Bind(R.id.detail_phone)
    TextView detail_phone;

    @Bind(R.id.detail_address)
    TextView detail_address;

    @Bind(R.id.details_order)
    TextView details_order;

    @Bind(R.id.details_time)
    TextView details_time;

    @Bind(R.id.details_pay_ways)
    TextView details_pay_ways;

    @Bind(R.id.product_moneys)
    TextView product_moneys;

    @Bind(R.id.details_Post_age)
    TextView details_Post_age;

    @Bind(R.id.should_pay_dollar)
    TextView pay_dollar;

    @Bind(R.id.has_pay_list)
    NoScrollCategoryListview has_pay_list;

    @Bind(R.id.deduction)
    TextView deduction;

    @Bind(R.id.has_pay_scroll)
    ScrollView scrolll;

    private String id;

    /**
     * Set inside the runnable posted by Change_Progress and read by its inner runnable; w times
     * multiple gives the marker's horizontal offset.
     */
    private float h,w;

    /**
     * Fraction of image_zero's width that the marker moves; Change_Progress_Status sets it before
     * calling Change_Progress.
     */
    private float multiple;

    private String use_id;

    private String orderId;

    private List<Mall_OrderDetails_Bean.ChanBean> chanBeans;

    private Child_OrderDetailsAdapter adapter;

    /**
     * Read from the details_tag extra. True means chanBeans and Child_OrderDetailsAdapter are
     * used; false means send_list and Checked_Product_Adapter. Only the matching list is ever
     * filled.
     */
    private boolean tag;

    private Checked_Product_Adapter ada;

    private List<Shop_Car_Bean> send_list;

    private String pay_way;

    /**
     * Sum of price times count for the shown products, computed on the device; evaluate adds
     * postage to it and subtracts the deduction.
     */
    private double product_allmonS;

    /**
     * Running total shared by both summing methods. It starts at 0.0 and neither method resets it,
     * so each call adds onto whatever it already holds.
     */
    private double  reckon;

    @Override
    protected int getLayoutResource() {
        return R.layout.has_pay_detailsorders_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.right_greens),true);

        }

        show_back(text_title_bar,btn_backward_bar,"订单详情");

        use_id = (String)SharePrenfencesUtil.get(this,"use_id","");

        orderId = getIntent().getStringExtra("order_id");

        // ShiPei_Adapter repeats this test to pick the list stored by the branch below, so both
        // must see the same value.
        tag = getIntent().getBooleanExtra("details_tag",false);

        scrolll.setVerticalScrollBarEnabled(false);

        if (tag){
            Mall_OrderDetails_Bean detail = (Mall_OrderDetails_Bean) getIntent().getSerializableExtra("details_list");

             chanBeans = detail.getChan();

        }else {
            send_list = (List<Shop_Car_Bean>) getIntent().getSerializableExtra("send_list");


        }
    }

    /**
     * Maps order status "1" to "4" onto fractions of the track width; any other value leaves the
     * marker where it is. Example: status "3" sets multiple to 0.73, so on a 300 px wide
     * image_zero the marker slides 219 px.
     */
    private void Change_Progress_Status(String state) {
        switch (state){

            case "1":

                multiple = 0.29f;

                Change_Progress();

                break;

            case "2":

                multiple = 0.51f;

                Change_Progress();

                break;

            case "3":

                multiple = 0.73f;

                Change_Progress();

                break;

            case "4":

                multiple = 1.0f;

                Change_Progress();

                break;


        }
    }

    /**
     * Posting to image_zero waits until the view has been laid out, so getWidth returns the
     * measured width rather than 0. The animation then moves image_one along X to w*multiple over
     * 500 ms.
     */
    private void Change_Progress() {

        image_zero.post(new Runnable() {

            @Override
            public void run() {

                h = image_zero.getHeight();

                 w = image_zero.getWidth();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator object = ObjectAnimator.ofFloat(image_one,"translationX",w*multiple);
                         object.setDuration(500).start();

                    }
                });



            }

        });
    }

    @Override
    protected void loadData() {

        Query_HasPay_Orders();

        ShiPei_Adapter();

    }

    /**
     * Uses the same tag test as initViews: each branch sets its own adapter on has_pay_list and
     * computes product_allmonS from the list that branch holds.
     */
    private void ShiPei_Adapter() {
        if (tag){
            adapter = new Child_OrderDetailsAdapter(this,chanBeans);

            has_pay_list.setAdapter(adapter);

            product_allmonS = Math_Product_Mon(chanBeans);

        }else {

            ada = new Checked_Product_Adapter(this,send_list);

            has_pay_list.setAdapter(ada);

            product_allmonS = Math_Product_MonS(send_list);
        }
    }

    /*计算所有商品的总价*/
    private double Math_Product_MonS(List<Shop_Car_Bean> send_list) {

        // Each price and count string is parsed as a double, multiplied through Use_BigDecimal and
        // added to reckon. A null or non-numeric value makes Double.parseDouble throw. Example:
        // items (12.5, 2) and (3, 1) give 25.0, then 28.0.
        for (int i=0;i<send_list.size();i++){

            String pri = send_list.get(i).getPrice();

            String num = send_list.get(i).getCount();

            double d = Use_BigDecimal.mul(Double.parseDouble(pri), Double.parseDouble(num));

            reckon = Use_BigDecimal.sum(reckon,d);

        }

        return  reckon;
    }

    /**
     * Same summation over order-detail items, except that the count is read from getNumber instead
     * of getCount.
     */
    private double Math_Product_Mon(List<Mall_OrderDetails_Bean.ChanBean> chanBeans) {

        for (int i=0;i<chanBeans.size();i++){

            String pri = chanBeans.get(i).getPrice();

            String num = chanBeans.get(i).getNumber();

            double d = Use_BigDecimal.mul(Double.parseDouble(pri), Double.parseDouble(num));

            reckon = Use_BigDecimal.sum(reckon,d);

        }

        return  reckon;
    }

    /*查询订单详情*/
    private void Query_HasPay_Orders() {
        // Sends the uid from shared preferences and the order id from the intent. The helper
        // parses the reply as Query_HasPay_Bean and reports back through this activity's
        // ICallBackListener methods.
        RetrofitHelper helper = RetrofitHelper.getInstance();

        Retrofit retrofit = helper.getRetrofit();

        Map<String,String> options = new HashMap<>();

        options.put("uid",use_id);

        options.put("order",orderId);

        RequestServes retrofitService = retrofit.create(RequestServes.class);

        Observable<root> observable = retrofitService.zhi_pro_order(options);

        helper.sendRequest(observable,this, ServerUrlConstants.getzhi_pro_orderUrl(),Query_HasPay_Bean.class);
    }

    @Override
    public void onSuccess(Object data, root r, String url) {
        Query_HasPay_Bean bean = (Query_HasPay_Bean) data;

        String state = bean.getState();

        Change_Progress_Status(state);

        evaluate(bean);
    }

    private void evaluate(Query_HasPay_Bean bean) {

        detail_adr.setText(bean.getAdr());

        detail_phone.setText(bean.getPhone());

        detail_address.setText(bean.getProvince());

        details_order.setText(bean.getOrder());

        details_time.setText(getDateFromSeconds(bean.getTime()));

        Pay_way(bean.getPay());

        String waste = bean.getWaste();

        String postage = bean.getPostage();

        // The product amount shown here is the server's waste field, while the payable amount
        // below is built from the locally summed product_allmonS.
        product_moneys.setText("¥"+waste);

        details_Post_age.setText("¥"+postage);

        // Payable equals product_allmonS plus postage minus the deduction, with an empty money
        // field counted as 0. Example: 28.0 + 10 postage − 5 deduction gives 33.0. Postage must
        // parse as a number, or Double.parseDouble throws.
        pay_dollar.setText("¥"+Use_BigDecimal.sub(Use_BigDecimal.sum(product_allmonS,Double.parseDouble(postage)),TextUtils.isEmpty(bean.getMoney())?0:Double.parseDouble(bean.getMoney())));

        if (TextUtils.isEmpty(bean.getMoney())){
            deduction.setText("¥0");
        }else {
            deduction.setText("¥"+bean.getMoney());
        }
    }

    /**
     * Only shows the response status and data in a toast; no field is filled, so the screen keeps
     * its layout defaults.
     */
    @Override
    public void onFaild(root r, String url) {
        toast(r.getStatus()+" "+r.getData()+"   onFaild" );
    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void onError(String url) {

    }

    /**
     * Treats the input as seconds since the epoch, multiplies by 1000 to get milliseconds, and
     * reads the fields in the fixed GMT+8 zone, padding single digits with a zero. The result has
     * the form year-month-day-hour:minute, with a hyphen before the hour. For example, "0" becomes
     * "1970-01-01-08:00". A non-numeric string makes Long.parseLong throw.
     */
    public static String getDateFromSeconds(String myDate) {

        long parsedLong = Long.parseLong(myDate);

        TimeZone tz = TimeZone.getTimeZone("GMT+8");

        Calendar calendar = Calendar.getInstance(tz);

        calendar.setTimeInMillis(parsedLong* 1000);
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH) + 1;

        String mToMonth;
        if(String.valueOf(m).length() == 1) {
            mToMonth = "0" + m;
        } else {
            mToMonth = String.valueOf(m);
        }
        int d = calendar.get(Calendar.DATE);
        String dToDay;
        if (String.valueOf(d).length() == 1) {
            dToDay =  "0" + d;
        } else {
            dToDay = String.valueOf(d);
        }
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        String hToHour;
        if (String.valueOf(h).length() == 1) {

            hToHour =  "0" + h;
        } else {
            hToHour = String.valueOf(h);
        }
        int f = calendar.get(Calendar.MINUTE);
        String mToMinute;
        if (String.valueOf(f).length() == 1) {
            mToMinute = "0" + f;
        } else {
            mToMinute = String.valueOf(f);
        }
        int s = calendar.get(Calendar.SECOND);
        String sToSecond;
        if (String.valueOf(s).length() == 1) {
            sToSecond = "0" + s;
        } else {
            sToSecond = String.valueOf(s);
        }

        return y+"-"+mToMonth+"-"+dToDay+"-"+hToHour+":"+mToMinute;

    }

    /**
     * "2" and "1" each pick a fixed label; every other value, including an empty string, falls
     * through to the third label. A null value makes equals throw.
     */
    private void Pay_way(String data) {

        if (data.equals("2")){

            pay_way = "奖学金支付";

        }else if (data.equals("1")){

            pay_way = "微信支付";

        }else {

            pay_way = "支付宝支付";

        }
        details_pay_ways.setText(pay_way);
    }
}
