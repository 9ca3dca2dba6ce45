package com.qj.keystoretest.call_back;

/**
 * No-argument callback; Share_utils keeps the one listener that receives it.
 */
public interface Send_board_backCall {
    public void comingListenerToPaySuccess();
}
