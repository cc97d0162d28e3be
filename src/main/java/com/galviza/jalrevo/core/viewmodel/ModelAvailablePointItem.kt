package com.galviza.jalrevo.core.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.bridge.NetworkClients
import app.listener.SwitchClickListener
import app.resources9.LayoutIds
import app.resources9.StyleableIds
import app.resources9.ViewIds
import app.util.CommonUtils
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CorePointInfoBean
import com.galviza.jalrevo.custom_view.model.BaseLinearLayout
import com.galviza.jalrevo.custom_view.utils.formatHtmlText
import com.galviza.jalrevo.custom_view.utils.getDp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ModelAvailablePointItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): BaseLinearLayout(context, attrs, defStyleAttr) {

    var transType: String? = null
    /**
     * Read once from the layout attributes; nothing changes it afterwards.
     */
    private val autoload: Boolean
    /**
     * When true, bindItem prefers darkContent, falling back to content only when darkContent is
     * null.
     */
    var useDarkContent = false
    /** The page's points switch; while off the item stays hidden and is not loaded. */
    var pointsEnabled = true

    private val tvNameLazy = lazy {
        findViewById<TextView>(ViewIds.tv_name)
    }
    private val tvName by tvNameLazy

    private val ivIconLazy = lazy {
        findViewById<ImageView>(ViewIds.iv_icon)
    }
    private val ivIcon by ivIconLazy

    init {
        val array = context.obtainStyledAttributes(attrs, StyleableIds.CoreModelAvailPointItems, defStyleAttr, 0)

        transType = array.getString(StyleableIds.CoreModelAvailPointItems_pointTransType)
        autoload = array.getBoolean(StyleableIds.CoreModelAvailPointItems_pointAutoload, false)

        array.recycle()

        inflate(context, LayoutIds.core_layout_available_point_item, this)

        // Fixes the line at full width and 20 dp high.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 20.getDp())
        visibility = GONE
    }

    /**
     * Does nothing without a login. An unsuccessful answer leaves visibility as it was, so a
     * hidden item stays hidden.
     */
    fun queryPoints() {
        if (!BaseApplication.hasLogin()) {
            return
        }
        val job = lifecycleScope.launch(Dispatchers.IO) {
            // A failed call, an unsuccessful answer or one without data leaves the item as it is;
            // otherwise it is shown and bound on the main thread.
            runCatching {
                // A null transType is sent as an empty string.
                NetworkClients.payApi.queryPointInfo(transType ?: "")
            }.onSuccess { result ->
                val bean = result?.takeIf { it.isSuccess }?.data ?: return@onSuccess
                withContext(Dispatchers.Main) {
                    visibility = VISIBLE
                    bindItem(bean)
                }
            }
        }

        addJob(job)
    }

    /** Loads the points line again for [transType], or hides it while [pointsEnabled] is off. */
    fun refresh() {
        // When enabled it does not hide the item first, so an item already shown keeps its old
        // content until a new answer arrives.
        if (pointsEnabled) {
            queryPoints()
        } else {
            visibility = GONE
        }
    }

    /**
     * The icon and the text change only when the bean supplies them; otherwise the earlier values
     * stay.
     */
    private fun bindItem(bean: CorePointInfoBean) {
        val ivIcon = ivIcon
        if (ivIcon != null){
            if (!bean.icon.isNullOrEmpty()) {
                CommonUtils.loadRemoteImage(ivIcon, bean.icon)
            }
        }

        val content = if (useDarkContent) bean.darkContent else bean.content
        // For example, with dark content on and darkContent null, content is used. With
        // darkContent empty, the empty value is kept and the text is left unchanged.
        val resolvedContent = content ?: bean.content
        if (!TextUtils.isEmpty(resolvedContent)) {
            tvName?.text = resolvedContent.formatHtmlText()
        }

        // Each bind replaces the click handler with one holding the latest bean.
        val onClickListener = SwitchClickListener(1, bean, this)
        setOnClickListener(onClickListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if(autoload){
            refresh()
        }
    }

    /**
     * A static entry point for Java callers that binds a bean directly.
     */
    companion object {
        /** Binds a loaded point info to the item (the query's main-thread step). */
        @JvmStatic
        fun bindPointInfo(item: ModelAvailablePointItem, bean: CorePointInfoBean) = item.bindItem(bean)
    }

}
