package com.qj.keystoretest.call_back;

import com.qj.keystoretest.ShiTi_Bean.Shop_Car_Bean;

/**
 * Callback passing a boolean, a count, a Shop_Car_Bean and a position; Share_utils keeps one
 * listener.
 */
public interface Add_CountCallBack {
    public  void  Add_Product__Listener(boolean isAdd,int count,Shop_Car_Bean bean, int position);
}
