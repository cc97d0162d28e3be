package finance

/**
 * Process-wide state of the finance (credit) account opening that the result screens read:
 * [openType] is how the account is being opened (CLOpenResultActivity shows the credit-line view
 * for type 3). It stays 0 until an opener sets it.
 */
class FinanceManager private constructor() {

    @Volatile
    var openType: Int = 0

    companion object {
        @JvmStatic
        val instance: FinanceManager by lazy { FinanceManager() }
    }
}
