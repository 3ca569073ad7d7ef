/*
 * Shows a fixed screen from the activity_lock_app layout under a title bar whose back action
 * leaves it; GuideActivity opens it from its lock button. Nothing here reads or changes any
 * setting.
 */
package cn.drabevex.callflash.ui;

import android.os.Bundle;
import android.view.View;

import cn.drabevex.callflash.R;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;

public class LockAppActivity extends EasyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_app);
        TitleBar titleBar = ViewFindUtils.findView(activity, R.id.titlebar);
        titleBar.setTitle(R.string.text_guide_lock_title);
        titleBar.setLeftAction(new TitleBar.BackAction(activity));
        titleBar.hideDividerLine();
    }

    @Override
    public void setNavigationBar(int color, View navigationBar, View contentView) {
        // Like GuideActivity, passes its own scroll view as the content view instead of
        // contentView.
        super.setNavigationBar(color, navigationBar, ViewFindUtils.findView(this.view, R.id.lock_app_scroll_view));
    }
}
