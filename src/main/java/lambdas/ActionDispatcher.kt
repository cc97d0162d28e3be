/*
 * Runs many small one-argument callbacks from a single Function1, with the constructor's kind
 * choosing which branch invoke runs. The branches show a toast, do nothing, or only type-check a
 * String argument. Others test whether a WeakReference target is gone and return a Boolean, size
 * and colour an IconicsDrawable, fill a TextStyleConfig with a fixed countdown style, or navigate
 * home. Most branches cast p1 unchecked, so an argument of the wrong type throws instead of being
 * ignored.
 */
package lambdas

import android.app.Activity

import app.cache.items.ColorStateListProvider
import app.util.AppCommonUtils
import drawable.DrawableUtils
import app.common.prefs.AppUtils2
import res.R

import com.mikepenz.iconics.IconicsColor
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.color
import com.galviza.jalrevo.core.bean.style_config.CornerRadius
import com.galviza.jalrevo.core.bean.style_config.TextStyleConfig
import com.galviza.jalrevo.credit.bean.style.local.light.MobileInstallmentStyleConfigLocal
import com.galviza.jalrevo.credit.bean.style.local.night.MobileInstallmentStyleConfigNightLocal
import com.galviza.jalrevo.ui.activity.test.CaltaBexBenchmarkActivity
import com.galviza.jalrevo.util.ToastUtils

import java.lang.ref.WeakReference

// One class for several small lambda bodies; kind selects which one runs.
class ActionDispatcher(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Returns whatever ToastUtils.showLong returns, unlike the else branch, which returns
            // Unit.
            17 -> ToastUtils.showLong(p1 as String?)
            16 -> Unit
            15 -> Unit
            // Returns the amount left of 5 after subtracting p1, as a Long. For example, p1 = 2
            // gives 3 and p1 = 7 gives -2, and a null p1 throws.
            14 -> 5L - (p1 as Long)

            // The cast only rejects a non-String or null argument. The result is always Unit, as
            // in kinds 12, 10, 9 and 1.
            13 -> { p1 as String; Unit }
            12 -> { p1 as String; Unit }
            11 -> (p1 as IconicsDrawable).let {
                // Sets the icon to 16 dp and passes colour int -1 through AppUtils2.
                DrawableUtils.setSizeDp(it, 16)
                AppUtils2.setIconColorInt(it, -1)
                Unit
            }

            10 -> { p1 as String; Unit }
            9 -> { p1 as String; Unit }
            // Returns true once the referent has been cleared, the same test as kind 6.
            8 -> (p1 as WeakReference<*>).get().let { it == null }
            // Stale unless the activity is alive; the benchmark activity counts as alive even while finishing.
            7 -> ((p1 as WeakReference<*>).get() as Activity?).let { activity ->
                !(activity != null && (activity is CaltaBexBenchmarkActivity || !activity.isFinishing))
            }

            6 -> (p1 as WeakReference<*>).get().let { context ->
                context == null
            }

            4 -> (p1 as IconicsDrawable).let {
                DrawableUtils.setSizeDp(it, 36)
                // Font bounds are turned off and the drawable invalidated before the colour
                // resource is applied.
                it.respectFontBounds = false
                it.invalidateThis()
                it.color = IconicsColor.colorRes(R.color.ppColorTextPrimary)
                Unit
            }
            // The exemption countdown box style of MobileInstallmentStyleConfigNightLocal.
            3 -> (p1 as TextStyleConfig).let {
                it.bgColor = "#FE5455"
                // Each call builds a new CornerRadius with 4 on every corner, so configs never
                // share one instance.
                it.cornerRadius = CornerRadius().apply {
                    topLeft = 4
                    topRight = 4
                    bottomLeft = 4
                    bottomRight = 4
                }
                it.textColor = "#FFFFFF"
                it.textSize = 10f
                Unit
            }
            // p1 is ignored and navigation home is called with null.
            2 -> { AppCommonUtils.gotoHome(null); Unit }
            1 -> { p1 as String; Unit }
            // The exemption countdown box style of MobileInstallmentStyleConfigLocal.
            0 -> (p1 as TextStyleConfig).let {
                it.bgColor = "#FE5455"
                it.cornerRadius = CornerRadius().apply {
                    topLeft = 4
                    topRight = 4
                    bottomLeft = 4
                    bottomRight = 4
                }
                it.textColor = "#FFFFFF"
                it.textSize = 10f
                Unit
            }
            else -> {
                // Any kind not listed, such as 5, shows p1 as a long toast like kind 17 but
                // returns Unit.
                ToastUtils.showLong(p1 as String?)
                Unit
            }
        }
    }
}
