/*
 * A LinearLayoutCompat that loads a GaiaX template on a background coroutine and then either
 * renders it with JSON data or shows a fallback view. Callers chain the setters and then call
 * build(), which does nothing unless the biz and id are non-empty. When the load succeeds and data
 * is present, toBindTemplate is posted; every other outcome goes through updateEmptyView. The view
 * is its own LifecycleOwner: attaching moves it to STARTED, and detaching moves it back to CREATED
 * and cancels any tracked jobs still running. It starts out gone.
 */
package com.galviza.jalrevo.core.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.alibaba.gaiax.GXRegisterCenter
import com.alibaba.gaiax.GXTemplateEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewutil.ViewUtils
import qf.GaiaXTemplateEventListener
import te.GaiaXEngine
import te.GaiaXTemplateRepository

class ModelGaiaXView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr), LifecycleOwner {

    /**
     * Nullable so the lifecycle getter can create it on demand.
     */
    private var lifecycleRegistry: LifecycleRegistry? = null

    //服务
    protected var templateBiz: String? = null

    //模板key
    protected var templateId: String? = null

    //模板版本
    protected var templateVersion: String? = null

    //封装模型数据
    protected var templateShowDataJson: String? = null

    //默认空界面
    protected var templateEmptyView: View? = null

    //所有job
    private val jobs: MutableList<Job?> = ArrayList()

    /**
     * The state is set to CREATED before anything uses lifecycleScope. The view stays gone until
     * updateEmptyView makes it visible.
     */
    init {
        //初始化生命周期
        lifecycleRegistry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.CREATED }

        //初始化引擎
        GaiaXEngine.get(context)

        //初始化模版仓库

        val provider = GXRegisterCenter.a()
        provider.b(GaiaXTemplateRepository.get(), 10)

        //默认隐藏
        ViewUtils.gone(this)
    }

    //传入data数据
    fun setTemplateShowData(json: String): ModelGaiaXView {
        this.templateShowDataJson = json
        return this
    }

    //传入服务
    fun setTemplateBiz(bizId: String): ModelGaiaXView {
        this.templateBiz = bizId
        return this
    }

    //传入模版
    fun setTemplateId(templateId: String): ModelGaiaXView {
        this.templateId = templateId
        return this
    }

    //传入模版版本
    fun setTemplateVersion(Version: String): ModelGaiaXView {
        this.templateVersion = Version
        return this
    }

    fun setTemplateEmptyView(view: View): ModelGaiaXView {
        this.templateEmptyView = view
        return this
    }

    /**
     * A null templateVersion is passed through as is. Every call launches a new load job.
     */
    fun build() {
        if (!TextUtils.isEmpty(templateBiz) && !TextUtils.isEmpty(templateId)) {
            addTemplate(templateBiz!!, templateId!!, templateVersion, {
                if (!TextUtils.isEmpty(templateShowDataJson)) {
                    // bind data
                    visibility = View.INVISIBLE
                    post { toBindTemplate() }
                } else {
                    // 加载模版成功但没有数据
                    post { updateEmptyView(true) }
                }
            }, {
                //加载模版失败
                post { updateEmptyView(true) }
            })
        }
    }

    /**
     * 创建模板视图并绑定数据
     */
    private fun toBindTemplate() {
        // Any exception while creating or binding ends in the empty view. If the data is empty,
        // nothing is added but onSuccess still runs and shows the view.
        kotlin.runCatching {
            val templateItem = GXTemplateEngine.GXTemplateItem(context, templateBiz!!, templateId!!)
            width
            measuredWidth
            // Only the width is fixed and the height is left null; for example, a width of 1080
            // gives 1080f.
            val measureSize = GXTemplateEngine.GXMeasureSize(width.toFloat(), null)
            templateShowDataJson?.takeIf { it.isNotEmpty() }?.let {
                val templateData = GXTemplateEngine.GXTemplateData(JSON.parseObject(templateShowDataJson))
                templateData.c = GaiaXTemplateEventListener(this)
                val templateView = GXTemplateEngine.instance.createView(templateItem, measureSize)
                GXTemplateEngine.instance.bindData(templateView, templateData)
                // The template view is inserted at index 0, ahead of any existing children.
                addView(templateView, 0)
            }
        }.onSuccess {
            updateEmptyView(false)
        }.onFailure {
            updateEmptyView(true)
        }
    }

    /**
     * Jobs are kept here so that onDetachedFromWindow can cancel any that are still active. Null
     * entries are accepted and skipped there.
     */
    fun addJob(job: Job?) {
        jobs.add(job)
    }

    fun addTemplate(
        templateBiz: String,
        templateId: String,
        version: String?,
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
    ) {
        // Runs on IO. The load result itself is discarded; only whether it threw matters, and the
        // matching callback is invoked on Main.
        addJob(this.lifecycleScope.launch(Dispatchers.IO) {
            val result = kotlin.runCatching {
                //加载模版
                GaiaXTemplateRepository.get()
                    .load(templateId, version, templateBiz)
            }

            if (result.isSuccess) {
                withContext(Dispatchers.Main) {
                    onSuccess.invoke()
                }
            }
            if (result.isFailure) {

                withContext(Dispatchers.Main) {
                    onFailure.invoke()
                }

            }

        })
    }

    /**
     * 更新空界面
     */
    fun updateEmptyView(isEmpty: Boolean) {
        // If the fallback view already has any parent, it is not added again. Either way this view
        // is made visible.
        if (isEmpty) {
            templateEmptyView?.let {
                //显示空界面

                val layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = Gravity.CENTER
                it.layoutParams = layoutParams
                if (it.parent == null) addView(it, 0)
                ViewUtils.visible(this)
            } ?: let {
                //没有传入空界面隐藏模板
                ViewUtils.gone(this)
            }
        } else {
            //有数据时显示模板
            ViewUtils.visible(this)
        }
    }


    /**
     * Recreates the registry if it is null, so callers always get a Lifecycle back.
     */
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry ?: LifecycleRegistry(this).also { lifecycleRegistry = it }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry?.currentState = Lifecycle.State.STARTED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Job cancellation happens on every detach, so a template load still in flight is
        // abandoned.
        lifecycleRegistry?.currentState = Lifecycle.State.CREATED
        jobs.forEach {
            if (it?.isActive == true) {
                it.cancel()
            }
        }
    }

    //强制上层不拦截触摸事件
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // This runs on every event, so ancestors such as scrolling containers never intercept
        // gestures that start inside this view.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

}
