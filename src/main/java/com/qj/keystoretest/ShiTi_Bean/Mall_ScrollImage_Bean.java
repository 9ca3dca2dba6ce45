/*
 * Holds one image reference string, pic, readable only through its getter.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class Mall_ScrollImage_Bean {

    private String pic;

    public String getPic() {
        return pic;
    }
}
