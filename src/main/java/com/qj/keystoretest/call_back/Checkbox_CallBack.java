package com.qj.keystoretest.call_back;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Callback handing a string, an ImageView, a TextView and a position to the listener stored in
 * Share_utils.
 */
public interface Checkbox_CallBack {
    public  void  ComeTextview(String str, ImageView img, TextView btn, int posi);
}
