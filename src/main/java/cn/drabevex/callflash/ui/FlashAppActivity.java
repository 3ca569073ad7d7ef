/*
 * Shows the installed apps in a list with a switch each, so the user can pick which apps belong to
 * the "config_all_flash" settings. The saved config is loaded into mFlashBean, then the app list
 * is built off the main thread and bound to the list on it. Each switch click adds or removes that
 * app's package name in the bean's enabled-apps array. The bean is written back whenever the
 * screen pauses, so changes are kept without a save button.
 */
package cn.drabevex.callflash.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.drabevex.callflash.R;
import cn.drabevex.callflash.entity.AppInfo;
import cn.drabevex.callflash.entity.FlashBean;
import cn.drabevex.callflash.uitls.CallFlashHelper;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.util.PolicyAgreementUtils;
import cn.drabevex.easyandroid.view.loadinglayout.LoadingLayout;
import cn.drabevex.easyandroid.view.recyclerview.baseadapter.CommonAdapter;
import cn.drabevex.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 应用通知闪光设置
 */
public class FlashAppActivity extends EasyActivity {
    private RecyclerView mRecyclerView;
    private LoadingLayout mLoadingLayout;
    /**
     * This is the working copy of the config: switch clicks change it and onPause saves it.
     */
    private FlashBean mFlashBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_app);
        TitleBar titleBar = ViewFindUtils.findView(view, R.id.titlebar);
        titleBar.setLeftAction(new TitleBar.BackAction(activity));
        titleBar.setTitle(R.string.text_all_flash_app);
        titleBar.hideDividerLine();
        mLoadingLayout = ViewFindUtils.findView(view, R.id.loading);
        mRecyclerView = ViewFindUtils.findView(view, R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    public void onInitData() {
        super.onInitData();

        mFlashBean = CallFlashHelper.getFlashConfig(activity, "config_all_flash");

        // The loading text stays until the app list arrives and hide is called.
        mLoadingLayout.showText(getString(cn.drabevex.android.R.string.loading));
        Observable.create(new ObservableOnSubscribe<List<AppInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AppInfo>> emitter) {
                // Apps are only read when the policy agreement value is 1; otherwise an empty list
                // is shown.
                if (PolicyAgreementUtils.getPolicyAgreementAllow(activity) == 1) {
                    // getAllAppInfo runs on an io thread, and its result is handled on the main
                    // thread, where the adapter is set.
                    emitter.onNext(CallFlashHelper.getAllAppInfo(activity, true));
                } else {
                    emitter.onNext(new ArrayList<>());
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AppInfo>>() {
                    @Override
                    public void accept(List<AppInfo> appInfos) {
                        mLoadingLayout.hide();
                        mRecyclerView.setAdapter(new CommonAdapter<AppInfo>(activity, R.layout.activity_flash_app_item, appInfos) {
                            @Override
                            public void convert(ViewHolder holder, AppInfo data, int position) {
                                holder.setImageDrawable(R.id.item_image, data.getIcon());
                                holder.setText(R.id.item_name, data.getLabel());
                                holder.getConvertView().setTag(data);
                                // The switch state is read from mFlashBean each time a row is
                                // bound, so a recycled row shows the state of its new app.
                                holder.setChecked(R.id.item_switch, isContainApp(data.getPackageName()));
                                // A click listener is used instead of a checked-change listener,
                                // so the setChecked call above during binding does not add or
                                // remove apps. By the time onClick runs, the switch already shows
                                // its new state.
                                holder.setOnClickListener(R.id.item_switch, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (((CompoundButton) v).isChecked()) {
                                            addApp(data.getPackageName());
                                        } else {
                                            removeApp(data.getPackageName());
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        CallFlashHelper.setFlashConfig(activity, "config_all_flash", mFlashBean);
    }

    private boolean isContainApp(String packageName) {
        // A null array and an empty array both mean no app is enabled.
        if (mFlashBean.getEnableApps() == null) return false;
        if (mFlashBean.getEnableApps().length == 0) return false;
        List<String> enableApps = new ArrayList<>(Arrays.asList(mFlashBean.getEnableApps()));
        return enableApps.contains(packageName);
    }

    private void addApp(String packageName) {
        // A null array is replaced by an empty one so the copy below has an array to wrap.
        if (mFlashBean.getEnableApps() == null) {
            mFlashBean.setEnableApps(new String[0]);
        }
        // Arrays.asList is fixed size, so it is copied into an ArrayList before adding. A package
        // that is already present is left alone: adding "b" to [a, b] changes nothing, while
        // adding "c" gives [a, b, c].
        List<String> enableApps = new ArrayList<>(Arrays.asList(mFlashBean.getEnableApps()));
        if (!enableApps.contains(packageName)) {
            enableApps.add(packageName);
            mFlashBean.setEnableApps(enableApps.toArray(new String[0]));
        }
    }

    private void removeApp(String packageName) {
        if (mFlashBean.getEnableApps() == null) {
            mFlashBean.setEnableApps(new String[0]);
        }
        List<String> enableApps = new ArrayList<>(Arrays.asList(mFlashBean.getEnableApps()));
        // Only the first match is removed, which is enough because addApp does not add a package
        // that is already in the list.
        if (enableApps.contains(packageName)) {
            enableApps.remove(packageName);
            mFlashBean.setEnableApps(enableApps.toArray(new String[0]));
        }
    }
}
