/*
 * Holds one pic string from a JSON object.
 */
package com.qj.keystoretest.ShiTi_Bean;

public class Flash_Bean {

    private String pic;

    public String getPic() {
        return pic;
    }
}
