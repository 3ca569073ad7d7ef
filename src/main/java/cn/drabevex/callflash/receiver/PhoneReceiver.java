/*
 * Logs the action of every broadcast received, then a further line for an outgoing call when the
 * action is NEW_OUTGOING_CALL, or for an incoming call on any other action.
 */
package cn.drabevex.callflash.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.drabevex.easyandroid.util.LogUtils;

public class PhoneReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.e("" + intent.getAction());
        
        //拨打电话
        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
            LogUtils.e("监听到打电话");
        } else {
            //来电
            LogUtils.e("监听到打来电");
        }
    }
}
