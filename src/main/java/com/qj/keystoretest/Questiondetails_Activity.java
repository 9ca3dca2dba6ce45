/*
 * Shows a question-details screen with a fixed title. onCreate sets the layout, binds the title
 * and back button with ButterKnife and passes them to show_back; onDestroy unbinds them after the
 * superclass teardown. initViews and loadData do nothing.
 */
package com.qj.keystoretest;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class Questiondetails_Activity extends SwipeBackActivity{
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.questiondetails_activity);
        // Binding comes after setContentView so the views exist, and before show_back, which
        // receives the bound fields.
        ButterKnife.bind(this);
        show_back(text_title_bar,btn_backward,"问题详情");
    }

    protected void initViews(Bundle savedInstanceState) {

    }

    protected void loadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
