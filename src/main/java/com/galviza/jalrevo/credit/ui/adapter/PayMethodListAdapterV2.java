package com.galviza.jalrevo.credit.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.core.bean.rsp.ActivityConfig;
import com.galviza.jalrevo.core.viewmodel.PayMethodItem;
import com.galviza.jalrevo.core.viewmodel.PayMethodItemV3;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

import app.core.loader.SimpleViewHolder;
import app.resources9.LayoutIds;
import app.resources9.ViewIds;

/**
 * Payment method rows (PayMethodItemV3) of the instalment pay-method sheet, then an optional
 * footer with the "add new" rows. Row and apply-button taps go to itemClickListener, footer row
 * taps to footerClickListener.
 */
public class PayMethodListAdapterV2 extends BaseRecyclerViewAdapter<PaymentMethod> {

    private static final int TYPE_ITEM = 17;
    private static final int TYPE_FOOTER = 18;

    /** Whether the "add new" footer follows the rows. */
    public boolean showFooterItem = true;
    /** Footer rows to show: bit 1 card, 2 account (both: the combined row), 4 USSD. */
    public int paymentMethodOptions;
    /** Row with the check mark, or -1. */
    public int selectedPosition = -1;
    /** Row shown disabled, or -1. */
    public int disablePosition = -1;
    /** Searched by account type for the footer rows' tip badges. */
    public final ArrayList<ActivityConfig> activityConfigs = new ArrayList<>();

    public PayMethodListAdapterV2(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (showFooterItem ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showFooterItem && position == super.getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View footer = LayoutInflater.from(mContext)
                    .inflate(LayoutIds.core_payment_method_list_footer, parent, false);
            SimpleViewHolder holder = new SimpleViewHolder(this, footer);
            PayMethodItem cardItem = footer.findViewById(ViewIds.pmlf_use_new_bank_card);
            PayMethodItem accountItem = footer.findViewById(ViewIds.pmlf_use_new_bank_account);
            PayMethodItem cardAndAccountItem = footer.findViewById(ViewIds.pmlf_use_new_bank_card_and_bank_account);
            PayMethodItem ussdItem = footer.findViewById(ViewIds.pmlf_use_ussd);
            boolean card = (paymentMethodOptions & 1) == 1;
            boolean account = (paymentMethodOptions & 2) == 2;
            bindFooterRow(holder, cardAndAccountItem, card && account, null);
            bindFooterRow(holder, cardItem, card && !account, getAcTipsByType(5));
            bindFooterRow(holder, accountItem, account && !card, getAcTipsByType(6));
            bindFooterRow(holder, ussdItem, (paymentMethodOptions & 4) == 4, getAcTipsByType(23));
            return holder;
        }
        PayMethodItemV3 item = new PayMethodItemV3(parent.getContext());
        item.rightIconIv.setImageResource(DrawableIds.cv_check);
        item.bottomLineView.setVisibility(View.VISIBLE);
        SimpleViewHolder holder = new SimpleViewHolder(this, item);
        holder.bindClickView(item.rootView);
        holder.bindClickView(item.applyTv);
        return holder;
    }

    private void bindFooterRow(SimpleViewHolder holder, PayMethodItem row, boolean visible, String tips) {
        if (row == null) {
            return;
        }
        row.setVisibility(visible ? View.VISIBLE : View.GONE);
        row.showTipBadge(row.hintText, tips);
        holder.bindClickView(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder.itemView instanceof PayMethodItemV3) || dataList == null || position >= dataList.size()) {
            return;
        }
        PayMethodItemV3 item = (PayMethodItemV3) holder.itemView;
        PaymentMethod method = dataList.get(position);
        item.setPaymentMethod(method);
        if (position == disablePosition) {
            item.updatePaymentState(method, false);
        }
        item.rightIconIv.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
    }

    /** The first config of the account type, or null (no badge). */
    private String getAcTipsByType(int senderAccountType) {
        for (ActivityConfig config : activityConfigs) {
            if (senderAccountType == config.senderAccountType) {
                return config.acTips;
            }
        }
        return null;
    }
}
