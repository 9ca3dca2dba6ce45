package com.qj.keystoretest.call_back;

import com.qj.keystoretest.ShiTi_Bean.AllLessons_Details;

import java.util.List;

/**
 * Callback delivering a list of JieBean entries and a list of AllLessons_Details in one call,
 * through the single listener slot in Share_utils.
 */
public interface DataList_Callback {
    public void DataList(List<AllLessons_Details.JieBean> list_jie, List<AllLessons_Details>  list_Key);
}
