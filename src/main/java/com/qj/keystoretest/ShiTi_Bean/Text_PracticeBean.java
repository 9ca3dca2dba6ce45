/*
 * Has no fields or methods, so it carries no data.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class Text_PracticeBean {
}
