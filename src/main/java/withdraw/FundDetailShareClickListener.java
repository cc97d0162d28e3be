/*
 * Handles two clicks on FundDetailFragment, chosen by mode. Mode 0 opens the
 * /cash_in_out/trans_receipt route through ARouter with the bill's transType and orderNo. Any
 * other mode, for a click on the cffd_share_receipt view, fills a ReceiptShareData from the bill,
 * the current user and texts already shown on screen, then calls share with the fragment's
 * context.
 */
package withdraw;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.cash_in.bean.BillDetail;
import com.galviza.jalrevo.cash_in.ui.fragment.FundDetailFragment;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.db.entity.User;
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel;
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel;

import app.resources4.ViewIdRes;
import app.fendenex.ReceiptShareData;

public final class FundDetailShareClickListener implements View.OnClickListener {
    public final FundDetailFragment fragment;
    public final int mode;

    public FundDetailShareClickListener(FundDetailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FundDetailFragment detailFragment = this.fragment;
        switch (mode) {
            case 0: {
                BillDetail billDetail = detailFragment.billDetail;
                // Nothing happens until billDetail is loaded.
                if (billDetail != null) {
                    ARouter.getInstance()
                            .build("/cash_in_out/trans_receipt")
                            .withString("transType", billDetail.transType)
                            .withString("orderId", billDetail.orderNo)
                            .navigation();
                }
                break;
            }
            default: {
                FundDetailFragment.Companion companion = FundDetailFragment.Companion;
                // Clicks from any view other than cffd_share_receipt, or before billDetail exists,
                // are ignored.
                if (view.getId() == ViewIdRes.cffd_share_receipt && detailFragment.billDetail != null) {
                    // getUser must return a user here, since getFirstName is called on it below
                    // without a null check.
                    User user = BaseApplication.getInstance().getUser();
                    ReceiptShareData shareData = new ReceiptShareData();
                    BillDetail billDetail = detailFragment.billDetail;
                    shareData.orderNo = billDetail != null ? billDetail.orderNo : null;
                    // The user's first name fills both payeeName and payerName; payeeDetail,
                    // payerDetail and payerPhone are set to empty strings.
                    shareData.payeeName = user.getFirstName();
                    shareData.payeeDetail = "";
                    billDetail = detailFragment.billDetail;
                    // Numeric bill fields are boxed with Long.valueOf, and each is null only if
                    // billDetail is null when read.
                    shareData.successTime = billDetail != null ? Long.valueOf(billDetail.successTime) : null;
                    billDetail = detailFragment.billDetail;
                    shareData.payAmount = billDetail != null ? Long.valueOf(billDetail.totalAmount) : null;
                    OrderResultItemModel firstItemModel = detailFragment.firstItemModel;
                    TextView firstValueTv;
                    CharSequence firstText;
                    // paymentType and payType come from the value TextViews of the first and
                    // second item models, so they hold whatever those rows display at click time.
                    if (firstItemModel != null && (firstValueTv = firstItemModel.getItemValueTv()) != null) {
                        firstText = firstValueTv.getText();
                    } else {
                        firstText = null;
                    }
                    // String.valueOf on a null CharSequence yields the text "null", so a missing
                    // row gives that word rather than a null field.
                    shareData.paymentType = String.valueOf(firstText);
                    OrderResultItemModel secondItemModel = detailFragment.secondItemModel;
                    TextView secondValueTv;
                    CharSequence secondText;
                    if (secondItemModel != null && (secondValueTv = secondItemModel.getItemValueTv()) != null) {
                        secondText = secondValueTv.getText();
                    } else {
                        secondText = null;
                    }
                    shareData.payType = String.valueOf(secondText);
                    shareData.payerName = user.getFirstName();
                    shareData.payerDetail = "";
                    shareData.payerPhone = "";
                    billDetail = detailFragment.billDetail;
                    shareData.loyaltyPoint = billDetail != null ? Long.valueOf(billDetail.loyaltyPoint) : null;
                    billDetail = detailFragment.billDetail;
                    shareData.fee = billDetail != null ? Long.valueOf(billDetail.payFee) : null;
                    billDetail = detailFragment.billDetail;
                    shareData.remark = billDetail != null ? billDetail.remark : null;
                    OrderResultHeaderModel headerModel = detailFragment.getOrderResultHeaderModel();
                    CharSequence statusText = null;
                    if (headerModel != null) {
                        TextView orderStatusTv = headerModel.getOrderStatusTv();
                        if (orderStatusTv != null) {
                            statusText = orderStatusTv.getText();
                        }
                    }
                    // orderStatus follows the same rule, taking the header's status text, or
                    // "null" when the header or its TextView is absent.
                    shareData.orderStatus = String.valueOf(statusText);
                    // getContext returns null once the fragment is detached, and share then
                    // receives null.
                    shareData.share(detailFragment.getContext());
                }
                break;
            }
        }
    }
}
