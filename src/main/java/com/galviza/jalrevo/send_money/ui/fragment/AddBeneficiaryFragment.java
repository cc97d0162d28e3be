/*
 * Hosts a TabLayout bound to a ViewPager whose pages come from BankFragmentAdapter.
 * onActivityResult forwards each result only to the fragment stored in pageFragments under the
 * current page index.
 */
package com.galviza.jalrevo.send_money.ui.fragment;

import android.content.Intent;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galviza.jalrevo.core.base.BaseFragment;

import app.resources8.ViewIds;
import app.resources8.LayoutIds;

import app.sendmoney.ui.NoOpPageChangeListener;
import app.bankcard.ui.BankFragmentAdapter;

public class AddBeneficiaryFragment extends BaseFragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * This is a raw SparseArray with an initial capacity of 3, keyed by page index. Entries are
     * cast to Fragment when they are read.
     */
    public final SparseArray pageFragments = new SparseArray(3);

    @Override
    public final int setupView() {
        tabLayout = rootView.findViewById(ViewIds.tabLayout);
        viewPager = rootView.findViewById(ViewIds.viewpager);
        viewPager.addOnPageChangeListener(new NoOpPageChangeListener());
        viewPager.setAdapter(new BankFragmentAdapter(this, getChildFragmentManager(), 1));
        // A limit of 3 keeps up to three pages on each side of the current one alive instead of
        // destroying them.
        viewPager.setOffscreenPageLimit(3);
        // This runs after the adapter is set, so the tabs are created from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return LayoutIds.sm_add_beneficiary_fragment;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final int initView() {
        return 0;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If no fragment is stored for the current index, the lookup returns null. The isAdded
        // check skips a fragment that is no longer attached. Pages other than the current one
        // never receive the result.
        Fragment currentFragment = (Fragment) this.pageFragments.get(this.viewPager.getCurrentItem());
        if (currentFragment != null && currentFragment.isAdded()) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
