package model

import android.net.Uri

/**
 * One row of the transaction-type icon list: the type code and the icon shown for it.
 */
class TransTypeItem {
    var payNetTypeCode: String = ""
    var pageImg: Uri? = null
}
