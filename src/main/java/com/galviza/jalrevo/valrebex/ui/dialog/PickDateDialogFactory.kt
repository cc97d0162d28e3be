/*
 * Builds PickDateDialogFragment instances. The day limits and the interval flag go into the
 * arguments Bundle, while the listener is set directly on a field of the fragment. The second
 * overload also stores an interval day count.
 */
package com.galviza.jalrevo.valrebex.ui.dialog

import android.os.Bundle

object PickDateDialogFactory {

    @JvmOverloads
    fun newInstance(
        minDurationDay: Long,
        maxDurationDay: Long,
        listener: PickDateDialogFragment.OnDateSelectedListener?,
        //是否显示区间时间选择
        isShowInterval: Boolean = false,
    ): PickDateDialogFragment {
        val dialog = PickDateDialogFragment()
        dialog.listener = listener
        val args = Bundle()
        // Bundle values are looked up by key, so these strings must stay identical to the ones the
        // fragment reads back.
        args.putLong("min_duration_day", minDurationDay)
        args.putLong("max_duration_day", maxDurationDay)
        args.putBoolean("isShowInterval", isShowInterval)
        dialog.arguments = args
        return dialog
    }

    @JvmOverloads
    fun newInstance(
        minDurationDay: Long,
        maxDurationDay: Long,
        intervalDay: Int,
        listener: PickDateDialogFragment.OnDateSelectedListener?,
        //是否显示区间时间选择
        isShowInterval: Boolean = false,
    ): PickDateDialogFragment {
        val dialog = PickDateDialogFragment()
        dialog.listener = listener
        val args = Bundle()
        args.putLong("min_duration_day", minDurationDay)
        args.putLong("max_duration_day", maxDurationDay)
        args.putBoolean("isShowInterval", isShowInterval)
        // Only this overload writes intervalDay.
        args.putInt("intervalDay", intervalDay)
        dialog.arguments = args
        return dialog
    }
}
