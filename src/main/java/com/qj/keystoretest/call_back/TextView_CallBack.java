/*
 * Callback passing an id string and a TextView to the listener held by Share_utils.
 */
package com.qj.keystoretest.call_back;

import android.widget.TextView;

public interface TextView_CallBack {
    public  void ComeTextListener(String id, TextView tx);
}
