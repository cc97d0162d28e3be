/*
 * Serves as one listener for several unrelated callbacks, keeping its inputs in two untyped slots,
 * target and extra, whose types depend on which callback the instance was built for. Asset rows
 * pair a total-asset item binding with an AssetsBalanceItem, and photo uploads pair a
 * PhotoUploadBridge with a File. The floating magnet view pairs a ReferEarnHomePageActivity with a
 * route path, and point mapping pairs a FloatArray with a Matrix. Ad callbacks read a
 * HomeFragment, and showCallback also reads a HomeActivity from extra. Each callback casts the
 * slots directly, so an instance built for one pairing throws ClassCastException when another
 * callback runs.
 */
package app.screen.nav

import logging.Logger2
import app.common.prefs.AppUtils2
import app.credit.callback2.ClickDispatcher
import app.init.tasks.CoinRainDownloadRunnable
import router.RouterUtils as PathRouter
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.util.ThreadUtils
import app.view.setVisibleOrGone
import android.app.Dialog
import android.graphics.Matrix
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import androidx.collection.FloatFloatPair
import androidx.graphics.shapes.PointTransformer
import com.imuxuan.floatingview.FloatingMagnetView
import com.imuxuan.floatingview.MagnetViewListener
import com.jalrevo.lib.apm.network.NQEManager
import com.jalrevo.lib.bridgewrapper.photo.upload.AWSHelper.UploadCallback
import com.jalrevo.lib.bridgewrapper.photo.upload.PhotoUploadBridge
import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.widgets.interfaces.AdShowCallback
import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnHomePageActivity
import com.galviza.jalrevo.main.databinding.MainLayoutTotalAssetItem2Binding
import com.galviza.jalrevo.main.export.bean.rsp.AssetsBalanceItem
import com.galviza.jalrevo.ui.activity.CoinRainActivity
import com.galviza.jalrevo.ui.activity.HomeActivity
import com.galviza.jalrevo.ui.dialog.AcceptTurnOnSaveDialog
import com.galviza.jalrevo.ui.fragment.HomeFragment
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.TimeUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

