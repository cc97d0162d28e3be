/*
 * Sets the expiry flag, then fetches ad data either in the current coroutine or on the main
 * thread, holding the context only weakly.
 */
package com.galviza.adsdk.widgets.snackbar

import android.content.Context

import com.galviza.adsdk.utils.AdSdkUtils
import com.galviza.adsdk.widgets.interfaces.AdShowCallback

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SnackBarAdView.ExpiryCheckCoroutine(
    callback: AdShowCallback,
    mContext: Context
) {
    // With caching off, the slot always counts as expired and the stored expiry check is not
    // consulted.
    mExpired = if (!mUseCache) true else AdSdkUtils.checkAdExpired(mSlotId)
    if (useCoroutine) {
        fetchDataWithCoroutine(callback, WeakReference(mContext))
    } else {
        withContext(Dispatchers.Main) {
            fetchData(callback, WeakReference(mContext))
        }
    }
}
