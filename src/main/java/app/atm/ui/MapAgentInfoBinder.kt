/*
 * Fills the map page's agent info sheet from the presenter's agentData and drives its first
 * layouts and the sheet animation. bindAgentInfo is the entry point. It sets visibility and text
 * for the name, address, distance, labels, phone, booking state and picture, and wires the click
 * listeners. It then posts the startup and layout runnables and finally the one-time tip, in that
 * order. animateSheet reads the offset fields and the expanded flag, which none of the shown
 * methods assign, so its targets depend on values set before it runs.
 */
package app.atm.ui

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.dispatch.DispatchRunnable
import app.event.EventPoster
import app.teller.ClickDispatcher
import app.util.CommonUtils
import app.view.gone
import app.view.visible
import com.galviza.jalrevo.raldarel.ui.atm.MapPage
import com.galviza.jalrevo.raldarel.ui.atm.view.AgentLabelView
import com.galviza.jalrevo.util.SPUtils
import com.blankj.utilcode.util.SizeUtils

class MapAgentInfoBinder(val mapPage: MapPage) {
    /**
     * Subtracted from expandedOffset to give the map container's target translation in
     * animateSheet.
     */
    var firstEnterState = 0
    var expandedOffset = 0
    @JvmField var collapsedOffset = 0
    /**
     * Target translationY for the top layout when the sheet animates.
     */
    var peekTranslation = 0
    /**
     * Only the value 0 lets showFirstEnterTip proceed, and it is bumped at once, so the tip check
     * runs at most once per binder.
     */
    var enterCount = 0
    /**
     * While this is false, animateSheet returns without animating.
     */
    @JvmField var expanded = false

    fun showFirstEnterTip() {
        var state = enterCount
        
        // Runs once per binder; the stored flag limits it to the first visit
        if (state == 0) {
            enterCount = state + 1
            // The key carries EventPoster's suffix, so each suffix value keeps its own first-visit
            // flag, which defaults to true when absent.
            val key = "FIRST_ENTER_MAP_PAGE_" + EventPoster.prefKeySuffix()
            
            if (SPUtils.get().getBoolean(key, true)) {
                // Because false is written before the runnable is posted, the tip is not offered
                // again even if the posted runnable never runs.
                SPUtils.get().put(key, false)
                // The post runs the tip on the main thread after the current message, not inside
                // this bind call.
                mapPage.window.decorView.post(DispatchRunnable(this, 23))
            }
        }
    }

    /**
     * Queues one MapLayoutRunnable built from this binder and the page; it runs only after
     * bindAgentInfo has returned.
     */
    fun scheduleStartup() {
        val page = mapPage
        val decorView = page.window.decorView
        
        decorView.post(MapLayoutRunnable(this, page))
    }

    /**
     * Animates both views over 150 ms. The map container moves to expandedOffset minus
     * firstEnterState; for example, 600 and 200 give a target of 400. The top layout moves to
     * peekTranslation. Only the top animator carries ProgressAnimatorListener, so any completion
     * handling follows that animation.
     */
    fun animateSheet() {
        val page = mapPage
        var state = expanded
        
        if (!state) return
        
        // Animate map container translation
        val mapContainer = MapPage.mapContainerOf(page)
        // Starting from the current translationY keeps the motion continuous if the view has
        // already moved.
        val mapAnimator = ValueAnimator.ofFloat(
            mapContainer.getTranslationY(),
            (expandedOffset - firstEnterState).toFloat()
        )
        mapAnimator.setDuration(150)
        mapAnimator.addUpdateListener(TranslationAnimatorListener(page, 2))
        mapAnimator.start()
        
        // Animate top layout translation
        val topLayout = MapPage.topLayoutOf(page)
        val topAnimator = ValueAnimator.ofFloat(
            topLayout.getTranslationY(),
            peekTranslation.toFloat()
        )
        topAnimator.setDuration(150)
        topAnimator.addUpdateListener(TranslationAnimatorListener(page, 3))
        topAnimator.addListener(ProgressAnimatorListener(1, page, this@MapAgentInfoBinder))
        topAnimator.start()
    }

    /**
     * Both runnables are posted back to back, so code 0 runs before code 1 on the main thread.
     */
    fun postInitialLayouts() {
        val page = mapPage
        val decorView = page.window.decorView
        
        decorView.post(MapLayoutRunnable(page, this@MapAgentInfoBinder, 0))
        decorView.post(MapLayoutRunnable(page, this@MapAgentInfoBinder, 1))
    }

