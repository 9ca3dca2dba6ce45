/*
 * Shows the mall home screen: a looping image banner above a grid of products, with
 * pull-to-refresh. initData sets up the status bar, title bar and refresh handlers. It then sends
 * two Retrofit requests, one for banner images and one for products, and passes this fragment as
 * the callback. onSuccess tells the two responses apart by the URL passed with each request. It
 * either builds Glide-loaded ImageViews and starts the banner loop, or fills the grid adapter. The
 * product list is kept in a field, so a click on grid position n opens the details screen for
 * element n.
 */
package com.qj.keystoretest.fragment_module;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.githang.statusbar.StatusBarCompat;
import com.oragee.banners.BannerView;
import com.qj.keystoretest.Product_details_Activity;
import com.qj.keystoretest.R;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.Mall_ScrollImage_Bean;
import com.qj.keystoretest.ShiTi_Bean.Product_Bean;
import com.qj.keystoretest.adapter.Mall_GirdShop_Adapter;
import com.qj.keystoretest.custom_view.NoScrollCategoryGridView;
import com.qj.keystoretest.father_activity.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 商城模块首页
 */

public class First_Mall_Fragment extends BaseFragment implements ICallBackListener {
    /**
     * Null until the banner response arrives. AddPictureResource then holds one ImageView per
     * banner bean here, and Select_Carousel hands the list to the banner.
     */
    private List<View> imas = null;
    @Bind(R.id.mall_banner)
    BannerView mall_banner;
    @Bind(R.id.mall_grids)
    NoScrollCategoryGridView mall_grids;
    @Bind(R.id.mall_scroll)
    ScrollView mall;
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward;
    @Bind(R.id.refresh_views)
    MaterialRefreshLayout refresh_views;
    private List<Mall_ScrollImage_Bean> imageBeans;
    /**
     * Also read by the grid click listener by position, so it must stay the same list that was
     * given to the adapter.
     */
    private List<Product_Bean> beans;
    private Mall_GirdShop_Adapter adas;

    @Override
    protected int getLayoutResource() {
        return R.layout.first_mall_fragment;
    }

    /**
     * Sets up the screen, then sends the banner request and the product request. Their results
     * come back through onSuccess.
     */
    @Override
    protected void initData() {
        // The colour is applied only on API levels above KitKat (19).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.right_greens), true);
        }
        show_back(text_title_bar, btn_backward, "我的商城");
        mall.setVerticalScrollBarEnabled(false);
        Refresh_Listener();
        LunBo_Banner();
        initdata();
    }

    private void Refresh_Listener() {
        // Load-more is switched on, but its handler only closes the spinner.
        refresh_views.setLoadMore(true);
        // Neither handler fetches any data. Refresh closes its spinner after 800 ms and load-more
        // after 500 ms. The null checks skip the call if unbind has cleared the field before the
        // delay ends.
        refresh_views.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (refresh_views != null) {
                            refresh_views.finishRefresh();
                        }
                    }
                }, 800);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (refresh_views != null) {
                            refresh_views.finishRefreshLoadMore();
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * Only delegates to Get_LunBo_Banner.
     */
    private void LunBo_Banner() {
        Get_LunBo_Banner();

    }

    /**
     * 获取轮播图
     */
    private void Get_LunBo_Banner() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        //1.定义传入的参数值
        Map<String, String> options = new HashMap<>();
        // The options map is empty, so the request carries no parameters.
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.pro_flash(options);
        // The URL passed here is the key onSuccess compares against to pick the banner branch. The
        // class matches the element type that onSuccess casts the data list to.
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getpro_flashUrl(), Mall_ScrollImage_Bean.class);

    }

    /**
     * 初始化商品列表数据
     */
    private void initdata() {
        Get_product_list();
    }

    /**
     * 获取商品列表数据
     */
    private void Get_product_list() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        //1.定义传入的参数值
        Map<String, String> options = new HashMap<>();
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.product(options);
        // This URL differs from the banner URL, so its response lands in the else branch of
        // onSuccess.
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getproductUrl(), Product_Bean.class);
    }


    /**
     * Requires imas to be built first. AddPictureResource runs just before this in onSuccess.
     */
    private void Select_Carousel() {
        mall_banner.setViewList(imas);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The 6000 ms fade duration is set only on API 16 and above.
            mall_banner.setScrollBarFadeDuration(6000);
        }
        mall_banner.startLoop(true);
    }

    /**
     * 给轮播图添加资源
     */
    private void AddPictureResource() {
        // Builds a new list on every banner response rather than adding to the old one.
        imas = new ArrayList<>();
        ImageView imageView;
        for (int i = 0; i < imageBeans.size(); i++) {
            imageView = new ImageView(getActivity());
            // 图片拉伸至填充满ImageView
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The URL is a fixed server prefix with the bean's pic path appended. A pic of
            // "img/1.jpg" is simply added after the prefix's trailing slash.
            Load_picture(getActivity(), imageView, "http://203.0.113.10/" + imageBeans.get(i).getPic());
            //将ImageView加入到ArrayList中
            imas.add(imageView);

        }
    }

    /**
     * Any URL other than the banner URL is treated as the product response, and its data is cast
     * to a List of Product_Bean.
     */
    @Override
    public void onSuccess(Object data, root r, String url) {
        if (url.equals(ServerUrlConstants.getpro_flashUrl())) {
            imageBeans = (List<Mall_ScrollImage_Bean>) data;
            AddPictureResource();
            Select_Carousel();
        } else {
            beans = (List<Product_Bean>) data;
            // A new adapter is created for each product response and replaces the previous one in
            // the grid.
            adas = new Mall_GirdShop_Adapter(getActivity(), beans);
            mall_grids.setAdapter(adas);
            Gird_Listener();
        }
    }

    private void Gird_Listener() {
        mall_grids.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position indexes beans directly. This is right because the adapter was built
                // from the same list.
                Product_Bean productBean = beans.get(position);
                Intent in = new Intent(getActivity(), Product_details_Activity.class);
                // Passes the product's id and name under the keys product_id and product_name.
                in.putExtra("product_id", productBean.getId());
                in.putExtra("product_name", productBean.getProduct_name());
                startActivity(in);
            }
        });
    }

    /**
     * The failure, completion and error callbacks are empty. A request that does not succeed shows
     * nothing and is not retried.
     */
    @Override
    public void onFaild(root r, String url) {

    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void onError(String url) {

    }

    /**
     * Glide loads the image into the view and shows default_picture while loading and if the load
     * fails.
     */
    public void Load_picture(Context context, ImageView messageIcon, String imageUrl) {
        Glide.with(context).load(imageUrl).placeholder(R.drawable.default_picture).error(R.drawable.default_picture).into(messageIcon);
    }

}
