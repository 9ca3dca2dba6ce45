/*
 * Holds a product list entry with id, product_name, simg and price, all kept as strings, so price
 * needs parsing before any arithmetic.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class Product_Bean {

    private String id;
    private String product_name;
    private String simg;
    private String price;

    public String getId() {
        return id;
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
}
