/*
 * Callback carrying one int position; Share_utils stores the single registered implementation.
 */
package com.qj.keystoretest.call_back;

public interface AdapterBtns_CallBack {
    public  void  Btn_ComingListener(int posi);
}
