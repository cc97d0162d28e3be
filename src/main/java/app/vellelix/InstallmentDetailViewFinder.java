package app.vellelix;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.credit.ui.activity.vellelix.CLInstallmentDetailActivity;

import app.resources7.ViewIds;
import kotlin.jvm.functions.Function0;

/**
 * Lazy view lookup for the installment detail screen. There are 26 views for indexes 0 to 25, and
 * each invoke does a fresh findViewById with no caching here.
 */
public final class InstallmentDetailViewFinder implements Function0 {
    public final int index;
    public final CLInstallmentDetailActivity activity;

    public InstallmentDetailViewFinder(CLInstallmentDetailActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        CLInstallmentDetailActivity activity = this.activity;
        // Cases 0 to 24 are explicit. Any other index returns unpaid_penalty_amount_tv, so an
        // out-of-range index yields that TextView instead of failing.
        switch (index) {
            case 0:
                int i = CLInstallmentDetailActivity.defaultValue;
                // The Group views at 0, 3, 7, 22 and 24 set the visibility of all their referenced
                // views at once. Showing or hiding a fee row therefore goes through its group.
                return (Group) activity.findViewById(ViewIds.service_fee_group);
            case 1:
                int i2 = CLInstallmentDetailActivity.defaultValue;
                return (TextView) activity.findViewById(ViewIds.unpaid_service_fee_amount_tv);
            case 2:
                int i3 = CLInstallmentDetailActivity.defaultValue;
                return (TextView) activity.findViewById(ViewIds.unpaid_service_fee_title_tv);
            case 3:
                int i4 = CLInstallmentDetailActivity.defaultValue;
                return (Group) activity.findViewById(ViewIds.interest_group);
            case 4:
                int i5 = CLInstallmentDetailActivity.defaultValue;
                return (TextView) activity.findViewById(ViewIds.interest_amount_tv);
            case 5:
                int i6 = CLInstallmentDetailActivity.defaultValue;
                return (TextView) activity.findViewById(ViewIds.unpaid_interest_title_tv);
            case 6:
                int i7 = CLInstallmentDetailActivity.defaultValue;
                return (LinearLayout) activity.findViewById(ViewIds.installment_repay_ll);
            case 7:
                int i8 = CLInstallmentDetailActivity.defaultValue;
                return (Group) activity.findViewById(ViewIds.principal_group);
            case 8:
                int i9 = CLInstallmentDetailActivity.defaultValue;
                return (TextView) activity.findViewById(ViewIds.principal_amount_tv);
            case 9:
                int i10 = CLInstallmentDetailActivity.defaultValue;
                // This one is returned uncast, so callers get a plain View for this id.
                return activity.findViewById(ViewIds.csTextview123);
            case 10:
                int i11 = CLInstallmentDetailActivity.defaultValue;
                return (TextView) activity.findViewById(ViewIds.pay_in_tv);
            case 11:
                int i12 = CLInstallmentDetailActivity.defaultValue;
                return (TextView) activity.findViewById(ViewIds.extended_tag_tv);
            case 12:
                int i13 = CLInstallmentDetailActivity.defaultValue;
                return (TextView) activity.findViewById(ViewIds.total_installment_amount_tv);
            case 13:
                int i14 = CLInstallmentDetailActivity.defaultValue;
                return (TextView) activity.findViewById(ViewIds.extend_repayment_date_tv);
            case 14:
                int i15 = CLInstallmentDetailActivity.defaultValue;
                return (TextView) activity.findViewById(ViewIds.extend_amount_tv);
            case 15:
                int i16 = CLInstallmentDetailActivity.defaultValue;
                return (LinearLayout) activity.findViewById(ViewIds.extend_info_ll);
            case 16:
                int i17 = CLInstallmentDetailActivity.defaultValue;
                // The installment list is cast to RecyclerView, so the layout must hold one at
                // this id.
                return (RecyclerView) activity.findViewById(ViewIds.installment_rv);
            case 17:
                int i18 = CLInstallmentDetailActivity.defaultValue;
                return (TextView) activity.findViewById(ViewIds.repayment_record_tv);
            case 18:
                int i19 = CLInstallmentDetailActivity.defaultValue;
                // This is cast to TextView, so the view at this id must be a TextView or a
                // subclass, whatever its id suffix says.
                return (TextView) activity.findViewById(ViewIds.repayment_amount_rv);
            case 19:
                int i20 = CLInstallmentDetailActivity.defaultValue;
                return (TextView) activity.findViewById(ViewIds.loan_detail_tv);
            case 20:
                int i21 = CLInstallmentDetailActivity.defaultValue;
                return (TextView) activity.findViewById(ViewIds.loan_amount_tv);
            case 21:
                int i22 = CLInstallmentDetailActivity.defaultValue;
                return (Button) activity.findViewById(ViewIds.oc_installment_pay_bt);
            case 22:
                int i23 = CLInstallmentDetailActivity.defaultValue;
                return (Group) activity.findViewById(ViewIds.extension_fee_group);
            case 23:
                int i24 = CLInstallmentDetailActivity.defaultValue;
                return (TextView) activity.findViewById(ViewIds.extension_fee_amount_tv);
            case 24:
                int i25 = CLInstallmentDetailActivity.defaultValue;
                return (Group) activity.findViewById(ViewIds.overdue_interest_group);
            default:
                int i26 = CLInstallmentDetailActivity.defaultValue;
                return (TextView) activity.findViewById(ViewIds.unpaid_penalty_amount_tv);
        }
    }
}
