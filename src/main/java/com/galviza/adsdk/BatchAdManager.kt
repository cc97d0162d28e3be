/*
 * Groups ad views into batches so that one request can fill several ad slots. Each batch is stored
 * in a shared map as weak references under a key, which is the MD5 of the slot ids joined in
 * order. addBatchAd returns that key, and appendBatchAd, refreshBatchAd and removeBatchAd all take
 * it. A refresh uses a context taken from one of the views to borrow an activity's lifecycle
 * scope, then runs refreshBatchAdCoroutine on the IO dispatcher.
 */
package com.galviza.adsdk

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.galviza.adsdk.interfaces.IBatchAdView
import com.galviza.analysis.utils.StringUtil
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object BatchAdManager {

    /**
     * A key depends only on the slot-id sequence, so adding views whose slots come in the same
     * order replaces the earlier batch under that key.
     */
    private val batchMap: HashMap<String, ArrayList<WeakReference<IBatchAdView>>> by lazy {
        HashMap<String, ArrayList<WeakReference<IBatchAdView>>>()
    }

    fun addBatchAd( vararg views: IBatchAdView?): String? {
        return addBatchAd(false, *views)
    }

    /**
     * Views with a null or empty slot id are left out and are not marked. If none remain, the
     * method returns null and stores nothing. For slots "a" and "b", the key is MD5("ab").
     */
    fun addBatchAd(loadNow: Boolean, vararg views: IBatchAdView?): String? {
        val stringBuilder = StringBuilder()
        val list: ArrayList<WeakReference<IBatchAdView>> = ArrayList()
        for (view in views) {
            val adSlotId = view?.getAdSlotId()
            if (TextUtils.isEmpty(adSlotId)) {
                continue
            }
            stringBuilder.append(adSlotId)
            view?.markAdBatchPull(true)
            list.add(WeakReference(view))
        }
        if (list.isEmpty()) {
            return null
        }
        val key = StringUtil.encryptMD5String(stringBuilder.toString())
        batchMap[key] = list
        if (loadNow) {
            refreshBatchAd(key)
        }
        return key
    }

    /**
     * This only extends a batch that already exists and is not empty. The view is added even when
     * it is null.
     */
    fun appendBatchAd(key: String?, view: IBatchAdView?) {
        if (key == null) {
            return
        }
        val list: ArrayList<WeakReference<IBatchAdView>>? = batchMap[key]
        if (list == null || list.isEmpty()) {
            return
        }
        view?.markAdBatchPull(true)
        list.add(WeakReference(view))
    }

    private fun getCoroutineScope(context: Context?): CoroutineScope? {
        try {
            return (context as? ComponentActivity)?.lifecycleScope
        } catch (_: Exception) {
        }
        return null
    }

    fun refreshBatchAd(key: String?) {
        if (TextUtils.isEmpty(key)) {
            return
        }

        val adViewList: ArrayList<WeakReference<IBatchAdView>>? = batchMap[key]
        if (adViewList == null || adViewList.isEmpty()) {
            return
        }

        // The context comes from the first view that yields one, trying getViewContext before
        // View.context. Views that have been collected are skipped.
        var context: Context? = null
        for (weakAd in adViewList) {
            val adView = weakAd.get()
            context = adView?.getViewContext()
            if (context != null) {
                break
            }
            context = (adView as? View)?.context
            if (context != null) {
                break
            }
        }
        // With no context, or one that is not a ComponentActivity, the refresh is dropped and no
        // view is called back.
        val coroutineScope = getCoroutineScope(context) ?: return
        // The copy keeps later appendBatchAd calls from changing the list while the coroutine
        // reads it.
        val snapshot = ArrayList(adViewList)

        coroutineScope.launch(Dispatchers.IO) {
            refreshBatchAdCoroutine(snapshot)
        }
    }

    fun removeBatchAd(key: String?) {
        batchMap.remove(key)
    }

    fun clearAllBatchAd() {
        batchMap.clear()
    }
}
