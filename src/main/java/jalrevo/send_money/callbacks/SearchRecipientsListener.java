/*
 * Callback bound to the account search fragment that handles a yes/no result and sizes the account
 * drop-down. onComplete goes to the amount input with the same bundle keys the Next button uses.
 * It does so only when the result is true and the fragment holds a search result, and does nothing
 * otherwise. onDataChange fixes the drop-down height at getDp(270) once the filtered list has more
 * than four items and uses -2 otherwise.
 */
package jalrevo.send_money.callbacks;

import app.util.CommonUtils;

import androidx.core.os.BundleKt;

import com.galviza.jalrevo.core.callback.ResultCallback;
import com.galviza.jalrevo.custom_view.utils.CommonViewExtKt;
import app.sendmoney.match.MatchRecipientsAdapter;
import com.galviza.jalrevo.send_money.bean.resp.SearchJalreVoAccountResp;
import com.galviza.jalrevo.send_money.databinding.SmFragmentJalrevoHomeSearchBinding;
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeSearchFragment;

import kotlin.Pair;

public final class SearchRecipientsListener implements MatchRecipientsAdapter.OnMatchRecipientsListener, ResultCallback<Boolean> {
    public final TransferToJalreVoHomeSearchFragment fragment;

    public SearchRecipientsListener(TransferToJalreVoHomeSearchFragment transferToJalreVoHomeSearchFragment) {
        this.fragment = transferToJalreVoHomeSearchFragment;
    }

    @Override
    public void onComplete(Boolean obj) {
        // obj is unboxed directly, so a null Boolean throws NullPointerException.
        if (obj.booleanValue()) {
            TransferToJalreVoHomeSearchFragment transferToJalreVoHomeSearchFragment = this.fragment;
            SearchJalreVoAccountResp searchResp = transferToJalreVoHomeSearchFragment.searchResp;
            if (searchResp != null) {
                CommonUtils.navigateToInputAmount(searchResp.getTransType(), searchResp.getBusinessType(), searchResp.getAccountNo(), BundleKt.bundleOf(new Pair("core_order_source_type", transferToJalreVoHomeSearchFragment.orderSourceType), new Pair("MEMBER_ID", searchResp.getMemberId()), new Pair("extra_data", searchResp.getPpAccountNo()), new Pair("existRecipient", transferToJalreVoHomeSearchFragment.recipientFound)));
            }
        }
    }

    @Override
    public void onDataChange() {
        TransferToJalreVoHomeSearchFragment transferToJalreVoHomeSearchFragment = this.fragment;
        // Size alone decides the height here. For example, five filtered items give the fixed
        // height, while four or fewer fall to the else branch.
        if (!transferToJalreVoHomeSearchFragment.getAccountAdapter().filteredItems.isEmpty() && transferToJalreVoHomeSearchFragment.getAccountAdapter().filteredItems.size() > 4) {
            SmFragmentJalrevoHomeSearchBinding binding = transferToJalreVoHomeSearchFragment.binding;
            if (binding != null) {
                // Without a binding, neither height is applied, and the drop-down keeps its
                // current height.
                binding.accountInput.setDropDownHeight(CommonViewExtKt.getDp(270));
            }
        } else {
            SmFragmentJalrevoHomeSearchBinding binding2 = transferToJalreVoHomeSearchFragment.binding;
            if (binding2 != null) {
                // -2 is WRAP_CONTENT
                binding2.accountInput.setDropDownHeight(-2);
            }
        }
    }
}