public class HomeFloatingAdapter(
    public var target: Any?,
    public var extra: Any?
) : MagnetViewListener, AdShowCallback, PointTransformer, UploadCallback {

    /**
     * Fills both slots with empty ArrayLists; the slots are public vars, so callers can assign the
     * real values afterwards.
     */
    constructor() : this(
        arrayListOf<Any>(),
        arrayListOf<Any>()
    )

    /**
     * Inflates and binds the stub when one is given, applying the numeric font, then binds layout
     * when one is given; with both, the layout binding replaces the stub binding in target, and
     * the font is applied only on the stub path.
     */
    constructor(stub: ViewStub?, layout: View?) : this(null as Any?, null as Any?) {
        var binding: MainLayoutTotalAssetItem2Binding? = null
        if (stub != null) {
            val inflatedView = stub.inflate()
            if (inflatedView != null) {
                binding = MainLayoutTotalAssetItem2Binding.bind(inflatedView)
                target = binding
                CommonUtils.applyFontByName(binding.pointAmountText, "fonts/JalreVoNum-Regular.ttf")
            }
        }

        if (layout != null) {
            binding = MainLayoutTotalAssetItem2Binding.bind(layout)
            target = binding
        }

        // The click listener goes on whichever binding was made last; when neither view is given
        // nothing is bound and target stays null.
        binding?.pointAmountText?.setOnClickListener(
            ClickDispatcher(this, 27)
        )
    }

    /**
     * Stores the item in extra before touching any view, so it is kept even when target holds no
     * binding and the null-safe calls below skip every view step.
     */
    public fun bindAssetItem(item: AssetsBalanceItem) {
        extra = item
        val binding = target as MainLayoutTotalAssetItem2Binding?

        binding?.rootLayout?.setVisibleOrGone(true)
        binding?.pointTitleText?.text = item.title

        // The show-balance preference defaults to false, so amounts stay masked until it is turned
        // on.
        val balanceState = AppUtils2.getBooleanPref("main_sp_show_balance", false)

        if (item.itemType == 1) {
            // Type 1 items show a formatted currency amount, and the balance is multiplied by 100
            // first, so a balance of 12 reaches formatCurrency as 1200.
            binding?.pointAmountText?.text = if (balanceState) {
                CommonUtils.formatCurrency(item.balance * 100L, false)
            } else {
                "****"
            }

            // When the network is offline, two dashes replace either the amount or the mask,
            // whatever the preference says.
            if (NQEManager.isNetworkOffline()) {
                binding?.pointAmountText?.text = "--"
            }

            val expireTime = item.expireTime
            if (expireTime != null) {
                // The expiry date follows the tips and a space, formatted as year/month/day with
                // an English locale.
                binding?.expireTimeText?.text = item.tips + " " + TimeUtils.millis2String(
                    expireTime,
                    SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
                )
            } else {
                binding?.expireTimeText?.text = item.tips
            }

            // Visibility depends only on tips: with empty tips the expiry line is hidden even when
            // expireTime is set.
            binding?.expireTimeText?.setVisibleOrGone(
                TextUtils.isEmpty(item.tips).not()
            )
        } else {
            // Other item types put the tips text in the amount slot instead of a number, still
            // masked while balance display is off, and always hide the expiry line.
            binding?.pointAmountText?.text = if (balanceState) {
                item.tips
            } else {
                "****"
            }

            if (NQEManager.isNetworkOffline()) {
                binding?.pointAmountText?.text = "--"
            }

            binding?.expireTimeText?.setVisibleOrGone(false)
        }
    }

    override fun onSuccess(uploadParam: String?) {
        // A null upload parameter is sent as an empty string, together with the local file's
        // absolute path.
        val entry = PhotoUploadBridge.PhotoUploadEntry(uploadParam.orEmpty(), (extra as File).absolutePath)
        (target as PhotoUploadBridge).sendResult(entry)
    }

    override fun onClick(imageView: FloatingMagnetView?) {
        // The !! throws if the activity has no floating view; a tap opens the stored path only
        // after its countdown has finished, so earlier taps do nothing.
        val floatingView = (target as ReferEarnHomePageActivity).floatingView!!
        if (floatingView.countDownFinished) {
            PathRouter.jumpToPath(extra as String)
        }
    }

    override fun showAppAd(event: AdEntity) {
        Logger2.log("debug_tag", 3, "adEntity.relativeUrl: " + event.relativeUrl)

        // The fragment is cast before any branch runs, so every ad event needs a HomeFragment in
        // target.
        val fragment = target as HomeFragment
        // relativeUrl is matched without regard to case; any other value skips both branches and
        // reaches only the empty-id check at the end.
        if ("GOLD_RAIN".equals(event.relativeUrl, ignoreCase = true)) {
            val id = event.adId
            val imageUrl = event.imageUrl
            StatisticsUtil.getInstance().trackView("JalreVo_GiftRain_Match")

            if (AppCommonUtils.isActivityAlive(fragment.activity)) {
                val rainSpKey = CoinRainActivity.launcher.getCoinRainSpKey()
                val lastRainTime = AppUtils2.getLongPref(0L, rainSpKey)

                // If a rain is already recorded for today (a nonzero stored time), the ad id is
                // only added to the fragment's popupMenuConfigLazy list; otherwise the rain is
                // launched at once or its image archive is downloaded.
                if (0L != lastRainTime && TimeUtils.isToday(lastRainTime)) {
                    (fragment.popupMenuConfigLazy.value as MutableList<String?>).add(id)
                } else {
                    // Without an image URL the rain starts at once, but only when HomeActivity is
                    // on top; any open dialog is dismissed first, and the zero animation ids
                    // suppress the transition.
                    if (TextUtils.isEmpty(imageUrl)) {
                        if (ActivityUtils.getTopActivity() is HomeActivity) {
                            val activity = fragment.activity

                            (activity as? HomeActivity)?.dialogState?.dismissDialog()
                            CoinRainActivity.start(fragment.context, rainSpKey)
                            fragment.activity?.overridePendingTransition(0, 0)
                        }
                    } else {
                        // With an image URL, the archive is fetched in the background under the ad
                        // id as its name; a null id skips the download.
                        if (null != id) {
                            val service = ThreadUtils.getService(-4)
                            val task = CoinRainDownloadRunnable()
                            task.url = imageUrl!!
                            task.zipName = id
                            service.submit(task)
                        }
                    }
                }
            }
        } else if ("TURN_ON_AUTO_SAVE".equals(event.relativeUrl, true)) {
            // After this branch's checks, the ad id is added to popupMenuConfigLazy whether or not
            // the activity was alive or the dialog was shown.
            val jumpParams = event.jumpParams
            if (AppCommonUtils.isActivityAlive(fragment.activity)) {
                val lastTime = AppUtils2.getLongPrefSecured("main_sp_keyTurnOnSaveLastShowTime")
                // A stored time of zero means the dialog was never shown; because the show time is
                // saved right after showing, the dialog appears at most once per day.
                if (0L == lastTime || !TimeUtils.isToday(lastTime)) {
                    val dialog = AcceptTurnOnSaveDialog(
                        fragment.requireContext(),
                        jumpParams
                    )

                    (fragment.activity as HomeActivity?)?.dialogState?.showDialog(
                        dialog,
                        110
                    )
                    AppUtils2.putLongPrefSecured(
                        System.currentTimeMillis(),
                        "main_sp_keyTurnOnSaveLastShowTime"
                    )
                }
            }

            (fragment.popupMenuConfigLazy.value as MutableList<String?>).add(event.adId)
        }

        // Runs for every event, matched or not, whenever the ad id is null or empty.
        if (event.adId.isNullOrEmpty()) {
            HomeFragment.launchInLifecycleScope(fragment)
        }
    }

    /**
     * target is reused as a scratch buffer of at least two floats: each call overwrites it, maps
     * the point through the Matrix in extra and returns the result, so a scale-by-2 matrix turns
     * (3, 4) into (6, 8).
     */
    override fun transform(x: Float, y: Float): FloatFloatPair {
        val floatArray: FloatArray = target as FloatArray
        floatArray[0] = x
        floatArray[1] = y
        (extra as Matrix).mapPoints(floatArray)
        return FloatFloatPair(floatArray[0], floatArray[1])
    }

    override fun onFail(errorMessage: String?) {
        // The failure message is wrapped in a Throwable, and a null message gives a Throwable
        // without a message.
        val error = Throwable(errorMessage)
        (target as PhotoUploadBridge).notifyFailure(error)
    }

    /**
     * The interstitial time is recorded before the dialog is shown; with a null extra the time is
     * still stored but no dialog appears.
     */
    override fun showCallback(dialog: Dialog) {
        (target as HomeFragment).lastInterstitialTime = System.currentTimeMillis()
        (extra as HomeActivity?)?.dialogState?.showDialog(dialog, 110)
    }

    override fun onCancel() {
        (target as PhotoUploadBridge).sendCancel()
    }

    override fun onRemove(imageView: FloatingMagnetView?) {
    }
}
