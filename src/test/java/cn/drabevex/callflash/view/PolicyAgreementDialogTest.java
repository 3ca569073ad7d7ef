/*
 * These tests call PolicyAgreementDialog.showPolicyDialog on a resumed MainActivity, record which
 * callback runs in calls, and take the shown dialog from ShadowDialog. The agree test checks the
 * stored value, the notification channels, and that a second call skips the dialog. The cancel
 * test checks nothing is stored and the dialog appears again. The links test finds the two
 * clickable spans in the content text and checks the view intents they start.
 */
package cn.drabevex.callflash.view;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import cn.drabevex.callflash.R;
import cn.drabevex.callflash.ui.MainActivity;
import cn.drabevex.easyandroid.util.PolicyAgreementUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3: the privacy-policy dialog stores agreement and runs the right callback, and its two links
 * open the agreement and policy addresses from the shipped configuration.
 */
@RunWith(RobolectricTestRunner.class)
public class PolicyAgreementDialogTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The dialog is shown on this activity, and the links start activities from it, where its
     * shadow records them.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * JUnit makes a new instance for each test, so calls starts empty each time.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void agreeStoresAgreementAndRunsCallbackOnce() {
        Dialog dialog = show();
        dialog.findViewById(R.id.btn_agree).performClick();
        // A stored value of 1 marks agreement; the cancel test expects 0.
        assertEquals(1, PolicyAgreementUtils.getPolicyAgreementAllow(app));
        assertEquals(List.of("agree"), calls);
        assertFalse(dialog.isShowing());
        // register_push_agent=1 in the shipped config: the two notification channels exist.
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // Agreeing creates two channels, with ids equal to the package name and the package name
        // plus ".update".
        assertNotNull(nm.getNotificationChannel(app.getPackageName()));
        assertNotNull(nm.getNotificationChannel(app.getPackageName() + ".update"));

        // Once agreed, the next call answers at once without a dialog.
        show();
        // The latest dialog is still the first one, so no new dialog was built, yet the agree
        // callback ran again.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(List.of("agree", "agree"), calls);
    }

    @Test
    public void cancelRunsOtherCallbackAndStoresNothing() {
        Dialog dialog = show();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertEquals(0, PolicyAgreementUtils.getPolicyAgreementAllow(app));
        assertEquals(List.of("cancel"), calls);
        assertFalse(dialog.isShowing());

        Dialog again = show();
        // Cancelling stores nothing, so the next call builds and shows a new dialog.
        assertTrue(again != dialog && again.isShowing());
    }

    @Test
    public void linksOpenAgreementAndPolicyAddresses() {
        TextView content = show().findViewById(R.id.content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // getSpans gives no order here, so the spans are sorted by start: the agreement link comes
        // first in the text.
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        String query = "?pkgname=" + app.getPackageName();

        links[0].onClick(content);
        // getNextStartedActivity removes the intent it returns, so the next call gives the second
        // link's intent.
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, agreement.getAction());
        assertEquals("https://example.com/agreement.html" + query, agreement.getDataString());

        links[1].onClick(content);
        assertEquals("https://example.com/policy.html" + query, shadowOf(activity).getNextStartedActivity().getDataString());
        // The links only start activities; neither callback runs.
        assertTrue(calls.isEmpty());
    }

    private Dialog show() {
        PolicyAgreementDialog.showPolicyDialog(activity, new PolicyAgreementDialog.PolicyCallBack() {
            @Override
            public void onAgreeed() {
                calls.add("agree");
            }

            @Override
            public void onUnAgreeed() {
                calls.add("cancel");
            }
        });
        // When no new dialog is shown (after agreement), this returns the dialog shown before.
        return ShadowDialog.getLatestDialog();
    }
}
