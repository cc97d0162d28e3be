/*
 * Tabbed contact picker with two pages in a ViewPager, with TabLayout tabs taken from the adapter.
 * contactType comes from the intent and is used to match results coming back. An OK result for
 * that request is passed unchanged to this screen's caller, and then the screen closes. onDestroy
 * empties the shared static ListStore cache.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.galviza.jalrevo.core.base.BaseImmersionActivity;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;
import app.theme.ColorRes2;
import app.util.ListStore;
import app.bankcard.ui.BankFragmentAdapter;

@Route(path = "/credit_score/oc_select_contact_activity", name = "Credit OC选择联系人页")
public class OcSelectContactsActivity extends BaseImmersionActivity {
    /**
     * Replaced in setupView by the "oc_contact_type" extra, with 1000 used when that extra is
     * absent. onActivityResult compares it with the request code.
     */
    public int contactType = 1000;
    public SparseArray contactSparseArray;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Defaults to true. The ARouter injector may overwrite it from "CLICK_ITEM_TO_FOR_RESULT".
     */
    public boolean clickItemForResult = true;

    /**
     * Defaults to true. The ARouter injector may overwrite it from "key_select_phone".
     */
    public boolean selectPhone = true;

    @Override
    public final int getLayoutId() {
        return LayoutIds.cs_oc_select_contact_activity;
    }

    @Override
    public final void setupView() {
        initStatusBar();
        Window window = getWindow();
        View decorView = window.getDecorView();
        // This sets rather than adds to the flags, so any other system UI visibility flags are
        // cleared.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight));
        this.contactType = getIntent().getIntExtra("oc_contact_type", 1000);
        this.viewPager = (ViewPager) findViewById(ViewIds.viewpager);
        this.tabLayout = (TabLayout) findViewById(ViewIds.tabLayout);
        this.contactSparseArray = new SparseArray<>();
        BankFragmentAdapter adapter = new BankFragmentAdapter(this, getSupportFragmentManager(), 2);
        this.viewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages in memory while the user switches tabs.
        this.viewPager.setOffscreenPageLimit(2);
        // The tabs are built from the adapter's pages and stay in sync with swipes.
        this.tabLayout.setupWithViewPager(this.viewPager);
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void processLogic(Bundle bundle) {
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only an OK result for contactType is handled. The child's intent goes unchanged
        // to this activity's caller, then the screen closes. Any other result leaves it open.
        if (i == this.contactType && i2 == RESULT_OK) {
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The cache is static, so any other screen that reads it after this one is destroyed finds
        // it empty.
        ListStore.listCache.clear();
    }
}
