/*
 * Holds one simg string behind a getter and a setter; it stays null until set.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class Product_Image_Bean {

    private String simg;

    public String getSimg() {
        return simg;
    }

    public void setSimg(String simg) {
        this.simg = simg;
    }
}
