/*
 * Hosts bank cards and accounts as tabs over a ViewPager fed by BankFragmentAdapter. updateTitle
 * records one flag per page position and picks the title-bar text once both positions are known.
 * Results for request codes 100 and 101 are forwarded to the fragment of the current page. An
 * event of type 9 makes each stored page fragment re-query its bank list. The activity listens on
 * the default EventBus from initData until onDestroy.
 */
package com.galviza.jalrevo.ui.activity.bankcard;

import app.click2.ViewClickHandler;

import app.log.Logger;

import app.ActionClickListener;

import app.bankcard.ui.BankFragmentAdapter;

import com.galviza.jalrevo.core.ui.activity.TabFontSwitchListener;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.bean.message.MessageEvent;
import com.galviza.jalrevo.ui.fragment.BankCardAndAccountFragment;

import com.galviza.jalrevo.custom_view.ColorRes;

import app.resources9.ResourceIds;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.resources12.LayoutIds;
import app.resources12.StringResources;
import app.resources12.ViewIds;

@Route(name = "\u94F6\u884C\u5361\u3001\u8D26\u6237/Banks and cards", path = "/main/bankCardAndAccount")
public class BankCardAndAccountActivity extends BaseActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public PpTitleBar titleBar;
    /**
     * Keyed by page position, 0 and 1, as read by onActivityResult and onMessageEvent. A position
     * with no entry yields null.
     */
    public SparseArray fragments;
    /**
     * One flag per page position, written by updateTitle. The title is only chosen once two
     * positions are present.
     */
    public final SparseArray<Boolean> dataLoaded = new SparseArray<>(2);

    @Override
    public final int getLayoutId() {
        return LayoutIds.main_bank_card_and_account_activity;
    }

    @Override
    public final void setupView() {
        tabLayout = findViewById(ViewIds.tabLayout);
        viewPager = findViewById(ViewIds.viewpager);
        fragments = new SparseArray();
        BankFragmentAdapter mAdapter = new BankFragmentAdapter(this, getSupportFragmentManager(), 0);
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(0);
        // A limit of 2 keeps pages within two positions of the current one alive instead of
        // destroying them on swipe.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);

        titleBar = findViewById(ViewIds.titleBar);
        titleBar.setBackButtonClickListener(new ViewClickHandler(this, 12));
        titleBar.setRightTextViewClickListener(new ActionClickListener(1));

        tabLayout.setOnTabSelectedListener(new TabFontSwitchListener());

        // Medium font for the selected tab's text, regular font for the others
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            View childAt = tabAt.view.getChildAt(1);
            if(childAt instanceof TextView){
                boolean selected = tabLayout.getSelectedTabPosition() == i;
                String fontFamily = selected ? "sans-serif-medium" : "sans-serif";
                ((TextView) childAt).setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));
            }
        }
    }

    @Override
    public final void initData() {
        // Pairs with the unregister in onDestroy. Events posted before this call do not reach
        // onMessageEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public final void initStatusBar() {
        initStatusBar(ContextCompat.getColor(this, ColorRes.ppColorBackgroundLight));
    }

    public final void updateTitle(int position, boolean isEmpty) {
        dataLoaded.put(position, isEmpty);

        // Reporting the same position again overwrites its flag without growing the array. The
        // title is therefore first set once positions 0 and 1 have both reported. For example,
        // put(0,false) then put(1,true) gives the bank-card-and-account title, while false for
        // both gives the add-bank-card title.
        if (dataLoaded.size() == 2) {
            boolean firstLoaded = dataLoaded.get(0);
            boolean secondLoaded = dataLoaded.get(1);
            String title = firstLoaded || secondLoaded ? getString(StringResources.main_bank_card_and_account)
                    : getString(ResourceIds.core_add_bank_card_account);
            titleBar.setTitle(title);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // && binds tighter than ||, so this reads as (100 and OK) or (101 and OK). Any other code,
        // or a cancelled result, is not forwarded.
        if (requestCode == 100 && resultCode == RESULT_OK
                || requestCode == 101 && resultCode == RESULT_OK) {
            try {
                ((Fragment) fragments.get(viewPager.getCurrentItem())).onActivityResult(requestCode, resultCode, data);
            }catch (Exception e){
                Logger.e(TAG,"onActivityResult: ",e);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back goes through the base class's goBackToHome instead of the default back handling.
        goBackToHome();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getEventType() == 9) {
            // Returns if the fragment array does not exist yet. Each page is then refreshed only
            // if its entry is a BankCardAndAccountFragment.
            if (fragments==null){
                return;
            }
            Fragment fragment = (Fragment) fragments.get(0);
            if (fragment instanceof BankCardAndAccountFragment) {
                ((BankCardAndAccountFragment) fragment).queryBankList();
            }
            Fragment fragment1 = (Fragment) fragments.get(1);
            if (fragment1 instanceof BankCardAndAccountFragment) {
                ((BankCardAndAccountFragment) fragment1).queryBankList();
            }

        }
    }
}
