/*
 * A bottom dialog that lists bank cards, highlights one of them, and offers an add-card row, a
 * close icon and a selectable footer. Each setter stores its value in a field and, if the views or
 * adapter already exist, also pushes it to them; initViews then applies every stored value once
 * the views are built, so setters may run before or after it. Item and footer clicks go to
 * BankCardListClickListener instances on the adapter, while close and add-card clicks go to
 * SelectPaymentBankCardDialogClickListener. Choices reach the outside only through the CallBack
 * set with setCallBack.
 */
package com.galviza.jalrevo.cash_in.ui.dialog;

import cashin.BankCardListClickListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.adapter.BankCardListAdapter;
import com.galviza.jalrevo.core.bean.BankCardInfo;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.custom_view.model.ModelAddBankCard;
import com.galviza.jalrevo.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.resources9.LayoutIds;
import app.resources9.StyleIds;
import app.resources9.ViewIds;

import java.util.List;

/**
 *
 * 选择银行卡弹窗
 *
 */
public class SelectPaymentBankCardDialog extends BaseDialog {

    /**
     * Receives the chosen card and add-card requests. While no CallBack is set, a card click does
     * nothing, not even move the highlight.
     */
    public interface CallBack {
        void onChooseBankClick(BankCardInfo currentBankCard);
        void onAddBankcardClick();
    }

    private ImageView          mCloseIv;
    private TextView           mTitleTv;
    private RecyclerView       mRecyclerView;
    private ModelAddBankCard   mModelAddBankCard;
    private BankCardListAdapter mBankCardListAdapter;

    private String             mAddBankCardTitle;    //设置添加银行卡文案
    private CallBack           mCallBack;
    /**
     * The card to highlight. findNowSelectedPosition matches it against the list by account, card
     * or phone number, not by reference.
     */
    private BankCardInfo       mNowSelectedBankCard;
    private List<BankCardInfo> mBankCardInfos;
    private String             mDialogTitle;
    /**
     * Whether the adapter's footer row is drawn as selected; it is copied into lastItemSelected
     * both in initViews and in setCheckPositionAtFooter.
     */
    private boolean            mCheckPositionAtFooter = false;
    private View.OnClickListener mOnClickListener;

    public SelectPaymentBankCardDialog(Context context) {
        super(context);
    }

    public SelectPaymentBankCardDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public SelectPaymentBankCardDialog(Context context, int themeResId, int dismissTime) {
        super(context, themeResId, dismissTime);
    }

    /**
     * 初始化默认选中的银行卡
     */
    public void initNowSelectedBankCard(BankCardInfo bankCardInfo) {
        // Before initViews the adapter is null, so the lookup does nothing; initViews repeats it
        // with the stored card.
        mNowSelectedBankCard = bankCardInfo;
        queryAndUpdateSelectedPosition(mNowSelectedBankCard);
    }

    @Override
    public void initViews() {
        setContentView(LayoutIds.core_dialog_select_payment_method);
        mCloseIv = findViewById(ViewIds.cdspm_close_iv);
        mTitleTv = findViewById(ViewIds.cdspm_title_tv);
        mRecyclerView = findViewById(ViewIds.cdspm_rcv);
        mModelAddBankCard = findViewById(ViewIds.cdspm_add_bank_card);
        // The stored texts are applied only when non-empty; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(mAddBankCardTitle)) {
            mModelAddBankCard.titleText.setText(mAddBankCardTitle);
        }
        if (!TextUtils.isEmpty(mDialogTitle)) {
            mTitleTv.setText(mDialogTitle);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        BankCardListAdapter adapter = new BankCardListAdapter(mContext);
        // The adapter starts with no row and no footer selected, and the stored values are applied
        // further down.
        adapter.lastItemSelected = false;
        adapter.selectedPosition = -1;
        adapter.showSelection = true;
        mBankCardListAdapter = adapter;
        mRecyclerView.setAdapter(mBankCardListAdapter);
        if (mBankCardInfos != null) {
            mBankCardListAdapter.setDataList(mBankCardInfos);
            mBankCardListAdapter.notifyDataSetChanged();
        }
        // resetRevHeight needs mRecyclerView, which is only set by the findViewById call above.
        resetRevHeight();
        if (mNowSelectedBankCard != null) {
            queryAndUpdateSelectedPosition(mNowSelectedBankCard);
        }
        //设置点击事件及底部选中状态
        mBankCardListAdapter.itemClickListener = new BankCardListClickListener(this);
        mBankCardListAdapter.footerClickListener = new BankCardListClickListener(this);
        mBankCardListAdapter.lastItemSelected = mCheckPositionAtFooter;
        mBankCardListAdapter.notifyDataSetChanged();

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(StyleIds.dialog_bottom_in_out);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window spans the full screen width at the bottom with content height; the
        // dialog_bottom_in_out style supplies its animations.
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // One listener instance serves the title, add-card and close views and switches on the
        // view id. It has no branch for the title id, so title clicks do nothing.
        mOnClickListener = new SelectPaymentBankCardDialogClickListener(this);
        mTitleTv.setOnClickListener(mOnClickListener);
        mModelAddBankCard.setOnClickListener(mOnClickListener);
        mCloseIv.setOnClickListener(mOnClickListener);
    }

    /**
     * 设置添加银行卡文案
     */
    public void setAddBankCardTitle(String addBankCardTitle) {
        this.mAddBankCardTitle = addBankCardTitle;
        // Before initViews the view is null, so only the field is kept, and initViews applies it
        // later.
        if (mModelAddBankCard != null) {
            mModelAddBankCard.titleText.setText(addBankCardTitle);
        }
    }

