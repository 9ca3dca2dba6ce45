/*
 * Declares no members, so instances carry no data of their own.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class Send_DataBean {
}
