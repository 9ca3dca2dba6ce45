package com.qj.keystoretest.call_back;

/**
 * Callback passing an operation string and a position, registered through Share_utils.
 */
public interface ChangePrice_CallBack {
    public  void  Change_ForPriceListener(String operation,int position);
}
