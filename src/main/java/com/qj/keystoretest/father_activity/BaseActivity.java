/*
 * Base Activity with a fixed startup order in onCreate: set the subclass layout, bind views with
 * ButterKnife, then call initVariables, initViews and loadData. Bound fields are therefore ready
 * before any subclass hook runs. It also gives subclasses short toasts and a network check.
 */
package com.qj.keystoretest.father_activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.qj.keystoretest.SwipeBackActivity;

/**
 * 基类Activity:设置布局并注入view,然后依次调用initVariables、initViews、loadData
 */
public abstract class BaseActivity extends SwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        // Binding must come after setContentView, because the views only exist once the layout is
        // inflated.
        ButterKnife.bind(this);
        initVariables();
        initViews(savedInstanceState);
        loadData();
    }

    protected abstract int getLayoutResource();

    /**
     * Optional hook; the default does nothing.
     */
    protected void initVariables() {
    }

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void loadData();

    public void toasting(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void toasting_bottom(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.show();
    }

    /**
     * 判断网络是否连接
     */
    public boolean isNetConnect() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When no network is active, getActiveNetworkInfo gives null, which counts as not
        // connected.
        return info != null && info.isConnected();
    }
}
