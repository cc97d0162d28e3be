/*
 * Shows a bank-card list as a full-width bottom sheet, using BankCardListAdapterV2 with one card
 * highlighted and a footer row for adding a card. The card list, title, current card and footer
 * flag can be set before or after initViews. Fields hold these values and initViews copies them
 * into the adapter, while the setters also update an adapter that already exists. Tapping a card
 * reports it through CallBack.onChooseBankClick and moves the highlight without dismissing.
 * Tapping the footer reports onAddBankcardClick. The title and close views share a listener built
 * from NgSelectBankCardClickListener.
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

import com.galviza.jalrevo.core.adapter.BankCardListAdapterV2;
import com.galviza.jalrevo.core.bean.BankCardInfo;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.resources9.LayoutIds;
import app.resources9.StyleIds;
import app.resources9.ViewIds;

import java.util.List;

public class NgSelectBankCardDialog extends BaseDialog {
    private RecyclerView mRecyclerView;
    private TextView mTitleTv;
    private ImageView mCloseIv;
    private List<BankCardInfo> mBankCardInfos;
    private BankCardListAdapterV2 mBankCardListAdapter;
    private View.OnClickListener mOnClickListener;
    CallBack mCallBack;
    private String mDialogTitle,mAddBankCardTitle;
    private boolean mCheckPositionAtFooter = false;
    private BankCardInfo mNowSelectedBankCard;

    public NgSelectBankCardDialog(Context context) {
        super(context);
    }

    public NgSelectBankCardDialog(Context context, int layoutId) {
        super(context, layoutId);
    }

    public NgSelectBankCardDialog(Context context, int layoutId, int styleId) {
        super(context, layoutId, styleId);
    }

    /**
     * 找出当前指定卡应该的position
     */
    private int findNowSelectedPosition(BankCardInfo bankCardInfo) {
        // Checks each non-null card in list order and returns the first whose account number, card
        // number or phone equals the target's non-empty field of the same name. For example, a
        // target with an empty bankAccountNo and cardNo "A1" matches the first card whose cardNo
        // is "A1". Returns -1 when nothing matches or no list is set. The argument must be
        // non-null.
        int position = -1;
        if (null == mBankCardInfos) {
            return position;
        }

        for (int i = 0; i < mBankCardInfos.size(); i++) {
            BankCardInfo b = mBankCardInfos.get(i);
            if (null != b) {
                if (!TextUtils.isEmpty(bankCardInfo.bankAccountNo) && bankCardInfo.bankAccountNo.equals(b.bankAccountNo)) {
                    return i;
                } else if (!TextUtils.isEmpty(bankCardInfo.cardNo) && bankCardInfo.cardNo.equals(b.cardNo)) {
                    return i;
                } else if (!TextUtils.isEmpty(bankCardInfo.phone) && bankCardInfo.phone.equals(b.phone)) {
                    return i;
                }
            }
        }
        return position;
    }

    public void handleBankCardItemClick(View itemView, BankCardInfo bankCardInfo, RecyclerView.ViewHolder viewHolder) {
        // The highlight moves only when a callback is set. getAdapterPosition can be negative for
        // a holder that is no longer bound, so such taps report the card but leave the selection
        // unchanged.
        if (null != mCallBack) {
            mCallBack.onChooseBankClick(bankCardInfo);

            int position1 = viewHolder.getAdapterPosition();
            if (position1 >= 0) {
                mBankCardListAdapter.selectedPosition = position1;
                // notifyDataSetChanged rebinds every row, so the old highlight is cleared and the
                // new one is drawn.
                mBankCardListAdapter.notifyDataSetChanged();
            }

        }
    }

    public void handleAddBankCardItemClick(View v, RecyclerView.ViewHolder viewHolder) {
        if (null != mCallBack) {
            mCallBack.onAddBankcardClick();
        }
    }

    private void queryAndUpdateSelectedPosition(BankCardInfo bankCardInfo) {
        // Does nothing until the adapter exists; initViews later replays mNowSelectedBankCard
        // through this method. A card that is not found leaves the previous selection in place.
        if (null != bankCardInfo && null != mBankCardListAdapter) {
            int nowSelectPosition = findNowSelectedPosition(bankCardInfo);
            if (nowSelectPosition >= 0) {
                mBankCardListAdapter.selectedPosition = nowSelectPosition;
                mBankCardListAdapter.notifyDataSetChanged();
            }
        }
    }

    private void resetRevHeight() {
        // The cast requires the RecyclerView's parent to be a LinearLayout. Only the height field
        // of the existing layout params is changed.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();

        if (null != mBankCardInfos) {
            // With more than three cards the list is fixed at 210dp and scrolls, so five cards
            // share 210dp. Zero to three cards, or no list, use WRAP_CONTENT.
            if (mBankCardInfos.size() > 3) {
                lp.height = SizeUtils.dp2px(210);
            } else {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        } else {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    public int findNowSelectedPositionByAccountNo(String accountNo) {
        int position = -1;

        // Expects mBankCardInfos to be set. A match also becomes mNowSelectedBankCard, but the
        // adapter highlight is not updated here. An empty accountNo always yields -1.
        for (int i = 0; i < mBankCardInfos.size(); i++) {
            BankCardInfo b = mBankCardInfos.get(i);
            if (null != b) {
                if (!TextUtils.isEmpty(accountNo) && accountNo.equals(b.bankAccountNo)) {
                    mNowSelectedBankCard = b;
                    return i;
                }
            }
        }
        return position;
    }

    public void initNowSelectedBankCard(BankCardInfo bankCardInfo) {
        // Saved so that initViews can apply the selection if the adapter has not been built yet.
        mNowSelectedBankCard = bankCardInfo;
        queryAndUpdateSelectedPosition(bankCardInfo);
    }

    @Override
    public void initViews() {
        setContentView(LayoutIds.core_dialog_ng_select_bank_account);

        mCloseIv = (ImageView) findViewById(ViewIds.cdspm_close_iv);
        mTitleTv = (TextView) findViewById(ViewIds.cdspm_title_tv);
        mRecyclerView = (RecyclerView) findViewById(ViewIds.cdspm_rcv);

        if (!TextUtils.isEmpty(mDialogTitle)) {
            mTitleTv.setText(mDialogTitle);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        mBankCardListAdapter = new BankCardListAdapterV2(mContext);
        mBankCardListAdapter.lastItemSelected = false;
        // -1 means no row is highlighted until a saved card is matched.
        mBankCardListAdapter.selectedPosition = -1;
        mBankCardListAdapter.showSelection = true;
        mRecyclerView.setAdapter(mBankCardListAdapter);

        // Data passed in before the views existed is handed to the adapter here.
        if (null != mBankCardInfos) {
            mBankCardListAdapter.dataList = mBankCardInfos;
            mBankCardListAdapter.notifyDataSetChanged();
        }

        resetRevHeight();

        if (null != mNowSelectedBankCard) {
            queryAndUpdateSelectedPosition(mNowSelectedBankCard);
        }
        mBankCardListAdapter.itemClickListener = (v, bankCardInfo, viewHolder) -> {
            handleBankCardItemClick(v, bankCardInfo, viewHolder);
        };
        mBankCardListAdapter.footerClickListener = (v, viewHolder) -> {
            handleAddBankCardItemClick(v, viewHolder);
        };
        // Applies the saved footer flag after the listeners are in place, with a final full
        // rebind.
        mBankCardListAdapter.lastItemSelected = mCheckPositionAtFooter;
        mBankCardListAdapter.notifyDataSetChanged();

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(StyleIds.dialog_bottom_in_out);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        mOnClickListener = new NgSelectBankCardClickListener(NgSelectBankCardDialog.this);
        mTitleTv.setOnClickListener(mOnClickListener);
        mCloseIv.setOnClickListener(mOnClickListener);
    }

    public void setAddBankCardTitle(String mAddBankCardTitle) {
        this.mAddBankCardTitle = mAddBankCardTitle;
    }

    public void setBankCardInfos(List<BankCardInfo> bankCardInfos) {
        // A null list is stored but leaves the adapter's current rows in place. The height is
        // recomputed only once the RecyclerView exists.
        this.mBankCardInfos = bankCardInfos;
        if (null != bankCardInfos && null != mBankCardListAdapter) {
            mBankCardListAdapter.dataList = bankCardInfos;
            mBankCardListAdapter.notifyDataSetChanged();
        }
        if (null != mRecyclerView) {
            resetRevHeight();
        }
    }

    /**
     * Writes straight to the title view, so it expects initViews to have run. Unlike
     * setDialogTitle, the text is not saved for later.
     */
    public void setBankCardNum(String title) {
        mTitleTv.setText(title);
    }

    public void setCheckPositionAtFooter(boolean checkPositionAtFooter) {
        this.mCheckPositionAtFooter = checkPositionAtFooter;

        if (null != mBankCardListAdapter) {
            // Forwards the flag to the adapter's lastItemSelected and rebinds the rows.
            mBankCardListAdapter.lastItemSelected = mCheckPositionAtFooter;
            mBankCardListAdapter.notifyDataSetChanged();
        }
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack {
        void onAddBankcardClick();

        void onChooseBankClick(BankCardInfo bankCardInfo);
    }

    public void setDialogTitle(String title) {
        mDialogTitle = title;
        if (null != mTitleTv) {
            mTitleTv.setText(mDialogTitle);
        }
    }
}
