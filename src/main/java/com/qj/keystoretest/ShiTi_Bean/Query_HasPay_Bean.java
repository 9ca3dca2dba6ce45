/*
 * Carries the values of a paid order (state, order, time, pay, waste, postage and money) together
 * with its delivery adr, phone and province. All ten are strings with getters only, so each is
 * null until a deserializer writes it. Amounts such as money and postage must be parsed before any
 * arithmetic.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class Query_HasPay_Bean {

    private String state;
    private String adr;
    private String phone;
    private String province;
    private String order;
    private String time;
    private String pay;
    private String waste;
    private String postage;
    private String money;

    public String getState() {
        return state;
    }

    public String getAdr() {
        return adr;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getOrder() {
        return order;
    }

    public String getTime() {
        return time;
    }

    public String getPay() {
        return pay;
    }

    public String getWaste() {
        return waste;
    }

    public String getPostage() {
        return postage;
    }

    public String getMoney() {
        return money;
    }
}
