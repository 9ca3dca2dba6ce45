/*
 * Shows one product's detail screen. The product id and name come from the launching intent, and
 * two requests go out through RetrofitHelper, one for the detail record and one for the image
 * list. Both answers arrive in onSuccess, which tells them apart by the url passed with each
 * request. Detail results fill the text views and close the loading dialog opened in initViews.
 * Image results become full urls, which are loaded into ImageViews with Glide and handed to the
 * banner to loop. The cart button sends a third request that adds the product for the stored user
 * id, but only when the stored login flag is true.
 */
package com.qj.keystoretest;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.oragee.banners.BannerView;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.Product_Details_Bean;
import com.qj.keystoretest.ShiTi_Bean.Product_Image_Bean;
import com.qj.keystoretest.father_activity.BaseActivity;
import com.qj.keystoretest.utils.SharePrenfencesUtil;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

public class Product_details_Activity extends BaseActivity implements ICallBackListener, View.OnClickListener {
    private ImageView pictureView;
    /**
     * initTabLayout adds one tab per entry, so the screen has a single tab.
     */
    private String[] titles = new String[]{"详情"};
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward;
    @Bind(R.id.details_tabs)
    TabLayout details_tabs;
    @Bind(R.id.details_nick)
    TextView details_nick;
    @Bind(R.id.details_price)
    TextView details_price;
    @Bind(R.id.details_banner)
    BannerView details_banner;
    @Bind(R.id.details_one_page)
    LinearLayout one_page;
    @Bind(R.id.details_car)
    LinearLayout details_car;
    @Bind(R.id.add_buy_car)
    LinearLayout add_buy_car;
    @Bind(R.id.franking_price)
    TextView franking_price;
    @Bind(R.id.shell_count)
    TextView shell_count;
    @Bind(R.id.repertory)
    TextView repertory;
    /**
     * urllist collects image urls and imas the ImageViews built from them; both are created in
     * loadData and are filled by the image response.
     */
    private List<String> urllist;
    private List<View> imas;
    private SpotsDialog mDialog;
    /**
     * use_id comes from preferences and product_name and product_id from the intent; pid holds the
     * id returned in the detail response.
     */
    private String pid, use_id, product_name,product_id;
    /**
     * Login flag read once in initViews; it decides whether the add-to-cart click sends a request
     * or only shows a toast.
     */
    private boolean state;

