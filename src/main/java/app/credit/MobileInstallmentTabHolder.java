/*
 * Owns the mobile-installment tab's repayment list: it inflates the stub, wires a RecyclerView to
 * a lazily built adapter, and refreshes that adapter's countdown rows. UnlockCountDownTimer
 * instances call back into updateExpireTime, cancelTimer and notifyExemptionCountdown, which each
 * locate the first loanHomeData item with layout type 0 and rebind only that row with a payload.
 * The fragment is held weakly and only its view model is kept. loanHomeData must be set before any
 * refresh has an effect.
 */
package app.credit;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.callback.ProviderCompanion;
import kotlin.Lazy;
import app.lazy.LazyFactory;
import app.resources7.ViewIds;
import com.galviza.jalrevo.credit.bean.LoanHomeDataInfo;
import com.galviza.jalrevo.credit.bean.resp.mobile_Installment.CLPhoneInstallmentMainData;
import com.galviza.jalrevo.credit.bean.resp.mobile_Installment.MobileInstallmentCardData;
import com.galviza.jalrevo.credit.databinding.CsLayoutHomeMobileInstallmentMainBinding;
import com.galviza.jalrevo.credit.ui.adapter.HomePhoneInstallmentRepaymentListAdapter;
import com.galviza.jalrevo.credit.ui.dialog.CLTemporaryUnlockDialog;
import com.galviza.jalrevo.credit.ui.fragment.OcHomeMobileInstalmentTabFragment;
import com.galviza.jalrevo.credit.view.LoanHomeBottomInfoView;
import com.galviza.jalrevo.credit.viewmodel.OcHomeFinanceViewModel;
import com.galviza.jalrevo.custom_view.decoration.SpacesItemDecoration;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MobileInstallmentTabHolder {

    /**
     * Receives the remaining seconds on each tick of a mode 0 timer; when null, ticks only update
     * the card.
     */
    public CLTemporaryUnlockDialog unlockDialog;

    /**
     * Stopped and cleared by cancelTimer; a second call finds it null and only resets the expire
     * time.
     */
    public UnlockCountDownTimer tickTimer;

    /**
     * Built on first getValue by PhoneInstallmentLazyInit with selector 0; the constructor and the
     * refresh methods share this adapter.
     */
    public final Lazy adapterLazy = LazyFactory.create(new PhoneInstallmentLazyInit(this, 0));

    public LoanHomeDataInfo loanHomeData;

    public CsLayoutHomeMobileInstallmentMainBinding binding;

    public final WeakReference fragmentRef;

    public OcHomeFinanceViewModel viewModel;

    public boolean hasExpired;

    /**
     * Exemption timer that is cancelled and cleared by a mode 1 timer's onFinish.
     */
    public UnlockCountDownTimer countDownTimer;

    /**
     * Guards showLoading so that a mode 1 finish triggers it only the first time for this holder.
     */
    public boolean hasFinished;

    public MobileInstallmentTabHolder(ViewStub viewStub, OcHomeMobileInstalmentTabFragment fragment) {
        this.fragmentRef = new WeakReference(fragment);
        // Read back from the weak reference at once; if the fragment is already gone, viewModel
        // stays null and every later showLoading call is skipped.
        OcHomeMobileInstalmentTabFragment fragment2 = (OcHomeMobileInstalmentTabFragment) this.fragmentRef.get();
        if (fragment2 != null) {
            this.viewModel = fragment2.getViewModel();
        }

        // A null stub leaves binding null and skips all wiring without an error.
        View view = viewStub != null ? viewStub.inflate() : null;
        if (view != null) {
            // id of the view that was looked up last, reported if it is missing
            int missingViewId = ViewIds.rvMobileInstallment;
            RecyclerView recyclerView =
                    (RecyclerView) ViewBindings.findChildViewById(view, missingViewId);
            // Both the list and the bottom info view must exist. On any miss, control falls to the
            // throw below with the id last tried; for example, a present list with an absent
            // bottom view reports viewLoanHomeBottomInfo.
            if (recyclerView != null) {
                missingViewId = ViewIds.viewLoanHomeBottomInfo;
                View view2 =
                        ViewBindings.findChildViewById(view, missingViewId);
                if (((LoanHomeBottomInfoView) view2) != null) {
                    this.binding = new CsLayoutHomeMobileInstallmentMainBinding((LinearLayout) view,
                            recyclerView);
                    recyclerView.setAdapter((HomePhoneInstallmentRepaymentListAdapter) adapterLazy.getValue());
                    recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));

                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.addItemDecoration(new SpacesItemDecoration(12, 0, 0, 0));
                    ((HomePhoneInstallmentRepaymentListAdapter) adapterLazy.getValue())
                            .setOnItemChildClickListener(new ProviderCompanion(this, 24));
                    return;
                }
            }
            String missingId = view.getResources().getResourceName(missingViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    public final void cancelTimer() {
        // The card's expire time is reset to 0 even when no timer is running.
        updateExpireTime(0L);
        UnlockCountDownTimer tickTimer = this.tickTimer;
        if (tickTimer == null) {
            return;
        }
        tickTimer.cancel();
        this.tickTimer = null;
    }

    public final void updateExpireTime(long expireTime) {
        int indexOf;
        List<CLPhoneInstallmentMainData> list;
        Object next;
        MobileInstallmentCardData mobileInstallmentCardData;
        LoanHomeDataInfo loanHomeDataInfo = this.loanHomeData;
        if (loanHomeDataInfo != null && (list = loanHomeDataInfo.hirePurchaseProductContent) != null) {
            // An empty list is treated like a missing one, so nothing is updated.
            if (((Collection) list).isEmpty()) {
                list = null;
            }
            if (list != null) {
                Iterator<CLPhoneInstallmentMainData> iterator = list.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        next = null;
                        break;
                    } else {
                        next = iterator.next();
                        Integer itemLayoutType = ((CLPhoneInstallmentMainData) next).getItemLayoutType();
                        if (itemLayoutType != null && itemLayoutType.intValue() == 0) {
                            break;
                        }
                    }
                }
                CLPhoneInstallmentMainData installmentData = (CLPhoneInstallmentMainData) next;
                // indexOf gives the adapter position to rebind; for example, items with layout
                // types 2, 0, 0 select the first type 0 item, at position 1.
                if (installmentData != null && (indexOf = list.indexOf(installmentData)) != -1) {
                    if ((mobileInstallmentCardData = installmentData.getMobileInstallmentCardData()) != null) {
                        // The COUNTDOWN_UPDATE payload reaches the adapter's partial bind for that
                        // row; nothing is notified when the card data is null.
                        mobileInstallmentCardData.setExpireTime(expireTime);
                        ((HomePhoneInstallmentRepaymentListAdapter) adapterLazy.getValue()).notifyItemChanged(indexOf, "COUNTDOWN_UPDATE");
                    }
                }
            }
        }
    }

    public final void notifyExemptionCountdown() {
        int i = -1;
        List<CLPhoneInstallmentMainData> list;
        Object next;
        LoanHomeDataInfo loanHomeDataInfo = this.loanHomeData;
        if (loanHomeDataInfo != null && (list = loanHomeDataInfo.hirePurchaseProductContent) != null) {
            Iterator<CLPhoneInstallmentMainData> iterator = list.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    next = null;
                    break;
                }
                next = iterator.next();
                Integer itemLayoutType = ((CLPhoneInstallmentMainData) next).getItemLayoutType();
                if (itemLayoutType != null && itemLayoutType.intValue() == 0) {
                    break;
                }
            }
            CLPhoneInstallmentMainData installmentData = (CLPhoneInstallmentMainData) next;
            if (installmentData != null) {
                i = list.indexOf(installmentData);
            }
        }
        // i stays -1 when there is no data, no list or no type 0 item; for example, a list with
        // types 1 and 2 skips the notify.
        if (i == -1) {
            return;
        }
        ((HomePhoneInstallmentRepaymentListAdapter) adapterLazy.getValue()).notifyItemChanged(i, "EXEMPTION_COUNTDOWN_UPDATE");
    }
}
