package viewutil

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.AnimRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.resources8.ViewIds
import com.bumptech.glide.Glide
import com.galviza.jalrevo.core.bean.SplitBillMemberBean

/**
 * View 工具：显隐、点击监听、提示、头像叠放
 */
object ViewUtils {

    private const val MIN_CLICK_INTERVAL = 500L

    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setVisibleOrGone(view: View?, visible: Boolean) {
        setVisible(view, visible)
    }

    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun visible(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun gone(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun isVisible(view: View?): Boolean = view?.visibility == View.VISIBLE

    /**
     * 自身及所有父布局都可见时为 true
     */
    @JvmStatic
    fun isShown(view: View?): Boolean = view?.isShown == true

    /**
     * 显示时先置为 VISIBLE 再播放动画；隐藏时动画结束后置为 GONE。已处于目标状态时不做任何事
     */
    @JvmStatic
    fun animateVisibility(view: View?, visible: Boolean, @AnimRes animResId: Int) {
        if (view == null) return
        if (visible) {
            if (view.visibility == View.VISIBLE) return
            view.visibility = View.VISIBLE
            view.startAnimation(AnimationUtils.loadAnimation(view.context, animResId))
        } else {
            if (view.visibility != View.VISIBLE) return
            val animation = AnimationUtils.loadAnimation(view.context, animResId)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    view.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            view.startAnimation(animation)
        }
    }

    /**
     * 以内边距的形式偏移 view 的内容，参数顺序为 上、左、右、下
     */
    @JvmStatic
    fun setOffsets(view: View?, top: Int, left: Int, right: Int, bottom: Int) {
        view?.setPadding(left, top, right, bottom)
    }

    @JvmStatic
    fun setClickListener(view: View?, listener: View.OnClickListener?) {
        view?.setOnClickListener(listener)
    }

    @JvmStatic
    fun setClickListener(view: View?, onClick: (View) -> Unit) {
        view?.setOnClickListener { onClick(it) }
    }

    @JvmStatic
    fun setClickListener(listener: View.OnClickListener?, vararg views: View?) {
        for (view in views) {
            view?.setOnClickListener(listener)
        }
    }

    @JvmStatic
    fun setOnClickListener(listener: View.OnClickListener?, vararg views: View?) {
        setClickListener(listener, *views)
    }

    @JvmStatic
    fun setOnClickListeners(listener: View.OnClickListener?, vararg views: View?) {
        setClickListener(listener, *views)
    }

    @JvmStatic
    fun bindClick(listener: View.OnClickListener?, vararg views: View?) {
        setClickListener(listener, *views)
    }

    @JvmStatic
    fun setClickListeners(onClick: (View) -> Unit, vararg views: View?) {
        val listener = View.OnClickListener { onClick(it) }
        setClickListener(listener, *views)
    }

    @JvmStatic
    fun setClick(onClick: (View) -> Unit, view: View?) {
        view?.setOnClickListener { onClick(it) }
    }

    @JvmStatic
    fun setOnClick(view: View?, onClick: (View) -> Unit) {
        view?.setOnClickListener { onClick(it) }
    }

    /**
     * 上次点击后 MIN_CLICK_INTERVAL 内的点击被忽略
     */
    @JvmStatic
    fun setDebouncedClick(view: View?, listener: View.OnClickListener) {
        view?.setOnClickListener(debounced(listener))
    }

    @JvmStatic
    fun setDebouncedClickListener(listener: View.OnClickListener, vararg views: View?) {
        setClickListener(debounced(listener), *views)
    }

    private fun debounced(listener: View.OnClickListener): View.OnClickListener {
        return object : View.OnClickListener {
            private var last = 0L

            override fun onClick(v: View) {
                val now = SystemClock.elapsedRealtime()
                if (now - last < MIN_CLICK_INTERVAL) {
                    return
                }
                last = now
                listener.onClick(v)
            }
        }
    }

    @JvmStatic
    fun isActivityValid(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }

    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean = isActivityValid(activity)

    @JvmStatic
    fun showToast(context: Context?, message: CharSequence?) {
        if (context == null || message.isNullOrEmpty()) return
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * 带可选参数的 showToast；defaultsMask 中置位的参数（第 2 位起依次为 gravity、delayMillis、duration）按默认值处理
     */
    @JvmStatic
    fun showToast(
        context: Context?,
        message: CharSequence?,
        gravity: Int?,
        delayMillis: Long,
        duration: Int?,
        defaultsMask: Int,
    ) {
        if (context == null || message.isNullOrEmpty()) return
        val useGravity = if (defaultsMask and 0x4 != 0) null else gravity
        val delay = if (defaultsMask and 0x8 != 0) 0L else delayMillis
        val length = if (defaultsMask and 0x10 != 0 || duration == null) Toast.LENGTH_SHORT else duration
        val appContext = context.applicationContext
        val action = Runnable {
            val toast = Toast.makeText(appContext, message, length)
            if (useGravity != null) {
                toast.setGravity(useGravity, 0, 0)
            }
            toast.show()
        }
        if (delay > 0L) {
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(action, delay)
        } else {
            action.run()
        }
    }

    @JvmStatic
    fun showMessage(context: Context?, message: CharSequence?) {
        showToast(context, message)
    }

    @JvmStatic
    fun showErrorMessage(context: Context?, message: CharSequence?) {
        showToast(context, message)
    }

    @JvmStatic
    fun showErrorMessage(fragment: Fragment?, message: CharSequence?) {
        showToast(fragment?.context, message)
    }

    /**
     * 只有一个确定按钮的消息对话框
     */
    @JvmStatic
    fun showMessageDialog(context: Context, content: CharSequence?): AlertDialog? {
        if (context is Activity && !isActivityValid(context)) return null
        return AlertDialog.Builder(context)
            .setMessage(content)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * 叠放头像：offset 为距起始（fromEnd 时为末端）的外边距；moreNum > 0 的占位项显示 "+N"；
     * 只有一个头像时同时显示名字
     */
    @JvmStatic
    fun bindAvatar(
        context: Context,
        itemView: View,
        member: SplitBillMemberBean,
        offset: Int,
        fromEnd: Boolean,
        single: Boolean,
    ) {
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        if (fromEnd) {
            params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            params.marginEnd = offset
        } else {
            params.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            params.marginStart = offset
        }
        itemView.layoutParams = params

        val avatar = itemView.findViewById<ImageView>(ViewIds.iv_aabill_avartar)
        val name = itemView.findViewById<TextView>(ViewIds.tv_aabill_name)
        if (member.moreNum > 0) {
            avatar?.setImageDrawable(null)
            name?.text = "+" + member.moreNum
            setVisible(name, true)
            return
        }
        if (avatar != null) {
            Glide.with(context).load(member.payerHeadPortrait).into(avatar)
        }
        if (single) {
            name?.text = if (member.payerName.isNullOrBlank()) member.payerPhone else member.payerName
        }
        setVisible(name, single)
    }

    @JvmStatic
    fun bindAvatarItem(
        context: Context,
        itemView: View,
        member: SplitBillMemberBean,
        offset: Int,
        fromEnd: Boolean,
        single: Boolean,
    ) {
        bindAvatar(context, itemView, member, offset, fromEnd, single)
    }
}
