package com.qj.keystoretest.call_back;

/**
 * Callback handing over an address id string; Share_utils holds the registered listener.
 */
public interface Build_defaultAdr_CallBack {
    public void build_address(String addressId);
}
