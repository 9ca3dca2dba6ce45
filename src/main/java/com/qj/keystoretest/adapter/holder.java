package com.qj.keystoretest.adapter;

import android.widget.TextView;

class holder{
  TextView question;
  TextView texc_num;

 }
