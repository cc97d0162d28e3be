/*
 * Acts as many one-argument callbacks in one Function1, picking its behaviour by caseId. Each case
 * casts its argument to the type it expects, then shows it in a long or short toast, builds a
 * header-only RecipientBeanV2, or does nothing and returns Unit. A failed cast throws before any
 * work is done.
 */
package app.sendmoney.bankaccount

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2
import com.galviza.jalrevo.util.ToastUtils

/**
 * caseId is fixed at construction; values with no branch, such as 13 and 14, fall to else.
 */
class SwitchFunction(val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when(caseId) {
            0 -> {
                // This is a non-null cast, so a null argument throws here and never reaches the
                // toast.
                val errorMessage = p1 as String
                ToastUtils.showLong(errorMessage)
            }
            1 -> {
                val letter = p1 as String
                // Creates a new bean with header set to the letter, for example "B"; case 15 does
                // the same.
                RecipientBeanV2().apply { header = letter }
            }
            2 -> {
                val errorMessage = p1 as String
                ToastUtils.showLong(errorMessage)
            }
            3 -> {
                // Cases 3, 4, 5 and 11 only cast and return Unit, but the cast still fails on a
                // wrong type.
                val errorInfo = p1 as CommonResult
                Unit
            }
            4 -> {
                // Cases 4 to 12 cast to String?, so a null message is accepted; cases 6 to 10 and
                // 12 pass it on to a long toast.
                val msg = p1 as String?
                Unit
            }
            5 -> {
                val message = p1 as String?
                Unit
            }
            6 -> {
                val message = p1 as String?
                ToastUtils.showLong(message)
            }
            7 -> {
                val message = p1 as String?
                ToastUtils.showLong(message)
            }
            8 -> {
                val message = p1 as String?
                ToastUtils.showLong(message)
            }
            9 -> {
                val message = p1 as String?
                ToastUtils.showLong(message)
            }
            10 -> {
                val message = p1 as String?
                ToastUtils.showLong(message)
            }
            11 -> {
                val message = p1 as String?
                Unit
            }
            12 -> {
                val errorMessage = p1 as String?
                ToastUtils.showLong(errorMessage)
            }
            15 -> {
                val letter = p1 as String
                RecipientBeanV2().apply { header = letter }
            }
            16 -> {
                val errorMessage = p1 as String
                ToastUtils.showLong(errorMessage)
            }
            17 -> {
                val message = p1 as String
                ToastUtils.showLong(message)
            }
            18 -> {
                val msg = p1 as String
                ToastUtils.showLong(msg)
            }
            19 -> {
                val message = p1 as String
                ToastUtils.showLong(message)
            }
            20 -> {
                val errorMessage = p1 as String
                // Cases 20 to 22 use a short toast instead of a long one.
                ToastUtils.showShort(errorMessage)
            }
            21 -> {
                val errorMessage = p1 as String
                ToastUtils.showShort(errorMessage)
            }
            22 -> {
                val errorMessage = p1 as String
                ToastUtils.showShort(errorMessage)
            }
            23 -> {
                // Cases 23, 24, 25, 27 and else cast to non-null String and return Unit, so a null
                // argument still throws.
                val it = p1 as String
                Unit
            }
            24 -> {
                val errorMessage = p1 as String
                Unit
            }
            25 -> {
                val it = p1 as String
                Unit
            }
            26 -> {
                val errorMessage = p1 as String
                ToastUtils.showLong(errorMessage)
            }
            27 -> {
                val it = p1 as String
                Unit
            }
            28 -> {
                val errorMessage = p1 as String
                ToastUtils.showLong(errorMessage)
            }
            else -> {
                val errorMessage = p1 as String
                Unit
            }
        }
    }
}
