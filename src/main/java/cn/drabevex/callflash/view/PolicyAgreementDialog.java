/*
 * Shows a consent dialog for the service agreement and privacy policy and reports the user's
 * choice through a callback. showPolicyDialog skips the dialog and reports agreement at once when
 * consent was stored earlier or the store-verify preference is set. Otherwise it builds text with
 * two tappable links, shows a centred full-width dialog and waits for a button. Agreeing stores
 * the consent value that the first check reads, and only then starts the analytics, social and,
 * when configured, push services. Declining stores nothing, so the dialog appears again on the
 * next call.
 */
package cn.drabevex.callflash.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.drabevex.callflash.R;
import cn.drabevex.easyandroid.EasyPreferences;
import cn.drabevex.easyandroid.EasyTypeAction;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.huawei.HuaweiPushUtils;
import cn.drabevex.easyandroid.oppo.OppoPushUtils;
import cn.drabevex.easyandroid.util.ConfigUtils;
import cn.drabevex.easyandroid.util.PolicyAgreementUtils;
import cn.drabevex.easyandroid.util.character.Spanny;
import cn.drabevex.easyandroid.util.system.PushNotificationUtils;
import cn.drabevex.easyandroid.util.umeng.AppAgentUtils;
import cn.drabevex.easyandroid.util.umeng.PushAgentUtils;
import cn.drabevex.easyandroid.util.umeng.SocialUtils;

/**
 * 隐私政策提示
 */
public class PolicyAgreementDialog{

    /**
     * 显示隐私政策对话窗
     */
    public static void showPolicyDialog(final Context context, final PolicyCallBack callBack){
        // The value 1 is the one written by setPolicyAgreementAllow, so after one agreement every
        // later call returns here, running onAgreeed synchronously before any UI is built.
        if (PolicyAgreementUtils.getPolicyAgreementAllow(context) == 1 || EasyPreferences.isStoreVerify(context)) {
            callBack.onAgreeed();
            return;
        }

        // Inflated with no parent, because it becomes the content of the dialog window.
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_policy, null);

        Spanny content = new Spanny(context.getString(R.string.policy_dialog_content_1));
        // Each linked phrase gets a colour span and a click span; this click opens the address
        // read from the config key url_agreement, passing the app's package name along.
        content.append(context.getString(R.string.policy_dialog_content_2), new ForegroundColorSpan(ContextCompat.getColor(context, R.color.easy_action_color)), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                EasyTypeAction.startAction(context, context.getString(cn.drabevex.android.R.string.about_agreement), "url", ConfigUtils.getConfig(context, "url_agreement"), "pkgname=" + context.getPackageName());
            }
        });
        // Plain connecting text between the two links.
        content.append(context.getString(R.string.policy_dialog_content_and));
        // Same pattern as the first link, opening the address from the config key url_policy.
        content.append(context.getString(R.string.policy_dialog_content_3), new ForegroundColorSpan(ContextCompat.getColor(context, R.color.easy_action_color)), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                EasyTypeAction.startAction(context, context.getString(cn.drabevex.android.R.string.about_policy), "url", ConfigUtils.getConfig(context, "url_policy"), "pkgname=" + context.getPackageName());
            }
        });
        content.append(context.getString(R.string.policy_dialog_content_end));

        // The window is configured before the content is filled in; sizes and gravity apply when
        // the dialog is shown.
        final Dialog dialog = new Dialog(context, R.style.BottomSheetDialogStyle);
        final Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setContentView(view);
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        // Full screen width, with height following the content.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(attributes);

        // The text is set and then given LinkMovementMethod, without which the ClickableSpans are
        // coloured but ignore taps.
        ViewFindUtils.setText(view, R.id.content, content);
        ((TextView) ViewFindUtils.findView(view, R.id.content)).setMovementMethod(LinkMovementMethod.getInstance());

        ViewFindUtils.setOnClickListener(view, R.id.btn_agree, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent is stored and the services started before the caller is told, so code in
                // onAgreeed can count on them.
                setPolicyAgreementAllow(context);
                dialog.dismiss();
                callBack.onAgreeed();
            }
        });
        ViewFindUtils.setOnClickListener(view, R.id.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is stored on decline, so the early return above does not apply on the
                // next call.
                dialog.dismiss();
                callBack.onUnAgreeed();
            }
        });

        dialog.show();
    }

    /**
     * 同意服务协议
     */
    private static void setPolicyAgreementAllow(Context context){
        // Writes the value that the first check in showPolicyDialog compares against.
        PolicyAgreementUtils.setPolicyAgreementAllow(context, 1);
        // The application context is passed so the services outlive the activity that showed the
        // dialog.
        AppAgentUtils.initAppAgent(context.getApplicationContext());
        SocialUtils.initSocial(context.getApplicationContext());
        // TextUtils.equals treats a missing config value as unequal, so push is registered only
        // when the key is exactly "1".
        if (TextUtils.equals(ConfigUtils.getConfig(context, "register_push_agent"), "1")) {
            // 推送组件延后初始化并注册推送
            PushAgentUtils.registerPushAgent(context.getApplicationContext(), null);
            HuaweiPushUtils.registerPushAgent(context.getApplicationContext());
            OppoPushUtils.registerPushAgent(context.getApplicationContext());
            // Two channels are created: one with the package name as its id and one with ".update"
            // appended.
            PushNotificationUtils.createNotificationChannel(context.getApplicationContext(), context.getPackageName(), context.getString(cn.drabevex.android.R.string.notification_channel_default));
            PushNotificationUtils.createNotificationChannel(context.getApplicationContext(), context.getPackageName() + ".update", context.getString(cn.drabevex.android.R.string.notification_channel_update));
        }
    }

    /**
     * 隐私政策对话窗回调
     */
    public interface PolicyCallBack {
        /**
         * Both callbacks default to doing nothing, so a caller overrides only the outcome it
         * needs.
         */
        default void onAgreeed() {
        }
        default void onUnAgreeed() {
        }
    }
}
