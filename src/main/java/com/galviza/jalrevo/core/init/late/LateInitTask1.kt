/*
 * At late startup, on a background thread, this task connects a location tracker to a location
 * client and provider, registers the tracker for EventBus events and activity lifecycle callbacks,
 * and then warms the image cache. The run body first builds a LocationTracker. It then builds a
 * client configuration holding a coarse-location permission, a fused request, a copied provider
 * config and GPS-prompt settings. A HomeCardHolder joins a context holder, that configuration and
 * the tracker, and those three pieces are handed to a LocationProvider. The holder must carry a
 * configuration before the provider is wired, and the tracker gets its callback before it is
 * registered with EventBus and the application.
 */
package com.galviza.jalrevo.core.init.late

import app.photo2.PhotoSaveLoader
import app.location2.LocationClientBuilder
import app.location2.LocationProviderConfig
import app.location2.LocationSettings
import app.location2.LocationSettingsBuilder
import app.provider.LocationProvider
import app.provider.LocationProviderImpl
import app.provider.MessageDialogProvider
import app.widget.HomeCardHolder
import app.context.LocationCallback2
import app.context.WeakContextHolder
import app.util.CommonUtils
import session.LocationTracker
import android.Manifest
import android.app.Application
import android.content.Context
import com.alibaba.android.alpha.Task
import com.google.android.gms.location.LocationRequest
import com.jalrevo.init.annotation.InitTask
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.init.BaseInitTask
import com.blankj.utilcode.util.StringUtils
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

/**
 * The annotation's name matches getTaskName, and its depends list names the tasks this one waits
 * for in the late_init group.
 */
@InitTask(
    name = "Late_Task_1",
    depends = ["Late_Task_2", "task_live_ness_init"],
    group = "late_init",
    background = true,
)
class LateInitTask1 : BaseInitTask() {

    companion object {
        /**
         * This prefix is joined to each PRELOAD_URL path, while PRELOAD_URL_2 paths go through
         * CommonUtils.buildIconUrl instead.
         */
        private const val BASE_IMAGE_URL: String = "https://images.example"

        private val PRELOAD_URL: ArrayList<String> = arrayListOf(
            "/app_icon/jp_pick_three_case.webp",
            "/app_icon/jp_re_oc_entry.png",
        )

        /**
         * Each of these paths is turned into a full URL by CommonUtils.buildIconUrl before it is
         * preloaded.
         */
        private val PRELOAD_URL_2: ArrayList<String> = arrayListOf(
            "/main_zone_top_bg.png",
            "/main_turn_on_save.webp",
            "/main_welcome_back_notice.webp",
            "/cs_oc_repay_exit_dialog_img.png",
            "",
            "/cs_main_tab_top_bg.png",
            "/cs_upgrade_install_account_bg.webp",
            "/oc_offline_installment_img.webp",
            "/cs_refer_earn_header.png",
            "/cs_oc_gold_card_upgrade.webp",
            "/cs_cl_repayment_date_img.webp",
            "/mm_icon_old_cashbox_users_text.png",
            "/mm_bg_old_campaign_dice.webp",
            "/mm_icon_campaign_top.png",
            "/mm_bg_campaign_dice.png",
            "/jp_cs_homepage_top_3.png",
            "/cash_box_welcome.webp",
        )
    }

    override fun getTaskName(): String = "Late_Task_1"

