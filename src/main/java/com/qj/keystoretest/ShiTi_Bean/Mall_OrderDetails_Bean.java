/*
 * Holds one order's details as strings (order, state, postage, pay, zprice, body, subject and hid)
 * plus a list of ChanBean line items. The class declares no setters or constructor, so each field
 * stays null until a deserializer writes it. Both classes implement Serializable, so the whole
 * order, with its items, can be written by Java serialization.
 */
package com.qj.keystoretest.ShiTi_Bean;

import java.io.Serializable;
import java.util.List;

public class Mall_OrderDetails_Bean implements Serializable {

    private String order;
    private String state;
    private String postage;
    private String pay;
    private String zprice;
    private String body;
    private String subject;
    private String hid;
    /**
     * Null when the source data has no items, so iterating it directly can throw.
     */
    private List<ChanBean> chan;

    public String getOrder() {
        return order;
    }

    public String getState() {
        return state;
    }

    public String getPostage() {
        return postage;
    }

    public String getPay() {
        return pay;
    }

    public String getZprice() {
        return zprice;
    }

    public String getBody() {
        return body;
    }

    public String getSubject() {
        return subject;
    }

    public String getHid() {
        return hid;
    }

    public List<ChanBean> getChan() {
        return chan;
    }

    /**
     * Is Serializable too, because serializing the outer order also serializes every element of
     * chan, and a non-serializable element would make that fail.
     */
    public static class ChanBean implements Serializable {
        private String name;
        private String price;
        private String number;
        private String simg;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getNumber() {
            return number;
        }

        public String getSimg() {
            return simg;
        }
    }
}
