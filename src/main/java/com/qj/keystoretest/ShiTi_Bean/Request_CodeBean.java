/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class Request_CodeBean {
}
