package com.galviza.jalrevo.account.bean.rsp;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.account.bean.RealNameAuthInfoRsp;
import com.galviza.jalrevo.account.bean.Tier3ApplyStatusRsp;

/**
 * Answer of the check before applying for tier 3: whether the user may apply (and why not), the
 * last application if any and whether it failed, and whether the application needs a NIN photo.
 */
public class PreCheckApplyTier3Rsp {
    public boolean canApply;
    public String errorMsg;
    public Tier3ApplyStatusRsp lastApplyOrder;
    public boolean applyFailed;
    public boolean needNinImage;
    public boolean skipNinImage;

    public boolean isApplyFailed() {
        return applyFailed;
    }

    /**
     * Opens the tier 3 application; after a failed one, its data and rejection reasons come along
     * so the form opens filled in.
     */
    public void applyTier3(RealNameAuthInfoRsp authInfo) {
        ARouter.getInstance().build("/account/upgrade_tier3")
                .withParcelable("extra_data", applyFailed ? lastApplyOrder : null)
                .withBoolean("_need_nin_image", needNinImage)
                .withBoolean("_skip_nin_image", skipNinImage)
                .withString("extra_id", authInfo != null ? authInfo.idNum : null)
                .navigation();
    }
}
