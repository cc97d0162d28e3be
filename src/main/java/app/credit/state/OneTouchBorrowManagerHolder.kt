/*
 * Holds one lazily created OneTouchBorrowController that all callers share.
 */
package app.credit.state

object OneTouchBorrowManagerHolder {
    val instance: OneTouchBorrowController by lazy { OneTouchBorrowController() }
}
