/*
 * Handles selection of an installment plan by index. invoke receives the tapped position as an
 * Integer and ignores it when the bound check fails. Otherwise it stores the plan from the shared
 * list into one of two slots on the fragment before asking it to redraw. Which slot is written
 * depends on the fragment's preInstIndex and selectedProductSubId at the time of the call. Every
 * kind runs the same steps, so behavior does not depend on the value passed.
 */
package app.credit.vellelix;

import app.util.CommonUtils;

import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanData;
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLInstallmentBorrowFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RepaymentPlanSelectAction implements Function1 {
    // Selects which installment list this action belongs to; all variants behave alike.
    public final int kind;
    public final CLInstallmentBorrowFragment fragment;
    /**
     * Held by reference from construction, so invoke sees any later changes to this list; its
     * elements are cast to CLRepaymentPlanData and must be of that type.
     */
    public final ArrayList repaymentPlanList;

    public RepaymentPlanSelectAction(ArrayList repaymentPlanList, CLInstallmentBorrowFragment fragment, int kind) {
        this.kind = kind;
        this.repaymentPlanList = repaymentPlanList;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ArrayList repaymentPlanList = this.repaymentPlanList;
                CLInstallmentBorrowFragment fragment = this.fragment;
                // The argument must be an Integer or null; any other type fails this cast with
                // ClassCastException.
                Integer it = (Integer) obj;
                // Compares decimal strings through CommonUtils.isGreaterThan, with the last valid
                // position as the bound; for a three-plan list the bound text is "2", and a null
                // index becomes the text "null".
                if (CommonUtils.isGreaterThan(String.valueOf(it), String.valueOf(repaymentPlanList.size() - 1))) {
                    return Unit.INSTANCE;
                }
                // Once a type is chosen (preInstIndex is not -1), or when selectedProductSubId is 2,
                // the tapped plan becomes the active plan.
                if (fragment.getPreInstIndex() != -1 || fragment.getSelectedProductSubId() == 2) {
                    // This branch records the tap in selectedIndex and repaymentPlanData and
                    // leaves defaultIndex and alternateRepaymentPlanData as they were; a null
                    // index is stored as -1.
                    fragment.selectedIndex = it != null ? it.intValue() : -1;
                    Object plan = repaymentPlanList.get(it != null ? it.intValue() : -1);
                    fragment.repaymentPlanData = (CLRepaymentPlanData) plan;
                } else {
                    int index = it != null ? it.intValue() : -1;
                    // Otherwise only the fallback pair changes: with preInstIndex -1,
                    // selectedProductSubId 1 and a tap on 1, defaultIndex becomes 1 and
                    // alternateRepaymentPlanData becomes the plan at position 1.
                    fragment.defaultIndex = index;
                    Object alternatePlan = repaymentPlanList.get(index);
                    fragment.alternateRepaymentPlanData = (CLRepaymentPlanData) alternatePlan;
                }
                // updateRepaymentView runs in both branches, and only after one of the two pairs
                // has been written.
                fragment.updateRepaymentView();
                // Unit.INSTANCE is returned because a Function1 with a Unit result still needs an
                // Object, and the early exit returns it too.
                return Unit.INSTANCE;
            case 1:
                // Kinds 1, 2 and the default repeat kind 0 step for step, so a change to one
                // branch must be copied to the others.
                ArrayList repaymentPlanList2 = this.repaymentPlanList;
                CLInstallmentBorrowFragment fragment2 = this.fragment;
                Integer it2 = (Integer) obj;
                if (CommonUtils.isGreaterThan(String.valueOf(it2), String.valueOf(repaymentPlanList2.size() - 1))) {
                    return Unit.INSTANCE;
                }
                if (fragment2.getPreInstIndex() != -1 || fragment2.getSelectedProductSubId() == 2) {
                    fragment2.selectedIndex = it2 != null ? it2.intValue() : -1;
                    Object plan2 = repaymentPlanList2.get(it2 != null ? it2.intValue() : -1);
                    fragment2.repaymentPlanData = (CLRepaymentPlanData) plan2;
                } else {
                    int index2 = it2 != null ? it2.intValue() : -1;
                    fragment2.defaultIndex = index2;
                    Object alternatePlan2 = repaymentPlanList2.get(index2);
                    fragment2.alternateRepaymentPlanData = (CLRepaymentPlanData) alternatePlan2;
                }
                fragment2.updateRepaymentView();
                return Unit.INSTANCE;
            case 2:
                ArrayList repaymentPlanList3 = this.repaymentPlanList;
                CLInstallmentBorrowFragment fragment3 = this.fragment;
                Integer it3 = (Integer) obj;
                if (CommonUtils.isGreaterThan(String.valueOf(it3), String.valueOf(repaymentPlanList3.size() - 1))) {
                    return Unit.INSTANCE;
                }
                if (fragment3.getPreInstIndex() != -1 || fragment3.getSelectedProductSubId() == 2) {
                    fragment3.selectedIndex = it3 != null ? it3.intValue() : -1;
                    Object plan3 = repaymentPlanList3.get(it3 != null ? it3.intValue() : -1);
                    fragment3.repaymentPlanData = (CLRepaymentPlanData) plan3;
                } else {
                    int index3 = it3 != null ? it3.intValue() : -1;
                    fragment3.defaultIndex = index3;
                    Object alternatePlan3 = repaymentPlanList3.get(index3);
                    fragment3.alternateRepaymentPlanData = (CLRepaymentPlanData) alternatePlan3;
                }
                fragment3.updateRepaymentView();
                return Unit.INSTANCE;
            default:
                ArrayList repaymentPlanList4 = this.repaymentPlanList;
                CLInstallmentBorrowFragment fragment4 = this.fragment;
                Integer it4 = (Integer) obj;
                if (CommonUtils.isGreaterThan(String.valueOf(it4), String.valueOf(repaymentPlanList4.size() - 1))) {
                    return Unit.INSTANCE;
                }
                if (fragment4.getPreInstIndex() != -1 || fragment4.getSelectedProductSubId() == 2) {
                    fragment4.selectedIndex = it4 != null ? it4.intValue() : -1;
                    Object plan4 = repaymentPlanList4.get(it4 != null ? it4.intValue() : -1);
                    fragment4.repaymentPlanData = (CLRepaymentPlanData) plan4;
                } else {
                    int index4 = it4 != null ? it4.intValue() : -1;
                    fragment4.defaultIndex = index4;
                    Object alternatePlan4 = repaymentPlanList4.get(index4);
                    fragment4.alternateRepaymentPlanData = (CLRepaymentPlanData) alternatePlan4;
                }
                fragment4.updateRepaymentView();
                return Unit.INSTANCE;
        }
    }
}
