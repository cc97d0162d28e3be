/*
 * Shows a bottom sheet listing AI photo tasks, each with a status button whose look depends on the
 * task's status. The caller supplies the list with `setData` and a button handler with
 * `setOnItemClickListener`. `show` copies the stored list into the adapter each time it is called.
 * `initViews` sets up the window, the sheet's height limits, the empty view and the click routing.
 */
package com.galviza.jalrevo.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.custom_view.Style as AppStyles
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.custom_view.DrawableRes
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.model.ModelEmptyView
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.main.export.bean.AIPhotoTaskBean
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.core.util.ImageLoader
import app.theme.ColorRes2 as AppColors
import app.lazy.LazyFactory
import viewutil.ClickUtils as ClickThrottle
import app.res.StyleRes as AnimationIds
import app.resources9.ResourceIds as CoreStringRes
import mainres.AppStrings
import app.resources11.IdRes
import mainres.LayoutRes2

class AIHomeTaskListDialog@JvmOverloads constructor(
    context: Context?,
    layoutId: Int = 0,
    styleId: Int = AppStyles.BaseDialogTheme
) : BaseDialog(context, layoutId, styleId) {

    /**
     * Only the status view is registered for child clicks, so it is the only view in a row that
     * reaches the dialog's child-click listener.
     */
    class AIHomeTaskListAdapter: BaseQuickAdapter<AIPhotoTaskBean, BaseViewHolder>(LayoutRes2.main_ai_task_list_item) {
        init {
            addChildClickViewIds(IdRes.tv_ai_task_status)
        }
        override fun convert(
            holder: BaseViewHolder,
            item: AIPhotoTaskBean,
        ) {
            val task = item
            // A null or empty picture clears the icon.
            ImageLoader.load(holder.getViewOrNull(IdRes.iv_ai_task_icon),task.taskPicture)
            holder.setText(IdRes.tv_ai_task_name, task.taskTitle?:"")
            // Builds one line from two parts: `cornerContent` in the warning colour, then
            // `subtaskName` in the normal text colour, both at 12 dp. A null part becomes empty
            // text.
            val content = SpanUtils().append(task.cornerContent?:"")
                .setForegroundColor(ContextCompat.getColor(context, AppColors.ppColorWarning))
                .setFontSize(12.getDp(), false)
                .append(task.subtaskName?:"")
                .setForegroundColor(ContextCompat.getColor(context, AppColors.ppColorTextNormal))
                .setFontSize(12.getDp(), false).create()
            holder.setText(IdRes.tv_ai_task_content, content)

            // Status 0 shows an outlined "go" button, 1 shows a filled "claim" button, and 2 hides
            // the button and shows the done group instead.
            if(task.status == 0){
                holder.setGone(IdRes.gp_done, true)
                holder.setGone(IdRes.tv_ai_task_status, false)
                holder.setText(IdRes.tv_ai_task_status, context.getString(CoreStringRes.core_go))
                holder.setTextColor(IdRes.tv_ai_task_status, ContextCompat.getColor(context, AppColors.ppColorWarning))
                holder.setBackgroundResource(IdRes.tv_ai_task_status, DrawableRes.cv_shape_rect_bg_white_corner_stroke_ffaa0c_42)
            }else if(task.status == 1){
                holder.setGone(IdRes.gp_done, true)
                holder.setGone(IdRes.tv_ai_task_status, false)
                holder.setText(IdRes.tv_ai_task_status, context.getString(CoreStringRes.core_claim))
                holder.setTextColor(IdRes.tv_ai_task_status, ContextCompat.getColor(context, ColorRes.md_white_1000))
                holder.setBackgroundResource(IdRes.tv_ai_task_status, DrawableRes.cv_shape_rect_bg_ffaa0c_corner_42)
            }else if(task.status == 2){
                holder.setGone(IdRes.gp_done, false)
                holder.setGone(IdRes.tv_ai_task_status, true)
            }
        }
    }

    private val mTitleTv: TextView? by LazyFactory.lazyFast {
        findViewById(IdRes.tv_dialog_title)
    }

    private val mTaskRy: RecyclerView? by LazyFactory.lazyFast {
        findViewById(IdRes.ry_task_list)
    }

    private val mCloseIv: ImageView? by LazyFactory.lazyFast {
        findViewById(IdRes.iv_dialog_close)
    }

    private val mBody: ConstraintLayout? by LazyFactory.lazyFast {
        findViewById(IdRes.cl_body)
    }

    private var data: List<AIPhotoTaskBean>? = null

    private var clickFunction: ((adapter:BaseQuickAdapter<*, *>, AIPhotoTaskBean, Int) -> Unit)? = null

    private val mAdapter by LazyFactory.lazyFast { AIHomeTaskListAdapter() }

    override fun initViews() {
        setContentView(LayoutRes2.main_ai_task_list_dialog)
        // Keeps the sheet between 30% and 88% of the screen height, e.g. a 2000 px screen gives a
        // minimum of 600 px and a maximum of 1760 px.
        mBody?.maxHeight = (ScreenUtils.getScreenHeight() * 0.88).toInt()
        mBody?.minHeight = (ScreenUtils.getScreenHeight() * 0.3).toInt()

        // Anchors the dialog to the bottom at full screen width, with the bottom-in/out animation
        // and a height that wraps the content.
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(AnimationIds.dialog_bottom_in_out)
            attributes = attributes.apply {
                width = ScreenUtils.getScreenWidth()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        mTaskRy?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mTaskRy?.adapter = mAdapter
        // Shown by the adapter whenever the list is empty, including when `setData` was never
        // called.
        mAdapter.setEmptyView(ModelEmptyView(context, null).apply {
            iconIv.setImageResource(DrawableRes.cv_empty_no_transaction_history)
            messageTv.setText(AppStrings.main_ai_task_list_empty)
            messageTv.setTextColor(ContextCompat.getColor(context, AppColors.ppColorTextPrimary))
            setBackgroundColor(ContextCompat.getColor(context, ColorRes.md_white_1000))
        })

        // Taps that `isFastClick` reports as too quick are ignored, so one tap runs the handler at
        // most once.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if(ClickThrottle.isFastClick()){
                return@setOnItemChildClickListener
            }
            when(view.id){
                IdRes.tv_ai_task_status -> {
                    // `getItemOrNull` skips the callback if the position no longer maps to an
                    // item.
                    mAdapter.getItemOrNull(position)?.let {
                        clickFunction?.invoke(adapter, it, position)
                    }
                }
                else -> {

                }
            }
        }

        mCloseIv?.setOnClickListener {
            dismiss()
        }

    }

    fun setData(data: List<AIPhotoTaskBean>): AIHomeTaskListDialog{
        this.data = data
        return this
    }

    fun  setOnItemClickListener(function: (adapter:BaseQuickAdapter<*, *>,AIPhotoTaskBean, Int) -> Unit): AIHomeTaskListDialog{
        clickFunction = function
        return this
    }

    override fun show() {
        // A null list is replaced with an empty one, so the empty view appears. Calling `show`
        // again reloads whatever `setData` last stored.
        mAdapter.setList(data?:ArrayList())
        super.show()
    }
}
