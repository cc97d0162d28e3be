/*
 * Tabbed contacts screen in which a ViewPager, driven by a ContactsPagerAdapter whose mode comes
 * from the orderType extra, is linked to a TabLayout. setupView injects extras, registers with
 * EventBus and builds the pager, and onMessageEvent then receives click-tracking events until
 * onDestroy unregisters. A result for request 100 is passed straight back to this screen's caller.
 * On destroy the shared ListStore.listCache is emptied.
 */
package com.galviza.jalrevo.contacts.ui.activity;

import app.util.ListStore;
import app.util.StatisticsUtil;

import app.resources.ids.IdResources;
import app.resources.ids.LayoutResources;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import contacts.ContactsPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.bean.message.MessageEvent;
import com.galviza.jalrevo.core.util.statistic.ClickEvent;

import drawable.DrawableUtils;

import icons.jalrevo.IconResources;

import app.theme.ColorRes2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter path used to open this screen; AllContactsActivity$$ARouter$$Autowired fills the
 * Autowired fields.
 */
@Route(path = "/contact/all")
public class AllContactsActivity extends BaseActivity {
    public ViewPager viewPager;
    @Autowired(name = "orderType")
    public String orderType;
    @Autowired(name = "transType")
    public String transType;
    /**
     * tab列表
     */
    public TabLayout tabLayout;

    /**
     * Both flags start true and stay true unless the intent carries the named extra.
     */
    @Autowired(name = "CLICK_ITEM_TO_FOR_RESULT")
    public boolean clickItemForResult = true;
    @Autowired(name = "key_select_phone")
    public boolean selectPhone = true;

    public FragmentStatePagerAdapter pagerAdapter;
    public SparseArray fragmentCache;
    public final String pageName = "";

    @Override
    public final boolean isForceNoNightMode() {
        return false;
    }


    @Override
    public final int getLayoutId() {
        return LayoutResources.ct_all_contacts_activity;
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public final void setupView() {
        viewPager = findViewById(IdResources.viewpager);
        tabLayout = findViewById(IdResources.tabLayout);
        PpTitleBar mTitleBar = findViewById(IdResources.titleBar);
        // The title bar's first right icon becomes an add icon drawn at size 24 in the primary
        // text color.
        mTitleBar.getRightImageView1().setImageDrawable(DrawableUtils.createIconDrawable(this,
                IconResources.pay_AddOutline, null, ContextCompat.getColor(this,
                        ColorRes2.ppColorTextPrimary), 24.0F));

        initStatusBar(ContextCompat.getColor(this,
                ColorRes2.ppColorBackgroundLight), !isDarkMode());
        // Injection must come before orderType is read below; otherwise orderType is still null
        // and the pager always gets mode 1.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        fragmentCache = new SparseArray<>();
        // Only the exact string "0" selects mode 0; null, "1" or any other value selects mode 1.
        if ("0".equals(orderType)) {
            pagerAdapter = new ContactsPagerAdapter(this, getSupportFragmentManager(), 0);
        } else {
            pagerAdapter = new ContactsPagerAdapter(this, getSupportFragmentManager(), 1);
        }
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // on swipes.
        viewPager.setOffscreenPageLimit(3);
        // Tabs are created from the adapter's pages and follow swipes.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK is forwarded: the returned data becomes this
        // screen's result unchanged and the screen finishes. Other results are ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // ListStore.listCache is the same list object the search screen shows, so clearing it here
        // also empties that screen's list.
        ListStore.listCache.clear();
        // Matches the register call in setupView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Type 400 carries a String array whose first element is the module name and whose second
        // is the element name; an array with fewer than two elements would throw here.
        if (event.getEventType() == 400) {
            String[] target = (String[]) event.getEventObj();
            String moduleName = target[0];
            String elementName = target[1];
            StatisticsUtil.getInstance().trackClickEvent(new ClickEvent(pageName)
                    .add("module_name", moduleName)
                    .add("element_name", elementName));
        }
    }
}
