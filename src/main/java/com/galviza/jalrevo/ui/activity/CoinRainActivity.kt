/*
 * Runs a full-screen coin rain, configured by a JSON config and images unpacked on disk for one
 * config id. setupView reads the intent extras, parses the config, loads the images, rewrites the
 * icon names to file paths and registers with EventBus. onResume starts a countdown scale
 * animation and a looping finger hint, unless the coin rain animator is already running. onDestroy
 * cancels every animator and unregisters from EventBus. The activity also closes on skip, on back,
 * or on a MessageEvent of type 393.
 */
package com.galviza.jalrevo.ui.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.galviza.jalrevo.bean.CoinRainConfig
import com.galviza.jalrevo.core.base.BaseImmersionActivity
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.core.util.statistic.ViewEvent
import com.galviza.jalrevo.main.R
import com.galviza.jalrevo.main.databinding.MainActivityCoinRainBinding
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.ScreenUtils
import app.remoteconfig.SettingsStore
import app.teller.DrawableReadyCallback
import app.progress.ReboundAnimatorListener
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.HandlerWrapper
import app.util.IntentFactory
import app.util.StatisticsUtil
import app.home.CoinRainCallback
import app.home.CoinRainLauncher
import app.init.tasks.CoinRainResourceManager
import kotlin.jvm.internal.Ref
import app.common.prefs.AppUtils2
import app.view.setVisibleOrGone
import java.io.File
import me.jessyan.autosize.internal.CancelAdapt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/coin_rain_page")
class CoinRainActivity : BaseImmersionActivity(), View.OnClickListener, CancelAdapt {

