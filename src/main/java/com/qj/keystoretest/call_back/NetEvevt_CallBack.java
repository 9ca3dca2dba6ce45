package com.qj.keystoretest.call_back;

  /**
   * Callback receiving one int network value; Share_utils holds a single listener for it.
   */
  public interface NetEvevt_CallBack {
    void onNetChange(int netMobile);
}
