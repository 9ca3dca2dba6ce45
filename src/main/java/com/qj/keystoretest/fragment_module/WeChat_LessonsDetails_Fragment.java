/*
 * Inflates the lessons_details_fragment layout and does no setup of its own, since initData is
 * empty.
 */
package com.qj.keystoretest.fragment_module;

import com.qj.keystoretest.R;
import com.qj.keystoretest.father_activity.BaseFragment;

public class WeChat_LessonsDetails_Fragment extends BaseFragment {

    @Override
    protected int getLayoutResource() {
        return R.layout.lessons_details_fragment;
    }

    @Override
    protected void initData() {

    }
}