    /**
     * Every field is read directly from presenter.agentData, so that data must be set before this
     * is called.
     */
    fun bindAgentInfo() {
        val page = mapPage
        
        // Container visibility
        visible(page.listLazy.value as FrameLayout)
        gone(page.pinLazy.value as CardView)
        gone(MapPage.agentPagerOf(page))
        
        // Bind agent name
        val progressLabel = page.progressLazy.value as TextView
        progressLabel.setText(page.presenter.agentData.networkName)
        
        // Bind agent address
        val subtitleLabel = page.subtitleLazy.value as TextView
        subtitleLabel.setText(page.presenter.agentData.networkAddress)
        
        // Bind distance
        val distance = page.presenter.agentData.distance
        val distanceLabel = page.emptyStateLazy.value as TextView
        // A distance of 0.0 hides the label. At 1 or more it shows two decimals with km, so 1.234
        // gives 1.23km. Below 1 it is multiplied by 1000 and truncated to whole metres, so 0.4567
        // gives 456m.
        if (distance == 0.0) {
            gone(distanceLabel)
        } else {
            visible(distanceLabel)
            val distanceStr = if (page.presenter.agentData.distance >= 1.0) {
                "%.2fkm".format(page.presenter.agentData.distance)
            } else {
                "%dm".format((page.presenter.agentData.distance * 1000).toInt())
            }
            distanceLabel.setText(distanceStr)
        }
        
        // Bind labels
        val labels = page.presenter.agentData.businessLabel
        // A null or empty label list hides the bottom layout entirely.
        if (labels != null && labels.isNotEmpty()) {
            visible(MapPage.bottomLayoutOf(page))
            val bottomLayout = MapPage.bottomLayoutOf(page)
            // Clearing first stops labels from an earlier bind from piling up.
            bottomLayout.removeAllViews()
            
            val labelSize = labels.size
            var supportIndex = -1
            var cashbackIndex = -1
            
            // Only the first label is checked for CashBack. If it matches, label 0 gets the assist
            // theme and label 1 the secondary theme with an 8dp left margin. Otherwise label 0
            // gets the secondary theme with no margin. Every other label gets the divider theme
            // and an 8dp margin, so [CashBack, A, B] gives assist, secondary plus 8dp, and divider
            // plus 8dp.
            if (labels[0] == "CashBack") {
                cashbackIndex = 0
                supportIndex = 1
            } else {
                supportIndex = 0
            }
            
            for (i in 0 until labelSize) {
                val label = labels[i]
                if (i == cashbackIndex) {
                    val labelView = AgentLabelView(page)
                    labelView.applyAssistTheme()
                    labelView.setText(label)
                    MapPage.bottomLayoutOf(page).addView(labelView)
                } else if (i == supportIndex) {
                    val labelView = AgentLabelView(page)
                    labelView.applySecondaryTheme()
                    labelView.setText(label)
                    // -2 is WRAP_CONTENT for both the width and the height.
                    val layoutParams = ViewGroup.MarginLayoutParams(-2, -2)
                    if (supportIndex == 1) {
                        layoutParams.leftMargin = SizeUtils.dp2px(8.0f)
                    }
                    MapPage.bottomLayoutOf(page).addView(labelView, layoutParams)
                } else {
                    val labelView = AgentLabelView(page)
                    labelView.applyDividerTheme()
                    labelView.setText(label)
                    val layoutParams = ViewGroup.MarginLayoutParams(-2, -2)
                    layoutParams.leftMargin = SizeUtils.dp2px(8.0f)
                    MapPage.bottomLayoutOf(page).addView(labelView, layoutParams)
                }
            }
        } else {
            gone(MapPage.bottomLayoutOf(page))
        }
        
        // Bind phone button
        val phoneButton = page.titleLazy.value as ImageView
        if (page.presenter.agentData.phoneSwitch) {
            visible(phoneButton)
        } else {
            gone(phoneButton)
        }
        
        // Phone button click
        phoneButton.setOnClickListener(MapPageClickListener(page, 1))
        
        val closeButton = page.backgroundLazy.value as ImageView
        closeButton.setOnClickListener(ClickDispatcher(7, this@MapAgentInfoBinder, page))
        
        // Layout visibility by business status
        val businessStatus = page.presenter.agentData.businessStatus
        val bookingsOffLayout = page.listHeaderLazy
        
        // When the business is open, the bookings-off layout is hidden and the card is shown only
        // if bookingNotes is set. When it is closed, the bookings-off layout is shown and the card
        // is always hidden.
        if (businessStatus) {
            gone(bookingsOffLayout.value as LinearLayout)
            if (page.presenter.agentData.bookingNotes) {
                visible(MapPage.cardViewOf(page))
            } else {
                gone(MapPage.cardViewOf(page))
            }
        } else {
            visible(bookingsOffLayout.value as LinearLayout)
            gone(MapPage.cardViewOf(page))
        }
        
        // Card view click
        MapPage.cardViewOf(page).setOnClickListener(MapPageClickListener(page, 2))
        
        val statusBar = page.statusBarView as CardView
        statusBar.setOnClickListener(MapPageClickListener(page, 3))
        
        // Agent picture
        val logoUrl = page.presenter.agentData.pictureUrl
        val logoView = page.toolbarLazy
        // Only a null URL hides the picture; any non-null URL makes the view visible and is passed
        // to loadRemoteImage.
        if (logoUrl != null) {
            visible(logoView.value as ImageView)
            CommonUtils.loadRemoteImage(logoView.value as ImageView, logoUrl)
        } else {
            gone(logoView.value as ImageView)
        }
        
        // Schedule startup
        scheduleStartup()
        
        // Post initial layouts
        postInitialLayouts()
        
        // Show first enter tip
        showFirstEnterTip()
    }
}
