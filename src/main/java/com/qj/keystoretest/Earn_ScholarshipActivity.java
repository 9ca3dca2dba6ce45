/*
 * Screen that only shows the earn_scholarship_activity layout with a titled back bar; it requests
 * no data.
 */
package com.qj.keystoretest;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.qj.keystoretest.father_activity.BaseActivity;

/**
 * 赚取奖学金:奖学金的来源说明
 */
public class Earn_ScholarshipActivity extends BaseActivity {
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward_bar;

    @Override
    protected int getLayoutResource() {
        return R.layout.earn_scholarship_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The title bar views go to the base-class show_back together with the fixed title.
        show_back(text_title_bar, btn_backward_bar, "赚取奖学金");
    }

    @Override
    protected void loadData() {

    }
}
