/*
 * Callback delivering one Send_DataBean to the listener registered in Share_utils.
 */
package com.qj.keystoretest.call_back;

import com.qj.keystoretest.ShiTi_Bean.Send_DataBean;

public interface Solve_Event_CallBack {
    void Event_Data_Listener(Send_DataBean bean);
}
