/*
 * Shows a bottom-sheet list that puts filtered payment methods first and bank entries after them,
 * with an index bar and one row marked as selected. Callers supply data through setPayMethods or
 * setPayBankAccount, setLoading and setBankCardInfos, and each of these rebuilds the adapter
 * through updateListData in the same order, so a bank's adapter position is its list index plus
 * the payment-method count. initViews builds the list, loads whatever data was stored before the
 * views existed, and reapplies the remembered selection; show applies the selection again. A
 * section-title decoration is present only while payment methods are non-empty. Static accessors
 * expose private state to any code holding the dialog, such as the item click listener built with
 * this instance.
 */
package com.galviza.jalrevo.core.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galviza.jalrevo.core.adapter.BankAndPayMethodListAdapter;
import com.galviza.jalrevo.core.adapter.TextTitleDecoration;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.BankInfo;
import com.galviza.jalrevo.core.bean.BaseData;
import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.custom_view.ColorIds;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.custom_view.indexrecycleview.IndexFastScrollRecyclerView;
import com.galviza.jalrevo.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.dialog2.DialogLayoutListener;
import app.resources9.LayoutIds;
import app.resources9.ResourceIds;
import app.resources9.StyleIds;
import app.resources9.ViewIds;
import app.theme.ColorRes2;
import app.ui.darkmode.ClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectBankDialogV2 extends BaseDialog {
    private View mViewRoot;
    //主题
    private TextView mTitleTv;
    //关闭
    private ImageView mCloseIv;
    //选择index item
    private IndexFastScrollRecyclerView mRecyclerView;
    //适配器
    private BankAndPayMethodListAdapter mBankInfoListAdapter;
    //标题
    private TextTitleDecoration mTextTitleDecoration;
    /**
     * 当前选中的item
     */
    private BaseData mNowSelectedItem;
    /**
     * True from setLoading until setBankCardInfos; while it is set, mBankInfos holds only blank
     * placeholder entries.
     */
    private boolean isLoading;

    public interface CallBack {
        void onChooseBankClick(BankInfo bankInfo);

        void onClickPayMethod(PaymentMethod paymentMethod);
    }

    private CallBack mCallBack;

    /**
     * Creates the list lazily so callers never get null; it is the same list updateListData reads,
     * so edits to it appear on the next refresh.
     */
    public List<BankInfo> getBankInfos() {
        if (mBankInfos == null) {
            mBankInfos = new ArrayList<>();
        }
        return mBankInfos;
    }

    /**
     * Kept as given by setBankCardInfos, without copying; may be null, which updateListData treats
     * as no banks.
     */
    private List<BankInfo> mBankInfos;
    /**
     * Filtered in place by the remove methods, so the list a caller passes in is itself shortened;
     * its size is the adapter offset where bank rows begin.
     */
    private List<PaymentMethod> mPayMethods;

    public SelectBankDialogV2(Context context) {
        super(context);
    }

    public SelectBankDialogV2(Context context, int layoutId) {
        super(context, layoutId);
    }

    public SelectBankDialogV2(Context context, int layoutId, int styleId) {
        super(context, layoutId, styleId);
    }

    /**
     * These static getters and the setter let objects that only hold a dialog reference read or
     * change its private fields.
     */
    public static boolean isLoading(SelectBankDialogV2 dialog) {
        return dialog.isLoading;
    }

    public static BankAndPayMethodListAdapter getBankInfoListAdapter(SelectBankDialogV2 dialog) {
        return dialog.mBankInfoListAdapter;
    }

    public static CallBack getCallBack(SelectBankDialogV2 dialog) {
        return dialog.mCallBack;
    }

    public static View getViewRoot(SelectBankDialogV2 dialog) {
        return dialog.mViewRoot;
    }

    public static void setNowSelectedItem(SelectBankDialogV2 dialog, BaseData nowSelectedItem) {
        dialog.mNowSelectedItem = nowSelectedItem;
    }

    /**
     * If the views are not built yet, the adapter is null and the lookup returns early; the stored
     * item is reapplied later by initViews and show.
     */
    public void initNowSelectedBankCard(BaseData baseData) {
        mNowSelectedItem = baseData;
        queryAndUpdateSelectedPosition(baseData);
    }

    @Override
    public void initViews() {
        setContentView(LayoutIds.core_dialog_select_bank_method_v2);
        mCloseIv = findViewById(ViewIds.cdspm_close_iv);
        mTitleTv = findViewById(ViewIds.cdspm_title_tv);
        mRecyclerView = findViewById(ViewIds.cdspm_rcv);
        mViewRoot = findViewById(ViewIds.viewRoot);

        mRecyclerView.setTypeface(Typeface.DEFAULT_BOLD);
        mRecyclerView.setIndexbarMargin(SizeUtils.dp2px(10));
        mRecyclerView.setIndexbarWidth(SizeUtils.dp2px(16));
        mRecyclerView.setIndexBarColor(ColorIds.transparent);
        mRecyclerView.setIndexBarTextColor(ColorRes2.ppColorTextPrimary);
        mRecyclerView.setIndexBarTransparentValue(0f);
        mRecyclerView.setIndexbarHighLightTextColor(ColorRes2.ppColorPrimary);
        mRecyclerView.setIndexBarHighLightTextVisibility(true);
        mRecyclerView.setIndexBarStrokeVisibility(false);
        mRecyclerView.setPreviewVisibility(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        //适配器初始化
        mBankInfoListAdapter = new BankAndPayMethodListAdapter(mContext);
        // -1 leaves no row highlighted until a selection lookup finds a match.
        mBankInfoListAdapter.selectedPosition = -1;
        mBankInfoListAdapter.showSelection = true;
        mRecyclerView.setAdapter(mBankInfoListAdapter);
        mBankInfoListAdapter.notifyDataSetChanged();

        // Loads any payment methods or banks that were set before the views existed.
        updateListData();

        //再次更新选中状态
        if (mNowSelectedItem != null) {
            // Must run after updateListData, because the selected position is computed from the
            // current list contents.
            queryAndUpdateSelectedPosition(mNowSelectedItem);
        }

        // Defaults to the cards title; addTitleDecoration installs nothing while there are no
        // payment methods.
        List<String> tags = new ArrayList();
        tags.add(mContext.getResources().getString(ResourceIds.core_cards));
        tags.add(mContext.getResources().getString(ResourceIds.core_banks));

        addTitleDecoration(tags.toArray(new String[2]));

        // The listener gets this dialog so it can reach the callback, adapter and selection
        // through the static accessors.
        mBankInfoListAdapter.itemClickListener = new SelectBankV2ItemClickListener(this);

        // Anchors the dialog to the bottom at full screen width, with height following its
        // content.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(StyleIds.dialog_bottom_in_out);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        ClickListener clickListener = new ClickListener(this, 12);
        mTitleTv.setOnClickListener(clickListener);
        mCloseIv.setOnClickListener(clickListener);

        mViewRoot.getViewTreeObserver().addOnGlobalLayoutListener(new DialogLayoutListener(this, 12));
    }

    @Override
    public void show() {
        // Reapplies the remembered selection after showing, so it matches whatever list is loaded
        // by then.
        super.show();
        if (mNowSelectedItem != null) {
            initNowSelectedBankCard(mNowSelectedItem);
        }
    }

    /**
     * 添加分类条目
     */
    private void addTitleDecoration(String[] tags) {
        // With no payment methods there is nothing to head, so any existing decoration is removed
        // and dropped.
        if (mPayMethods == null || mPayMethods.size() == 0) {
            if (mTextTitleDecoration != null) {
                mRecyclerView.removeItemDecoration(mTextTitleDecoration);
                mTextTitleDecoration = null;
            }
        } else {
            // The decoration is built only once; while one exists, later calls with different
            // titles leave it unchanged. It is also skipped before initViews, when the list view
            // is still null.
            if (mTextTitleDecoration == null && mRecyclerView != null) {
                int size1 = mPayMethods.size();
                TextTitleDecoration decoration = new TextTitleDecoration();
                BaseApplication application = BaseApplication.getInstance();
                decoration.context = application;
                application.getResources().getString(ResourceIds.core_cards);
                application.getResources().getString(ResourceIds.core_banks);
                decoration.firstTitlePosition = -1;
                decoration.titles = tags;
                decoration.paint = new Paint();
                decoration.paint.setAntiAlias(true);
                decoration.textBounds = new Rect();
                DisplayMetrics displayMetrics = BaseApplication.getInstance().getResources().getDisplayMetrics();
                // Holds the display density truncated to an int, used as a multiplier: at density
                // 2.75 it becomes 2, giving 28px text and a 60px header.
                decoration.textSize = (int) displayMetrics.density;
                decoration.width = displayMetrics.widthPixels;
                decoration.paint.setTextSize(decoration.textSize * 14);
                decoration.headerHeight = decoration.textSize * 30;
                // secondTitlePosition is the payment-method count, the adapter position where bank
                // entries start.
                if (decoration.secondTitlePosition > 0) {
                    decoration.secondTitlePosition = size1;
                    decoration.firstTitlePosition = -1;
                } else {
                    decoration.secondTitlePosition = size1;
                    decoration.firstTitlePosition = 0;
                }
                mTextTitleDecoration = decoration;
                mRecyclerView.addItemDecoration(mTextTitleDecoration);
            }
        }
    }

    /**
     * 更新数据源
     */
    private void updateListData() {
        // Before initViews this does nothing; the stored lists are loaded when initViews calls it.
        if (mBankInfoListAdapter == null) {
            return;
        }
        // Payment methods are added before banks; the position lookups below rely on this order.
        // The adapter's selectedPosition is not reset here.
        mBankInfoListAdapter.clearData();
        if (mPayMethods != null) {
            mBankInfoListAdapter.addData(mPayMethods);
        }

        if (mBankInfos != null) {
            mBankInfoListAdapter.addData((mBankInfos));
        }

        mBankInfoListAdapter.notifyDataSetChanged();
    }

    /**
     * Before initViews only the flag is set and the list created; afterwards the adapter shows
     * just four blank BankInfo rows, without the payment methods, until the next updateListData.
     */
    public void setLoading() {
        isLoading = true;
        //先 显示loading
        if (mBankInfos == null) {
            mBankInfos = new ArrayList<>();
        }
        if (mBankInfoListAdapter == null) {
            return;
        }

        // Clears in place, so a list previously passed to setBankCardInfos is emptied as well.
        mBankInfos.clear();
        for (int i = 0; i < 4; i++) {
            mBankInfos.add(new BankInfo());
        }
        mBankInfoListAdapter.clearData();
        mBankInfoListAdapter.addData(mBankInfos);
        mBankInfoListAdapter.notifyDataSetChanged();
    }

    /**
     * The selection is not recomputed here; call initNowSelectedBankCard afterwards to mark a row
     * in the new data.
     */
    public void setBankCardInfos(List<BankInfo> bankInfos) {
        isLoading = false;
        mBankInfos = bankInfos;

        updateListData();
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public void setPayMethods(List<PaymentMethod> payMethods) {
        // A null list is ignored, so the previous payment methods stay in place.
        if (payMethods == null) {
            return;
        }
        mPayMethods = payMethods;
        //过滤payMethods银行卡
        removeNotBankCardPayMethods();
        List<String> tags = new ArrayList();
        tags.add(mContext.getResources().getString(ResourceIds.core_cards));
        tags.add(mContext.getResources().getString(ResourceIds.core_banks));
        addTitleDecoration(tags.toArray(new String[2]));
        if (mPayMethods != null) {
            updateListData();
        }
    }

    public void setPayBankAccount(List<PaymentMethod> payMethods) {
        if (payMethods == null) {
            return;
        }
        mPayMethods = payMethods;
        //过滤payMethods银行账户
        removeNotBankAccountPayMethods();
        List<String> tags = new ArrayList();
        tags.add(mContext.getResources().getString(ResourceIds.core_account));
        tags.add(mContext.getResources().getString(ResourceIds.core_banks));
        addTitleDecoration(tags.toArray(new String[2]));
        if (mPayMethods != null) {
            //更新
            updateListData();
        }
    }

    // 刪除列表里非bankcard的数据
    private void removeNotBankCardPayMethods() {
        // Keeps only entries with payType 2 and a non-empty card number and bank code. Removing
        // through the iterator avoids ConcurrentModificationException, but a fixed-size or
        // unmodifiable list throws UnsupportedOperationException.
        Iterator<PaymentMethod> it = mPayMethods.iterator();
        while (it.hasNext()) {
            PaymentMethod paymentMethod = it.next();
            if (paymentMethod.payType != 2
                    || TextUtils.isEmpty(paymentMethod.cardNo)
                    || TextUtils.isEmpty(paymentMethod.bankCode)) {
                it.remove();//使用迭代器的删除方法删除
            }
        }
    }

    // 刪除列表里非AccountList的数据
    private void removeNotBankAccountPayMethods() {
        // Same filter as above, but it keeps entries with payType 7.
        Iterator<PaymentMethod> it = mPayMethods.iterator();
        while (it.hasNext()) {
            PaymentMethod paymentMethod = it.next();
            if (paymentMethod.payType != 7
                    || TextUtils.isEmpty(paymentMethod.cardNo)
                    || TextUtils.isEmpty(paymentMethod.bankCode)) {
                it.remove();//使用迭代器的删除方法删除
            }
        }
    }

    public void setTitle(String title) {
        // An empty title is ignored. Before initViews the text view is null, so the title is
        // dropped rather than stored.
        if (TextUtils.isEmpty(title)) {
            return;
        }

        if (mTitleTv != null) {
            mTitleTv.setText(title);
        }
    }

    @Override
    public void setTitle(@StringRes int resId) {
        if (mTitleTv == null) {
            return;
        }
        mTitleTv.setText(resId);
    }

    /**
     * 按元素类型查询所选元素的位置并执行刷新
     */
    private void queryAndUpdateSelectedPosition(BaseData data) {
        // Picks a lookup by runtime type; any other BaseData subtype, or null, changes nothing.
        if (data instanceof BankInfo) {
            queryAndUpdateSelectedPosition((BankInfo) data);
        }
        if (data instanceof PaymentMethod) {
            queryAndUpdateSelectedPosition((PaymentMethod) data);
        }
    }

    /**
     * 查询所选元素的位置并执行刷新
     */
    private void queryAndUpdateSelectedPosition(BankInfo bankInfo) {
        if (bankInfo == null || mBankInfoListAdapter == null)
            return;

        int position = findNowSelectedPosition(bankInfo);

        // When no match is found, the adapter keeps its previous selectedPosition.
        if (position >= 0) {
            mBankInfoListAdapter.selectedPosition = position;
            mBankInfoListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 从card and bank 中查找选中位置
     */
    private int findNowSelectedPosition(BankInfo bankInfo) {
        // Matches on bankCode; an empty bankCode on the selected item never matches. With 3
        // payment methods and a match at bank index 1, the result is 4.
        if (mBankInfos == null) return -1;
        for (int i = 0; i < mBankInfos.size(); i++) {
            BankInfo info = mBankInfos.get(i);
            if (info != null && !TextUtils.isEmpty(bankInfo.bankCode) && bankInfo.bankCode.equals(info.bankCode)) {
                if (mPayMethods != null) {
                    return mPayMethods.size() + i;
                }
                return i;
            }
        }
        return -1;
    }

    /**
     * 查询所选元素的位置并执行刷新
     */
    private void queryAndUpdateSelectedPosition(PaymentMethod payMethod) {
        // Without payment methods there are no card rows to search, so nothing changes.
        if (mPayMethods == null || mBankInfoListAdapter == null)
            return;

        int position = findNowSelectedPosition(payMethod);

        if (position >= 0) {
            mBankInfoListAdapter.selectedPosition = position;
            mBankInfoListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 从cardlist中查找选中位置
     */
    private int findNowSelectedPosition(PaymentMethod payMethod) {
        // Matches on cardNo; the index is also the adapter position, because payment methods
        // occupy the first rows.
        for (int i = 0; i < mPayMethods.size(); i++) {
            PaymentMethod info = mPayMethods.get(i);
            if (info != null && !TextUtils.isEmpty(payMethod.cardNo) && payMethod.cardNo.equals(info.cardNo)) {
                return i;
            }
        }
        return -1;
    }
}
