/*
 * Click listener that opens the bean's jumpUrl: it builds an intent from the icon's context and
 * that URL through IntentFactory and passes it to ActivityUtils.startActivity. Both switch
 * branches run the same call, so adapterType does not change the result.
 */
package app.repayment;

import android.view.View;
import android.widget.ImageView;

import app.util.IntentFactory;

import com.galviza.jalrevo.credit.bean.RepaymentManagementBean;
import com.galviza.jalrevo.credit.ui.adapter.HomePhoneInstallmentHorizontalRepaymentManagerAdapter;
import com.galviza.jalrevo.credit.ui.adapter.HomePhoneInstallmentVerticalRepaymentManagerAdapter;
import com.galviza.jalrevo.util.ActivityUtils;

public final class RepaymentJumpClickListener implements View.OnClickListener {
    // 0 for the horizontal adapter, any other value for the vertical one
    public final int adapterType;
    /**
     * Used only for its Context, which is needed to build the intent.
     */
    public final ImageView icon;
    /**
     * Kept by reference, and jumpUrl is read at click time, so changes made to the bean before the
     * click are what get opened.
     */
    public final RepaymentManagementBean repaymentBean;

    public RepaymentJumpClickListener(ImageView imageView, RepaymentManagementBean repaymentBean, int adapterType) {
        this.adapterType = adapterType;
        this.icon = imageView;
        this.repaymentBean = repaymentBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int adapterType = this.adapterType;
        RepaymentManagementBean repaymentBean = this.repaymentBean;
        ImageView icon = this.icon;
        switch (adapterType) {
            case 0: {
                ActivityUtils.startActivity(IntentFactory.createIntent(icon.getContext(), repaymentBean.jumpUrl));
                return;
            }
            default: {
                ActivityUtils.startActivity(IntentFactory.createIntent(icon.getContext(), repaymentBean.jumpUrl));
                return;
            }
        }
    }
}
