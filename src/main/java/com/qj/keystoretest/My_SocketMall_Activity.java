/*
 * Hosts three mall pages in the mall_module container and switches between them from a bottom bar.
 * initViews gets the fragment manager, creates the three fragments and registers the tab clicks.
 * loadData needs all of these, so it must run after initViews; it opens the second tab when the
 * car_tag extra is true and the first tab otherwise. Every switch goes through change, which
 * replaces the shown fragment and recolours all three tabs so only the chosen one is highlighted.
 */
package com.qj.keystoretest;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.qj.keystoretest.father_activity.BaseActivity;
import com.qj.keystoretest.fragment_module.First_Mall_Fragment;
import com.qj.keystoretest.fragment_module.MallMe_Fragment;
import com.qj.keystoretest.fragment_module.Shell_CarFragment;

public class My_SocketMall_Activity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.mall_linear)
    LinearLayout navigation;
    @Bind(R.id.mall_lesson)
    LinearLayout choose;
    @Bind(R.id.mall_study)
    LinearLayout study;
    @Bind(R.id.mall_me)
    LinearLayout my;
    @Bind(R.id.mall_lesson_image)
    ImageView choose_lesson_image;
    @Bind(R.id.mall_study_image)
    ImageView study_image;
    @Bind(R.id.mall_image)
    ImageView me_image;
    @Bind(R.id.mall_first)
    TextView choose_texc;
    @Bind(R.id.mall_my)
    TextView me_texc;
    @Bind(R.id.mall_shell)
    TextView study_texc;
    @Bind(R.id.mall_layout)
    RelativeLayout parent_layout;
    private FragmentManager manager;
    private First_Mall_Fragment first;
    private Shell_CarFragment shell;
    private MallMe_Fragment me;

    /**
     * Hides the support action bar; no null check is made, so the theme in use must supply one.
     */
    @Override
    protected void initVariables() {
        super.initVariables();

        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.hide();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.my_socketmall_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState)
    {
        manager = getSupportFragmentManager();
        choose.setOnClickListener(this);
        study.setOnClickListener(this);
        my.setOnClickListener(this);

        // These three instances are reused for every switch, so returning to a tab re-attaches the
        // same fragment object rather than a new one.
        first = new First_Mall_Fragment();
        shell = new Shell_CarFragment();
        me = new MallMe_Fragment();
    }

    @Override
    protected void loadData() {
        // When the extra is absent the default false applies and the first tab opens.
        boolean car_tag = getIntent().getBooleanExtra("car_tag",false);
        if(car_tag)
        {
            change(String.valueOf(R.id.mall_study));
        }else {
            change(String.valueOf(R.id.mall_lesson));
        }
    }

    /**
     * Takes a view id as decimal text and parses it back: a click on mall_me passes String.valueOf
     * of its id, parseInt restores it, and the switch shows me. Non-numeric text makes parseInt
     * throw, and an id with no case commits an empty transaction and leaves the highlights as they
     * were.
     */
    public void change(String tab)
    {
        FragmentTransaction ransaction = manager.beginTransaction();

        switch (Integer.parseInt(tab))
        {
            case R.id.mall_lesson:
                ransaction.replace(R.id.mall_module,first);
                choose_text();
                break;
            case R.id.mall_study:
                ransaction.replace(R.id.mall_module,shell);
                shopCar_text();
                break;
            case R.id.mall_me:
                ransaction.replace(R.id.mall_module,me);
                me_text();
                break;
            default:
                break;
        }
        ransaction.commit();

    }

    /**
     * Each highlight helper sets all three labels and icons: the chosen tab gets right_greens and
     * its selected drawable, the others get shenHui. The me tab's selected icon is my and its idle
     * icon is my_empty.
     */
    private void me_text() {
        me_texc.setTextColor(getResources().getColor(R.color.right_greens));
        study_texc.setTextColor(getResources().getColor(R.color.shenHui));
        choose_texc.setTextColor(getResources().getColor(R.color.shenHui));

        me_image.setImageResource(R.drawable.my);
        choose_lesson_image.setImageResource(R.drawable.new_first);
        study_image.setImageResource(R.drawable.shop_car);
    }

    private void shopCar_text() {
        study_texc.setTextColor(getResources().getColor(R.color.right_greens));
        choose_texc.setTextColor(getResources().getColor(R.color.shenHui));
        me_texc.setTextColor(getResources().getColor(R.color.shenHui));

        study_image.setImageResource(R.drawable.check_shop_car);
        choose_lesson_image.setImageResource(R.drawable.new_first);
        me_image.setImageResource(R.drawable.my_empty);
    }

    private void choose_text() {
        choose_texc.setTextColor(getResources().getColor(R.color.right_greens));
        study_texc.setTextColor(getResources().getColor(R.color.shenHui));
        me_texc.setTextColor(getResources().getColor(R.color.shenHui));

        choose_lesson_image.setImageResource(R.drawable.check_new_first);
        study_image.setImageResource(R.drawable.shop_car);
        me_image.setImageResource(R.drawable.my_empty);
    }

    @Override
    public void onClick(View view)
    {
        // Only the three tab containers register this listener, so every click id matches a case
        // in change.
        change(String.valueOf(view.getId()));
    }
}
