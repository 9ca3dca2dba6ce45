/*
 * Declares no fields, so JSON parsed into it keeps nothing.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class IntegralData_Bean {
}
