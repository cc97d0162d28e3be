package com.galviza.jalrevo.core.ui.fragment;

import app.resources9.LayoutIds;

import com.galviza.jalrevo.core.base.BaseFragment;

/**
 * Static loading screen that supplies only its layout. The init hooks and resume do
 * nothing.
 */
public class PayLoadingFragment extends BaseFragment {
    @Override
    public final void initData() {
    }

    public final void onResumeReset() {
    }

    @Override
    public final int getLayoutId() {
        return LayoutIds.core_pay_loading_fragment;
    }

    @Override
    public final int initView() {
        return 0;
    }
}
