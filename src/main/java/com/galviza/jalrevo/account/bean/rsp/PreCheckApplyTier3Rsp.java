package com.galviza.jalrevo.account.bean.rsp;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.account.bean.RealNameAuthInfoRsp;
import com.galviza.jalrevo.account.bean.Tier3ApplyStatusRsp;

import java.util.List;

/**
 * Answer of the check before applying for tier 3: whether the user may apply (and why not), the
 * last application if any and whether it failed, whether the application needs a NIN photo, and
 * the image addresses the level page preloads.
 */
public class PreCheckApplyTier3Rsp {
    public boolean canApply;
    public String errorMsg;
    public Tier3ApplyStatusRsp lastApplyOrder;
    public boolean applyFailed;
    public boolean needNinImage;
    public boolean skipNinImage;
    public List<String> imgUrlList;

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
