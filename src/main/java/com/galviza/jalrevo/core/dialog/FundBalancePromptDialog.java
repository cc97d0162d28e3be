/*
 * Shows a bottom dialog that prompts the user to add funds. It displays an amount and offers a
 * close button and a fund button. When the context is an Activity, each constructor keeps a weak
 * reference to it. The listener built with 0 is attached to close and the one built with 1 to
 * fund, and the static onCloseClicked and onFundClicked let such a listener reach the private
 * handlers. Fund opens a route chosen by BaseApplication.isNG, dismisses the dialog and then
 * finishes the host activity if it still exists.
 */
package com.galviza.jalrevo.core.dialog;

import common.AmountFormatter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import core.R;
import share.FundBalancePromptClickListener;
import app.event.EventPoster;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.util.ScreenUtils;

import java.lang.ref.WeakReference;

public class FundBalancePromptDialog extends BaseDialog {

    private TextView mTvAmount;
    // 充值按钮和关闭按钮
    private View mIvClose;
    private TextView mTvFund;
    // 所属界面的引用对象，充值后finish使用
    private WeakReference<Activity> mActivity;

    public FundBalancePromptDialog(Context context) {
        super(context);

        // With a non-Activity context, mActivity stays null and fund only navigates and dismisses.
        if (context instanceof Activity) {
            mActivity = new WeakReference<>((Activity) context);
        }
    }

    public FundBalancePromptDialog(Context context, int layout) {
        super(context, layout);

        if (context instanceof Activity) {
            mActivity = new WeakReference<>((Activity) context);
        }
    }

    public FundBalancePromptDialog(Context context, int layout, int style) {
        super(context, layout, style);

        if (context instanceof Activity) {
            mActivity = new WeakReference<>((Activity) context);
        }
    }

    // 供外部点击监听类调用
    public static void onCloseClicked(FundBalancePromptDialog dialog, View view) {
        dialog.closeDialog(view);
    }

    /**
     * Static entry points let the listener class call the private handlers with this dialog.
     */
    public static void onFundClicked(FundBalancePromptDialog dialog, View view) {
        dialog.rechargeAndFinish(view);
    }

    @Override
    public void initViews() {

        setContentView(R.layout.core_dialog_fund_balance);

        mIvClose = findViewById(R.id.ivClose);
        mTvAmount = findViewById(R.id.tvAmount);
        mTvFund = findViewById(R.id.tvFund);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_bottom_in_out);  //添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        mIvClose.setOnClickListener(new FundBalancePromptClickListener(this, 0));
        mTvFund.setOnClickListener(new FundBalancePromptClickListener(this, 1));
    }

    /**
     * The amount is not stored, so a call before initViews, while mTvAmount is null, is dropped.
     */
    public void setAmount(long amount) {
        if (mTvAmount != null) {
            mTvAmount.setText(AmountFormatter.formatCurrency(amount, false));
        }
    }

    private void closeDialog(View view) {
        dismiss();
    }

    private void rechargeAndFinish(View view) {
        // The route differs depending on BaseApplication.isNG.
        if (BaseApplication.isNG()) {
            EventPoster.navigate("/cashin_out/add_money");
        }else {
            EventPoster.navigate("/cashin/recharge");
        }
        // Dismissed before the host is finished; if the activity was already collected, get
        // returns null and nothing is finished.
        dismiss();
        Activity activity = null;
        if (mActivity != null) {
            activity = mActivity.get();
        }
        if (activity != null) {
            activity.finish();
        }
    }


}
