/*
 * Binds account statement entries into rows that show an icon, a signed amount, the balance, a
 * description and the creation time. The icon choice is the involved part. Refunds get a fixed
 * refund drawable. Seven transaction types that carry a merchant number load that merchant's logo
 * cropped to a circle. Everything else loads a type-based icon URI, and both of these loads fall
 * back to a default icon chosen from amount, type and account type. Rows are created in
 * onCreateViewHolder with their views cached on a StatementViewHolder.
 */
package com.galviza.jalrevo.ui.adapter;

import app.util.AmountParser;
import app.util.AppCommonUtils;
import app.util.CommonUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.galviza.jalrevo.core.bean.AccountFlowBean;
import com.galviza.jalrevo.core.bean.MerchantLogo;
import com.galviza.jalrevo.core.bean.bill.TransTypeUtils;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.custom_view.DrawableIds;

import adapterhelper.StatementViewHolder;

import app.image.ImageRequestOptions;
import app.bill.BillDetailHelper;

import app.resources12.ViewIds;
import app.resources12.LayoutIds;

public class JalreVoStatementAdapter extends BaseRecyclerViewAdapter<AccountFlowBean.DataBean.ListBean> {

    public JalreVoStatementAdapter(Context context) {
        super(context);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The item is read straight from the base adapter's dataList.
        AccountFlowBean.DataBean.ListBean item = dataList.get(position);
        StatementViewHolder holder = (StatementViewHolder) viewHolder;
        long amount = item.getAmount();
        // payId must be non-null, because its length and prefix are read below without a check.
        String payId = item.getPayId();
        String businessDesc = item.getBusinessDesc();
        String merchantNo = item.getMerchantNo();
        int accountType = AmountParser.parseAccountType(item.getAccountType());
        String transType = item.getTransType();
        // refunds are recognised by their description, an "R_" prefix or "00" at positions 2-3 of the pay id
        String payIdType = payId.length() >= 4 ? payId.substring(2, 4) : "";
        boolean isRefund = "Refund".equals(businessDesc);
        ImageView avatar = holder.avatar;
        if (!isRefund && !payId.startsWith("R_") && !"00".equals(payIdType)) {
            if (TextUtils.isEmpty(transType)) {
                // A missing transaction type is worked out from the pay id, but only for choosing
                // the icon.
                transType = AppCommonUtils.getTransType(payId);
            }
            int defaultIcon = BillDetailHelper.INSTANCE.getBillIconRes(amount, transType, -1, accountType);
            // && binds tighter than ||, so the generic type icon is used when the type is none of
            // 24, 41, 36, 35, 54, 40 and 42, or when there is no merchant number; only those seven
            // types with a merchant number reach the merchant logo.
            if (!"24".equals(transType) && !"41".equals(transType) && !"36".equals(transType) && !"35".equals(transType)
                    && !"54".equals(transType) && !"40".equals(transType) && !"42".equals(transType)
                    || TextUtils.isEmpty(merchantNo)) {
                CommonUtils.loadImageWithOptions(avatar, BillDetailHelper.INSTANCE.getBillIconUri(transType, 0, 0, 0L),
                        ImageRequestOptions.placeholderOf(defaultIcon));
            } else {
                // MerchantLogo wraps the merchant number as the Glide model, and the default icon
                // covers both the loading and the failure states.
                com.bumptech.glide.Glide.with(avatar).load(new MerchantLogo(merchantNo))
                        .apply(new ImageRequestOptions().transform(new CircleCrop()).error(defaultIcon).placeholder(defaultIcon))
                        .into(avatar);
            }
        } else {
            CommonUtils.loadImageRes(avatar, DrawableIds.cv_bill_refund);
        }
        TextView amountView = holder.amountView;
        // The bold number font is applied on every bind, because holders are recycled.
        CommonUtils.setTypeface(amountView, "fonts/JalreVoNum-Bold.ttf");
        // Positive amounts get an explicit plus sign, while zero and negative amounts are passed
        // to formatAmount with no sign added here.
        if (amount > 0L) {
            amountView.setText("+" + CommonUtils.formatAmount(amount));
        } else {
            amountView.setText(CommonUtils.formatAmount(amount));
        }
        long balanceAmount = item.getBalanceAmount();
        holder.balanceView.setText(CommonUtils.formatBalance(balanceAmount, true));
        // A non-empty description is shown as it is; otherwise the item's own transaction type is
        // translated, not the one derived from the pay id above.
        if (TextUtils.isEmpty(item.getBusinessDesc())) {
            holder.line1View.setText(TransTypeUtils.translateTransType(item.getTransType()));
        } else {
            holder.line1View.setText(item.getBusinessDesc());
        }
        holder.line2View.setText(CommonUtils.formatDateTime(item.getCreateTime()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.main_layout_account_flow_item, parent, false);
        StatementViewHolder holder = new StatementViewHolder(this,view);
        holder.avatar = (ImageView) view.findViewById(ViewIds.imageViewAvatar);
        holder.amountView = (TextView) view.findViewById(ViewIds.textViewAmount);
        holder.balanceView = (TextView) view.findViewById(ViewIds.textViewBanlanceAmount);
        holder.stateView = (TextView) view.findViewById(ViewIds.textViewState);
        holder.line1View = (TextView) view.findViewById(ViewIds.textViewLine1);
        holder.line2View = (TextView) view.findViewById(ViewIds.textViewLine2);
        holder.bindClickView(view);
        return holder;
    }

}