    public void setBankCardInfos(List<BankCardInfo> bankCardInfos) {
        mBankCardInfos = bankCardInfos;
        // A null list is stored but not pushed to the adapter, which keeps its old data; the
        // height is still recomputed whenever the list view exists.
        if (bankCardInfos != null && mBankCardListAdapter != null) {
            mBankCardListAdapter.setDataList(bankCardInfos);
            mBankCardListAdapter.notifyDataSetChanged();
        }
        if (mRecyclerView != null) {
            resetRevHeight();
        }
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public void setBankCardNum(String bankNum) {
        // Unlike the other setters, this one does not check mTitleTv for null, so it can only be
        // called after initViews.
        mTitleTv.setText(bankNum);
    }

    /**
     * 设置是否选中底部Item位置
     */
    public void setCheckPositionAtFooter(boolean checkPositionAtFooter) {
        mCheckPositionAtFooter = checkPositionAtFooter;
        if (mBankCardListAdapter != null) {
            mBankCardListAdapter.lastItemSelected = checkPositionAtFooter;
            mBankCardListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置弹窗标题
     */
    public void setDialogTitle(String dialogTitle) {
        mDialogTitle = dialogTitle;
        if (mTitleTv != null) {
            mTitleTv.setText(dialogTitle);
        }
    }

    /**
     * handleChooseBankCard and handleAddBankCard forward to the private handlers, and getCallBack
     * is how SelectPaymentBankCardDialogClickListener reaches mCallBack.
     */
    public static void handleChooseBankCard(SelectPaymentBankCardDialog dialog, View v, BankCardInfo data, RecyclerView.ViewHolder viewHolder) {
        dialog.onChooseBankCard(v, data, viewHolder);
    }

    public static void handleAddBankCard(SelectPaymentBankCardDialog dialog, View v, RecyclerView.ViewHolder viewHolder) {
        dialog.onAddBankCard(v, viewHolder);
    }

    public static CallBack getCallBack(SelectPaymentBankCardDialog dialog) {
        return dialog.mCallBack;
    }

    /**
     * For each non-null entry, tries account number, then card number. Phone is tried only when no
     * entry matched a number. Empty fields on the wanted card are skipped. The first matching entry
     * wins, and -1 means no match.
     * mBankCardInfos must be non-null.
     */
    private int findNowSelectedPosition(BankCardInfo bankCardInfo) {
        // bankCardInfo must be non-null, which queryAndUpdateSelectedPosition checks. A null field
        // on a list entry just fails equals without throwing. For example, with the wanted card
        // {account A, phone P} and the list [null, {card C}, {phone P}], no entry matches by
        // number, so the second pass returns 2.
        for (int i = 0; i < mBankCardInfos.size(); i++) {
            BankCardInfo tempBankCardInfo = mBankCardInfos.get(i);
            if (tempBankCardInfo == null) {
                continue;
            }
            if (!TextUtils.isEmpty(bankCardInfo.bankAccountNo)) {
                if (bankCardInfo.bankAccountNo.equals(tempBankCardInfo.bankAccountNo)) {
                    return i;
                }
            }
            if (!TextUtils.isEmpty(bankCardInfo.cardNo)) {
                if (bankCardInfo.cardNo.equals(tempBankCardInfo.cardNo)) {
                    return i;
                }
            }
        }

        // This pass runs only after no entry matched by account or card number, so a number match
        // anywhere in the list beats an earlier phone match.
        for (int i = 0; i < mBankCardInfos.size(); i++) {
            BankCardInfo tempBankCardInfo = mBankCardInfos.get(i);
            if (tempBankCardInfo == null) {
                continue;
            }
            if (!TextUtils.isEmpty(bankCardInfo.phone)) {
                if (bankCardInfo.phone.equals(tempBankCardInfo.phone)) {
                    return i;
                }
            }


        }

        return -1;
    }

    /**
     * The callback runs first, then the highlight moves to the clicked holder's adapter position.
     * getAdapterPosition returns NO_POSITION (-1) during a pending layout change, which skips the
     * highlight.
     */
    private void onChooseBankCard(View v, BankCardInfo bankCardInfo, RecyclerView.ViewHolder viewHolder) {
        if (mCallBack != null) {
            mCallBack.onChooseBankClick(bankCardInfo);
            //刷新适配器UI
            BankCardListAdapter adapter = mBankCardListAdapter;
            int position = viewHolder.getAdapterPosition();
            if (position >= 0) {
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void onAddBankCard(View v, RecyclerView.ViewHolder viewHolder) {
        if (mCallBack != null) {
            mCallBack.onAddBankcardClick();
        }
    }

    /**
     * 查询列表中的银行卡信息并通过列表刷新选中状态
     */
    private void queryAndUpdateSelectedPosition(BankCardInfo bankCardInfo) {
        if (bankCardInfo != null
            && mBankCardListAdapter != null
            && mBankCardInfos != null) {
            int selectedPosition = findNowSelectedPosition(bankCardInfo);
            // No match keeps the current highlight instead of clearing it.
            if (selectedPosition >= 0) {
                mBankCardListAdapter.selectedPosition = selectedPosition;
                mBankCardListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 重置列表高度
     */
    private void resetRevHeight() {
        // The cast requires the RecyclerView's parent to be a LinearLayout. The height is changed
        // on the existing params object: 4 or more cards give 210 dp, while 3 or fewer, or a null
        // list, give WRAP_CONTENT.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        if (mBankCardInfos != null && mBankCardInfos.size() > 3) {
            //大于3条记录，使列表高度设置为3条的位置
            params.height = SizeUtils.dp2px(210);
        } else {
            //高度自适应
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
    }

}
