package fee

/**
 * The fee rows of a payment preview (amounts in minor units) and which saving is applied.
 * selectedType: 0 none, 1 discount, 2 coupon, 3 points to use, 4 points to earn.
 * previous is the state this one was made from, so a failed request can step back to it.
 */
class FeeCalculateInfo {
    var senderAccountType: String? = null
    var fee: Long = 0
    var vat: Long = 0
    var discountAmount: Long = 0
    var useDiscount: Boolean = false
    var availableCoupon: Int = 0
    var couponAmount: Long = 0
    var couponId: Long = 0
    var useCoupon: Boolean = false
    var deductionPoint: Int = 0
    var deductionPointAmount: Long = 0
    var usePoint: Boolean = false
    var returnPoint: Int = 0
    var useReturnPoint: Boolean = false
    var returnBonus: Long = 0
    var selectedType: Int = 0
    var previous: FeeCalculateInfo? = null

    companion object {
        /**
         * A copy of info whose flags follow selectedType (null keeps info's own flags), with info as
         * its previous state. No info gives null.
         */
        @JvmStatic
        fun createFrom(info: FeeCalculateInfo?, selectedType: Int?): FeeCalculateInfo? {
            if (info == null) return null
            val copy = FeeCalculateInfo()
            copy.senderAccountType = info.senderAccountType
            copy.fee = info.fee
            copy.vat = info.vat
            copy.discountAmount = info.discountAmount
            copy.availableCoupon = info.availableCoupon
            copy.couponAmount = info.couponAmount
            copy.couponId = info.couponId
            copy.deductionPoint = info.deductionPoint
            copy.deductionPointAmount = info.deductionPointAmount
            copy.returnPoint = info.returnPoint
            copy.returnBonus = info.returnBonus
            copy.previous = info
            if (selectedType == null) {
                copy.selectedType = info.selectedType
                copy.useDiscount = info.useDiscount
                copy.useCoupon = info.useCoupon
                copy.usePoint = info.usePoint
                copy.useReturnPoint = info.useReturnPoint
            } else {
                copy.selectedType = selectedType
                copy.useDiscount = selectedType == 1
                copy.useCoupon = selectedType == 2
                copy.usePoint = selectedType == 3
                copy.useReturnPoint = selectedType == 4
            }
            return copy
        }
    }
}
