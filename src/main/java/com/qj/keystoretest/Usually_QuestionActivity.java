/*
 * Shows a fixed list of frequently asked questions. initViews builds five question strings, then
 * loadData hands them to Usually_QuestionAdapter and makes every row open
 * Questiondetails_Activity. No network request is made.
 */
package com.qj.keystoretest;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qj.keystoretest.adapter.Usually_QuestionAdapter;

import java.util.ArrayList;
import java.util.List;

public class Usually_QuestionActivity extends SwipeBackActivity {
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward;
    @Bind(R.id.usually_questionList)
    ListView usua;
    /**
     * Filled in initViews; loadData must run afterwards or the adapter receives null.
     */
    private List<String> datalist;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usually_question_activity);
        ButterKnife.bind(this);
        show_back(text_title_bar,btn_backward,"常见问题");
        initViews(savedInstanceState);
        // Called after initViews, so datalist already holds the five questions.
        loadData();
    }

    protected void initViews(Bundle savedInstanceState) {
        datalist = new ArrayList<>();
        datalist.add("购买课程后怎么听课？");
        datalist.add("好多课 App如何下载？");
        datalist.add("好多课App是否有电脑版？");
        datalist.add("如何登录我的账号？");
        datalist.add("课程有有效期吗？");
    }

    protected void loadData() {
        Usually_QuestionAdapter ada = new Usually_QuestionAdapter(this,datalist);
        usua.setAdapter(ada);
        usua.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is not passed on, so each row opens the same details
                // screen.
                Intent_jump(Questiondetails_Activity.class);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
