/*
 * Holds optional bundle tips and a customized item, both null until set.
 */
package com.galviza.jalrevo.teller.bean

import java.util.ArrayList

class DataBundleExtraItemInfo {
    var bundleTips: ArrayList<DataBundleWalletItemTipsBean>? = null
    var customizedSpot: DataBundleSpecialItem? = null
}
