/*
 * Holds one transaction-history entry as public fields plus two private type codes, and gives it
 * value equality over all ten fields. equals and hashCode read the same fields, so equal entries
 * always hash alike. Strings compare through TextUtils.equals, which treats two nulls as equal.
 * Both icon getters pass the amount, the transaction type and the two private codes to
 * BillDetailHelper.INSTANCE, which chooses the icon.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

import app.bill.BillDetailHelper;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * export module provide class
 */
public class TransactionHistoryBean {
    public long amount;
    public String displayAmount;
    public String companyIconUrl;
    public long updateTime;
    public String orderNo;
    public String orderStatus;
    public String transType;
    public String transTypeDesc;
    /**
     * This and payerAccountType are never assigned in this class. They still feed equals, hashCode
     * and both icon lookups.
     */
    private int businessType;
    private int payerAccountType;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        TransactionHistoryBean rspBean = (TransactionHistoryBean) obj;
        if (amount != rspBean.amount) return false;
        if (updateTime != rspBean.updateTime) return false;
        if (!TextUtils.equals(displayAmount, rspBean.displayAmount)) return false;
        if (!TextUtils.equals(companyIconUrl, rspBean.companyIconUrl)) return false;
        if (!TextUtils.equals(orderNo, rspBean.orderNo)) return false;
        if (!TextUtils.equals(orderStatus, rspBean.orderStatus)) return false;
        if (!TextUtils.equals(transType, rspBean.transType)) return false;
        if (!TextUtils.equals(transTypeDesc, rspBean.transTypeDesc)) return false;
        if (businessType != rspBean.businessType) return false;
        return payerAccountType == rspBean.payerAccountType;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit amount into an int by XORing its high and low halves. For example,
        // amount (1L << 32) | 5 gives 4. Each later field is mixed in by multiplying by 31 and
        // adding, and a null string adds 0.
        int result = (int) (amount ^ (amount >>> 32));
        result = 31 * result + (displayAmount != null ? displayAmount.hashCode() : 0);
        result = 31 * result + (companyIconUrl != null ? companyIconUrl.hashCode() : 0);
        result = 31 * result + (int) (updateTime ^ (updateTime >>> 32));
        result = 31 * result + (orderNo != null ? orderNo.hashCode() : 0);
        result = 31 * result + (orderStatus != null ? orderStatus.hashCode() : 0);
        result = 31 * result + (transType != null ? transType.hashCode() : 0);
        result = 31 * result + (transTypeDesc != null ? transTypeDesc.hashCode() : 0);
        result = 31 * result + businessType;
        result = 31 * result + payerAccountType;
        return result;
    }

    public int getIconIdByTransType() {
        // Returns a resource id. amount comes first in this helper call but last in the Uri call
        // below, so the argument order differs between the two.
        return BillDetailHelper.INSTANCE.getBillIconRes(amount, transType, businessType, payerAccountType);
    }

    public Uri getIconUriByTransType() {
        return BillDetailHelper.INSTANCE.getBillIconUri(transType, businessType, payerAccountType,
                amount);
    }

}
