/*
 * Renders one row per Mall_OrderDetails_Bean order, each holding an order number, a status label,
 * a nested ListView of the order's products and two action buttons. getView maps the order's state
 * code to a label and button visibility via Current_State. It totals the products with
 * Math_Product_Mon, adds postage through Use_BigDecimal.sum, and builds a fresh
 * Child_OrderDetailsAdapter for the nested list. Both buttons call the callback held by the
 * Share_utils singleton, differing only in the leading boolean. The reckon and status fields are
 * scratch values rewritten on each row bind.
 */
package com.qj.keystoretest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.qj.keystoretest.R;
import com.qj.keystoretest.ShiTi_Bean.Mall_OrderDetails_Bean;
import com.qj.keystoretest.call_back.Share_utils;
import com.qj.keystoretest.utils.Use_BigDecimal;
import com.qj.keystoretest.utils.Utility;

import java.util.List;

public class Mall_OrderDetailsAdapter extends BaseAdapter {

    private Context context;
    private List<Mall_OrderDetails_Bean> data;
    /**
     * Running product total, reset to zero at the start of each Math_Product_Mon call.
     */
    private double reckon;
    /**
     * Last label chosen by Current_State; it carries over from one row bind to the next.
     */
    private String status;

    public Mall_OrderDetailsAdapter(Context context, List<Mall_OrderDetails_Bean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        holder ho;
        if (view == null) {
            view = view.inflate(context, R.layout.mall_orderdetails_itembuju, null);
            ho = new holder();
            ho.search_order = (TextView) view.findViewById(R.id.search_order);
            ho.search_status = (TextView) view.findViewById(R.id.search_status);
            ho.search_name = (TextView) view.findViewById(R.id.search_name);
            ho.search_price = (TextView) view.findViewById(R.id.search_price);
            ho.search_count = (TextView) view.findViewById(R.id.search_count);
            ho.search_all_dollar = (TextView) view.findViewById(R.id.search_all_dollar);
            ho.search_all_num = (TextView) view.findViewById(R.id.search_all_num);
            ho.quickly_go = (Button) view.findViewById(R.id.quickly_go);
            ho.dismiss_go = (Button) view.findViewById(R.id.dismiss_go);
            ho.details_product = (ListView)view.findViewById(R.id.details_product);
            view.setTag(ho);
        } else {
            ho = (holder) view.getTag();
        }
        final Mall_OrderDetails_Bean item = (Mall_OrderDetails_Bean) getItem(i);
        ho.search_order.setText("订单号:" + item.getOrder());
        Current_State(ho.quickly_go, ho.search_status, item.getState());
        List<Mall_OrderDetails_Bean.ChanBean> chan = data.get(i).getChan();
        // Every product's price and number, and the postage, must parse as doubles, or parseDouble
        // throws NumberFormatException out of getView. Example: products 2.5×2 and 1×3 give 8.0,
        // and postage "6" makes 14.0, shown as "¥14.0".
        double mon = Math_Product_Mon(chan);
        double sum = Use_BigDecimal.sum(mon, Double.parseDouble(item.getPostage()));
        ho.search_all_dollar.setText("¥" + sum);
        // Counts product lines, not units: two lines with numbers 2 and 3 still read "共2件商品".
        ho.search_all_num.setText("共" + item.getChan().size() + "件商品");
        // A new child adapter is built on every bind because a recycled row may have shown another
        // order; the height call comes after setAdapter so it works from this order's products.
        Child_OrderDetailsAdapter child = new Child_OrderDetailsAdapter(context, data.get(i).getChan());
        ho.details_product.setAdapter(child);
        Utility.setListViewHeightBasedOnChildren(ho.details_product);
        // item is final so the anonymous listeners capture this bind's order; setting the listener
        // again on reuse keeps a recycled row from acting on its old order.
        ho.quickly_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Share_utils.getInstance().getOrderDetails_btnCallBack().go_btn_Listener
                        (true,item.getPay(),item.getOrder(),item.getZprice()+"",item.getBody(),
                                item.getSubject(),item.getHid(),item);
            }
        });

        // Same callback as quickly_go but with false as the first argument; Zprice is turned into
        // a string by concatenation.
        ho.dismiss_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Share_utils.getInstance().getOrderDetails_btnCallBack().go_btn_Listener(false,item.getPay(),item.getOrder(),item.getZprice()+"",item.getBody(),item.getSubject(),item.getHid(),item);
            }
        });

        return view;
    }

    private double Math_Product_Mon(List<Mall_OrderDetails_Bean.ChanBean> chanBeans) {
        reckon = 0;
        double d;
        String pri, num;
        for (int i = 0; i < chanBeans.size(); i++) {
            pri = chanBeans.get(i).getPrice();
            num = chanBeans.get(i).getNumber();
            d = Double.parseDouble(pri) * Double.parseDouble(num);
            reckon += d;
        }
        return reckon;
    }

    private void Current_State(Button button, TextView textView, String find) {
        // Switching on a null find throws NullPointerException. Codes "1" to "4" set the label,
        // and only "1" shows the pay button. Any other code leaves status as the previous label
        // and keeps the button's current visibility.
        switch (find) {
            case "1":
                status = "待付款";
                button.setVisibility(View.VISIBLE);
                break;
            case "2":
                status = "待发货";
                button.setVisibility(View.GONE);
                break;
            case "3":
                status = "待收货";
                button.setVisibility(View.GONE);
                break;
            case "4":
                status = "完成";
                button.setVisibility(View.GONE);
                break;

        }
        textView.setText(status);
    }

    class holder {
        TextView search_order, search_status, search_name, search_price, search_count,
                search_all_dollar, search_all_num;
        Button quickly_go, dismiss_go;
        ListView details_product;

    }
}
