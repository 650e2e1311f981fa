/*
 * Shows one of four tab fragments in the content frame, switched by the bottom radio group. Each
 * fragment is created the first time its tab is picked, or found again by its "tab" + index tag
 * after the activity is recreated. The other tabs are hidden, not removed, so they keep their
 * state. Other screens reach this one through EventBus messages, and a back press goes first to
 * the fragment that registered through setSelectedFragment.
 */
package com.elveren.ogxapp.features;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.interfaceutil.BackHandledFragment;
import com.elveren.ogxapp.common.interfaceutil.BackHandledInterface;
import com.elveren.ogxapp.common.utils.EventBusMessageEvent;
import com.elveren.ogxapp.features.home.HomeFragment;
import com.elveren.ogxapp.features.myservices.MyServicesFragment;
import com.elveren.ogxapp.features.shopmall.ShopMallFragment;
import com.elveren.ogxapp.features.usercenter.UserCenterFragment;
import com.elveren.ogxapp.features.web.WebViewActivityOne;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页：底部四个标签（首页、商城、服务、我的），每个标签一个Fragment，第一次选中时创建。
 * EventBus消息 "skipService" 切到服务标签，"VISIBLE"/"GONE" 显示或隐藏标签栏（商城网页用）。
 */
public class MainActivity extends AppCompatActivity implements BackHandledInterface {

    /**
     * These values are also the positions of the radio buttons in rg_main_tab (getChildAt uses
     * them) and the slots of the fragments array, so the order must match the layout.
     */
    private static final int TAB_HOME = 0;
    private static final int TAB_SHOP = 1;
    private static final int TAB_SERVICE = 2;
    private static final int TAB_USER = 3;

    /**
     * True while this screen is in front; MyReceiver reads it.
     */
    public static boolean isForeground = false;

    private RadioGroup rgMainTab;
    /**
     * A slot stays null until its tab is first shown.
     */
    private final Fragment[] fragments = new Fragment[4];
    /**
     * Starts at -1 so the first showTab call never counts as a repeat.
     */
    private int currentTab = -1;
    private BackHandledFragment selectedFragment;
    /**
     * The page a start from a web link names (SplashActivity builds it), or null.
     */
    private String htmlUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            htmlUrl = extras.getString("htmlUrl");
        }
        rgMainTab = findViewById(R.id.rg_main_tab);
        // Set before the Home button is checked below, so checking it calls showTab(TAB_HOME) and
        // the first fragment appears.
        rgMainTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_main_home) {
                    showTab(TAB_HOME);
                } else if (checkedId == R.id.rb_main_shop) {
                    showTab(TAB_SHOP);
                } else if (checkedId == R.id.rb_main_service) {
                    showTab(TAB_SERVICE);
                } else if (checkedId == R.id.rb_main_user) {
                    showTab(TAB_USER);
                }
            }
        });
        EventBus.getDefault().register(this);
        ((RadioButton) rgMainTab.getChildAt(TAB_HOME)).setChecked(true);
        if (!TextUtils.isEmpty(htmlUrl)) {
            // A start from a web link opens the page it names, as a group-buying item on Home does.
            Bundle bundle = new Bundle();
            bundle.putString("urls", htmlUrl);
            bundle.putString("titles", "拼团详情");
            startActivity(new Intent(this, WebViewActivityOne.class).putExtras(bundle));
        }
    }

    /**
     * The default branch covers TAB_USER and any other value.
     */
    private Fragment createFragment(int tab) {
        switch (tab) {
            case TAB_HOME:
                return HomeFragment.newInstance();
            case TAB_SHOP:
                return ShopMallFragment.newInstance();
            case TAB_SERVICE:
                return MyServicesFragment.newInstance();
            default:
                return UserCenterFragment.newInstance();
        }
    }

    /**
     * Picking the tab already shown does nothing.
     */
    private void showTab(int tab) {
        if (tab == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) {
                // After recreation the fragment manager brings back the fragments under their tags
                // while the array starts empty, so looking them up here stops a second copy from
                // being added.
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
            if (i != tab && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[tab] == null) {
            fragments[tab] = createFragment(tab);
            transaction.add(R.id.fl_main_content, fragments[tab], "tab" + tab);
        } else {
            transaction.show(fragments[tab]);
        }
        // Allowing state loss keeps a switch that arrives after the state was saved from throwing,
        // at the cost of that change being lost if the activity is restored.
        transaction.commitAllowingStateLoss();
        currentTab = tab;
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreads(EventBusMessageEvent event) {
        // Checking the Service button goes through the listener above, so the shown fragment and
        // the checked button stay in step.
        if ("skipService".equals(event.message)) {
            ((RadioButton) rgMainTab.getChildAt(TAB_SERVICE)).setChecked(true);
        } else if ("VISIBLE".equals(event.message)) {
            rgMainTab.setVisibility(View.VISIBLE);
        } else if ("GONE".equals(event.message)) {
            rgMainTab.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSelectedFragment(BackHandledFragment backHandledFragment) {
        this.selectedFragment = backHandledFragment;
    }

    @Override
    public void onBackPressed() {
        // The shop page goes back in its own history first, while its tab is showing.
        if (selectedFragment != null && selectedFragment.isVisible() && selectedFragment.onBackPressed()) {
            // The fragment used the press, so the activity stays open.
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // Static, so the flag is true only between onResume and onPause of the last instance to
        // pass through them.
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in onCreate; without it EventBus would keep delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
