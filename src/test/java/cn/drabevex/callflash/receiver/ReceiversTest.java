/*
 * The package manager is asked which receivers of this app match each telephony action, and each
 * action is then sent as a broadcast. The test compares the messages logged under the "LogUtils"
 * tag. Both helpers return ordered lists that are compared whole, so an extra receiver, a missing
 * log line or a changed order fails the test.
 */
package cn.drabevex.callflash.receiver;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 15: the two receivers are registered in the manifest for their actions and log what they
 * hear.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void phoneAndSmsReceiversAreRegisteredAndLog() {
        // Each action must resolve to exactly one receiver, and it must be the named class.
        assertEquals(List.of(PhoneReceiver.class.getName()), receiversFor("android.intent.action.PHONE_STATE"));
        assertEquals(List.of(PhoneReceiver.class.getName()), receiversFor("android.intent.action.NEW_OUTGOING_CALL"));
        assertEquals(List.of(SmsReceiver.class.getName()), receiversFor("android.provider.Telephony.SMS_RECEIVED"));

        // The outgoing-call broadcast logs two messages, the action first, so the list has exactly
        // two items in this order.
        assertEquals(List.of("android.intent.action.NEW_OUTGOING_CALL", "监听到打电话"), logsFor("android.intent.action.NEW_OUTGOING_CALL"));
        assertEquals(List.of("android.intent.action.PHONE_STATE", "监听到打来电"), logsFor("android.intent.action.PHONE_STATE"));
        assertEquals(List.of("监听到短信"), logsFor("android.provider.Telephony.SMS_RECEIVED"));
    }

    private List<String> receiversFor(String action) {
        List<String> names = new ArrayList<>();
        // setPackage limits the query to this app, so receivers of other packages for the same
        // action are not counted.
        Intent intent = new Intent(action).setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            names.add(info.activityInfo.name);
        }
        return names;
    }

    private List<String> logsFor(String action) {
        // Logs are cleared first, so only messages from this one broadcast are collected.
        ShadowLog.clear();
        app.sendBroadcast(new Intent(action));
        // Broadcasts are delivered on the main looper, so it is idled before the logs are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LogUtils")) {
            messages.add(item.msg);
        }
        return messages;
    }
}
