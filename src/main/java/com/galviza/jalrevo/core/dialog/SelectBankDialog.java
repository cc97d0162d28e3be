/*
 * Lets the user pick a bank from an indexed fast-scroll list, shown as a full-width bottom sheet,
 * using IndexFastScrollRecyclerView with BankInfoListAdapter. setLoading fills the list with four
 * blank BankInfo rows and sets isLoading, which makes item taps do nothing. setBankCardInfos swaps
 * in real data and clears that flag. A tap with a callback set reports the bank, highlights its
 * row and dismisses the dialog. Data and the current bank saved before initViews are replayed
 * there, and a global layout listener limits the list to 60% of the root view's height.
 */
package com.galviza.jalrevo.core.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galviza.jalrevo.core.adapter.BankInfoListAdapter;
import com.galviza.jalrevo.core.bean.BankInfo;
import com.galviza.jalrevo.custom_view.ColorIds;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.custom_view.indexrecycleview.IndexFastScrollRecyclerView;
import com.galviza.jalrevo.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.resources9.LayoutIds;
import app.resources9.StyleIds;
import app.resources9.ViewIds;
import app.theme.ColorRes2;

import java.util.ArrayList;
import java.util.List;

public class SelectBankDialog extends BaseDialog {
    private View mViewRoot;
    private IndexFastScrollRecyclerView mRecyclerView;
    private TextView mTitleTv;
    private ImageView mCloseIv;
    private List<BankInfo> mBankInfos;
    BankInfoListAdapter mBankInfoListAdapter;
    CallBack mCallBack;

    // Accessor used by the layout listener class
    public static View getViewRoot(SelectBankDialog dialog) {
        // Returns null until initViews has looked up the root view.
        return dialog.mViewRoot;
    }

    private BankInfo mNowSelectedBank;
    boolean isLoading;

    public SelectBankDialog(Context context) {
        super(context);
    }

    public SelectBankDialog(Context context, int layoutId) {
        super(context, layoutId);
    }

    public SelectBankDialog(Context context, int layoutId, int styleId) {
        super(context, layoutId, styleId);
    }

    /**
     * 找出当前指定卡应该的position
     */
    private int findNowSelectedPosition(BankInfo bankCardInfo) {
        // Matches by bankCode only and returns the first non-null entry with an equal, non-empty
        // code. Otherwise, or without a list, it returns -1.
        if (null == mBankInfos) {
            return -1;
        }

        for (int i = 0; i < mBankInfos.size(); i++) {
            BankInfo b = mBankInfos.get(i);
            if (null != b) {
                if (!TextUtils.isEmpty(bankCardInfo.bankCode) && bankCardInfo.bankCode.equals(b.bankCode)) {
                    return i;
                }

            }
        }
        return -1;
    }

    private void queryAndUpdateSelectedPosition(BankInfo bankCardInfo) {
        // This is a no-op before the adapter exists; initViews later re-runs it with
        // mNowSelectedBank.
        if (null != bankCardInfo && null != mBankInfoListAdapter) {
            int nowSelectPosition = findNowSelectedPosition(bankCardInfo);
            if (nowSelectPosition >= 0) {
                mBankInfoListAdapter.selectedPosition = nowSelectPosition;
                mBankInfoListAdapter.notifyDataSetChanged();
            }
        }
    }

    private void resetRevHeight() {
    }

    public List<BankInfo> getBankInfos() {
        // Creates the list on first use, so the result is never null. Changes the caller makes to
        // the returned list change the dialog's own mBankInfos.
        if (null == mBankInfos) {
            mBankInfos = new ArrayList<>();
        }
        return mBankInfos;
    }

    public void initNowSelectedBankCard(BankInfo bankCardInfo) {
        mNowSelectedBank = bankCardInfo;
        queryAndUpdateSelectedPosition(bankCardInfo);
    }

