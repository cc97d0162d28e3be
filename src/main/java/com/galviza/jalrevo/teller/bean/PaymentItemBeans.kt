package com.galviza.jalrevo.teller.bean

/** The payment item as the data bundle order's item (same ids, names, logo and price). */
fun PaymentItemBean.toWalletItem(): DataBundleWalletItemBean = DataBundleWalletItemBean().also {
    it.itemId = paymentItemId
    it.itemName = paymentItemName
    it.categoryId = categoryId
    it.description = description
    it.price = amount
    it.validity = validity
    it.billerId = billerId
    it.billerName = billerName
    it.institutionLogo = institutionLogo
    it.couponCode = couponCode
    it.discountPackageId = discountPackageId
}

/** The data bundle order's item as a payment item (the reverse of [toWalletItem]). */
fun DataBundleWalletItemBean.toPaymentItem(): PaymentItemBean = PaymentItemBean().also {
    it.paymentItemId = itemId
    it.paymentItemName = itemName
    it.categoryId = categoryId
    it.description = description
    it.amount = price ?: 0L
    it.validity = validity
    it.billerId = billerId
    it.billerName = billerName
    it.institutionLogo = institutionLogo
    it.couponCode = couponCode
    it.discountPackageId = discountPackageId
}
