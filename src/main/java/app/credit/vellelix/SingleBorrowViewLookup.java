/*
 * Resolves views of a borrowing screen from the fragment's rootView, one per kind fixed at
 * construction. invoke picks an id, runs findViewById and casts to the expected widget type.
 * Nothing is cached, so each call searches the current view tree again. Kinds 0 to 28 map to one
 * id each, and any other value reaches the default coupon_ll lookup.
 */
package app.credit.vellelix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLBorrowBaseFragment;
import com.galviza.jalrevo.custom_view.AmountEditText;
import com.galviza.jalrevo.custom_view.RoundedTextView;

import kotlin.jvm.functions.Function0;

public final class SingleBorrowViewLookup implements Function0 {
    // Selects which view of the fragment is looked up.
    public final int kind;
    /**
     * Only rootView is read from the fragment, at each call; it must be non-null by then, or every
     * branch throws NullPointerException.
     */
    public final CLBorrowBaseFragment fragment;

    public SingleBorrowViewLookup(CLBorrowBaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A missing id makes findViewById return null and the cast passes null through, so the
        // caller can receive null; a view of a different class at that id fails the cast with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                View view = this.fragment.rootView;
                return (TextView) view.findViewById(ViewIds.tvSingleInterestOffInfo);
            case 1:
                View view2 = this.fragment.rootView;
                return (ConstraintLayout) view2.findViewById(ViewIds.repayment_plan_cl);
            case 2:
                View view3 = this.fragment.rootView;
                // Kinds 2, 13 and 24 use multiple_-prefixed ids; kinds 13 and 24 pair with the
                // unprefixed ids of kinds 1 and 3.
                return (TextView) view3.findViewById(ViewIds.multiple_cur_plan_content_tv);
            case 3:
                View view4 = this.fragment.rootView;
                return (TextView) view4.findViewById(ViewIds.first_repayment_date_tv);
            case 4:
                View view5 = this.fragment.rootView;
                return (TextView) view5.findViewById(ViewIds.repayment_date_tv);
            case 5:
                View view6 = this.fragment.rootView;
                return (TextView) view6.findViewById(ViewIds.repayment_date_title_tv);
            case 6:
                View view7 = this.fragment.rootView;
                return (TextView) view7.findViewById(ViewIds.increase_loan_time_tv);
            case 7:
                View view8 = this.fragment.rootView;
                // Kind 7 is the only branch that returns a RecyclerView.
                return (RecyclerView) view8.findViewById(ViewIds.installment_count_rv);
            case 8:
                View view9 = this.fragment.rootView;
                return (LinearLayout) view9.findViewById(ViewIds.receive_account_ll);
            case 9:
                View view10 = this.fragment.rootView;
                return (TextView) view10.findViewById(ViewIds.bw_days_tv);
            case 10:
                View view11 = this.fragment.rootView;
                return (TextView) view11.findViewById(ViewIds.choose_title_tv);
            case 11:
                View view12 = this.fragment.rootView;
                // Kinds 1, 11, 13 and 17 are the branches that return a ConstraintLayout.
                return (ConstraintLayout) view12.findViewById(ViewIds.cl_bw_date_cl);
            case 12:
                View view13 = this.fragment.rootView;
                return (LinearLayout) view13.findViewById(ViewIds.select_repayment_ll);
            case 13:
                View view14 = this.fragment.rootView;
                return (ConstraintLayout) view14.findViewById(ViewIds.multiple_repayment_plan_cl);
            case 14:
                View view15 = this.fragment.rootView;
                // Kinds 14 to 17 return the stamp duty, management fee and received amount texts
                // and the stamp duty container.
                return (TextView) view15.findViewById(ViewIds.tv_stamp_duty);
            case 15:
                View view16 = this.fragment.rootView;
                return (TextView) view16.findViewById(ViewIds.tv_management_fee);
            case 16:
                View view17 = this.fragment.rootView;
                return (TextView) view17.findViewById(ViewIds.tv_received_amount);
            case 17:
                View view18 = this.fragment.rootView;
                return (ConstraintLayout) view18.findViewById(ViewIds.cl_stamp_duty);
            case 18:
                View view19 = this.fragment.rootView;
                return (TextView) view19.findViewById(ViewIds.bw_amount_tips_tv);
            case 19:
                View view20 = this.fragment.rootView;
                // Kind 19 returns the divider as a plain View with no cast, so any view class at
                // that id is accepted.
                return view20.findViewById(ViewIds.bw_input_divider_view);
            case 20:
                View view21 = this.fragment.rootView;
                return (ImageView) view21.findViewById(ViewIds.coupon_end_img);
            case 21:
                View view22 = this.fragment.rootView;
                return (TextView) view22.findViewById(ViewIds.tvBorrowAll);
            case 22:
                View view23 = this.fragment.rootView;
                // Kind 22 returns the custom AmountEditText for the amount input, and kind 26
                // likewise returns a RoundedTextView.
                return (AmountEditText) view23.findViewById(ViewIds.bw_input_amount_et);
            case 23:
                View view24 = this.fragment.rootView;
                return (TextView) view24.findViewById(ViewIds.bw_symbol_tv);
            case 24:
                View view25 = this.fragment.rootView;
                return (TextView) view25.findViewById(ViewIds.multiple_first_repayment_date_tv);
            case 25:
                View view26 = this.fragment.rootView;
                return (ImageView) view26.findViewById(ViewIds.ivTriangle);
            case 26:
                View view27 = this.fragment.rootView;
                return (RoundedTextView) view27.findViewById(ViewIds.rtvBorrowAllDiscountInfo);
            case 27:
                View view28 = this.fragment.rootView;
                // Kinds 20, 27, 28 and the default cover the coupon row: its end image, content,
                // title and container.
                return (TextView) view28.findViewById(ViewIds.coupon_content_tv);
            case 28:
                View view29 = this.fragment.rootView;
                return (TextView) view29.findViewById(ViewIds.coupon_title_tv);
            default:
                View view30 = this.fragment.rootView;
                // The default branch also absorbs any out-of-range kind, so a bad value returns
                // coupon_ll instead of failing.
                return (LinearLayout) view30.findViewById(ViewIds.coupon_ll);
        }
    }
}
