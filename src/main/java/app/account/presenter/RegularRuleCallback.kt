/*
 * Callback for two sign-up requests, chosen by the type given at construction: type 0 sends a
 * member-info result to handleUserInfo, and any other type sends a regular-rule response to
 * handleRegularRule, each with the refresh flag.
 */
package app.account.presenter

import com.galviza.jalrevo.account.bean.RegularRuleRsp
import com.galviza.jalrevo.account.ui.mvp.contract.SignUpContract
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.MemberInfo

class RegularRuleCallback(
     val presenter: SignUpPresenter,
     val refresh: Boolean,
     val type: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // The cast is nullable, so a null result reaches handleUserInfo as null.
                val result = value as CommonBeanResult<MemberInfo>?
                (presenter.view as? SignUpContract.View)?.handleUserInfo(result, refresh)
            }
            else -> {
                // This cast is non-null, so a null value throws here.
                val rsp = value as RegularRuleRsp
                (presenter.view as? SignUpContract.View)?.handleRegularRule(rsp, refresh)
            }
        }
    }
}
