/*
 * Holds one product's detail values (id, product_name, price, postage, num and stock) as strings.
 * Numeric fields must be parsed before comparing or summing, and each stays null when not filled.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class Product_Details_Bean {

    private String id;
    private String product_name;
    private String price;
    private String postage;
    private String num;
    private String stock;

    public String getId() {
        return id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getPrice() {
        return price;
    }

    public String getPostage() {
        return postage;
    }

    public String getNum() {
        return num;
    }

    public String getStock() {
        return stock;
    }
}
