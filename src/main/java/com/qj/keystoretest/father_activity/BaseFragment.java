/*
 * Base Fragment that inflates the subclass layout, binds it with ButterKnife and calls initData
 * before returning the view. Toasts, page jumps, title-bar setup and the keyboard toggle are
 * handed to the host Activity. The fragment must therefore be attached to a SwipeBackActivity, and
 * toasting_bottom further needs a BaseActivity.
 */
package com.qj.keystoretest.father_activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.SwipeBackActivity;

/**
 * 基类Fragment:加载布局并注入view,然后调用initData;提示与跳转交给所在的Activity
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The false argument means the container only supplies layout params; the fragment manager
        // attaches the view itself.
        View view = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, view);
        // Runs after binding, so initData can use the bound views, but before the view is attached
        // to the container.
        initData();
        return view;
    }

    protected abstract int getLayoutResource();

    protected abstract void initData();

    /**
     * Casts on each call; getActivity returns null once the fragment is detached.
     */
    private SwipeBackActivity host() {
        return (SwipeBackActivity) getActivity();
    }

    public void toast(String message) {
        host().toast(message);
    }

    public void toast_center(String message) {
        host().toast_center(message);
    }

    public void toasting_bottom(String message) {
        ((BaseActivity) getActivity()).toasting_bottom(message);
    }

    //请求失败时提示服务器返回的信息
    public void ErrorToast(root root) {
        toast(root.getMessage());
    }

    public void Intent_jump(Class<?> clas) {
        host().Intent_jump(clas);
    }

    public void show_back(TextView text_title_bar, Button btn_backward, String title) {
        host().show_back(text_title_bar, btn_backward, title);
    }

    public void key_showorhide(ImageButton ima, EditText editText) {
        host().key_showorhide(ima, editText);
    }
}
