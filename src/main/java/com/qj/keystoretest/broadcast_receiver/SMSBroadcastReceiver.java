/*
 * Splits an incoming SMS intent into messages with Telephony.Sms.Intents.getMessagesFromIntent and
 * hands each message body to the listener set through setOnReceivedMessageListener.
 */
package com.qj.keystoretest.broadcast_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

/**
 * 短信接收:把每条短信内容交给监听
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {
    private MessageListener mMessageListener;

    public interface MessageListener {
        void OnReceived(String message);
    }

    public void setOnReceivedMessageListener(MessageListener messageListener) {
        this.mMessageListener = messageListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A multi-part SMS can arrive as several messages, so the listener may be called more than
        // once per broadcast, once per part.
        for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            // With no listener set, the messages are skipped without any effect.
            if (mMessageListener != null) {
                mMessageListener.OnReceived(message.getMessageBody());
            }
        }
    }
}
