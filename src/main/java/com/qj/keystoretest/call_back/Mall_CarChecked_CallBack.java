package com.qj.keystoretest.call_back;

/**
 * Callback passing an item count string, an add flag and a position; stored in Share_utils.
 */
public interface Mall_CarChecked_CallBack {
    public  void  CheckStatus_Listener(String itemCount,boolean add,int position);
}
