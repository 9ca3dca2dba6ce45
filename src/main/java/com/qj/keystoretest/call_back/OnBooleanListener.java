package com.qj.keystoretest.call_back;

/**
 * Callback passing one boolean checked state to its listener.
 */
public interface OnBooleanListener {
    void onClick(boolean isChecked);
}
