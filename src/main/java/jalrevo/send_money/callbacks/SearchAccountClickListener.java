/*
 * Click listener for the account search screen, switched by variant. In variant 0, the search icon
 * routes to the mobile-input page and logs a click. The next button checks the typed account
 * number, then either shows a confirm dialog or navigates to the amount-input step, and logs its
 * own click. That path reads state held on the fragment: binding, searchResp, orderSourceType and
 * recipientFound. Any other variant opens the account input's drop-down only when it is closed,
 * the input has an adapter and the filtered account list is not empty.
 */
package jalrevo.send_money.callbacks;

import app.util.CommonUtils;
import app.util.StatisticsUtil;

import android.view.View;

import androidx.core.os.BundleKt;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.send_money.bean.resp.SearchJalreVoAccountResp;
import com.galviza.jalrevo.send_money.databinding.SmFragmentJalrevoHomeSearchBinding;
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeSearchFragment;

import app.resources8.ViewIds;

import kotlin.Pair;

public final class SearchAccountClickListener implements View.OnClickListener {

    public final int variant;
    public final TransferToJalreVoHomeSearchFragment fragment;

    public SearchAccountClickListener(TransferToJalreVoHomeSearchFragment transferToJalreVoHomeSearchFragment, int i) {
        this.variant = i;
        this.fragment = transferToJalreVoHomeSearchFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                TransferToJalreVoHomeSearchFragment transferToJalreVoHomeSearchFragment = this.fragment;
                // The whole click runs inside the try. An exception from a lookup, the navigation
                // or the tracking ends the click at once, skipping any step after it, including
                // the click log.
                try {
                    int id = view.getId();
                    // A view whose id is neither the search icon nor the next button returns here
                    // without logging anything.
                    if (id != ViewIds.ivSearch) {
                        if (id != ViewIds.tv_next) {
                            return;
                        }
                        // The input is checked by length only. For example, 9 characters sets the
                        // error and stops, while 10 or more passes, so longer input is not
                        // rejected here.
                        if (transferToJalreVoHomeSearchFragment.getInputAccountNo().length() < 10) {
                            SmFragmentJalrevoHomeSearchBinding smFragmentJalrevoHomeSearchBinding = transferToJalreVoHomeSearchFragment.binding;
                            // Without a binding the error cannot be shown, and the click ends
                            // quietly.
                            if (smFragmentJalrevoHomeSearchBinding != null) {
                                smFragmentJalrevoHomeSearchBinding.accountInputLayout.setErrorMessage("Please enter 10 digits account number.");
                                return;
                            }
                            return;
                        }
                        SmFragmentJalrevoHomeSearchBinding smFragmentJalrevoHomeSearchBinding2 = transferToJalreVoHomeSearchFragment.binding;
                        if (smFragmentJalrevoHomeSearchBinding2 != null) {
                            // Setting an empty message replaces the earlier 10-digit error before
                            // the flow moves on.
                            smFragmentJalrevoHomeSearchBinding2.accountInputLayout.setErrorMessage("");
                        }
                        SearchJalreVoAccountResp searchResp = transferToJalreVoHomeSearchFragment.searchResp;
                        // With no search result, nothing opens, but the Next click is still logged
                        // below.
                        if (searchResp != null) {
                            // trade status 2 or 0: the recipient cannot be paid directly
                            Integer recipientTradeStatus = searchResp.getRecipientTradeStatus();
                            if (recipientTradeStatus != null && recipientTradeStatus.intValue() == 2) {
                                transferToJalreVoHomeSearchFragment.showConfirmDialog();
                            } else {
                                Integer tradeStatus = searchResp.getRecipientTradeStatus();
                                if (tradeStatus != null && tradeStatus.intValue() == 0) {
                                    transferToJalreVoHomeSearchFragment.showConfirmDialog();
                                } else {
                                    // Any other status, including null, goes to the amount input.
                                    // The bundle carries the order source, the member id, the
                                    // extra account number and whether a recipient was found.
                                    CommonUtils.navigateToInputAmount(searchResp.getTransType(), searchResp.getBusinessType(), searchResp.getAccountNo(), BundleKt.bundleOf(new Pair("core_order_source_type", transferToJalreVoHomeSearchFragment.orderSourceType), new Pair("MEMBER_ID", searchResp.getMemberId()), new Pair("extra_data", searchResp.getPpAccountNo()), new Pair("existRecipient", transferToJalreVoHomeSearchFragment.recipientFound)));
                                }
                            }
                        }
                        StatisticsUtil.getInstance().trackClick("Transfer_ToJalreVo_Next_Click");
                        return;
                    }
                    // The search icon skips every account check and the search result and goes
                    // straight to this route.
                    ARouter.getInstance().build("/request/input_mobile").navigation();
                    StatisticsUtil.getInstance().trackClick("Transfer_ToJalreVo_SearchAcc_Click");
                    return;
                } catch (Exception e) {
                    // click errors are ignored
                }
                return;
            default:
                TransferToJalreVoHomeSearchFragment transferToJalreVoHomeSearchFragment2 = this.fragment;
                SmFragmentJalrevoHomeSearchBinding binding = transferToJalreVoHomeSearchFragment2.binding;
                // Tapping while the popup is already showing does nothing, so a repeat tap does
                // not reopen it.
                if (binding == null || !binding.accountInput.isPopupShowing()) {
                    SmFragmentJalrevoHomeSearchBinding binding2 = transferToJalreVoHomeSearchFragment2.binding;
                    // The input needs its own adapter and at least one filtered item. For example,
                    // zero matches keeps the drop-down closed.
                    if ((binding2 != null ? binding2.accountInput.getAdapter() : null) != null && !transferToJalreVoHomeSearchFragment2.getAccountAdapter().filteredItems.isEmpty()) {
                        SmFragmentJalrevoHomeSearchBinding binding3 = transferToJalreVoHomeSearchFragment2.binding;
                        if (binding3 != null) {
                            binding3.accountInput.showDropDown();
                        }
                    }
                }
                return;
        }
    }
}
