package app.home3

/**
 * 账户栏UI状态
 */
class AccountBarUiState {
    var isVisible: Boolean = false
    var isExpanded: Boolean = false
    var balance: Long = 0L

    /**
     * Equality covers all three fields, so states that differ only in balance are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AccountBarUiState
        if (isVisible != other.isVisible) return false
        if (isExpanded != other.isExpanded) return false
        return balance == other.balance
    }

    /**
     * The hash uses the same fields as equals. The fields are mutable, so the hash changes when a
     * state is modified.
     */
    override fun hashCode(): Int {
        var result = isVisible.hashCode()
        result = 31 * result + isExpanded.hashCode()
        result = 31 * result + balance.hashCode()
        return result
    }
}
