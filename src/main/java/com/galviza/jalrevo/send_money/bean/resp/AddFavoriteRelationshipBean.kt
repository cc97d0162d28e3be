/*
 * Response holder with a nullable show flag, tag description and LabelBean list.
 */
package com.galviza.jalrevo.send_money.bean.resp

class AddFavoriteRelationshipBean {
    var show: Boolean? = null
    var tagDesc: String? = null
    var labelDetails: List<LabelBean>? = null
}
