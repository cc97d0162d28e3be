/*
 * A multi-type adapter for recommended items that registers a single FlashSaleBundleItemProvider
 * and shares the given lifecycle owner with it.
 */
package com.galviza.jalrevo.core.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.galviza.jalrevo.core.bean.RecommendedItem
import app.callback3.FlashSaleBundleItemProvider

class ModelDataBundleQuickBuyAdapter(
    viewContext: Context,
    val life: LifecycleOwner
    ) : BaseProviderMultiAdapter<RecommendedItem>(null) {

    init {
        addItemProvider(FlashSaleBundleItemProvider(viewContext, life))
    }

    /**
     * Every position reports type 1, so all items go to the provider registered for that type.
     */
    override fun getItemType(data: List<RecommendedItem>, position: Int): Int {
        return 1
    }
}
