// Stand-in for the maker's easyandroid library: its settings screen, reduced to a titled screen
// with Back (the library's own settings are not rebuilt).
package cn.drabevex.easyandroid.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.drabevex.android.R;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;

/**
 * Settings screen opened by class name: a title bar whose Back closes it.
 */
public class EasySettingActivity extends EasyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle(R.string.easy_setting_title);
        titleBar.setLeftAction(new TitleBar.BackAction(this));
        layout.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
        view = layout;
    }
}
