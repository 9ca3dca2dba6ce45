package com.qj.keystoretest.call_back;

import com.qj.keystoretest.ShiTi_Bean.Mall_OrderDetails_Bean;

public interface OrderDetails_BtnCallBack {
    public  void go_btn_Listener(boolean ischecked,String sendNo,String Order_no,
                                 String status, String address, String p2pUrl,String payStatus,
                                 Mall_OrderDetails_Bean bean);
}
