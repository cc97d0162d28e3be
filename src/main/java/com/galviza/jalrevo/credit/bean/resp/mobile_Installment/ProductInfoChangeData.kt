/*
 * Holds a product-change notice: title, description, button text, a jump type, path and params,
 * and light and dark images. Every property has a private setter, so other code can only read it,
 * and each value stays null unless set from inside the class or through reflection.
 */
package com.galviza.jalrevo.credit.bean.resp.mobile_Installment

class ProductInfoChangeData {
    var title: String? = null
        private set
    var itemStyle: String? = null
        private set
    var description: String? = null
        private set
    var button: String? = null
        private set
    var jumpType: String? = null
        private set
    var jumpPath: String? = null
        private set
    var jumpParams: String? = null
        private set
    var titleImage: String? = null
        private set
    var activeImage: String? = null
        private set
    var titleImageDark: String? = null
        private set
    var activeImageDark: String? = null
        private set
}
