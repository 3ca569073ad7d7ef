/*
 * Logs one fixed message for each broadcast received; the intent and its contents are never read.
 */
package cn.drabevex.callflash.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.drabevex.easyandroid.util.LogUtils;

public class SmsReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.e("监听到短信");
    }
}
