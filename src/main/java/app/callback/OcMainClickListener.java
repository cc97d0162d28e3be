/*
 * Click handler shared by several controls of the main credit card page, with the index fixed at
 * construction choosing the action. Index 0 opens the protocol screen through ARouter with the
 * entry point "HOME". Index 1 sends the host activity back to home. Any other index follows the
 * jump in the page data's account status prompt, but only when that prompt has a jump path.
 */
package app.callback;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.credit.bean.rsp.OkCardMainPageRspData;
import com.galviza.jalrevo.credit.bean.rsp.TopTipsData;
import com.galviza.jalrevo.credit.ui.fragment.OcMainFragment;

import app.drawable.DrawableUtils;

public final class OcMainClickListener implements View.OnClickListener {
    /**
     * 0 and 1 pick fixed actions; every other value uses the account status prompt.
     */
    public final int index;
    public final OcMainFragment fragment;

    public OcMainClickListener(OcMainFragment ocMainFragment, int index) {
        this.index = index;
        this.fragment = ocMainFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OcMainFragment ocMainFragment = this.fragment;
        switch (this.index) {
            case 0: {
                ocMainFragment.getClass();
                ARouter.getInstance().build("/credit_score/oc_protocol_activity").withString("oc_apply_enter_point", "HOME").navigation();
                return;
            }
            case 1: {
                FragmentActivity activity = ocMainFragment.getActivity();
                // A detached fragment has no activity, and the click is then ignored; an attached
                // one must be a BaseActivity or the cast throws ClassCastException.
                if (activity != null) {
                    ((BaseActivity) activity).goBackToHome();
                    return;
                }
                return;
            }
            default: {
                String str = null;
                OkCardMainPageRspData okCardMainPageRspData = ocMainFragment.mainPageData;
                // Each step of the chain is null-checked, so missing page data or a missing prompt
                // leads to no action rather than an exception.
                TopTipsData accountStatusPrompt = okCardMainPageRspData != null ? okCardMainPageRspData.getAccountStatusPrompt() : null;
                // TextUtils.isEmpty treats null and "" alike, so a prompt without a jump path does
                // nothing.
                if (!TextUtils.isEmpty(accountStatusPrompt != null ? accountStatusPrompt.getJumpPath() : null)) {
                    OkCardMainPageRspData okCardMainPageRspData2 = ocMainFragment.mainPageData;
                    TopTipsData accountStatusPrompt2 = okCardMainPageRspData2 != null ? okCardMainPageRspData2.getAccountStatusPrompt() : null;
                    OkCardMainPageRspData okCardMainPageRspData3 = ocMainFragment.mainPageData;
                    TopTipsData accountStatusPrompt3 = okCardMainPageRspData3 != null ? okCardMainPageRspData3.getAccountStatusPrompt() : null;
                    OkCardMainPageRspData okCardMainPageRspData4 = ocMainFragment.mainPageData;
                    TopTipsData accountStatusPrompt4 = okCardMainPageRspData4 != null ? okCardMainPageRspData4.getAccountStatusPrompt() : null;
                    // Type, path and params all come from the same prompt; params stay null when
                    // the prompt is absent and are passed on as null.
                    String jumpType = accountStatusPrompt2 != null ? accountStatusPrompt2.getJumpType() : null;
                    String jumpPath = accountStatusPrompt3 != null ? accountStatusPrompt3.getJumpPath() : null;
                    if (accountStatusPrompt4 != null) {
                        str = accountStatusPrompt4.getJumpParams();
                    }
                    // The fourth argument to handleJump is always null on this path.
                    DrawableUtils.handleJump(jumpType, jumpPath, str, null);
                    return;
                }
                return;
            }
        }
    }
}
