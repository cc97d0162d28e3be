/*
 * Builds an "all functions" screen as a vertical stack of menu sections inside contentRoot, each
 * backed by a HomeMenuSection holder. setupView finds contentRoot and starts an
 * AllFunctionMenuLoader on the IO dispatcher with the flag true; EventBus events 307 and 308 start
 * another one with the flag false. A "recently used" section is tracked through recentMenuView and
 * recentMenuHolder, so recordRecentMenu can refresh it in place, remove it, or create it at the
 * top. EventBus registration in initData is paired with unregistration in onDestroy.
 */
package com.galviza.jalrevo.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.HomePageMenuData
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.main.R
import com.galviza.jalrevo.util.RecentMenuCache
import app.home.AllFunctionMenuClickListener
import app.home.AllFunctionMenuLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jessyan.autosize.internal.CancelAdapt
import app.home3.HomeMenuSection
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.AppCommonUtils
import app.util.StatisticsUtil

@Route(path = "/app/all_function_activity", name = "全部功能页/My Service")
class AllFuncationActivityV2 : BaseActivity(), CancelAdapt {
    /**
     * Non-null only while a recent section is attached to contentRoot, so recordRecentMenu can
     * remove exactly that view.
     */
    var recentMenuView: View? = null

    /**
     * Paired with recentMenuView; both are set together and cleared together.
     */
    var recentMenuHolder: HomeMenuSection?=null
    var contentRoot: LinearLayout? = null
    override fun getLayoutId(): Int = R.layout.main_activity_all_function_v2

    override fun initData() {
        EventBus.getDefault().register(this@AllFuncationActivityV2)
    }

    override fun initStatusBar() {
        super.initStatusBar(ContextCompat.getColor(this, R.color.ppColorBackgroundDark), true)
    }

    /**
     * False lets this screen follow night mode.
     */
    override fun isForceNoNightMode(): Boolean {
        return false
    }

    /**
     * Passing contentRoot with attachToRoot false gives the inflated view its layout params
     * without attaching it, and addView then appends it after any existing sections. Empty lists
     * add no section at all. Items here get click listener mode 1; recent items get 0.
     */
    fun addMenuSection(title: String?, menuList: ArrayList<HomePageMenuData>) {
        if (menuList.isEmpty()) {
            return
        }
        val sectionView = LayoutInflater.from(this).inflate(R.layout.main_layout_menu_model, contentRoot, false)
        val sectionHolder = HomeMenuSection(sectionView)
        sectionHolder.itemClickListener = AllFunctionMenuClickListener(this, 1)
        sectionHolder.setMenu(title, menuList)
        contentRoot?.addView(sectionView)
    }

    /**
     * Inserts at index 0, so the recent section sits above every other section, and keeps
     * references for later updates. An empty list adds nothing and leaves both references
     * untouched.
     */
    fun addRecentMenuSection(menuList: ArrayList<HomePageMenuData>) {
        if (menuList.isEmpty()) {
            return
        }
        val sectionView = LayoutInflater.from(this).inflate(R.layout.main_layout_menu_model, contentRoot, false)
        val sectionHolder = HomeMenuSection(sectionView)
        sectionHolder.itemClickListener = AllFunctionMenuClickListener(this, 0)
        sectionHolder.setMenu(getString(R.string.main_recently_used), menuList)
        contentRoot?.addView(sectionView, 0)
        recentMenuView = sectionView
        recentMenuHolder = sectionHolder
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    /**
     * Does not call super, so the default back handling never runs; back always leads to
     * AppCommonUtils.gotoHome instead.
     */
    override fun onBackPressed() {
        AppCommonUtils.gotoHome(null)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread; null events are ignored. Only types 307 and 308 trigger a
     * reload, which runs off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEventBusMessage(eventBusMessage: MessageEvent?) {
        if (eventBusMessage == null) {
            return
        }
        if (eventBusMessage.eventType == 307
            || eventBusMessage.eventType == 308) {
            lifecycleScope.launch(Dispatchers.IO) {
                AllFunctionMenuLoader(this@AllFuncationActivityV2, false).load()
            }
        }
    }

    /**
     * Created on first access and then reused, so every getDefaultMenus call returns the same list
     * instance.
     */
    private val recentMenusLazy: Lazy<ArrayList<HomePageMenuData>> = lazy {
        ArrayList<HomePageMenuData>()
    }

    fun getDefaultMenus(): ArrayList<HomePageMenuData> {
        return recentMenusLazy.value
    }

    /**
     * Writes the tapped menu into RecentMenuCache first, so the resolved list already includes it.
     * An empty result removes the section and clears both references, so the next non-empty result
     * rebuilds it through addRecentMenuSection. Otherwise the existing holder is refilled rather
     * than inserting a duplicate section. The result is copied into a new ArrayList because
     * setMenu takes that type.
     */
    fun recordRecentMenu(data: HomePageMenuData) {
        RecentMenuCache.addRecentMenu(data.menuId, data.menuName)

        val recentMenuList = RecentMenuCache.resolveRecentMenus(RecentMenuCache.getRecentMenus(), getDefaultMenus())
        if (recentMenuList.isEmpty()) {
            recentMenuView?.let { view ->
                contentRoot?.removeView(view)
            }
            recentMenuView = null
            recentMenuHolder = null
        } else {
            val menuList = ArrayList(recentMenuList)
            val holder = recentMenuHolder
            if (holder != null) {
                holder.setMenu(getString(R.string.main_recently_used), menuList)
            } else {
                addRecentMenuSection(menuList)
            }
        }
    }

    /**
     * contentRoot must be found before the loader starts, because addMenuSection and
     * addRecentMenuSection do nothing through a null contentRoot.
     */
    override fun setupView() {
        ARouter.getInstance().inject(this@AllFuncationActivityV2)
        contentRoot = findViewById(R.id.content_root)

        lifecycleScope.launch(Dispatchers.IO) {
            AllFunctionMenuLoader(this@AllFuncationActivityV2, true).load()
        }
        StatisticsUtil.getInstance().trackView("MySerview_View")
    }
}
