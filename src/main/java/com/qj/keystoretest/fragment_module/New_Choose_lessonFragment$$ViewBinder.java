/*
 * Wires the twelve view fields of New_Choose_lessonFragment from an inflated layout and nulls them
 * on unbind. Every lookup is required, so the layout must contain all twelve ids or bind fails
 * before the fragment uses any of them. bind must run before the fragment reads these fields;
 * after unbind, any access to them finds null.
 */
package com.qj.keystoretest.fragment_module;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oragee.banners.BannerView;
import com.qj.keystoretest.R;
import com.qj.keystoretest.custom_view.MyScrollview;
import com.qj.keystoretest.custom_view.NoScrollCategoryGridView;
import com.qj.keystoretest.custom_view.NoScrollCategoryListview;
import com.qj.keystoretest.custom_view.RefreshLayout;

public class New_Choose_lessonFragment$$ViewBinder<T extends New_Choose_lessonFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Each field takes two steps: findRequiredView looks the id up in source and reports the
     * quoted field name if it is missing, then castView casts to whatever type the target field
     * declares, so a view of the wrong type in the layout surfaces here. The description string
     * only appears in those error messages.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.carousel_image_views, "field 'carousel'");
        target.carousel = finder.castView(view, R.id.carousel_image_views, "field 'carousel'");
        view = finder.findRequiredView(source, R.id.girding, "field 'grid'");
        target.grid = finder.castView(view, R.id.girding, "field 'grid'");
        view = finder.findRequiredView(source, R.id.lising_table, "field 'lis_table'");
        target.lis_table = finder.castView(view, R.id.lising_table, "field 'lis_table'");
        view = finder.findRequiredView(source, R.id.lis_videoing, "field 'lis_video'");
        target.lis_video = finder.castView(view, R.id.lis_videoing, "field 'lis_video'");
        view = finder.findRequiredView(source, R.id.choose_scrollViews, "field 'scros'");
        target.scros = finder.castView(view, R.id.choose_scrollViews, "field 'scros'");
        view = finder.findRequiredView(source, R.id.main_toprefeshing, "field 'main'");
        target.main = finder.castView(view, R.id.main_toprefeshing, "field 'main'");
        view = finder.findRequiredView(source, R.id.home_search_ibs, "field 'home'");
        target.home = finder.castView(view, R.id.home_search_ibs, "field 'home'");
        view = finder.findRequiredView(source, R.id.lis_book_day, "field 'lis_book_day'");
        target.lis_book_day = finder.castView(view, R.id.lis_book_day, "field 'lis_book_day'");
        view = finder.findRequiredView(source, R.id.gird_hot_books, "field 'gird_hot_books'");
        target.gird_hot_books = finder.castView(view, R.id.gird_hot_books, "field 'gird_hot_books'");
        view = finder.findRequiredView(source, R.id.hot_books_text, "field 'hot_books_text'");
        target.hot_books_text = finder.castView(view, R.id.hot_books_text, "field 'hot_books_text'");
        view = finder.findRequiredView(source, R.id.query_all_book, "field 'all_book'");
        target.all_book = finder.castView(view, R.id.query_all_book, "field 'all_book'");
        // Bound last, but removing this id from the layout would still break binding for the whole
        // fragment, not just this field.
        view = finder.findRequiredView(source, R.id.internet_connect, "field 'internet_connect'");
        target.internet_connect = finder.castView(view, R.id.internet_connect, "field 'internet_connect'");
    }

    /**
     * Must clear each field bind set, including internet_connect, so the fragment keeps no
     * references to released views.
     */
    @Override
    public void unbind(T target) {
        target.carousel = null;
        target.grid = null;
        target.lis_table = null;
        target.lis_video = null;
        target.scros = null;
        target.main = null;
        target.home = null;
        target.lis_book_day = null;
        target.gird_hot_books = null;
        target.hot_books_text = null;
        target.all_book = null;

        target.internet_connect = null;
    }

}
