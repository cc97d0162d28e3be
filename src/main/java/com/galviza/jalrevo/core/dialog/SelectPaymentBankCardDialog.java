/*
 * Bottom sheet dialog that lists the user's bank cards with a selectable row each plus an add-card
 * entry, reporting choices through CallBack. The data setters store their value in a field and,
 * once initViews has built the views, also push it to the adapter or views; initViews applies
 * whatever was stored beforehand. The highlighted card is the adapter's selectedPosition, set by a
 * tap or by matching the card given to initNowSelectedBankCard, while lastItemSelected marks the
 * footer instead. The list height is capped once it holds more than three cards.
 */
package com.galviza.jalrevo.core.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.jalrevo.core.adapter.BankCardListAdapter;
import com.galviza.jalrevo.core.bean.BankCardInfo;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.custom_view.model.ModelAddBankCard;
import com.galviza.jalrevo.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

import coreres.CoreIdRes;
import mainres.LayoutRes2;
import com.galviza.jalrevo.custom_view.Style;

public class SelectPaymentBankCardDialog extends BaseDialog {
    private TextView mTitleTv;
    private ImageView mCloseIv;
    private RecyclerView mRecyclerView;
    private BankCardListAdapter mBankCardListAdapter;
    private CallBack mCallBack;
    /**
     * Add-card view in the dialog layout, separate from the adapter footer; both call
     * onAddBankcardClick.
     */
    private ModelAddBankCard mModelAddBankCard;
    private List<BankCardInfo> mBankCardInfos;
    private BankCardInfo mNowSelectedBankCard;
    private View.OnClickListener mOnClickListener;
    /**
     * Kept so a footer selection set before initViews is applied when the adapter is created.
     */
    private boolean mCheckPositionAtFooter = false;
    private String mDialogTitle;
    private String mAddBankCardTitle;

    //获取的银行卡信息填充数据
    public void setBankCardInfos(List<BankCardInfo> bankCardInfos) {
        mBankCardInfos = bankCardInfos;
        if (bankCardInfos != null && mBankCardListAdapter != null) {
            // The adapter gets the same list object, so later changes to it show after the next
            // notify. A null list leaves the adapter's data as it was.
            mBankCardListAdapter.dataList = bankCardInfos;
            mBankCardListAdapter.notifyDataSetChanged();
        }
        // Runs even when the list is null, which resets the height to wrap content.
        if (mRecyclerView != null) {
            resetRevHeight();
        }
    }

    /**
     * 设置添加银行卡的标题内容
     */
    public void setAddBankCardTitle(String addBankCardTitle) {
        mAddBankCardTitle = addBankCardTitle;
        if (mModelAddBankCard != null) {
            // Without the view yet, the title waits in mAddBankCardTitle for initViews.
            mModelAddBankCard.titleText.setText(addBankCardTitle);
        }
    }

    public SelectPaymentBankCardDialog(Context context) {
        super(context);
    }

    public SelectPaymentBankCardDialog(Context context, int layoutId) {
        super(context, layoutId);
    }

    public SelectPaymentBankCardDialog(Context context, int layoutId, int styleId) {
        super(context, layoutId, styleId);
    }

    public void setDialogTitle(String title) {
        mDialogTitle = title;
        // Unlike the initViews path, this sets the text even when the title is empty or null.
        if (mTitleTv != null) {
            mTitleTv.setText(title);
        }
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public void initViews() {
        setContentView(LayoutRes2.core_dialog_select_payment_method);
        mCloseIv = (ImageView) findViewById(CoreIdRes.cdspm_close_iv);
        mTitleTv = (TextView) findViewById(CoreIdRes.cdspm_title_tv);
        //银行卡集合的recycleView
        mRecyclerView = (RecyclerView) findViewById(CoreIdRes.cdspm_rcv);
       //新增银行卡布局item
        mModelAddBankCard = (ModelAddBankCard) findViewById(CoreIdRes.cdspm_add_bank_card);

        // Empty stored titles leave the layout's default text in place.
        if (!TextUtils.isEmpty(mAddBankCardTitle)) {
            mModelAddBankCard.titleText.setText(mAddBankCardTitle);
        }

        if (!TextUtils.isEmpty(mDialogTitle)) {
            mTitleTv.setText(mDialogTitle);
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        mBankCardListAdapter = new BankCardListAdapter(mContext);
        mBankCardListAdapter.showSelection = true;
        mRecyclerView.setAdapter(mBankCardListAdapter);

        // Applies a list stored by setBankCardInfos before the adapter existed.
        if (mBankCardInfos != null) {
            mBankCardListAdapter.dataList = mBankCardInfos;
            mBankCardListAdapter.notifyDataSetChanged();
        }

        // Must follow the findViewById calls, since it reads the RecyclerView's layout params.
        resetRevHeight();

        if (mNowSelectedBankCard != null) {
            queryAndUpdateSelectedPosition(mNowSelectedBankCard);
        }

        //每个银行卡卡片的点击监听事件
        mBankCardListAdapter.itemClickListener = this::chooseBank;
        //底部添加新银行卡的卡片点击监听事件
        mBankCardListAdapter.footerClickListener = this::addBankCard;

        // Applies the footer selection stored by setCheckPositionAtFooter, then a single notify
        // redraws the list with both selections.
        mBankCardListAdapter.lastItemSelected = mCheckPositionAtFooter;
        mBankCardListAdapter.notifyDataSetChanged();

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(Style.dialog_bottom_in_out); //添加动画
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        mOnClickListener = new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View view) {
                AutoTrackHelper.trackViewOnClick(view);
                int viewId = view.getId();
                // Title clicks reach this listener only for tracking; neither branch matches their
                // id.
                if (viewId == CoreIdRes.cdspm_close_iv) {//页面关闭按钮
                    dismiss();
                } else if (viewId == CoreIdRes.cdspm_add_bank_card) {
                    if (null != mCallBack) {
                        mCallBack.onAddBankcardClick();
                    }
                }
            }
        };
        mTitleTv.setOnClickListener(mOnClickListener);
        mModelAddBankCard.setOnClickListener(mOnClickListener);
        mCloseIv.setOnClickListener(mOnClickListener);
    }

