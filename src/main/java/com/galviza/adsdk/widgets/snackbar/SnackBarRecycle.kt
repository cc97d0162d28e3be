package com.galviza.adsdk.widgets.snackbar

import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.interfaces.IAdListener

/**
 * One snackbar ad handed to the host; isValid turns false once its image has been released.
 */
class SnackBarRecycle(val adData: AdEntity, val adListener: IAdListener?) {
    var isValid: Boolean = true
}