    @Override
    protected int getLayoutResource() {
        return R.layout.product_details_activity;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The status bar is tinted only for SDK levels above KITKAT.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.right_greens), true);
        }
        // The spinner stays up until the detail request reaches onSuccess, onFaild or onError; the
        // image request never closes it.
        mDialog = new SpotsDialog(this, R.style.Custom);
        mDialog.show();
        one_page.setOnClickListener(this);
        details_car.setOnClickListener(this);
        add_buy_car.setOnClickListener(this);
        use_id = (String) SharePrenfencesUtil.get(this, "use_id", "");
        state = (boolean) SharePrenfencesUtil.get(this, "State", false);
        product_name = getIntent().getStringExtra("product_name");
        product_id = getIntent().getStringExtra("product_id");
        show_back(text_title_bar, btn_backward, product_name);
    }


    /**
     * Sends a one-entry map {id: product_id} through product_xq. The detail url passed along is
     * what routes the answer to the first branch of onSuccess, with Product_Details_Bean as the
     * expected type.
     */
    private void Get_Details(String product_id) {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("id", product_id);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.product_xq(options);
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getproduct_xqUrl(), Product_Details_Bean.class);
    }

    @Override
    protected void loadData() {
        // The lists are created before the requests go out, because the image callback appends to
        // urllist and AddPictureResource appends to imas.
        urllist = new ArrayList<>();
        imas = new ArrayList<>();
        initTabLayout();
        initOnClickScroll();
        Get_Imag_Resource(product_id);
        Get_Details(product_id);
    }

    /**
     * Same pattern as Get_Details but calls product_img; the image url is the routing key and
     * Product_Image_Bean the element type.
     */
    private void Get_Imag_Resource(String product_id) {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("id", product_id);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.product_img(options);
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getproduct_imgUrl(), Product_Image_Bean.class);
    }


    private void initTabLayout() {
        for (int i = 0; i < titles.length; i++) {
            details_tabs.addTab(details_tabs.newTab().setText(titles[i]));
        }
    }


    private void initOnClickScroll() {
        details_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * Hands the finished ImageView list to the banner and starts its loop.
     * setScrollBarFadeDuration is only called from JELLY_BEAN on, since that View method needs API
     * 16.
     */
    private void Select_Carousel() {
        details_banner.setViewList(imas);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            details_banner.setScrollBarFadeDuration(6000);
        }
        details_banner.startLoop(true);
    }

    /**
     * Builds one ImageView per url in urllist order, so banner pages follow the order of the
     * server's image list.
     */
    private void AddPictureResource() {
        for (int i = 0; i < urllist.size(); i++) {
            pictureView = new ImageView(this);
            /*添加图片*/
            pictureView.setScaleType(ImageView.ScaleType.FIT_XY);
            httoImg(this, pictureView, urllist.get(i));
            imas.add(pictureView);
        }
    }

    /**
     * Glide loads the url asynchronously into the view and shows default_picture if the load
     * fails.
     */
    public void httoImg(Context context, ImageView imageView, String imageUrl) {
        Glide.with(context).load(imageUrl).error(R.drawable.default_picture).into(imageView);
    }

    @Override
    public void onSuccess(Object data, root r, String url) {
        // url is the value given to sendRequest, so each branch matches one of Get_Details,
        // Add_MyCar and Get_Imag_Resource.
        if (url.equals(ServerUrlConstants.getproduct_xqUrl())) {
            Product_Details_Bean productBean = (Product_Details_Bean) data;
            details_nick.setText(productBean.getProduct_name());
            // The price is wrapped in the currency sign and unit, so a price of 12.5 displays as
            // ¥12.5元.
            details_price.setText("¥" + productBean.getPrice() + "元");
            pid = productBean.getId();
            franking_price.setText("快递:" + productBean.getPostage());
            shell_count.setText("销量:" + productBean.getNum());
            repertory.setText("库存:" + productBean.getStock());
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } else if (url.equals(ServerUrlConstants.getshopUrl())) {
            toast("添加到购物车成功");
            Intent intent = new Intent(this, My_SocketMall_Activity.class);
            intent.putExtra("car_tag",true);
            startActivity(intent);
        } else if (url.equals(ServerUrlConstants.getproduct_imgUrl())) {
            // For this url the data is a list of beans, not a single bean. Each simg path is
            // appended to a fixed host prefix; for example, img/a.jpg becomes the prefix followed
            // by img/a.jpg.
            List<Product_Image_Bean> image = (List<Product_Image_Bean>) data;
            for (int i = 0; i < image.size(); i++) {
                String simg = image.get(i).getSimg();
                String load_path = "http://203.0.113.10/" + simg;
                urllist.add(load_path);
            }
            // Views are built only after every url has been collected, and the banner then
            // receives the whole list at once.
            AddPictureResource();
            Select_Carousel();
        }
    }

    @Override
    public void onFaild(root r, String url) {
        // Only the cart and detail requests are handled on failure; a failed image request leaves
        // the banner without pages.
        if (url.equals(ServerUrlConstants.getshopUrl())) {
            toast("" + r.getMessage());
        } else if (url.equals(ServerUrlConstants.getproduct_xqUrl())) {
            // Closes the spinner opened in initViews, because the success branch will not run for
            // this request.
            mDialog.dismiss();
        }
    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void onError(String url) {
        if (url.equals(ServerUrlConstants.getshopUrl())) {
            toast("getshopUrl+onError");
        } else if (url.equals(ServerUrlConstants.getproduct_xqUrl())) {
            // As in onFaild, an error on the detail request must still dismiss the spinner.
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The home link and the cart link both open My_SocketMall_Activity; the cart link adds
        // car_tag=true, the same extra sent after a successful add.
        switch (v.getId()) {
            case R.id.details_one_page:
                //返回首页
                Intent_jump(My_SocketMall_Activity.class);
                break;
            case R.id.details_car:
                Intent in=new Intent(this,My_SocketMall_Activity.class);
                in.putExtra("car_tag",true);
                startActivity(in);
                break;
            case R.id.add_buy_car:
                if (state) {
                    Add_MyCar();
                } else {
                    toast("您当前未登录,添加购物车失败了");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends uid and id with String as the expected result. Success is handled by the getshopUrl
     * branch of onSuccess, which shows a toast and opens the cart screen.
     */
    private void Add_MyCar() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("uid", use_id);
        options.put("id", product_id);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.shop(options);
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getshopUrl(), String.class);
    }
}
