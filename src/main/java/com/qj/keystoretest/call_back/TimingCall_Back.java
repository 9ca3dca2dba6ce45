/*
 * Callback passing a time as a string to the listener kept in Share_utils.
 */
package com.qj.keystoretest.call_back;

public interface TimingCall_Back {
    void  timing_Listener(String time);
}
