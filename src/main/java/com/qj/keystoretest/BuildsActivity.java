/*
 * Screen that shows the installed app's own version name under a fixed title, read once from the
 * package manager.
 */
package com.qj.keystoretest;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.qj.keystoretest.father_activity.BaseActivity;

/**
 * 版本信息
 */
public class BuildsActivity extends BaseActivity {
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward_bar;
    @Bind(R.id.version_name)
    TextView version_name;

    @Override
    protected int getLayoutResource() {
        return R.layout.builds_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Passes the title bar views and the title text to the base-class helper show_back.
        show_back(text_title_bar, btn_backward_bar, "版本信息");
    }

    @Override
    protected void loadData() {
        try {
            // Flag 0 requests no extra package details, since only versionName is used. For
            // versionName "2.1" the label reads "当前版本:V2.1".
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            version_name.setText("当前版本:V" + name);
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the stack trace is printed and version_name keeps whatever text the
            // layout gave it.
            e.printStackTrace();
        }
    }
}