    @Override
    public void initViews() {
        setContentView(LayoutIds.core_dialog_select_bank_method);

        mCloseIv = (ImageView) findViewById(ViewIds.cdspm_close_iv);
        mTitleTv = (TextView) findViewById(ViewIds.cdspm_title_tv);
        mRecyclerView = (IndexFastScrollRecyclerView) findViewById(ViewIds.cdspm_rcv);
        mViewRoot = findViewById(ViewIds.viewRoot);

        // Sets up the side index bar: bold text, 10dp margin, 16dp width, a transparent background
        // with no stroke, the primary text colour, the highlight colour and the preview bubble.
        mRecyclerView.setTypeface(Typeface.DEFAULT_BOLD);
        mRecyclerView.setIndexbarMargin(SizeUtils.dp2px(10));
        mRecyclerView.setIndexbarWidth(SizeUtils.dp2px(16));
        mRecyclerView.setIndexBarColor(ColorIds.transparent);
        mRecyclerView.setIndexBarTextColor(ColorRes2.ppColorTextPrimary);
        mRecyclerView.setIndexBarTransparentValue(0);
        mRecyclerView.setIndexbarHighLightTextColor(ColorRes2.ppColorPrimary);
        mRecyclerView.setIndexBarHighLightTextVisibility(true);
        mRecyclerView.setIndexBarStrokeVisibility(false);
        mRecyclerView.setPreviewVisibility(true);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        mBankInfoListAdapter = new BankInfoListAdapter(mContext);
        mBankInfoListAdapter.selectedPosition = -1;
        mBankInfoListAdapter.showSelection = true;
        mRecyclerView.setAdapter(mBankInfoListAdapter);
        // Saved banks are added through addData. The following notifyDataSetChanged runs even when
        // the list is empty.
        if (null != mBankInfos) {
            mBankInfoListAdapter.addData(mBankInfos);
        }

        mBankInfoListAdapter.notifyDataSetChanged();

        resetRevHeight();

        if (null != mNowSelectedBank) {
            queryAndUpdateSelectedPosition(mNowSelectedBank);
        }

        mBankInfoListAdapter.itemClickListener = (v, bankInfo, viewHolder) -> {
            // placeholder items are shown while loading
            if (isLoading) {
                return;
            }
            // Without a callback the tap is ignored entirely and the dialog stays open.
            if (null != mCallBack) {
                mCallBack.onChooseBankClick(bankInfo);
                int position = viewHolder.getAdapterPosition();
                if (position >= 0) {
                    mBankInfoListAdapter.selectedPosition = position;
                    mBankInfoListAdapter.notifyDataSetChanged();
                }
                dismiss();
            }
        };

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(StyleIds.dialog_bottom_in_out);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        View.OnClickListener onClickListener = v -> {
            // Tapping either the title or the close icon dismisses the dialog.
            int i = v.getId();
            if (i == ViewIds.cdspm_title_tv
                    || i == ViewIds.cdspm_close_iv) {
                dismiss();
            }
        };
        mTitleTv.setOnClickListener(onClickListener);
        mCloseIv.setOnClickListener(onClickListener);

        // keep the list no taller than 60% of the dialog root
        mViewRoot.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // A height of 0 or less means the root has not been measured yet, so that pass is
            // skipped.
            View h = mViewRoot.findViewById(ViewIds.cdspm_rcv);
            final int layoutH = mViewRoot.getHeight();
            if (null == h || layoutH <= 0) {
                return;
            }

            // For example, a 1000px root gives a max of 600, so a list height of 800 becomes 600.
            // WRAP_CONTENT (-2) and MATCH_PARENT (-1) are below any positive max, so they are
            // never capped. The listener stays registered and checks again on every layout pass.
            int max = (int) (layoutH * 0.6);
            ViewGroup.LayoutParams listLp = h.getLayoutParams();
            if (listLp.height > max) {
                listLp.height = max;
                h.setLayoutParams(listLp);
            }
        });
    }


    public void setBankCardInfos(List<BankInfo> bankCardInfos) {
        this.mBankInfos = bankCardInfos;
        // Loading ends even if the adapter does not exist yet.
        isLoading = false;
        if (mBankInfoListAdapter != null) {
            // clearData comes before addData so the placeholder rows, or any earlier data, are
            // replaced rather than added to.
            mBankInfoListAdapter.clearData();
            mBankInfoListAdapter.addData(bankCardInfos);
            mBankInfoListAdapter.notifyDataSetChanged();
        }
        if (null != mRecyclerView) {
            resetRevHeight();
        }
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public void setTitle(String title) {
        // Empty titles are ignored. The text is not saved, so calling this before initViews has no
        // effect.
        if (!TextUtils.isEmpty(title) && mTitleTv != null) {
            mTitleTv.setText(title);
        }
    }

    @Override
    public void setTitle(@StringRes int strId) {
        if (null == mTitleTv) {
            return;
        }
        mTitleTv.setText(strId);
    }


    public void setLoading() {
        isLoading = true;
        if (null == mBankInfos) {
            mBankInfos = new ArrayList<>();
        }

        if (mBankInfoListAdapter != null) {
            // The list is cleared in place. This empties the same list object last passed to
            // setBankCardInfos or returned by getBankInfos, and then four placeholder BankInfo
            // rows are added. Without an adapter, only the flag is set and the list is created.
            mBankInfos.clear();
            int itemCount = 4;
            for (int i = 0; i < itemCount; i++) {
                mBankInfos.add(new BankInfo());
            }
            mBankInfoListAdapter.clearData();
            mBankInfoListAdapter.addData(mBankInfos);
            mBankInfoListAdapter.notifyDataSetChanged();
        }
        if (null != mRecyclerView) {
            resetRevHeight();
        }
    }

    public interface CallBack {
        void onChooseBankClick(BankInfo info);

    }

}
