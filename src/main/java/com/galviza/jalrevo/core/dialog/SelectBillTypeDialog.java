/*
 * Shows a bottom dialog with a three-column grid of bill types, one of them highlighted. A caller
 * may supply the list; otherwise initData builds it from a code array and a string-resource array
 * paired by index, leaving out the "50,99" entry when showRefund is false. initViews loads the
 * data, builds the grid and applies the selection stored by setSelectedPosition, which can be
 * called before or after the views exist. Item clicks go to a listener built with this dialog, and
 * static getters expose the list, callback and root view to it.
 */
package com.galviza.jalrevo.core.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.adapter.SelectBillTypeAdapter;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.bill.BillType;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.util.ScreenUtils;

import app.dialog2.DialogLayoutListener;
import app.resources9.LayoutIds;
import app.resources9.ResourceIds;
import app.resources9.StyleIds;
import app.resources9.ViewIds;

import java.util.ArrayList;
import java.util.List;

import share.SelectBillTypeSpacingDecoration;

public class SelectBillTypeDialog extends BaseDialog {
    private RecyclerView mRecyclerView;
    private SelectBillTypeAdapter mSelectBillTypeAdapter;

    /**
     * Defaults to the first row; in the built-in list that is the entry with a null type.
     */
    private int mSelectedPosition = 0;
    private List<BillType> mBillTypes;
    private View mViewRoot;

    public interface CallBack{
        void onTypeSelected(BillType billType);
    }
    private CallBack mCallBack;

    /**
     * Only the boolean constructor can set this to false; the list constructor leaves it true.
     */
    private boolean showRefund = true;

    /**
     * Created when the field is initialized, with this dialog, and added to the grid in initRcv.
     */
    private RecyclerView.ItemDecoration mItemDecoration = new SelectBillTypeSpacingDecoration(this);

    public SelectBillTypeDialog(Context context,boolean showRefund) {
        super(context);
        this.showRefund = showRefund;
    }

    /**
     * A non-empty list is used as given. An empty or null one is replaced by a new built-in list
     * in initData, so a caller's empty list is not filled.
     */
    public SelectBillTypeDialog(Context context,List<BillType> billTypes) {
        super(context);
        mBillTypes = billTypes;
    }

    public SelectBillTypeDialog(Context context) {
        this(context, true);
    }

    public SelectBillTypeDialog(Context context, int layoutId) {
        super(context, layoutId);
    }

    public SelectBillTypeDialog(Context context, int layoutId, int styleId) {
        super(context, layoutId, styleId);
    }

    public static List getBillTypes(SelectBillTypeDialog dialog) {
        return dialog.mBillTypes;
    }

    public static CallBack getCallBack(SelectBillTypeDialog dialog) {
        return dialog.mCallBack;
    }

    public static View getViewRoot(SelectBillTypeDialog dialog) {
        return dialog.mViewRoot;
    }

    private void initData(){
        // A non-empty list is used as it stands, so showRefund has no effect on it.
        if (mBillTypes != null && mBillTypes.size()>0)
            return;
        mBillTypes = new ArrayList<>();
        String[] types = {null,  "03", "04","01,28", "50,99", "02,97","15", "16", "17", "29",
                "22", "23", "24,35,54","26", "36", "34", "84,85", "46,49","35", "60", "41,40,54", "86,87,c0", "96", "c3", "e6",
                "g9","h0", "h1", "i2", "i3", "i4", "i5", "i6", "i7", "i8", "p5", "p6", "p7", "p8", "p9", "q0", "r1", "r2"};
        int[] names = {ResourceIds.core_all, ResourceIds.core_transfer, ResourceIds.core_top_up_airtime, ResourceIds.core_fund, ResourceIds.core_refund, ResourceIds.core_withdraw, ResourceIds.core_water,
        ResourceIds.core_electricity,ResourceIds.core_tv,ResourceIds.core_internet,ResourceIds.core_p2p_cash_in,ResourceIds.core_p2p_cash_out,ResourceIds.core_merchant,ResourceIds.core_commission ,
        ResourceIds.core_auto_deduct,ResourceIds.core_bundle,ResourceIds.core_repay_loan ,ResourceIds.core_lucky_money,ResourceIds.core_ticketing , ResourceIds.core_interbank_transfer,
        ResourceIds.core_disbursement,ResourceIds.core_qrcode_payment,ResourceIds.core_betting,ResourceIds.core_group_discount,ResourceIds.core_palmbuy,ResourceIds.core_transport_toll,
        ResourceIds.core_religious , ResourceIds.core_education,ResourceIds.core_biller_government_payments, ResourceIds.core_biller_invoice_payments,
                ResourceIds.core_biller_travel_hotel_payments, ResourceIds.core_biller_financial_services_payments,ResourceIds.core_biller_bankone_mfbs_payments,
                ResourceIds.core_biller_products_services_payments,ResourceIds.core_biller_cowry_card_payments,ResourceIds.core_biller_online_shopping_payments,
                ResourceIds.core_biller_event_ticket_payments,ResourceIds.core_biller_dues_and_service_charge_payments, ResourceIds.core_biller_credit_and_loans_payments,
                ResourceIds.core_biller_commerce_retail_trade_payments,ResourceIds.core_biller_associations_and_societies_payments,
        ResourceIds.core_fixed_saving,ResourceIds.core_fixed_saving_paid};
        // The index advances even for skipped codes, which keeps the names aligned: with
        // showRefund false, "50,99" at index 4 is skipped and "02,97" still takes names[5]. Both
        // arrays hold 43 entries, and a longer types array would throw
        // ArrayIndexOutOfBoundsException.
        int index = 0;
        for (String t : types) {
            if (!"50,99".equals(t) || showRefund){
                BillType billType = new BillType();
                billType.type = t;
                billType.typeName = BaseApplication.getContext().getString(names[index]);
                mBillTypes.add(billType);
            }

            index++;
        }
    }
    private void initRcv(){
        // The adapter shares mBillTypes directly rather than a copy, and initViews overwrites the
        // initial selection of 0.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.addItemDecoration(mItemDecoration);
        mSelectBillTypeAdapter = new SelectBillTypeAdapter(mContext);
        mSelectBillTypeAdapter.selectedPosition = 0;
        mSelectBillTypeAdapter.dataList = mBillTypes;
        mRecyclerView.setAdapter(mSelectBillTypeAdapter);

        mSelectBillTypeAdapter.itemClickListener = new SelectBillTypeItemClickListener(this);
    }

    @Override
    public void initViews() {
        setContentView(LayoutIds.core_dialog_select_bill_type);
        mRecyclerView = findViewById(ViewIds.dsbt_rcv);
        mViewRoot = findViewById(ViewIds.viewRoot);

        initData();
        initRcv();

        // Applies a position set through setSelectedPosition before the views existed.
        mSelectBillTypeAdapter.selectedPosition = mSelectedPosition;
        mSelectBillTypeAdapter.notifyDataSetChanged();

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(StyleIds.dialog_bottom_in_out);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        mViewRoot.getViewTreeObserver().addOnGlobalLayoutListener(new DialogLayoutListener(this, 13));
    }

    public void setCallBack(CallBack callBack){
        mCallBack = callBack;
    }

    /**
     * Stored first so it survives until initViews. After that the adapter is updated at once. The
     * value is not range-checked.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.mSelectedPosition = selectedPosition;
        if (mSelectBillTypeAdapter == null){
            return;
        }
        mSelectBillTypeAdapter.selectedPosition = selectedPosition;
        mSelectBillTypeAdapter.notifyDataSetChanged();
    }
}
