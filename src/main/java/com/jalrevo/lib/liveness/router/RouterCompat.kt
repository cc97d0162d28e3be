package com.jalrevo.lib.liveness.router

import android.app.Activity
import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Starts an activity for a result through a headless holder fragment, so the result reaches the
 * given callback instead of the caller's onActivityResult.
 */
object RouterCompat {

    private const val HOLDER_TAG = "liveness_router_holder"

    /**
     * The activity must be a FragmentActivity; the holder fragment is added to it once and reused.
     */
    @JvmStatic
    fun startActivityForResult(activity: Activity, intent: Intent, requestCode: Int, callback: ActivityResult) {
        val manager = (activity as FragmentActivity).supportFragmentManager
        var holder = manager.findFragmentByTag(HOLDER_TAG) as? HolderFragmentV4
        if (holder == null) {
            holder = HolderFragmentV4()
            manager.beginTransaction().add(holder, HOLDER_TAG).commitNowAllowingStateLoss()
        }
        holder.startForResult(intent, requestCode, callback)
    }

    class HolderFragmentV4 : Fragment() {

        private val callbacks = SparseArray<ActivityResult>()

        fun startForResult(intent: Intent, requestCode: Int, callback: ActivityResult) {
            callbacks.put(requestCode, callback)
            @Suppress("DEPRECATION")
            startActivityForResult(intent, requestCode)
        }

        /**
         * Each callback is used for one result only and is dropped once it has been called.
         */
        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
            val callback = callbacks.get(requestCode) ?: return
            callbacks.remove(requestCode)
            callback.onActivityResult(resultCode, data)
        }
    }
}
