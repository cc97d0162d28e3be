/*
 * Hosts three beneficiary tabs, for mobile, bank and wallet, and swaps the matching list fragment
 * into content_view. selectTab records currentTab, so picking the open tab again does nothing.
 * Each switch marks the chosen tab as selected and replaces the child fragment with for_result set
 * to false. It then reports type 1, 2 or 3 to BeneficiaryActivity. loadData opens the mobile tab
 * and hides the wallet tab.
 */
package com.galviza.jalrevo.send_money.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galviza.jalrevo.core.base.BaseFragment;
import app.util.AnalyticsTracker;
import com.galviza.jalrevo.send_money.ui.activity.BeneficiaryActivity;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountBeneficiaryFragment;

import app.resources8.LayoutIds;
import app.resources7.ViewIds;

public class BeneficiaryFragment extends BaseFragment {

    public ViewGroup mobileTab;

    public ViewGroup bankTab;
    public ViewGroup walletTab;
    public ViewGroup contactTypeView;


    /**
     * Starts at -1 so that the first selectTab(0) is never skipped.
     */
    public int currentTab = -1;

    @Override
    public int getLayoutId() {
        return LayoutIds.sm_beneficiary_fragment;
    }

    @Override
    public int initView() {
        return bindViews();
    }

    @Override
    public void loadData() {
        // Hiding the wallet tab leaves its fragment class reachable only through selectTab(2).
        selectTab(0);
        walletTab.setVisibility(View.GONE);
    }

    public int bindViews() {
        walletTab = rootView.findViewById(ViewIds.contact_mobile_wallet);
        bankTab = rootView.findViewById(ViewIds.contact_bank);
        mobileTab = rootView.findViewById(ViewIds.contact_mobile);
        contactTypeView = rootView.findViewById(ViewIds.contact_type_view);
        mobileTab.setOnClickListener(this::onTabClick);
        bankTab.setOnClickListener(this::onTabClick);
        walletTab.setOnClickListener(this::onTabClick);
        return 0;
    }


    public final void selectTab(int tabIndex) {
        // Reselecting the current tab creates no new fragment.
        if (tabIndex == currentTab) return;
        currentTab = tabIndex;
        if (tabIndex == 0) {
            mobileTab.setSelected(true);
            bankTab.setSelected(false);
            walletTab.setSelected(false);

            Bundle bundle = new Bundle();
            // With for_result false, a tap on a row in the child list starts a transfer instead of
            // returning a result.
            bundle.putBoolean("for_result", false);
            Fragment fragment = new BeneficiariesListFragment();
            fragment.setArguments(bundle);
            // Every tab reuses the same container and tag, so only one child list exists at a
            // time. commitAllowingStateLoss lets the commit run even after state is saved.
            getChildFragmentManager().beginTransaction()
                    .replace(ViewIds.content_view, fragment
                            , "fragment_tag").commitAllowingStateLoss();

            // The host is cast to BeneficiaryActivity; type 1 marks the mobile tab.
            if (getActivity() != null) {
                ((BeneficiaryActivity) getActivity()).changeType(1);
            }
        } else if (tabIndex == 1) {
            mobileTab.setSelected(false);
            bankTab.setSelected(true);
            walletTab.setSelected(false);

            Bundle bundle = new Bundle();
            bundle.putBoolean("for_result", false);
            Fragment fragment = new BankAccountBeneficiaryFragment();
            fragment.setArguments(bundle);
            getChildFragmentManager().beginTransaction()
                    .replace(ViewIds.content_view, fragment
                            , "fragment_tag").commitAllowingStateLoss();

            if (getActivity() != null) {
                ((BeneficiaryActivity) getActivity()).changeType(2);
            }
        } else {
            mobileTab.setSelected(false);
            bankTab.setSelected(false);
            walletTab.setSelected(true);

            Bundle bundle = new Bundle();
            bundle.putBoolean("for_result", false);
            Fragment fragment = new MobileWalletContactListFragment();
            fragment.setArguments(bundle);
            getChildFragmentManager().beginTransaction()
                    .replace(ViewIds.content_view, fragment
                            , "fragment_tag").commitAllowingStateLoss();
            if (getActivity() != null) {
                ((BeneficiaryActivity) getActivity()).changeType(3);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void onTabClick(View v) {
        // 切换Tab
        int id = v.getId();
        // Any view that is not the mobile or bank tab selects tab 2, the wallet. Only the bank tap
        // logs an analytics event.
        if (id == ViewIds.contact_mobile) {
            selectTab(0);
        } else if (id == ViewIds.contact_bank) {
            AnalyticsTracker.getInstance().trackEvent("JalreVo_SendMoneyMobile_Btn_ToBankAccount");
            selectTab(1);
        } else {
            selectTab(2);
        }
    }
}
