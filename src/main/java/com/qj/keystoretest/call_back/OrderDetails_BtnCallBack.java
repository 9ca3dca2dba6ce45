package com.qj.keystoretest.call_back;

import com.qj.keystoretest.ShiTi_Bean.Mall_OrderDetails_Bean;

/**
 * Callback passing a pay flag, six strings (payWay, order, price, body, subject, hid) and the
 * order-details bean in one call; Share_utils keeps one listener.
 */
public interface OrderDetails_BtnCallBack {
    public  void go_btn_Listener(boolean isPay,String payWay,String order,
                                 String price, String body, String subject,String hid,
                                 Mall_OrderDetails_Bean bean);
}
