package com.qj.keystoretest.call_back;

import android.media.MediaPlayer;

import com.qj.keystoretest.ShiTi_Bean.AllLessons_Details;

import java.util.List;
import java.util.Map;

public interface Show_Nb_DialogCallBack {
    public  void  Show_NbListener(String title, String author, String pic, Boolean isRun, String lessonName,
                                    MediaPlayer mp, int Epis, String lessonId, String dirName, final Map<String,List<AllLessons_Details.JieBean>> JieMap,
                                    List<String> Strs, final List<AllLessons_Details> KeList);
}
