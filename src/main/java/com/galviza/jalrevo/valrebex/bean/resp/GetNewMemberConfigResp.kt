package com.galviza.jalrevo.valrebex.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * Banner images shown to new members, in light and dark variants.
 */
class GetNewMemberConfigResp(val data: NewMemberConfig?) : CommonResult() {

    /**
     * Nested, not inner, so it can be built without an enclosing response. Every URL may be null.
     */
    data class NewMemberConfig(
        val bannerUrl: String?,
        val darkBannerUrl: String?,
        val headerBannerUrl: String?,
        val darkHeaderBannerUrl: String?,
    )

}
