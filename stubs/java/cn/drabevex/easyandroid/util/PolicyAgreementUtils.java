// Stand-in for the maker's easyandroid library: the stored answer to the privacy-policy dialog.
package cn.drabevex.easyandroid.util;

import android.content.Context;

/**
 * Keeps whether the user agreed to the policy (1 = agreed, 0 = not yet) in the preferences.
 */
public class PolicyAgreementUtils {

    private static final String KEY_POLICY_AGREEMENT_ALLOW = "policy_agreement_allow";

    public static int getPolicyAgreementAllow(Context context) {
        return PreferencesUtils.get(context, KEY_POLICY_AGREEMENT_ALLOW, 0);
    }

    public static void setPolicyAgreementAllow(Context context, int allow) {
        PreferencesUtils.set(context, KEY_POLICY_AGREEMENT_ALLOW, allow);
    }
}
