package loanstatus

/** Where a loan's next repayment stands against its due date. */
enum class RepaymentDueStatus {
    UPCOMING,
    NEAR_DUE_WITHIN_7_DAYS,
    OVERDUE
}
