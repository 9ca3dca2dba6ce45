/*
 * Callback carrying image and media urls, brief text, a run flag, jid, a MediaPlayer, type, title,
 * name, a JieBean-list map, strings and lessons; isRun is a boxed Boolean, so it can be null.
 */
package com.qj.keystoretest.call_back;

import android.media.MediaPlayer;

import com.qj.keystoretest.ShiTi_Bean.AllLessons_Details;

import java.util.List;
import java.util.Map;

public interface Show_Nb_DialogCallBack {
    public  void  Show_NbListener(String image_url, String url, String brief, Boolean isRun, String jid,
                                    MediaPlayer mp, int type, String title, String name, final Map<String,List<AllLessons_Details.JieBean>> JieMap,
                                    List<String> Strs, final List<AllLessons_Details> KeList);
}
