/*
 * Shows the teacher_information_fragment layout through BaseFragment. initData loads nothing, so
 * the page is only its static layout.
 */
package com.qj.keystoretest.fragment_module;

import com.qj.keystoretest.R;
import com.qj.keystoretest.father_activity.BaseFragment;

/**
 * 讲师信息
 */
public class WeChat_TeacherInformation_Fragment extends BaseFragment {

    @Override
    protected int getLayoutResource() {
        return R.layout.teacher_information_fragment;
    }

    @Override
    protected void initData() {

    }
}
