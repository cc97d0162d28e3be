/*
 * Dispatches clicks on JambHomeActivity by a type code. Type 0 launches the result launcher, 1
 * validates the amount and creates a teller order, 2 goes back home, 3 queries transaction limits,
 * 4 opens or loads payment items, and any other value opens the beneficiaries screen. The order
 * branch reads the amount, customer number and selected payment item from the activity's binding
 * and fields. It checks the amount against zero and the activity's minimum and maximum, then
 * passes a filled CreateTellerOrderReq to the view model.
 */
package app.teller;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalrevo.lib.ui.edit.PpAmountEditText;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.custom_view.input.ModelNumberInputLayout;
import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq;
import com.galviza.jalrevo.teller.bean.PaymentItemBean;
import com.galviza.jalrevo.teller.databinding.QtActivityJambHomeBinding;
import com.galviza.jalrevo.teller.ui.activity.JambHomeActivity;
import com.galviza.jalrevo.teller.viewmodel.BillPaymentHomeNGViewModel;
import com.galviza.jalrevo.util.ToastUtils;

import app.resources2.StringResources;
import app.util.AppCommonUtils;
import app.util.CommonUtils;

import kotlin.Unit;

public final class JambHomeClickListener implements View.OnClickListener {
    public final int type;
    public final JambHomeActivity activity;

    public JambHomeClickListener(final JambHomeActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        String nameFirst = null;
        JambHomeActivity homeActivity = this.activity;
        switch (this.type) {
            case 0: {
                homeActivity.resultLauncher.launch(Unit.INSTANCE);
                return;
            }
            case 1: {
                int defaultMode = JambHomeActivity.DEFAULT_MODE;
                homeActivity.getClass();
                // A logged-out user is sent to sign up or login, and no order is built.
                if (!BaseApplication.hasLogin()) {
                    AppCommonUtils.openSignUpOrLogin(null, null);
                } else {
                    QtActivityJambHomeBinding binding = homeActivity.binding;
                    double d = 0.0;
                    PpAmountEditText amountInput;
                    double doubleAmount;
                    // A missing binding or amount field counts as an amount of 0.0, which fails
                    // the first check below.
                    if (binding != null && (amountInput = binding.amountInput) != null) {
                        doubleAmount = amountInput.getDoubleAmount();
                    } else {
                        doubleAmount = 0.0;
                    }
                    long cents = CommonUtils.doubleToCents(doubleAmount);
                    // Checks run in the order zero, minimum, maximum, and only the first failure
                    // shows a toast. For example, with a minimum of 5000 and a maximum of 100000,
                    // 3000 cents shows the minimum and 200000 shows the maximum. Both 5000 and
                    // 100000 pass, since both bounds are inclusive.
                    if (cents <= 0L) {
                        ToastUtils.showLong(homeActivity.getString(StringResources.qt_msg_amount_above_desc, new Object[]{CommonUtils.formatCurrency(0L, false)}), new Object[0]);
                    } else {
                        long minAmount = homeActivity.getMinAmount();
                        if (cents < minAmount) {
                            ToastUtils.showLong(homeActivity.getString(StringResources.qt_msg_amount_above_desc, new Object[]{CommonUtils.formatCurrency(minAmount, false)}), new Object[0]);
                        } else {
                            long maxAmount = homeActivity.getMaxAmount();
                            if (cents > maxAmount) {
                                ToastUtils.showLong(homeActivity.getString(StringResources.qt_msg_amount_below_desc, new Object[]{CommonUtils.formatCurrency(maxAmount, false)}), new Object[0]);
                            } else {
                                CreateTellerOrderReq req = new CreateTellerOrderReq();
                                QtActivityJambHomeBinding amountBinding = homeActivity.binding;
                                if (amountBinding != null) {
                                    PpAmountEditText orderAmountInput = amountBinding.amountInput;
                                    if (orderAmountInput != null) {
                                        // The amount is read again from the input instead of
                                        // reusing cents, so it falls back to 0.0 if the binding is
                                        // gone.
                                        d = orderAmountInput.getDoubleAmount();
                                    }
                                }
                                req.businessAmount = CommonUtils.doubleToCents(d);
                                QtActivityJambHomeBinding numberBinding = homeActivity.binding;
                                ModelNumberInputLayout secondNumberInput;
                                String number;
                                // Any null along the binding, the input or the number leaves the
                                // customer id as an empty string.
                                if (numberBinding == null || (secondNumberInput = numberBinding.secondNumberInput) == null || (number = secondNumberInput.getNumber()) == null) {
                                    number = "";
                                }
                                req.customerId = number;
                                req.renewal = false;
                                req.fullName = BaseApplication.get().getUser().getFullName();
                                req.businessType = 23;
                                PaymentItemBean paymentItem = homeActivity.paymentItem;
                                // With no selected payment item, every biller field is null, and
                                // paymentItemName falls back to nameFirst, which is null.
                                req.billerName = (paymentItem != null) ? paymentItem.billerName : null;
                                req.billerId = (paymentItem != null) ? paymentItem.billerId : null;
                                req.categoryId = (paymentItem != null) ? paymentItem.categoryId : null;
                                req.icon = (paymentItem != null) ? paymentItem.institutionLogo : null;
                                req.paymentItemId = (paymentItem != null) ? paymentItem.paymentItemId : null;
                                req.paymentItemName = (paymentItem != null) ? paymentItem.paymentItemName : nameFirst;
                                req.transType = "n8";
                                req.verifyNetwork = true;
                                homeActivity.getViewModel().createTellerOrder(req);
                            }
                        }
                    }
                }
                return;
            }
            case 2: {
                int defaultMode = JambHomeActivity.DEFAULT_MODE;
                homeActivity.goBackToHome();
                return;
            }
            case 3: {
                int defaultMode = JambHomeActivity.DEFAULT_MODE;
                BillPaymentHomeNGViewModel billPaymentHomeNGViewModel = homeActivity.getViewModel();
                // The limit query runs only when getViewModel returns a view model.
                if (billPaymentHomeNGViewModel != null) {
                    billPaymentHomeNGViewModel.queryTransactionLimitAmountByCategoryId(homeActivity.categoryId);
                }
                return;
            }
            case 4: {
                // With no items cached, the list is requested; otherwise the picker opens on the
                // cached list.
                if (homeActivity.getPaymentItems().isEmpty()) {
                    homeActivity.getViewModel().queryPaymentItemList(homeActivity.categoryId, null, true, false);
                } else {
                    homeActivity.showPaymentItemDialog();
                }
                return;
            }
            default: {
                int defaultMode = JambHomeActivity.DEFAULT_MODE;
                // Started with request code 101, so the result returns to homeActivity under that
                // code.
                ARouter.getInstance().build("/quick_teller/betting_beneficiaries").withString("KEY_CATEGORY_ID", homeActivity.categoryId).navigation(homeActivity, 101);
                return;
            }
        }
    }
}
