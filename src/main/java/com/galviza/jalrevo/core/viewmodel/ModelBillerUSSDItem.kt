/*
 * Stays hidden until init is called with a transaction type. init then fetches that type's USSD
 * offline config and, if a usable image comes back, shows it and sets up a tap that records a
 * click event and opens the USSD top-up page. The coroutine runs on lifecycleScope, whose default
 * dispatcher is Main, and moves to IO only for the network call, so views are updated directly.
 * The job is registered through addJob.
 */
package com.galviza.jalrevo.core.viewmodel

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.bridge.NetworkClients
import app.util.StatisticsUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import app.resources9.LayoutIds
import app.resources9.ViewIds
import com.galviza.jalrevo.custom_view.model.BaseLinearLayout
import com.galviza.jalrevo.core.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ModelBillerUSSDItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): BaseLinearLayout(context, attrs, defStyleAttr) {

    private val ussdIvLazy = lazy {
        findViewById<ImageView>(R.id.iv_ussd)
    }
    private val ussdIv by ussdIvLazy

    init {
        inflate(context, LayoutIds.core_layout_biller_ussd_item, this)

        visibility = View.GONE
    }

    /** The transaction type whose USSD offline entry is shown. */
    var transType: String? = null

    /**
     * Used only in the click tracking data.
     */
    private var pageName: String? = null

    /**
     * Loads the USSD offline config of [type] and shows its image (the dark one in night mode);
     * a tap opens the USSD top-up page of that type. Without a config or an image it stays hidden.
     * [pageName] goes into the click tracking.
     */
    fun init(type: String, pageName: String?) {
        transType = type
        this.pageName = pageName
        addJob(lifecycleScope.launch {
            // Any exception becomes a null response, which hides the item below.
            val rsp = try {
                withContext(Dispatchers.IO) { NetworkClients.payApiService.queryBillerUSSDInfo(type) }
            } catch (e: Exception) {
                null
            }
            val info = rsp?.data
            // Night mode is read from the current configuration at load time. In night mode an
            // empty dark URL falls back to the regular image.
            val night = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            val image = if (night && !TextUtils.isEmpty(info?.darkImageUrl)) info?.darkImageUrl else info?.imageUrl
            // A failed answer hides the item even when it carries an image. A successful one with
            // no image also hides it.
            if (rsp?.isSuccess != true || TextUtils.isEmpty(image)) {
                visibility = View.GONE
                return@launch
            }
            ussdIv?.let { Glide.with(this@ModelBillerUSSDItem).load(image).into(it) }
            // The handler reads the pageName field at the moment of the tap, while the type is the
            // one captured by this call.
            setOnClickListener {
                StatisticsUtil.getInstance().trackClickWithDetails(
                    "ModelBillerUSSDItem",
                    mapOf("transType" to type, "page" to (this@ModelBillerUSSDItem.pageName ?: ""))
                )
                ARouter.getInstance().build("/airtime/ussd_top_up_route_page")
                    .withString("transType", type)
                    .navigation()
            }
            visibility = View.VISIBLE
        })
    }
}
