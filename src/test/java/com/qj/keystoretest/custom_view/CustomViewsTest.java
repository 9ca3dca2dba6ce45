/*
 * Drives three custom views inside a bare Activity under Robolectric: the animated expandable
 * list, RefreshLayout's pull-up loading, and the address picker popup. Every row is a plain
 * 50-pixel View, so child counts depend only on the adapter sizes. Animations and posted work run
 * through idle(), which advances the main looper clock by 300 ms after each step.
 */
package com.qj.keystoretest.custom_view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    /**
     * JUnit makes a new test instance per method, so each test gets a fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void idle() {
        // Runs every task due within the next 300 ms of looper time; this is enough for the expand
        // and collapse counts to settle, as the asserts check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static View row(ViewGroup parent) {
        View row = new View(parent.getContext());
        row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 50));
        return row;
    }

    @Test
    public void expandableAdapterServesChildrenFromRealMethods() {
        // Group 0 has three children and group 1 has one; only the real-child methods supply the
        // child count and the child views.
        AnimatedExpandableListView list = new AnimatedExpandableListView(activity, null);
        list.setAdapter(new AnimatedExpandableListView.AnimatedExpandableListAdapter() {
            public View getRealChildView(int g, int c, boolean last, View convertView, ViewGroup parent) {
                return row(parent);
            }

            public int getRealChildrenCount(int g) {
                return g == 0 ? 3 : 1;
            }

            public int getGroupCount() {
                return 2;
            }

            public Object getGroup(int g) {
                return g;
            }

            public Object getChild(int g, int c) {
                return c;
            }

            public long getGroupId(int g) {
                return g;
            }

            public long getChildId(int g, int c) {
                return c;
            }

            public boolean hasStableIds() {
                return false;
            }

            public View getGroupView(int g, boolean expanded, View convertView, ViewGroup parent) {
                return row(parent);
            }

            public boolean isChildSelectable(int g, int c) {
                return true;
            }
        });
        activity.setContentView(list);
        list.expandGroupWithAnimation(0);
        idle();
        // With group 0 expanded, the list shows 2 group rows and 3 child rows, 5 children in all.
        assertEquals(5, list.getChildCount());
        list.collapseGroupWithAnimation(0);
        idle();
        // Collapsing leaves only the 2 group rows.
        assertEquals(2, list.getChildCount());
    }

    /**
     * The finger goes down at y=400, moves to 300 and lifts there, an upward drag of 100 px spread
     * over 20 ms.
     */
    private static void pullUp(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 300, 0));
        idle();
    }

    @Test
    public void refreshLayoutLoadsOnceWhenPulledUpAtListBottom() {
        final int[] loads = new int[1];
        final RefreshLayout refresh = new RefreshLayout(activity, null);
        ListView list = new ListView(activity);
        // Thirty empty slots; their text is never shown, because getView returns plain rows, and
        // the height of 30 × 50 px is what puts the last row out of view at first.
        list.setAdapter(new ArrayAdapter<String>(activity, 0, new String[30]) {
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(parent);
            }
        });
        refresh.addView(list);
        activity.setContentView(refresh);
        // Lets the list lay out before the listener is attached and the first pull is made.
        idle();
        refresh.setListen(new RefreshLayout.MySendListener() {
            public void load() {
                loads[0]++;
            }

            public void loadingview(boolean a) {
            }
        });
        pullUp(refresh);
        assertEquals("list not at its bottom", 0, loads[0]);
        // Jumps to the last of the 30 rows, so the next pull happens at the list's bottom.
        list.setSelection(29);
        idle();
        pullUp(refresh);
        assertEquals(1, loads[0]);
        pullUp(refresh);
        // A second pull during a load does not start another.
        assertEquals("still loading", 1, loads[0]);
        // Clearing the loading flag is what allows the next pull to load again.
        refresh.setloadingview(false);
        pullUp(refresh);
        assertEquals(2, loads[0]);
    }

    /**
     * Walks the tree depth first and clicks every TextView whose text matches exactly, so several
     * views can be clicked.
     */
    private static void click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) view.performClick();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            click(((ViewGroup) view).getChildAt(i), text);
        }
    }

    @Test
    public void addressPickerStartsAtGivenValuesAndReportsChoice() {
        ChangeAddressPopwindow window = new ChangeAddressPopwindow(activity);
        window.setAddress("广东", "深圳", "福田区");
        final String[] chosen = new String[1];
        window.setAddresskListener(new ChangeAddressPopwindow.OnAddressCListener() {
            public void onClick(String province, String city, String area) {
                chosen[0] = province + "/" + city + "/" + area;
            }
        });
        // Confirming without scrolling must report exactly the values given to setAddress, joined
        // with "/".
        click(window.getContentView(), "确定");
        assertEquals("广东/深圳/福田区", chosen[0]);
    }
}
