/*
 * Shows a popup with three linked NumberPicker wheels for province, city and area, filled from a
 * raw JSON resource that the constructor reads into parallel arrays. Changing the province refills
 * city and area from index 0, and changing the city refills only the areas. The confirm button
 * reports the three selected names to the listener, then dismisses. setAddress moves the wheels to
 * given names and falls back to the first entry for any name not found.
 */
package com.qj.keystoretest.custom_view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qj.keystoretest.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.Scanner;

/**
 * 省、市、区三级地址选择窗口，地区数据在res/raw/address_data.json
 */
public class ChangeAddressPopwindow extends PopupWindow {
    /**
     * provinces[p], cities[p][c] and areas[p][c][a] share indexes, so the value of one wheel
     * indexes straight into the next wheel's array.
     */
    private String[] provinces;
    private String[][] cities;
    private String[][][] areas;
    private final NumberPicker provincePicker;
    private final NumberPicker cityPicker;
    private final NumberPicker areaPicker;
    private OnAddressCListener onAddressCListener;

    public interface OnAddressCListener {
        void onClick(String province, String city, String area);
    }

    public ChangeAddressPopwindow(Context context) {
        super(context);
        // Must run before any picker is filled, since select at the end of the constructor reads
        // these arrays.
        readData(context);
        provincePicker = picker(context);
        cityPicker = picker(context);
        areaPicker = picker(context);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A new province resets city and area to their first entries, because the old
                // indexes may not exist in the new lists.
                selectCity(newVal, 0, 0);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Refills only the area wheel, using the current province and the newly chosen
                // city index.
                fill(areaPicker, areas[provincePicker.getValue()][newVal], 0);
            }
        });

        LinearLayout bar = new LinearLayout(context);
        bar.addView(button(context, "取消", new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        }));
        // An empty view with width 0 and weight 1 takes the spare width, pushing cancel to the
        // left edge and confirm to the right.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(button(context, "确定", new View.OnClickListener() {
            public void onClick(View v) {
                // Reads the wheel positions at click time. For example, p=2, c=0 and area 3
                // reports provinces[2], cities[2][0] and areas[2][0][3].
                int p = provincePicker.getValue();
                int c = cityPicker.getValue();
                if (onAddressCListener != null) {
                    onAddressCListener.onClick(provinces[p], cities[p][c], areas[p][c][areaPicker.getValue()]);
                }
                // Dismisses whether or not a listener is set.
                dismiss();
            }
        }));
        LinearLayout wheels = new LinearLayout(context);
        for (NumberPicker picker : new NumberPicker[]{provincePicker, cityPicker, areaPicker}) {
            // Width 0 with weight 1 gives the three wheels equal shares of the row.
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(wheels);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Focusable, so the popup receives touches and key events, including back, while it is
        // shown.
        setFocusable(true);
        // Opens on the first province, its first city and that city's first area.
        select(0, 0, 0);
    }

    public void setAddress(String province, String city, String area) {
        // indexOf returns -1 for an unknown name and Math.max turns it into 0. An unmatched city
        // therefore keeps the found province but selects its first city and first area.
        int p = Math.max(0, Arrays.asList(provinces).indexOf(province));
        int c = Math.max(0, Arrays.asList(cities[p]).indexOf(city));
        select(p, c, Math.max(0, Arrays.asList(areas[p][c]).indexOf(area)));
    }

    public void setAddresskListener(OnAddressCListener onAddressCListener) {
        this.onAddressCListener = onAddressCListener;
    }

    /**
     * The province wheel is filled before selectCity because cities and areas are indexed by p.
     */
    private void select(int p, int c, int a) {
        fill(provincePicker, provinces, p);
        selectCity(p, c, a);
    }

    private void selectCity(int p, int c, int a) {
        fill(cityPicker, cities[p], c);
        fill(areaPicker, areas[p][c], a);
    }

    private static void fill(NumberPicker picker, String[] values, int index) {
        // Displayed values are cleared before changing the range, because NumberPicker checks the
        // displayed array against the range. Setting a larger max while a shorter array is still
        // shown would throw.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // An empty values array gives a max of -1, which NumberPicker rejects, so every province
        // and city needs at least one entry.
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(index);
    }

    private static NumberPicker picker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        // Blocking descendant focus stops the picker's inner text field from taking focus and
        // opening the keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // No wrapping, so scrolling stops at the first and last entries.
        picker.setWrapSelectorWheel(false);
        return picker;
    }

    private static TextView button(Context context, String text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Converts 12 dp to pixels; at density 2.0 the padding is 24 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(listener);
        return button;
    }

    /**
     * 读取省、市、区数据：[{"name":省,"city":[{"name":市,"area":[区...]}]}]
     */
    private void readData(Context context) {
        // The \A delimiter matches only the start of input, so next() returns the whole resource
        // as one string. An empty resource makes next() throw NoSuchElementException, which this
        // catch does not cover.
        Scanner scanner = new Scanner(context.getResources().openRawResource(R.raw.address_data), "UTF-8").useDelimiter("\\A");
        try {
            JSONArray provinceArray = new JSONArray(scanner.next());
            provinces = new String[provinceArray.length()];
            cities = new String[provinces.length][];
            areas = new String[provinces.length][][];
            for (int p = 0; p < provinces.length; p++) {
                JSONObject province = provinceArray.getJSONObject(p);
                JSONArray cityArray = province.getJSONArray("city");
                provinces[p] = province.getString("name");
                cities[p] = new String[cityArray.length()];
                areas[p] = new String[cityArray.length()][];
                for (int c = 0; c < cityArray.length(); c++) {
                    JSONArray areaArray = cityArray.getJSONObject(c).getJSONArray("area");
                    cities[p][c] = cityArray.getJSONObject(c).getString("name");
                    areas[p][c] = new String[areaArray.length()];
                    for (int a = 0; a < areaArray.length(); a++) {
                        areas[p][c][a] = areaArray.getString(a);
                    }
                }
            }
        } catch (JSONException e) {
            // Malformed data stops construction with an unchecked exception, since the wheels
            // cannot be filled without it.
            throw new IllegalStateException(e);
        } finally {
            // Closing the scanner also closes the raw resource stream it wraps.
            scanner.close();
        }
    }
}
