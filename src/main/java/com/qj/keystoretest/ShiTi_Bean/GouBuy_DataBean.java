/*
 * Same order, body, money and subject Strings as Balance_OrderBean, read through getters only.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class GouBuy_DataBean {

    private String order;
    private String body;
    private String money;
    private String subject;

    public String getOrder() {
        return order;
    }

    public String getBody() {
        return body;
    }

    public String getMoney() {
        return money;
    }

    public String getSubject() {
        return subject;
    }
}
