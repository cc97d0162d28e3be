/*
 * A biller list row that adds an optional section header, a row type defaulting to 0 and banner
 * data.
 */
package com.galviza.jalrevo.betting.bean

import com.galviza.jalrevo.teller.bean.BettingBillerBannerBean
import com.galviza.jalrevo.teller.bean.BillerListItemBean

class BettingBillerListItemBean : BillerListItemBean() {
    var header:String? = null
    var itemType = 0
    var bannerInfo : BettingBillerBannerBean? = null
}
