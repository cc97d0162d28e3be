package com.galviza.jalrevo.valrebex.ui.activity

import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.valrebex.bean.resp.GetIdentityResp

/**
 * Identity answer of the fixed savings home: the user's identity type picks the page
 * (UserWelvaRoActivity.routeByIdentity). A failed request shows its message and falls back to the
 * default identity, as the logged-out and offline path does.
 */
internal class ProgressResultHandler(private val activity: UserWelvaRoActivity) : (Any?) -> Unit {

    override fun invoke(state: Any?) {
        when (state) {
            is SuccessResult<*> -> {
                val identity = (state.data as GetIdentityResp?)?.data ?: GetIdentityResp.IdentityBean()
                UserWelvaRoActivity.routeByIdentity(activity, identity.identityType)
            }
            is ErrorResult -> {
                ToastUtils.showLong(state.error)
                UserWelvaRoActivity.routeByIdentity(activity, GetIdentityResp.IdentityBean().identityType)
            }
        }
    }
}
