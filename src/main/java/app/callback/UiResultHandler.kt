/*
 * A single Function1 whose type selects one of many small actions on an untyped argument, so it
 * can stand in for different lambdas. Types 0 and 1 size an IconicsDrawable to 28 dp square, and
 * type 2 turns a Long into 3 minus it. Type 11 records a face-module install result on
 * LivenessLauncher and reports it, while types 15 and 16 return a reason's second description and
 * whether a string is non-blank. Several string types show a short or long toast. Every branch
 * casts first, so an argument of the wrong type throws.
 */
package app.callback

import app.liveness.ui.LivenessLauncher
import app.liveness2.LivenessLogger
import app.network2.FaceCaptureEvents
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse
import com.mikepenz.iconics.IconicsDrawable
import com.galviza.jalrevo.credit.bean.resp.Reason
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.util.ToastUtils

class UiResultHandler(
    val type: Int
) : Function1<Any?, Any?> {
    /**
     * Only types 2, 15 and 16 return a value other than Unit; all other types return Unit after
     * their side effect.
     */
    override fun invoke(p1: Any?): Any? {
        val result = p1

        return when(type){

            0 -> {
                result as IconicsDrawable
                result.sizeXPx = 28f.dp.toInt()
                result.sizeYPx = 28f.dp.toInt()
                Unit
            }
            1 -> {
                result as IconicsDrawable
                result.sizeXPx = 28f.dp.toInt()
                result.sizeYPx = 28f.dp.toInt()
                Unit
            }
            2 -> {
                // Subtracts the input from 3: an input of 0 gives 3 and an input of 2 gives 1, and
                // the result goes negative once the input passes 3.
                result as Long
                (3 - result)
            }
            3 -> {
                result as Throwable
                Unit
            }
            4 -> {
                result as String
                ToastUtils.showShort(result)
                Unit
            }
            5 -> {
                result as String
                Unit
            }
            6 -> {
                result as String
                ToastUtils.showLong(result)
                Unit
            }
            7 -> {
                result as String
                ToastUtils.showLong(result)
                Unit
            }
            8 -> {
                result as String
                Unit
            }
            9 -> {
                result as String
                Unit
            }
            10 -> {
                // A nullable cast, so null passes here, unlike the other string types, where a
                // null argument throws.
                result as String?
                Unit
            }
            11 -> {
                result as ModuleInstallResponse
                LivenessLogger.logDebug("Face Detection install success: ${result.areModulesAlreadyInstalled()}")
                // 1 when the module was already present, 2 when it was just installed
                LivenessLauncher.retryCount = if(result.areModulesAlreadyInstalled()) 1 else 2
                // Reports the count just stored in retryCount; nothing is reported if
                // livenessConfig or its monitor is null.
                LivenessLauncher.livenessConfig?.monitor?.report(FaceCaptureEvents.faceModuleRequestInstall.value,
                    mapOf("result" to LivenessLauncher.retryCount, "event_desc" to FaceCaptureEvents.faceModuleRequestInstall.desc))
                Unit
            }
            12 -> {
                result as String
                Unit
            }
            13 -> {
                result as String
                Unit
            }
            14 -> {
                result as String
                Unit
            }
            15 -> {
                result as Reason
                result.secondReasonDesc
            }
            16 -> {
                result as String
                // True for any string with a non-whitespace character; an empty or all-whitespace
                // string gives false.
                result.isNotBlank() }
            17 -> {
                result as String
                ToastUtils.showLong(result)
                Unit
            }
            18 -> {
                result as String
                ToastUtils.showLong(result)
                Unit
            }
            19 -> {
                result as String
                Unit
            }
            20 -> {
                result as String
                Unit
            }
            21 -> {
                result as String
                ToastUtils.showLong(result)
                Unit
            }
            22 -> {
                result as String
                ToastUtils.showLong(result)
                Unit
            }
            23 -> {
                result as String
                Unit
            }
            24 -> {
                result as String
                Unit
            }
            25 -> {
                result as String
                Unit
            }
            26 -> {
                result as String
                Unit
            }
            27 -> {
                result as String
                ToastUtils.showLong(result)
                Unit
            }
            28 -> {
                result as String
                ToastUtils.showLong(result)
                Unit
            }
            else -> {
                // Any type without its own branch, including values above 28, ends here and shows
                // the argument as a long toast.
                result as String
                ToastUtils.showLong(result)
                Unit
            }
        }
    }
}
