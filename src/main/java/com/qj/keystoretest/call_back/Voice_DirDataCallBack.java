/*
 * Callback passing a Details_JiangBean, jid, a map from string keys to JieBean lists, a string
 * list, an AllLessons_Details list, a user name and a lesson string.
 */
package com.qj.keystoretest.call_back;

import com.qj.keystoretest.ShiTi_Bean.AllLessons_Details;
import com.qj.keystoretest.ShiTi_Bean.Details_JiangBean;

import java.util.List;
import java.util.Map;

public interface Voice_DirDataCallBack {
    public  void  Voice_DirListener(Details_JiangBean detailsBean, String jid,
                                    final Map<String,List<AllLessons_Details.JieBean>> JieMap,
                                     List<String> Strs, List<AllLessons_Details> KeList,
                                    String user_name, String lesson);
}
