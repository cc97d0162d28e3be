/*
 * Forwards a request result to PersonalActivityPresenter's view: type 0 handles member info, and
 * every other type passes the name-limit result through.
 */
package app.home2

import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.MemberInfo
import com.galviza.jalrevo.ui.mvp.contract.PersonalActivityContract

/**
 * PersonalActivityPresenter 的回调适配器。
 */
class PersonalInfoCallback(
    private val presenter: PersonalActivityPresenter,
    private val callbackType: Int,
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (callbackType) {
            0 -> {
                // A null result or null data returns early; otherwise the view gets the info, the
                // info is saved, and only then is the personal info refreshed from
                // BaseApplication's user.
                val commonResult = result as CommonBeanResult<MemberInfo>?
                val memberInfo = commonResult?.data ?: return
                (presenter.view as PersonalActivityContract.View?)?.handleMemberInfo(memberInfo)
                BaseApplication.get().userDataSource?.saveMeberInfo(memberInfo, false)
                (presenter.view as PersonalActivityContract.View?)
                    ?.handlePersonalInfo(BaseApplication.get().user)
            }
            else -> { // checkUpdateNameLimit
                // Every type other than 0 lands here.
                val commonResult = result as CommonResult
                (presenter.view as PersonalActivityContract.View?)
                    ?.handleCheckUpdateNameLimit(commonResult)
            }
        }
    }
}
