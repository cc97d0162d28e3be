/*
 * Reacts to the invest button on a new-customer savings product. A product with a non-empty
 * Android link opens that link through an intent. Otherwise the plan-creation route opens, with
 * the product's id, duration and formatted amount as extras.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.main.export.bean.rsp.SavingProduct;
import com.galviza.jalrevo.main.export.ui.view.ModelNewCustomerSavings;
import com.galviza.jalrevo.util.ActivityUtils;

import app.util.CommonUtils;
import app.util.IntentFactory;

public final class NewUserWelvaRoInvestClickListener implements ModelNewCustomerSavings.OnInvestBtnClickListener {
    public final NewUserWelvaRoFragment fragment;

    public NewUserWelvaRoInvestClickListener(NewUserWelvaRoFragment newUserWelvaRoFragment) {
        this.fragment = newUserWelvaRoFragment;
    }

    @Override // com.galviza.jalrevo.main.export.ui.view.ModelNewCustomerSavings.OnInvestBtnClickListener
    public final void onInvestBtnClick(SavingProduct savingProduct) {
        // TextUtils.isEmpty counts null as empty, so a null product or a null link takes the route
        // branch.
        if (!TextUtils.isEmpty(savingProduct != null ? savingProduct.getAndroidUrl() : null)) {
            // The product carries its own link: open it
            NewUserWelvaRoFragment.Companion companion = NewUserWelvaRoFragment.Companion;
            FragmentActivity activity = this.fragment.mActivity;
            String url = savingProduct != null ? savingProduct.getAndroidUrl() : null;
            Intent intent = IntentFactory.createIntent(activity, url);
            // When no intent can be built for the link, the click does nothing.
            if (intent != null) {
                ActivityUtils.startActivity(intent);
            }
        } else {
            // Otherwise open the plan creation page for this product
            Postcard postcard = ARouter.getInstance().build("/manage_money/create_plan_activity");
            Long productId = savingProduct != null ? savingProduct.getProductId() : null;
            // Missing values get defaults instead of failing: a null product navigates with
            // product_id 0, duration_day 0 and an empty plan_amount.
            long productIdValue = productId != null ? productId : 0L;
            Postcard planPostcard = postcard.withLong("product_id", productIdValue)
                    .withLong("duration_day", savingProduct != null ? savingProduct.getDurationDay() : 0L);
            String planAmount;
            if ((savingProduct != null ? savingProduct.getAmount() : null) == null) {
                planAmount = "";
            } else {
                long amountValue = 0L;
                Long amount = savingProduct.getAmount();
                if (amount != null) {
                    amountValue = amount;
                }
                // A present amount is first turned into a decimal string, so 5000 becomes "5000"
                // before formatAmount receives it.
                planAmount = CommonUtils.formatAmount(String.valueOf(amountValue));
            }
            // navigation() runs only after all three extras are attached to the postcard.
            planPostcard.withString("plan_amount", planAmount).navigation();
        }
    }
}
