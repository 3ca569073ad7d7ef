// Stand-in for the maker's easyandroid library: the base of the home screen.
package cn.drabevex.easyandroid.ui;

import cn.drabevex.easyandroid.EasyActivity;

/**
 * Base of the home screen: an {@link EasyActivity} with two flags the home screen sets.
 */
public class EasyMainActivity extends EasyActivity {

    /** Whether leaving the home screen should ask first. */
    public boolean showExitDialog;

    /** Whether the home screen has put up a dialog of its own. */
    public boolean dialogShown;
}
