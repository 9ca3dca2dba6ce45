/*
 * Plain data holder for a count, a zwallet string and two integers, ge and tuan. Each field has
 * its own getter and setter, and the numbers start at 0 and zwallet at null until they are set.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class Instead_TuanDataBean {

    private int count;
    private String zwallet;
    private int ge;
    private int tuan;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getZwallet() {
        return zwallet;
    }

    public void setZwallet(String zwallet) {
        this.zwallet = zwallet;
    }

    public int getGe() {
        return ge;
    }

    public void setGe(int ge) {
        this.ge = ge;
    }

    public int getTuan() {
        return tuan;
    }

    public void setTuan(int tuan) {
        this.tuan = tuan;
    }


}
