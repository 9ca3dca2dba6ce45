/*
 * Holds one cart line: pid, product_name, simg, price, count, stock and postage as strings, plus a
 * checked flag and user_choose_count. Only count, checked and user_choose_count have setters, so
 * these are the values a screen can change afterwards. The class is Serializable, so a list of
 * lines can be serialized together.
 */
package com.qj.keystoretest.ShiTi_Bean;

import java.io.Serializable;

public class Shop_Car_Bean implements Serializable {

    private String pid;
    private String product_name;
    private String simg;
    private String price;
    private String count;
    private String stock;
    private String postage;
    /**
     * False by default, so every line starts unselected until setChecked is called.
     */
    private boolean checked;
    private String user_choose_count;

    public String getPid() {
        return pid;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getSimg() {
        return simg;
    }

    public String getPrice() {
        return price;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getStock() {
        return stock;
    }

    public String getPostage() {
        return postage;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getUser_choose_count() {
        return user_choose_count;
    }

    public void setUser_choose_count(String user_choose_count) {
        this.user_choose_count = user_choose_count;
    }
}