    /**
     * Passing 0, 0 turns off the exit transition, so the screen closes with no animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * This sets binding. Every other method reaches views only through it, with null-safe calls.
     */
    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        return MainActivityCoinRainBinding.inflate(layoutInflater).also { binding = it }
    }

    override fun getLayoutId(): Int {
        // Returns 0 because the layout comes from initViewBinding and not from a resource id.
        return 0 // 使用ViewBinding
    }

    var binding: MainActivityCoinRainBinding? = null
    var remainingSeconds = 3

    /**
     * Set once on the first onResume, so the countdown scale runs only once per activity instance,
     * even after later pauses and resumes.
     */
    private var scaleStarted = false

    /**
     * Nothing in this file reads or writes it.
     */
    var coinCount = 0
    private var scaleAnimatorSet: AnimatorSet? = null
    private var floatAnimatorSet: AnimatorSet? = null
    var config: CoinRainConfig? = null

    override fun onBackPressed() {
        StatisticsUtil.getInstance().trackClickEvent(ClickEvent("JalreVo_GiftRain_Close").add("activity_code", config?.multiActivityCode))
        super.onBackPressed()
    }

    /**
     * The close event is logged before the rapid-click check, so a click that is then ignored is
     * still counted.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.tvSkip) {
            StatisticsUtil.getInstance().trackClickEvent(ClickEvent("JalreVo_GiftRain_Close").add("activity_code", config?.multiActivityCode))
            if (CommonUtils.isRapidClick()) return
            skipCoinRain()
        }
    }


    /**
     * Runs on the main thread. Event type 393 closes the screen and every other type is ignored.
     * GetCoinRewardsActivity hands 393 to EventPoster with the default bus when it is destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onCoinRainFinishMessage(msg: MessageEvent?) {
        if (msg == null) return
        when (msg.eventType) {
            393 -> finish()
            else -> {}
        }
    }

    /**
     * Stops the finger loop, the coin rain animator and the countdown scale so none of them keeps
     * running after destruction. It also unregisters the subscription made in setupView.
     */
    override fun onDestroy() {
        super.onDestroy()
        resetFloatAnimation()
        if (binding?.viewCoinRain?.animator?.isRunning == true) {
            binding?.viewCoinRain?.animator?.cancel()
        }

        scaleAnimatorSet?.let {
            it.cancel()
            scaleAnimatorSet = null
        }
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // While coins are falling, neither animation is restarted.
        if (binding?.viewCoinRain?.animator?.isRunning == true) return
        if (!scaleStarted) {
            scaleStarted = true
            // The countdown text shrinks from 1.0 to 0.6 over 1000 ms. repeatCount 2 gives three
            // passes, each starting again at 1.0, so after the 1000 ms start delay it runs 3
            // seconds, 4 seconds in all.
            val scaleXAnimator1 = ObjectAnimator.ofFloat(binding?.tvCount, "scaleX", 1.0f, 0.6f)
            val scaleYAnimator1 = ObjectAnimator.ofFloat(binding?.tvCount, "scaleY", 1.0f, 0.6f)
            scaleXAnimator1.setInterpolator(DecelerateInterpolator())
            scaleYAnimator1.setInterpolator(DecelerateInterpolator())
            scaleXAnimator1.setDuration(1000)
            scaleYAnimator1.setDuration(1000)
            scaleXAnimator1.setRepeatCount(2)
            scaleYAnimator1.setRepeatCount(2)
            scaleXAnimator1.addListener(ReboundAnimatorListener(this, 2))
            scaleAnimatorSet = AnimatorSet()
            scaleAnimatorSet?.play(scaleXAnimator1)?.with(scaleYAnimator1)
            scaleAnimatorSet?.setStartDelay(1000)
            scaleAnimatorSet?.start()
        }

        binding?.ivFinger?.let {
            // Cancels any earlier finger loop first, so a second onResume does not stack a new set
            // on the old one.
            resetFloatAnimation()

            val offsetXPixels = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics
            )
            val offsetYPixels = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics
            )

            // 保存初始值
            val initialX = it.x
            val initialY = it.y


            val translateX = ObjectAnimator.ofFloat(it, "translationX",
                offsetXPixels, 0f)
            val translateY = ObjectAnimator.ofFloat(it, "translationY",
                offsetYPixels, 0f)



            val scaleX = ObjectAnimator.ofFloat(it, "scaleX", 1.1f, 1.0f)
            val scaleY = ObjectAnimator.ofFloat(it, "scaleY", 1.1f, 1.0f)

            val alpha = ObjectAnimator.ofFloat(it, "alpha", 1.0f, 0.9f)

            translateX.duration = 500
            translateY.duration = 500
            scaleX.duration = 500
            scaleY.duration = 500
            alpha.duration = 500
            
            val interpolator = AccelerateDecelerateInterpolator()
            translateX.interpolator = interpolator
            translateY.interpolator = interpolator
            scaleX.interpolator = interpolator
            scaleY.interpolator = interpolator
            alpha.interpolator = interpolator
            
            // With REVERSE and INFINITE, each 500 ms pass goes back and forth. One cycle is 1000
            // ms: from a 12 dp / 5 dp offset, scale 1.1 and alpha 1.0, to rest and back.
            translateX.repeatMode = ObjectAnimator.REVERSE
            translateX.repeatCount = ObjectAnimator.INFINITE
            translateY.repeatMode = ObjectAnimator.REVERSE
            translateY.repeatCount = ObjectAnimator.INFINITE
            scaleX.repeatMode = ObjectAnimator.REVERSE
            scaleX.repeatCount = ObjectAnimator.INFINITE
            scaleY.repeatMode = ObjectAnimator.REVERSE
            scaleY.repeatCount = ObjectAnimator.INFINITE
            alpha.repeatMode = ObjectAnimator.REVERSE
            alpha.repeatCount = ObjectAnimator.INFINITE
            
            floatAnimatorSet = AnimatorSet().apply {
                playTogether(translateX, translateY, scaleX, scaleY, alpha)
            }
            floatAnimatorSet?.start()
        }
    }


    override fun initData() {

    }

    override fun processLogic(savedInstanceState: Bundle?) {
        StatisticsUtil.getInstance().trackViewEvent(ViewEvent("JalreVo_GiftRain_Exposure").add("activity_code", config?.multiActivityCode))
    }

    override fun setupView() {
        // The config is parsed only when extra_id is present. Without it, config stays null and
        // every config-driven step below is skipped.
        val coinRainEid = intent?.getStringExtra("extra_id")
        config = coinRainEid?.let {
            HandlerWrapper.getInstance().fromJson(intent?.getStringExtra("extra_data_1"), CoinRainConfig::class.java) as CoinRainConfig?
        }
        // A custom background hides the countdown area, the skip button and the preview, and loads
        // the background image through DrawableReadyCallback.
        if (!TextUtils.isEmpty(config?.background)) {
            binding?.acrCountDownArea?.setVisibleOrGone(false)
            binding?.tvSkip?.setVisibleOrGone(false)
            binding?.ivPreview?.setVisibleOrGone(false)
            binding?.ivBg?.let {
                val uri = getUnzipUri(coinRainEid, config?.background)
                if (uri != null) {
                    Glide.with(it).load(uri)
                        .into(DrawableReadyCallback(this, 2))
                }
            }

        }
        if (!TextUtils.isEmpty(config?.preview)) {
            CommonUtils.loadUriImage(binding?.ivPreview, getUnzipUri(coinRainEid, config?.preview))
        }
        if (!TextUtils.isEmpty(config?.header)) {
            CommonUtils.loadUriImage(binding?.ivTitle, getUnzipUri(coinRainEid, config?.header))
        }

        // Stays null when topBgUrl is empty or its file is not unpacked. It is passed to the
        // callback wrapped in a Ref.ObjectRef.
        val topUri: Uri? = if (!TextUtils.isEmpty(config?.topBgUrl)) getUnzipUri(coinRainEid, config?.topBgUrl)  else null

        // Replaces each icon name in place with its unpacked file path. An icon whose file is
        // missing becomes null.
        config?.let {
            for (index in 0 until it.icons.size) {
                it.icons[index] = getUnzipFile(coinRainEid, it.icons[index])?.path
            }
        }

        // On screens at most 1280 px tall the count text is set to 210 dp.
        if (ScreenUtils.getScreenHeight() <= 1280) {
            binding?.tvCount?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 210f)
        }
        // For one specific model and brand this runs after the height check and overrides it with
        // a third of the screen height in pixels. For example, 720 px gives 240 px.
        if ("Infinix X603" == Build.MODEL && "Infinix" == Build.BRAND) {
            binding?.tvCount?.setTextSize(TypedValue.COMPLEX_UNIT_PX, (ScreenUtils.getScreenHeight() / 3).toFloat())
        }

        // set click feedback enabled or not when click on coin
        val enableFeedback = try {
            SettingsStore.instance().getBoolean("featureCoinRainClickAnimation", true)
        } catch (e: Exception) {
            true
        }
        binding?.viewCoinRain?.setEnableClickFeedback(enableFeedback)

        config?.icons?.let { icons -> binding?.viewCoinRain?.setCoinIcons(icons) }

        binding?.viewCoinRain?.setCallback(CoinRainCallback(this@CoinRainActivity, Ref.ObjectRef<Uri?>().apply { element = topUri }))
        binding?.tvSkip?.setOnClickListener(this)

        EventBus.getDefault().register(this)

        // The open time is stored under the extra_data key, or under the launcher's default key
        // when extra_data is empty.
        val key = if (TextUtils.isEmpty(intent?.getStringExtra("extra_data"))) launcher.getCoinRainSpKey() else intent?.getStringExtra("extra_data")
        if (key != null && !TextUtils.isEmpty(key)) {
            AppUtils2.putLongPref(System.currentTimeMillis(), key)
        }
    }

    /**
     * With no androidSkipLink, it goes home. Otherwise it opens that link, either as a plain
     * intent or through navigate when skipLinkTo is set. Every path then finishes the activity.
     */
    fun skipCoinRain() {
        if (TextUtils.isEmpty(config?.androidSkipLink)) {
            AppCommonUtils.gotoHome(null)
            finish()
            return
        }
        if (TextUtils.isEmpty(config?.skipLinkTo)) {
            ActivityUtils.startActivity(IntentFactory.createIntent(this, config?.androidSkipLink))
        } else {
            IntentFactory.navigate(config?.androidSkipLink, config?.skipLinkTo, null)
        }
        finish()
    }

    /**
     * Cancels the finger loop and puts ivFinger back to its rest state: no offset, scale 1.0, full
     * alpha. It also clears floatAnimatorSet, so calling it twice does no harm.
     */
    private fun resetFloatAnimation() {
        floatAnimatorSet?.let {
            it.cancel()
            it.removeAllListeners()
            binding?.ivFinger?.let { finger ->
                finger.translationX = 0f
                finger.translationY = 0f
                finger.scaleX = 1.0f
                finger.scaleY = 1.0f
                finger.alpha = 1.0f
            }
        }
        floatAnimatorSet = null
    }



    companion object {
        fun start(context: Context?, extraData: String?, extraId: String? = null, extraData1: String? = null) =
            CoinRainLauncher.start(context, extraData, extraId, extraData1)

        /**
         * Returns null when the file is missing or an argument is empty. Uri.fromFile throws on a
         * null File, and the catch turns that into null.
         */
        fun getUnzipUri(configId: String?, fileName: String?): Uri? {
            return try {
                Uri.fromFile(getUnzipFile(configId, fileName))

            } catch (e: Exception) {
                null
            }
        }

        /**
         * Looks for fileName under the unzip directory for configId. It returns the file only if
         * it exists, and null otherwise or when either argument is empty.
         */
        fun getUnzipFile(configId: String?, fileName: String?): File? {
            if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(configId)) {
                return null
            }
            val file = File(CoinRainResourceManager.getUnZipDir(configId!!), fileName!!)
            return if (file.exists()) {
                file
            } else null
        }

        @JvmField
        val launcher: CoinRainLauncher = CoinRainLauncher
    }
}
