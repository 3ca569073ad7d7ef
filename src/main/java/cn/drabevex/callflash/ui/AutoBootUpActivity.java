package cn.drabevex.callflash.ui;

import android.os.Bundle;
import android.view.View;

import cn.drabevex.callflash.R;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;

/**
 * 自启动引导页
 */
public class AutoBootUpActivity extends EasyActivity {
    /**
     * Guide page that only sets up the title bar with a back action.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_boot_up);

        TitleBar titlebar = ViewFindUtils.findView(activity, R.id.titlebar);
        // 标题栏
        titlebar.setTitle(R.string.text_guide_boot_up_title);
        titlebar.setLeftAction(new TitleBar.BackAction(activity));
        titlebar.hideDividerLine();
    }

    @Override
    public void setNavigationBar(int color, View navigationBar, View contentView) {
        // Passes the scroll view as the content view, so navigation-bar handling applies to the
        // scrolling content instead of the given contentView.
        super.setNavigationBar(color, navigationBar, ViewFindUtils.findView(view, R.id.auto_book_up_scroll_view));
    }
}
