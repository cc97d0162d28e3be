/*
 * Shows a bottom dialog where the user swipes between instalment plans on a ViewPager2 with tabs
 * named by plan length, then confirms one. fillData copies the plans and builds one tab title per
 * plan, keeping titles and mPageDatas in the same order. initViews wires the pager, the tab
 * mediator and a page callback that refreshes the amount and fee text. A selected position of -1
 * falls back to the plan with the most instalments. Confirming reports the current page's plan and
 * index to the CallBack and dismisses.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.jalrevo.core.bean.PaymentPlanPageBean;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.credit.ui.adapter.PViewPagerAdapter;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;

import app.resources7.ResourceIds;
import creditres.ResourceLayouts;
import common.AmountFormatter;

import java.util.ArrayList;
import java.util.List;

public class PaymentPlanDialog extends BaseDialog implements View.OnClickListener {
    private ImageView mCloseIv;
    private ViewPager2 viewPager;
    private CallBack mCallBack;
    private String mTitleText;
    private TextView mTitleTv;
    private Button mConfirmBtn;
    private ArrayList<String> titles = new ArrayList<>();
    private List<PaymentPlanPageBean> mPageDatas = new ArrayList<>();
    private PViewPagerAdapter mPageAdapter;
    /**
     * -1 means no explicit choice, so fillTitleText falls back to findStresslessPosition.
     */
    private int mSelectPosition = -1;
    private TextView mInstallmentAmountTv;
    private TextView mServiceFeeTv;

    public PaymentPlanDialog(Context context) {
        super(context);
    }

    public PaymentPlanDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public PaymentPlanDialog(Context context, int themeResId, int res) {
        super(context, themeResId, res);
    }

    @Override
    public void initViews() {
        setContentView(ResourceLayouts.cs_dialog_payment_plan);
        mCloseIv = findViewById(ResourceIds.cdp_close_iv);
        mTitleTv = findViewById(ResourceIds.cdp_title_tv);
        mInstallmentAmountTv = findViewById(ResourceIds.cd_amount_tv);
        mServiceFeeTv = findViewById(ResourceIds.cd_fee_tv);
        mConfirmBtn = findViewById(ResourceIds.cds_next_btn);
        mConfirmBtn.setOnClickListener(this);
        if (!TextUtils.isEmpty(mTitleText)) {
            mTitleTv.setText(mTitleText);
        }
        showAtBottom(getWindow());
        mTitleTv.setOnClickListener(this);
        mCloseIv.setOnClickListener(this);
        TabLayout tabLayout = findViewById(ResourceIds.cd_tablayout);
        // Scrollable mode lets the tab strip scroll sideways when the tabs do not fit the width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPager = findViewById(ResourceIds.cd_viewpager);
        mPageAdapter = new PViewPagerAdapter(mContext);
        mPageAdapter.setDataList(mPageDatas);
        viewPager.setAdapter(mPageAdapter);
        mPageAdapter.notifyDataSetChanged();
        // The mediator makes one tab per adapter item and labels it from titles at the same index,
        // so titles needs an entry for every page. attach() runs after setAdapter because the
        // mediator requires the pager to have an adapter when it attaches.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        tab.setCustomView(ResourceLayouts.cs_custom_text_tab_21);
                        TextView tv = tab.getCustomView().findViewById(ResourceIds.cct_tv);
                        tv.setText(titles.get(position));
                    }
                });
        mediator.attach();

        // Keeps the amount and fee text in step with the page the user swipes to.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                fillTitleText(position);
            }
        });

        // Applies a position stored before the views existed.
        setSelectPosition(mSelectPosition);
    }

    /**
     * A null list is ignored and the old data stays. Each title is "Pay In" plus the size of that
     * plan's installmentRepaymentPlanBOList, so plans with 3 and 6 entries give "Pay In 3" and
     * "Pay In 6". Before initViews only the two lists are filled.
     */
    public void fillData(List<PaymentPlanPageBean> list) {
        if (list == null) return;
        mPageDatas.clear();
        mPageDatas.addAll(list);
        titles.clear();
        for (int i = 0; i < list.size(); i++) {
            titles.add("Pay In " + list.get(i).installmentRepaymentPlanBOList.size());
        }
        if (mPageAdapter != null) {
            mPageAdapter.notifyDataSetChanged();
        }
        setSelectPosition(mSelectPosition);
    }

    public boolean isEmpty() {
        return mPageDatas.size() == 0;
    }

    public void setCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * 已选择位置
     *
     * @param position 位置
     */
    public void setSelectPosition(int position) {
        // Stores the position, refreshes the amount and fee text, and moves the pager once it
        // exists. A negative position shows the longest plan's figures.
        mSelectPosition = position;
        fillTitleText(position);
        if (viewPager != null) {
            viewPager.setCurrentItem(mSelectPosition);
        }
    }

    public void setDialogTitle(String title) {
        mTitleText = title;
        if (!TextUtils.isEmpty(mTitleText) && mTitleTv != null) {
            mTitleTv.setText(mTitleText);
        }
    }

    /**
     * Returns early until the views exist and plans are loaded. A position past the end throws
     * inside the try and is only logged, so the fields stay unchanged.
     */
    private void fillTitleText(int position) {
        if (mInstallmentAmountTv == null || mPageDatas == null || mPageDatas.isEmpty()) {
            return;
        }
        try {
            if (position < 0) {
                position = findStresslessPosition();
                if (position < 0) {
                    return;
                }
            }
            PaymentPlanPageBean paymentPlan = mPageDatas.get(position);
            mInstallmentAmountTv.setText(AmountFormatter.formatAmount(paymentPlan.installmentAmount));
            mServiceFeeTv.setText(AmountFormatter.formatAmount(paymentPlan.installmentServiceFee));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the plan with the most repayment entries and keeps the first on a tie, since the
     * comparison is strict: sizes [3, 6, 6] give 1. Returns -1 only when every plan has zero
     * entries.
     */
    private int findStresslessPosition() {
        int index = -1;
        int maxRepeatPeriod = 0;
        for (int i = 0; i < mPageDatas.size(); i++) {
            PaymentPlanPageBean data = mPageDatas.get(i);
            int period = data.installmentRepaymentPlanBOList.size();
            if (period > maxRepeatPeriod) {
                maxRepeatPeriod = period;
                index = i;
            }
        }
        return index;
    }

    public interface CallBack {
        void onPaymentPlanSelected(PaymentPlanPageBean paymentPlan, int selectIndex);
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackHelper.trackViewOnClick(v);
        // The title view is also registered here, but no branch handles its id, so a title tap is
        // only tracked.
        int id = v.getId();
        if (id == ResourceIds.cdp_close_iv) {
            dismiss();
        } else if (id == ResourceIds.cds_next_btn) {
            // The size check keeps get within the loaded plans. The dialog is dismissed whether or
            // not a plan was reported.
            int current = viewPager.getCurrentItem();
            if (current < mPageDatas.size()) {
                PaymentPlanPageBean paymentPlan = mPageDatas.get(current);
                if (mCallBack != null) {
                    mCallBack.onPaymentPlanSelected(paymentPlan, current);
                }
            }
            dismiss();
        }
    }
}
