// Stand-in for react-native-screens' TabsHost (npm react-native-screens, gamma tabs): a bottom
// navigation bar over the fragment of the selected TabScreen; tab bar options redraw the bar.
package com.swmansion.rnscreens.gamma.tabs

import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Choreographer
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.FragmentActivity
import com.facebook.react.uimanager.ThemedReactContext
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class TabsHost(val reactContext: ThemedReactContext) : FrameLayout(reactContext) {
    /** Puts each tab's test id and accessibility label on its bar item. */
    class TabItemTagger(
        @JvmField val primary: BottomNavigationView,
        @JvmField val secondary: ArrayList<TabScreenFragment>,
    ) {
        fun setTabItemTag(item: MenuItem, screen: TabScreen) {
            primary.findViewById<View>(item.itemId)?.tag = screen.tabBarItemTestID
            if (Build.VERSION.SDK_INT >= 26) {
                MenuItemCompat.setContentDescription(item, screen.tabBarItemAccessibilityLabel)
            }
        }
    }

    private val bottomNavigationView = BottomNavigationView(reactContext)
    private val contentView = FrameLayout(reactContext).apply { id = View.generateViewId() }
    private val fragments = ArrayList<TabScreenFragment>()
    private var selectedIndex = 0
    private var selectionDirty = false
    private var appearanceDirty = false
    private var updatePosted = false

    @JvmField
    val t = TabItemTagger(bottomNavigationView, fragments)

    /** Whether K is posted and has not run yet. */
    @JvmField
    var o = false

    /** Measures and lays the host out again at its current size on the next frame. */
    @JvmField
    val K: Choreographer.FrameCallback? = Choreographer.FrameCallback {
        o = false
        measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
        )
        layout(left, top, right, bottom)
    }

    @JvmField
    val w: ReadWriteProperty<Any?, Boolean> = Delegates.observable(true) { _, old, new -> c(this, old, new) }

    var tabBarItemActiveIndicatorEnabled: Boolean by w
    var tabBarHidden: Boolean by Delegates.observable(false) { _, old, new ->
        if (old != new) {
            e(null)
            c(this, old, new)
        }
    }
    var tabBarBackgroundColor: Int? by Delegates.observable(null) { _, old, new -> c(this, old, new) }
    var tabBarItemTitleFontColor: Int? by Delegates.observable(null) { _, old, new -> c(this, old, new) }
    var tabBarItemTitleFontColorActive: Int? by Delegates.observable(null) { _, old, new -> c(this, old, new) }
    var tabBarItemIconColor: Int? by Delegates.observable(null) { _, old, new -> c(this, old, new) }
    var tabBarItemIconColorActive: Int? by Delegates.observable(null) { _, old, new -> c(this, old, new) }
    var tabBarItemRippleColor: Int? by Delegates.observable(null) { _, old, new -> c(this, old, new) }
    var tabBarItemActiveIndicatorColor: Int? by Delegates.observable(null) { _, old, new -> c(this, old, new) }
    var tabBarItemLabelVisibilityMode: String? by Delegates.observable(null) { _, old, new -> c(this, old, new) }
    var tabBarItemTitleFontFamily: String? by Delegates.observable(null) { _, old, new -> c(this, old, new) }
    var tabBarItemTitleFontStyle: String? by Delegates.observable(null) { _, old, new -> c(this, old, new) }
    var tabBarItemTitleFontWeight: String? by Delegates.observable(null) { _, old, new -> c(this, old, new) }
    var tabBarItemTitleFontSize: Float? by Delegates.observable(null) { _, old, new -> c(this, old, new) }
    var tabBarItemTitleFontSizeActive: Float? by Delegates.observable(null) { _, old, new -> c(this, old, new) }

    init {
        super.addView(contentView, -1, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        super.addView(
            bottomNavigationView,
            -1,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM),
        )
        bottomNavigationView.setOnItemSelectedListener { item ->
            a(this, item)
            true
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is TabScreen) {
            child.host = this
            val at = if (index < 0 || index > fragments.size) fragments.size else index
            fragments.add(at, TabScreenFragment(child))
            selectionDirty = true
            appearanceDirty = true
            postUpdate()
            return
        }
        super.addView(child, index, params)
    }

    /** Runs a fresh measure and layout pass on the next frame, then [after]. */
    fun e(after: Runnable?) {
        if (!o && K != null) {
            o = true
            Choreographer.getInstance().postFrameCallback(K)
        }
        if (after != null) {
            post(after)
        }
    }

    private fun postUpdate() {
        if (updatePosted) {
            return
        }
        updatePosted = true
        post {
            updatePosted = false
            if (selectionDirty) {
                selectionDirty = false
                d(this)
            }
            if (appearanceDirty) {
                appearanceDirty = false
                b(this)
            }
        }
    }

    companion object {
        private const val STATE_CHECKED = android.R.attr.state_checked

        @JvmField
        val L: Array<KProperty<*>> = arrayOf(
            TabsHost::tabBarHidden,
            TabsHost::tabBarBackgroundColor,
            TabsHost::tabBarItemActiveIndicatorEnabled,
        )

        /** A tab bar option changed from old to new: the bar is redrawn on the next pass. */
        @JvmStatic
        fun c(host: TabsHost, old: Any?, new: Any?) {
            if (old != new) {
                host.appearanceDirty = true
                host.postUpdate()
            }
        }

        /** The user picked a bar item: its tab becomes the selected one. */
        fun a(host: TabsHost, item: MenuItem) {
            if (item.itemId != host.selectedIndex && item.itemId in host.fragments.indices) {
                host.selectedIndex = item.itemId
                host.selectionDirty = true
                host.postUpdate()
            }
        }

        /** Shows the selected tab's fragment in the content view. */
        fun d(host: TabsHost) {
            var context = host.context
            while (context !is FragmentActivity && context is ContextWrapper) {
                context = context.baseContext
            }
            val activity = (context as? FragmentActivity) ?: (host.reactContext.currentActivity as? FragmentActivity)
            val manager = activity?.supportFragmentManager ?: return
            if (manager.isStateSaved || host.fragments.isEmpty()) {
                return
            }
            val selected = host.fragments[host.selectedIndex.coerceIn(0, host.fragments.size - 1)]
            manager.beginTransaction()
                .setReorderingAllowed(true)
                .replace(host.contentView.id, selected)
                .commitNowAllowingStateLoss()
        }

        /** Redraws the bar: one item per tab with its title and icon, then the bar's colours. */
        fun b(host: TabsHost) {
            val bar = host.bottomNavigationView
            val menu = bar.menu
            if (menu.size() != host.fragments.size) {
                menu.clear()
            }
            host.fragments.forEachIndexed { index, fragment ->
                val screen = fragment.b
                val item = menu.findItem(index) ?: menu.add(0, index, 0, screen.tabTitle)
                item.title = screen.tabTitle
                item.icon = screen.icon
                host.t.setTabItemTag(item, screen)
                val badge = screen.badgeValue
                if (badge == null) {
                    bar.getBadge(index)?.isVisible = false
                } else {
                    val drawable = bar.getOrCreateBadge(index)
                    drawable.isVisible = true
                    drawable.clearNumber()
                    drawable.clearText()
                    val number = badge.toIntOrNull()
                    if (number != null) drawable.number = number else if (badge.isNotEmpty()) drawable.text = badge
                    screen.tabBarItemBadgeTextColor?.let { drawable.badgeTextColor = it }
                    screen.tabBarItemBadgeBackgroundColor?.let { drawable.backgroundColor = it }
                }
            }
            bar.visibility = if (host.tabBarHidden) View.GONE else View.VISIBLE
            host.tabBarBackgroundColor?.let { bar.background = ColorDrawable(it) }
            val states = arrayOf(intArrayOf(-STATE_CHECKED), intArrayOf(STATE_CHECKED))
            host.tabBarItemTitleFontColor?.let {
                bar.itemTextColor = ColorStateList(states, intArrayOf(it, host.tabBarItemTitleFontColorActive ?: it))
            }
            host.tabBarItemIconColor?.let {
                bar.itemIconTintList = ColorStateList(states, intArrayOf(it, host.tabBarItemIconColorActive ?: it))
            }
            host.tabBarItemRippleColor?.let { bar.itemRippleColor = ColorStateList.valueOf(it) }
            bar.isItemActiveIndicatorEnabled = host.tabBarItemActiveIndicatorEnabled
            host.tabBarItemActiveIndicatorColor?.let { bar.itemActiveIndicatorColor = ColorStateList.valueOf(it) }
            bar.labelVisibilityMode = when (host.tabBarItemLabelVisibilityMode) {
                "selected" -> 0
                "labeled" -> 1
                "unlabeled" -> 2
                else -> -1
            }
            if (host.selectedIndex in host.fragments.indices) {
                bar.menu.getItem(host.selectedIndex).isChecked = true
            }
        }
    }
}
