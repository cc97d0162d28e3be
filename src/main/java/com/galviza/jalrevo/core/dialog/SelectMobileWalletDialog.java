/*
 * Bottom sheet dialog that lists mobile wallets and reports the tapped one through CallBack.
 * Setters may run before or after initViews: before, they only store the title, wallet list and
 * selected wallet in fields, which initViews then applies; after, they push changes straight into
 * the adapter. Once the adapter exists, setLoading swaps the list for four blank placeholder
 * wallets and turns off clicks until setMobileWallets delivers real data. The highlighted row is
 * the adapter's mSelectedPosition, set either by matching operatorName or by a tap.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.jalrevo.core.adapter.MobileWalletAdapter;
import com.galviza.jalrevo.core.bean.MobileWalletResp;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.util.ScreenUtils;

import app.resources7.ResourceIds;
import creditres.ResourceLayouts;

import java.util.ArrayList;
import java.util.List;

import com.galviza.jalrevo.custom_view.Style;


public class SelectMobileWalletDialog extends BaseDialog {
    private TextView mTitleTv;
    private ImageView mCloseIv;
    private RecyclerView mRecyclerView;
    private MobileWalletAdapter mAdapter;
    private CallBack mCallBack;

    private String mTitle;
    private List<MobileWalletResp.MobileWallet> mMobileWallets;
    /**
     * Wallet to highlight, kept so initViews can apply a selection made before the adapter
     * existed.
     */
    private MobileWalletResp.MobileWallet mSelectedMobileWallet;
    /*
     * 加载中显示占位数据时为 true，此时忽略条目点击
     */
    private boolean isLoading;

    public SelectMobileWalletDialog(Context context) {
        super(context);
    }

    public SelectMobileWalletDialog(Context context, int layoutId) {
        super(context, layoutId);
    }

    public SelectMobileWalletDialog(Context context, int layoutId, int styleId) {
        super(context, layoutId, styleId);
    }

    public void setTitle(String title) {
        mTitle = title;
        // An empty title is ignored here, so the default text from initViews stays; a title set
        // before the view exists is picked up by initViews.
        if (!TextUtils.isEmpty(title) && mTitleTv != null) {
            mTitleTv.setText(title);
        }
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public void initViews() {
        setContentView(ResourceLayouts.core_dialog_select_mobile_wallet);
        mCloseIv = findViewById(ResourceIds.cdspm_close_iv);
        mTitleTv = findViewById(ResourceIds.cdspm_title_tv);
        // Falls back to the core_select_mobile_wallet_text string when no title was supplied.
        mTitleTv.setText(TextUtils.isEmpty(mTitle) ?
                getContext().getString(app.resources9.ResourceIds.core_select_mobile_wallet_text)
                : mTitle);
        mRecyclerView = findViewById(ResourceIds.cdspm_rcv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new MobileWalletAdapter(mContext);
        // Copies data stored by an earlier setMobileWallets or setLoading call.
        if (mMobileWallets != null) {
            mAdapter.addData(mMobileWallets);
        }
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        resetRevHeight();

        // Replays a selection recorded by initNowSelectedItem before the adapter was created.
        if (mSelectedMobileWallet != null) {
            queryAndUpdateSelectedPosition(mSelectedMobileWallet);
        }

        mAdapter.itemClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener() {
            @Override
            public void OnItemViewOnClick(View itemView, Object itemData, RecyclerView.ViewHolder viewHolder) {
                MobileWalletResp.MobileWallet mobileWallet = (MobileWalletResp.MobileWallet) itemData;
                // Taps on loading placeholders are ignored, and without a callback the highlight
                // does not move either.
                if (!isLoading) {
                    if (mCallBack != null) {
                        mCallBack.onItemClick(mobileWallet);
                        // getAdapterPosition returns -1 (NO_POSITION) while the holder is not
                        // bound, so the check skips the highlight in that case.
                        int position = viewHolder.getAdapterPosition();
                        if (position >= 0) {
                            mAdapter.mSelectedPosition = position;
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        };
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(Style.dialog_bottom_in_out); //添加动画
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width with height wrapping the content, anchored to the bottom.
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackHelper.trackViewOnClick(v);
                int id = v.getId();
                // Only the close icon dismisses; title clicks are tracked but match no branch.
                if (id == ResourceIds.cdspm_close_iv) {
                    dismiss();
                }
            }
        };
        mTitleTv.setOnClickListener(onClickListener);
        mCloseIv.setOnClickListener(onClickListener);
    }

    public void setMobileWallets(List<MobileWalletResp.MobileWallet> mobileWallets) {
        // Real data ends the loading state, so clicks work again.
        isLoading = false;
        mMobileWallets = mobileWallets;
        if (mAdapter != null) {
            // Clearing before adding makes the new list replace placeholders or earlier wallets
            // instead of appending to them.
            mAdapter.clearData();
            mAdapter.addData(mobileWallets);
            mAdapter.notifyDataSetChanged();
        }
        if (mRecyclerView != null) {
            resetRevHeight();
        }
    }

    public List<MobileWalletResp.MobileWallet> getMobileWallets() {
        // Never returns null: an empty list is created and kept when nothing was set.
        if (mMobileWallets == null) {
            mMobileWallets = new ArrayList<>();
        }
        return mMobileWallets;
    }

    public void setLoading() {
        isLoading = true;
        // The list is created on demand, but placeholders are only added when the adapter exists.
        if (mMobileWallets == null) {
            mMobileWallets = new ArrayList<>();
        }
        if (mAdapter != null) {
            // Clears the held list in place, then fills it with four blank wallets that the
            // adapter shows as loading rows.
            mMobileWallets.clear();
            mMobileWallets.add(new MobileWalletResp.MobileWallet());
            mMobileWallets.add(new MobileWalletResp.MobileWallet());
            mMobileWallets.add(new MobileWalletResp.MobileWallet());
            mMobileWallets.add(new MobileWalletResp.MobileWallet());

            mAdapter.clearData();
            mAdapter.addData(mMobileWallets);
            mAdapter.notifyDataSetChanged();
        }

        if (mRecyclerView != null) {
            resetRevHeight();
        }
    }

    /**
     * 此处不调整列表高度
     */
    private void resetRevHeight() {
    }

    /**
     * 记录当前选中的钱包，并同步列表的选中位置
     */
    public void initNowSelectedItem(MobileWalletResp.MobileWallet nowSelectedMobileWallet) {
        this.mSelectedMobileWallet = nowSelectedMobileWallet;
        queryAndUpdateSelectedPosition(nowSelectedMobileWallet);
    }

    private void queryAndUpdateSelectedPosition(MobileWalletResp.MobileWallet nowSelectedMobileWallet) {
        if (nowSelectedMobileWallet == null || mAdapter == null) {
            return;
        }
        // findNowSelectedPosition never returns below 0, so with an adapter present a row is
        // always highlighted.
        int position = findNowSelectedPosition(nowSelectedMobileWallet);
        if (position >= 0) {
            mAdapter.mSelectedPosition = position;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Matches on operatorName and returns the first equal entry; entries that are null or have an
     * empty operatorName are skipped. For wallets [A, B], a selected B gives 1 and an unknown C
     * gives 0.
     */
    private int findNowSelectedPosition(MobileWalletResp.MobileWallet nowSelectedMobileWallet) {
        int position = 0; // 如果没有找到合适的，就默认选中第一个
        for (int i = 0; i < mMobileWallets.size(); i++) {
            MobileWalletResp.MobileWallet mobileWallet = mMobileWallets.get(i);
            if (mobileWallet != null && !TextUtils.isEmpty(mobileWallet.operatorName)) {
                if (nowSelectedMobileWallet.operatorName.equals(mobileWallet.operatorName)) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    /**
     * Receives the wallet tapped by the user, only while not loading.
     */
    public interface CallBack {
        void onItemClick(MobileWalletResp.MobileWallet mobileWallet);
    }
}
