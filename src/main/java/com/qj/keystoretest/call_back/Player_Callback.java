package com.qj.keystoretest.call_back;

/**
 * Callback passing one boolean flag to the listener Share_utils holds.
 */
public interface Player_Callback {
    public  void ContinuePlayer(boolean IsCompete);
}
