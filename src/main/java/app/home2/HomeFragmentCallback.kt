/*
 * Routes each home page request's outcome to the presenter's view. The type value picks both how
 * requestResult is cast and which view handlers run. Some types check isSuccess before using data,
 * and several types pass null to the view. When the presenter's view is null, the result is
 * dropped. The argument must match the class the type expects or the cast throws
 * ClassCastException.
 */
package app.home2

import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardsCenterRsp
import com.galviza.jalrevo.main.export.bean.rsp.MeTabTotalAssetInfo
import com.galviza.jalrevo.main.export.bean.rsp.QueryHomeBusinessRsp
import com.galviza.jalrevo.main.export.bean.rsp.QueryLastTransactionHistoryRsp
import com.galviza.jalrevo.util.ToastUtils

// Passes the results and errors of the home page requests to the view; type selects the request.
class HomeFragmentCallback(
    private val presenter: HomeFragmentPresenter,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(requestResult: Any?) {
        var bean: CommonBeanResult<*>? = null
        when (type) {
            0 -> {
                bean = requestResult as CommonBeanResult<*>
                if (bean.isSuccess) {
                    // A successful rewards response clears the presenter's homeAccountInfoQueried
                    // flag before any data check.
                    presenter.homeAccountInfoQueried = false
                    // The rewards and task center handlers run only when data is present and the
                    // user is logged in.
                    val data = bean.data as HomeRewardsCenterRsp?
                    if (bean.data != null && BaseApplication.hasLogin()) {
                        presenter.view?.handleHomeRewards(data?.taskV2DTO)
                        presenter.view?.handleHomeRewardsCenter(bean.data as HomeRewardsCenterRsp)
                        presenter.view?.handleHomeTaskCenter((bean.data as HomeRewardsCenterRsp).taskCenterDTO)
                    }
                    // Wealth recommendations are delivered whenever they are present, whatever the
                    // login state.
                    if (data?.queryAppProductRecommendationsRes != null) {
                        presenter.view?.handleHomeWealthResult(if (data != null) data.queryAppProductRecommendationsRes else null)
                    }
                }
            }
            1 -> {
                bean = requestResult as CommonBeanResult<*>
                // The unread count is forwarded only when present, while the notice page is
                // forwarded even if null; a failed result clears the notice.
                if (bean.isSuccess) {
                    val data = bean.data as QueryHomeBusinessRsp?
                    if (data != null) {
                        presenter.view?.handleImportantNotice(data.queryMsgRespPageDto)
                        if (data.msgUnReadRes != null) {
                            presenter.view?.handleUnreadMsgCntRsp(data.msgUnReadRes)
                        }
                    }
                } else {
                    presenter.view?.handleImportantNotice(null)
                }
            }

            // Types 2, 8 and 14 only clear the important notice and ignore requestResult.
            2 -> {
                presenter.view?.handleImportantNotice(null)
            }
            3 -> {
                bean = requestResult as CommonBeanResult<*>
                // The whole bean goes to the view without an isSuccess check, so the view sees
                // failures as well.
                presenter.view?.handleLoanPreCheckInfoResult(bean)
            }
            4 -> {
                presenter.view?.handleLoanPreCheckInfoResult(null)
            }
            5 -> {
                bean = requestResult as CommonBeanResult<*>
                presenter.view?.handleMeTabTotalAssetInfo(bean.data as MeTabTotalAssetInfo?)
            }
            6 -> {
                // Here requestResult must be a String; it is shown as a long toast before the
                // asset info is cleared.
                ToastUtils.showLong(requestResult as String)
                presenter.view?.handleMeTabTotalAssetInfo(null)
            }
            7 -> {
                bean = requestResult as CommonBeanResult<*>
                // Works like type 1 but also forwards the newest order as last payer; the notice
                // is sent after the unread count and payer.
                if (bean.isSuccess) {
                    val data = bean.data as QueryHomeBusinessRsp?
                    if (data != null) {
                        if (data.msgUnReadRes != null) {
                            presenter.view?.handleUnreadMsgCntRsp(data.msgUnReadRes)
                        }

                        if (data.newestOrder != null) {
                            presenter.view?.handleLastPayer(data.newestOrder)
                        }

                        presenter.view?.handleImportantNotice(data.queryMsgRespPageDto)
                    }
                } else {
                    presenter.view?.handleImportantNotice(null)
                }
            }
            8 -> {
                presenter.view?.handleImportantNotice(null)
            }
            9 -> {
                // Types 9 and 11 pass the raw result on, while types 10 and 12 pass a typed null
                // to the same handlers.
                presenter.view?.handleClearRewardsResultCacheResult(requestResult as CommonBeanResult<Any?>)
            }
            10 -> {
                presenter.view?.handleClearRewardsResultCacheResult(null as CommonBeanResult<Any?>?)
            }
            11 -> {
                presenter.view?.handleClaimRewardsCenterRewardResult(requestResult as CommonBeanResult<Any?>)
            }
            12 -> {
                presenter.view?.handleClaimRewardsCenterRewardResult(null as CommonBeanResult<Any?>?)
            }
            13 -> {
                bean = requestResult as CommonBeanResult<*>
                // Only a successful task center result reaches the view as data; a failure is
                // passed as null.
                if (bean.isSuccess) {
                    presenter.view?.handleTaskCenterRewardResult(bean)
                } else {
                    presenter.view?.handleTaskCenterRewardResult(null)
                }
            }
            14 -> {
                presenter.view?.handleImportantNotice(null)
            }
            else -> {

                // Any other type value, including a negative one, expects a
                // QueryLastTransactionHistoryRsp; a failed response leaves the view untouched.
                val res = requestResult as QueryLastTransactionHistoryRsp
                if (res.isSuccess) {
                    presenter.view?.queryLastTransactionHistoryOk(res.data)
                }
            }
        }
    }
}
