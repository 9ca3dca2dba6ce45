package com.qj.keystoretest.call_back;

/**
 * Callback passing a position and an edit flag; Share_utils keeps the one listener.
 */
public interface Change_Address_CallBack {
    public  void  GetItemData(int position, boolean isEdit);
}
