/*
 * Runs one of three actions on a KycLinkIdViewHolder when invoked as a Kotlin Function0. The type
 * code fixed at construction picks the action. Types 0 and 1 mark the BVN or the ID number
 * visible, write the raw value into its text view and switch its icon. Any other type logs a
 * details click and opens a KycDetailsDialog. All the state it touches lives on the holder, and
 * every branch returns Unit.
 */
package account.kyc;

import android.content.Context;
import android.widget.TextView;

import app.account.login.DispatchLambda;

import com.galviza.jalrevo.account.bean.RealNameAuthInfoRsp;
import com.galviza.jalrevo.account.bean.rsp.UserRawIdNo;
import com.galviza.jalrevo.account.databinding.AcLayoutJalrevoLinkIdBinding;
import com.galviza.jalrevo.account.ui.dialog.KycDetailsDialog;
import com.galviza.jalrevo.core.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KycDialogAction implements Function0 {
    /**
     * Selects the branch in invoke: 0 for the BVN, 1 for the ID number, and any other value for
     * the details dialog.
     */
    public final int type;
    public final KycLinkIdViewHolder holder;

    public KycDialogAction(KycLinkIdViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KycLinkIdViewHolder kycLinkIdViewHolder = this.holder;

        switch (type) {
            case 0: {
                // Reveal the full BVN.
                kycLinkIdViewHolder.bvnVisible = true;
                // The visible flag is set before this check, so a missing binding or text view
                // still leaves the holder marked visible and the icon switched. When the raw ID
                // data is absent, the text is set to null, which a TextView shows as empty.
                AcLayoutJalrevoLinkIdBinding binding = kycLinkIdViewHolder.binding;
                if (binding != null) {
                    TextView tvBvn = binding.tvBvn;
                    if (tvBvn != null) {
                        UserRawIdNo rawIdNo = kycLinkIdViewHolder.getUserRawIdNo();
                        tvBvn.setText(rawIdNo != null ? rawIdNo.getBvn() : null);
                    }
                }
                kycLinkIdViewHolder.setBvnIcon(true);
                return Unit.INSTANCE;
            }
            case 1: {
                // Reveal the full ID number.
                kycLinkIdViewHolder.setNinVisible(true);
                AcLayoutJalrevoLinkIdBinding binding = kycLinkIdViewHolder.binding;
                if (binding != null) {
                    TextView tvIdNumber = binding.tvNinNo;
                    if (tvIdNumber != null) {
                        UserRawIdNo rawIdNo = kycLinkIdViewHolder.getUserRawIdNo();
                        tvIdNumber.setText(rawIdNo != null ? rawIdNo.getAuthIdNum() : null);
                    }
                }
                kycLinkIdViewHolder.setNinIcon(true);
                return Unit.INSTANCE;
            }
            default: {
                kycLinkIdViewHolder.trackKycClick("details");
                RealNameAuthInfoRsp authInfo = kycLinkIdViewHolder.getRealNameAuthInfo();
                UserRawIdNo rawIdNo = kycLinkIdViewHolder.getUserRawIdNo();
                // DispatchLambda 17 tracks the dialog's button clicks (a String in, Unit out).
                @SuppressWarnings("unchecked")
                Function1<? super String, Unit> callback = (Function1) new DispatchLambda(kycLinkIdViewHolder, 17);
                Context context = kycLinkIdViewHolder.context;
                // The activity is read from the holder's activity reference, and null is passed
                // when there is no reference.
                BaseActivity activity = kycLinkIdViewHolder.getActivityRef() != null ? kycLinkIdViewHolder.getActivityRef().get() : null;
                // The dialog gets the auth info and raw ID numbers as they are read at this
                // moment, and either may be null.
                new KycDetailsDialog(context, activity, authInfo, rawIdNo, callback).show();
                return Unit.INSTANCE;
            }
        }
    }
}
