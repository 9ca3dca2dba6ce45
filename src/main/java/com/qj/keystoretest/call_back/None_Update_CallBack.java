package com.qj.keystoretest.call_back;

import com.qj.keystoretest.ShiTi_Bean.NoneDownLoad_Bean;

import java.util.List;

/**
 * Callback passing a list of NoneDownLoad_Bean and an int position to the listener stored in
 * Share_utils.
 */
public interface None_Update_CallBack {
    public  void UpdatesDataCallback(List<NoneDownLoad_Bean>Beans, int DownPosition);
}