    override fun getTask(application: Application): Task =
        object : Task(getTaskName()) {
            override fun run() {
                // endSection is reached only when every step below finishes without throwing.
                beginSection()
                val mBaseApplication = BaseApplication.get()
                val appContext = BaseApplication.getContext()
                /*LocationManager*/

                val tracker = LocationTracker().apply {
                    resumedCount = 0
                    this.appContext = appContext
                    locationRequested = false
                }

                val clientConfig = LocationClientBuilder().apply {
                    // PhotoSaveLoader is used here as a permission descriptor: its source lists
                    // only coarse location, and build() gives the client's permission config.
                    val permissionMonitor = PhotoSaveLoader()
                    permissionMonitor.source =
                        arrayOf<String>(Manifest.permission.ACCESS_COARSE_LOCATION)
                    val permissionConfig = permissionMonitor.build()
                    this.clientConfig = permissionConfig
                    val originLocationProviderConfig = LocationProviderConfig().apply {
                        // Set a location request for fused provider, see [LocationRequest] for details.
                        locationRequest =
                            LocationRequest.create()
                                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                                .setInterval(5 * 60 * 1000L)
                                .setFastestInterval(1 * 60 * 1000L)

                        enabled = true
                        background = true

                        // The timeout is 10*1000 = 10000 ms, which is 10 seconds.
                        timeoutMillis = 10 * 1000L
                    }
                    // The client keeps its own copy of the provider settings.
                    providerConfig = LocationProviderConfig().also { copy ->
                        copy.locationRequest = originLocationProviderConfig.locationRequest
                        copy.enabled = originLocationProviderConfig.enabled
                        copy.background = originLocationProviderConfig.background
                        copy.timeoutMillis = originLocationProviderConfig.timeoutMillis
                    }
                    // The first block sets intervals and waits to 20000 ms and smallest
                    // displacement to 5.0. The second block then lowers expiration and max wait to
                    // 10000 ms and sets tag to the prompt text, so the later values are the ones
                    // left on the builder.
                    val settingsBuilder = LocationSettingsBuilder().apply {
                        expirationMillis = 20 * 1000L
                        maxWaitMillis = 20 * 1000L
                        tag = ""
                        intervalMillis = 20 * 1000L
                        smallestDisplacement = 5.0f
                        fastestIntervalMillis = 20 * 1000L

                        tag = "Turn on GPS?"
                        expirationMillis = 10 * 1000L
                        maxWaitMillis = 10 * 1000L

                        // Fall back to a message dialog when no dialog provider was set (tag holds
                        // the GPS prompt's message, provider the prompt).
                        if (provider == null && !StringUtils.isEmpty(tag)) {
                            // tag holds the prompt text at this point, so a MessageDialogProvider
                            // is created unless a provider was already attached.
                            provider = MessageDialogProvider(tag)
                        }
                    }
                    settings = LocationSettings(settingsBuilder)
                }.build()

                val mApplication = BaseApplication.getContext().applicationContext
                val builder = HomeCardHolder()
                val contextHolder = WeakContextHolder().apply {
                    // Setup fails fast with IllegalArgumentException when the application context
                    // is not an Application instance.
                    if (mApplication is Application) {
                        context = mApplication
                    } else {
                        throw IllegalArgumentException("ContextProcessor can only be initialized with Application!")
                    }
                    // The owner and listener start out as weak references to nothing.
                    ownerRef = WeakReference<Any?>(null)
                    listenerRef = WeakReference<Any?>(null)
                }
                builder.anchor = contextHolder
                builder.container = clientConfig
                // After the Application check, the holder's context is set again, this time to
                // BaseApplication.getContext() itself.
                contextHolder.context = appContext
                builder.target = tracker

                // The configuration was assigned from clientConfig just above, so this throws only
                // if that value is null.
                if (builder.container == null) {
                    throw IllegalStateException("You must set a configuration object.")
                }
                if (builder.holder == null) {
                    // This is the default provider when none was attached; the cast below requires
                    // holder to be a LocationProvider.
                    builder.holder = LocationProviderImpl()
                }
                val listener = builder.target
                // The provider is wired only when a tracker is attached. It gets the context
                // holder, the configuration and a weak reference to the tracker, so it does not
                // keep the tracker reachable.
                if (listener != null) {
                    val provider: LocationProvider = builder.holder as LocationProvider
                    val configuration = builder.container
                    provider.contextProcessor = contextHolder
                    provider.configuration = configuration
                    provider.listenerRef = WeakReference(listener)
                }

                tracker.apply {
                    // The callback wraps the whole holder. EventBus registration throws if the
                    // tracker declares no @Subscribe methods, and lifecycle registration lets the
                    // tracker receive activity callbacks from the application.
                    locationCallback = LocationCallback2(builder)
                    EventBus.getDefault().register(this)
                    mBaseApplication.registerActivityLifecycleCallbacks(tracker)
                }

                /*Image preLoad*/
                preloadGlideImage(application)

                endSection()
            }
        }

    /**
     * 使用Glide预加载资源图片
     */
    private fun preloadGlideImage(context: Context) {
        // PRELOAD_URL_2 is loaded first using built icon URLs, then PRELOAD_URL using
        // BASE_IMAGE_URL followed by each path.
        for (url in PRELOAD_URL_2) {
            CommonUtils.preloadImage(context, CommonUtils.buildIconUrl(url))
        }
        for (url in PRELOAD_URL) {
            CommonUtils.preloadImage(context, BASE_IMAGE_URL + url)
        }
    }
}
