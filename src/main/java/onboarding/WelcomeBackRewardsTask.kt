package onboarding

import app.api.MainApiHolder
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.main.export.bean.rsp.WelcomeCouponData
import com.galviza.jalrevo.main.export.business.IApiMainService

/**
 * The welcome-back rewards (coupon offers) of a returning user. The cast throws if the holder has
 * another service type.
 */
internal suspend fun WelcomeBackRewardsTask(): CommonBeanResult<WelcomeCouponData>? =
    (MainApiHolder.service as IApiMainService).queryWelcomeBackCoupon()
