/*
 * Holds one address entry with id, name, phone, province and adr, plus mid. Only mid has a setter,
 * so it is the one value callers can change after the object is filled.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class Receiveing_log_Bean {

    private String id;
    private String name;
    private String phone;
    private String province;
    private String adr;
    private String mid;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getAdr() {
        return adr;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }
}