    /**
     * 回调选中的银行卡，并更新列表的选中位置
     */
    private void chooseBank(View view, BankCardInfo bankCardInfo, RecyclerView.ViewHolder viewHolder) {
        if (null != mCallBack) {
            mCallBack.onChooseBankClick(bankCardInfo);
            // The callback runs first; the highlight then moves to the tapped row unless the
            // holder has no adapter position (-1). Without a callback, nothing changes.
            int position = viewHolder.getAdapterPosition();
            if (position >= 0) {
                mBankCardListAdapter.selectedPosition = position;
                mBankCardListAdapter.notifyDataSetChanged();
            }
        }
    }

    private void addBankCard(View view, RecyclerView.ViewHolder viewHolder) {
        if (null != mCallBack) {
            mCallBack.onAddBankcardClick();
        }
    }

    private void resetRevHeight() {
        // The cast requires the RecyclerView's parent to be a LinearLayout. The params are edited
        // in place and take effect on the next layout pass.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // For example, four cards fix the height at 210dp so the list scrolls, while three or
        // fewer, or no list at all, let it wrap its content.
        if (mBankCardInfos != null && mBankCardInfos.size() > 3) {
            layoutParams.height = SizeUtils.dp2px(210.0F);
        } else {
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * 记录当前选中的银行卡，并同步列表的选中位置
     */
    public void initNowSelectedBankCard(BankCardInfo nowSelectedBankCard) {
        this.mNowSelectedBankCard = nowSelectedBankCard;
        queryAndUpdateSelectedPosition(nowSelectedBankCard);
    }

    private void queryAndUpdateSelectedPosition(BankCardInfo nowSelectedBankCard) {
        // Without a list there is nothing to match, so the current highlight stays.
        if (nowSelectedBankCard == null || mBankCardListAdapter == null || mBankCardInfos == null) {
            return;
        }
        int position = findNowSelectedPosition(nowSelectedBankCard);
        // A -1 result means no field matched, and the previous highlight is left as it was.
        if (position >= 0) {
            mBankCardListAdapter.selectedPosition = position;
            mBankCardListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each entry is checked against bankAccountNo, then cardNo, and the first entry matching either
     * wins; phone is tried only when none did. For example, in [X with phone P, Y with account A],
     * a card with account A and phone P gives 1. Empty fields on the given card never match. mBankCardInfos
     * must be non-null.
     */
    private int findNowSelectedPosition(BankCardInfo nowSelectedBankCard) {
        int position = -1; // 没有匹配时不选中
        for (int i = 0; i < mBankCardInfos.size(); i++) {
            BankCardInfo bankCardInfo = mBankCardInfos.get(i);
            if (bankCardInfo != null) {
                if (!TextUtils.isEmpty(nowSelectedBankCard.bankAccountNo)
                        && nowSelectedBankCard.bankAccountNo.equals(bankCardInfo.bankAccountNo)) {
                    position = i;
                    break;
                }
                if (!TextUtils.isEmpty(nowSelectedBankCard.cardNo)
                        && nowSelectedBankCard.cardNo.equals(bankCardInfo.cardNo)) {
                    position = i;
                    break;
                }
            }
        }
        // Phone is tried only when no number matched, since one member's cards share a phone.
        for (int i = 0; position == -1 && i < mBankCardInfos.size(); i++) {
            BankCardInfo bankCardInfo = mBankCardInfos.get(i);
            if (bankCardInfo != null && !TextUtils.isEmpty(nowSelectedBankCard.phone)
                    && nowSelectedBankCard.phone.equals(bankCardInfo.phone)) {
                // Setting position ends this loop through its condition, so the first phone match
                // wins.
                position = i;
            }
        }
        return position;
    }

    /**
     * 设置是否选中底部的添加银行卡布局
     */
    public void setCheckPositionAtFooter(boolean checkPositionAtFooter) {
        mCheckPositionAtFooter = checkPositionAtFooter;
        if (mBankCardListAdapter != null) {
            // lastItemSelected marks the footer and is independent of selectedPosition, which is
            // left unchanged.
            mBankCardListAdapter.lastItemSelected = checkPositionAtFooter;
            mBankCardListAdapter.notifyDataSetChanged();
        }
    }


    public interface CallBack {
        //选择银行卡
        void onChooseBankClick(BankCardInfo bankCardInfo);

        //添加银行卡
        void onAddBankcardClick();
    }

    public void setBankCardNum(String s) {
        // Writes straight to the title view, so it needs initViews to have run, and the text is
        // not stored in mDialogTitle.
        mTitleTv.setText(s);
    }
}
