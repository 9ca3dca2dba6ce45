/*
 * No-argument completion signal; Share_utils holds its listener apart from TimingCall_Back.
 */
package com.qj.keystoretest.call_back;

public interface TimingComplete_Back {
    void  timing_CompleteListener();
}
