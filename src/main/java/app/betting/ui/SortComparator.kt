/*
 * Orders values of many unrelated types with one Comparator, choosing the rule from the
 * comparatorType fixed at construction. Each branch casts both arguments to the type it expects,
 * so values of the wrong kind throw ClassCastException. Types 5, 6, 8 and 9 sort in descending
 * order and the rest ascend; 7 and any unlisted type use the Pair rule.
 */
package app.betting.ui

import android.view.View
import androidx.constraintlayout.core.SolverVariable
import androidx.core.view.ViewCompat
import app.drawee.AppUtils2
import app.motion.KeyPoint
import com.didi.drouter.store.RouterMeta
import com.didi.drouter.store.RouterStore
import com.didi.drouter.router.IRouterInterceptor
import com.galviza.jalrevo.core.bean.JalreVoContact
import com.galviza.jalrevo.credit.bean.resp.IndexRange
import util.compare.ComparableUtils

class SortComparator(private val comparatorType: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        when (comparatorType) {
            0 -> {
                /**字母序*/
                val prefix1 =if ((o1 as String?) == "#") "ZZZ" else o1
                val prefix2 =if ((o2 as String?) == "#") "ZZZ" else o2
                return ComparableUtils.compareNullable(prefix1, prefix2)
            }

            1->{
                return ComparableUtils.compareNullable((o1 as IndexRange).startIndex, (o2 as IndexRange).startIndex)
            }

            2->{
                return (o1 as KeyPoint).id.compareTo((o2 as KeyPoint).id)
            }

            3->{
                return (o1 as String).compareTo(o2 as String)
            }

            4 ->{
                // Subtracting ids sorts ascending, e.g. ids 3 and 7 give -4, so id 3 comes first.
                return (o1 as SolverVariable).id - (o2 as SolverVariable).id
            }
            5->{
                //View z轴顺序***************************************************
                val view1 = o1 as View
                val view2 = o2 as View
                // Higher elevation sorts first, e.g. Z values 4 and 2 give -1, putting the view
                // drawn on top at the front.
                val x: Float = ViewCompat.getZ(view1)
                val y: Float = ViewCompat.getZ(view2)
                return if (x > y) {
                    -1
                } else if (x < y) {
                    1
                } else {
                    0
                }
            }

            6->{
                // Reversed operands sort by descending priority: o1 priority 10 and o2 priority 5
                // give -5, so 10 comes first.
                return (o2 as RouterMeta).priority - (o1 as RouterMeta).priority
            }

            8 ->{
                //路由拦截器优先级***************************************************
                val priority1 =  RouterStore.getInterceptors()[(o1 as IRouterInterceptor)::class.java]?.priority
                val priority2 =  RouterStore.getInterceptors()[(o2 as IRouterInterceptor)::class.java]?.priority
                return priority2!! - priority1!!
            }

            9 ->{
                return (o2 as RouterMeta).priority - (o1 as RouterMeta).priority
            }

            10 ->{
                // Uses o1's own compareTo, so o1 must implement Comparable for o2's type.
                return (o1 as Comparable<Any?>).compareTo(o2)
            }

            11->{
                //姓名，以#开头的排最后面***************************************************
                val contact1 = o1 as JalreVoContact?
                val contact2 = o2 as JalreVoContact?

                return when {
                    // A null contact sorts first; then aliases whose first-letter index is "#" go
                    // after all others, and the rest compare case-insensitively, so "bob" and
                    // "Bob" are equal.
                    contact1 == null -> -1
                    contact2 == null -> 1
                    AppUtils2.getFirstLetterIndex(contact1.alias) == "#" && AppUtils2.getFirstLetterIndex(contact2.alias) != "#" -> 1
                    AppUtils2.getFirstLetterIndex(contact1.alias) != "#" && AppUtils2.getFirstLetterIndex(contact2.alias) == "#" -> -1
                    else -> contact1.alias.compareTo(contact2.alias, ignoreCase = true)
                }
            }

            12 ->{
                //姓名，以#开头的排最后面
                val contact1 = o1 as JalreVoContact
                val contact2 = o2 as JalreVoContact
                return when {
                    // Same rule as type 11 but on getFullName, and without the null checks.
                    AppUtils2.getFirstLetterIndex(contact1.getFullName()) == "#" && AppUtils2.getFirstLetterIndex(contact2.getFullName()) != "#" -> 1
                    AppUtils2.getFirstLetterIndex(contact1.getFullName()) != "#" && AppUtils2.getFirstLetterIndex(contact2.getFullName()) == "#" -> -1
                    else -> contact1.getFullName().compareTo(contact2.getFullName(), ignoreCase = true)
                }
            }
            13 ->{
                //Pair的第二个参数排序
                return ComparableUtils.compareNullable((o1 as Pair<*, Int>).second, (o2 as Pair<*, Int>).second)
            }
            else -> {
                //Pair的第二个参数排序
                return ComparableUtils.compareNullable((o1 as Pair<*, Int>).second, (o2 as Pair<*, Int>).second)
            }
        }
    }
}
