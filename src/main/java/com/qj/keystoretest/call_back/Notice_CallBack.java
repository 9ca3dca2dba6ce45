package com.qj.keystoretest.call_back;

/**
 * No-argument signal callback; Share_utils stores the single listener that receives it.
 */
public interface Notice_CallBack {
    public  void  ISComing();
}
