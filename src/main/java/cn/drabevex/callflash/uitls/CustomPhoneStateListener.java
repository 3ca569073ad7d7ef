/*
 * Turns telephony call-state changes into four PhoneListener callbacks: hang-up, incoming ring,
 * answer and outgoing dial. One flag records whether the last state was ringing. That lets an
 * off-hook state be read either as answering an incoming call or as placing an outgoing one.
 */
package cn.drabevex.callflash.uitls;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import cn.drabevex.easyandroid.util.LogUtils;

public class CustomPhoneStateListener extends PhoneStateListener {
    private PhoneListener mPhoneListener;
    /**
     * Set only by RINGING and cleared by IDLE and OFFHOOK, so it means that the most recent state
     * was ringing.
     */
    private boolean isIncome = false;

    public CustomPhoneStateListener(PhoneListener phoneListener) {
        mPhoneListener = phoneListener;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        super.onCallStateChanged(state, phoneNumber);
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                // 无电话，即挂断
                LogUtils.e("挂断");
                mPhoneListener.off(phoneNumber);
                isIncome = false;
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                // 来电
                LogUtils.e("来电话了:" + phoneNumber);
                mPhoneListener.income(phoneNumber);
                isIncome = true;
                break;
            // Off-hook right after ringing means an answered call, and off-hook without a ring
            // means a dial. For example, IDLE→RINGING→OFFHOOK calls answer, while IDLE→OFFHOOK
            // calls dialing.
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // 接听
                // 拨出
                if (isIncome) {
                    LogUtils.e("接听");
                    mPhoneListener.answer(phoneNumber);
                } else {
                    LogUtils.e("拨号");
                    mPhoneListener.dialing(phoneNumber);
                }
                isIncome = false;
                break;
        }
    }

    public interface PhoneListener {
        void off(String phoneNumber);

        void income(String phoneNumber);

        void answer(String phoneNumber);

        void dialing(String phoneNumber);
    }

}
