/*
 * Shows a full-screen no-network placeholder whose texts, back button, status-bar spacer and
 * auto-hide flag come from XML attributes read once in init. While attached to a window it
 * registers a callback for internet-capable networks, and it unregisters that callback on detach.
 * Each capability change or loss is posted to the main thread and reported to the refresh listener
 * as true or false. With auto-refresh on, a connected report also hides the view. The refresh
 * button spins its icon once and re-runs the same callback path with the current active network,
 * and the settings button only forwards clicks.
 */
package com.galviza.jalrevo.common.export.view

import android.animation.ObjectAnimator
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.galviza.jalrevo.common.export.R
import com.galviza.jalrevo.common.export.databinding.CmLayoutNotNetworkBinding
import com.galviza.jalrevo.core.callback.CompleteCallback
import com.galviza.jalrevo.custom_view.utils.getDp
import app.view.gone
import app.view.setVisibleOrGone

class NetworkNotConnectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleRes) {

    /**
     * Holds the running refresh-icon rotation so that a new tap or a network report can cancel it
     * first.
     */
    private var animator: ObjectAnimator? = null
    private var refreshListener: CompleteCallback<Boolean>? = null
    private var settingClickListener: View.OnClickListener? = null

    /**
     * Looked up lazily from the application context on first use, which is either a refresh tap or
     * attach.
     */
    private val connectManager: ConnectivityManager by lazy {
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * One lazily created instance is shared by register, unregister and the refresh tap, so
     * unregister receives the exact object that was registered.
     */
    private val mNetworkCallback: ConnectivityManager.NetworkCallback by lazy {
        object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                //自动更新网络状态
                val connected = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                // Network callbacks arrive off the main thread, so the animation, listener and
                // visibility work are posted to this view.
                post {
                    animator?.cancel()
                    refreshListener?.onComplete(connected)
                    // Hiding needs both an internet-capable report and cmAutoRefresh; with
                    // auto-refresh off, only the listener learns of the change.
                    if (connected && autoRefresh) {
                        //恢复网络支持
                        this@NetworkNotConnectView.gone()
                    }
                }
            }

            /**
             * Loss only reports false; it does not cancel the animation or change visibility, so
             * showing the view again is left to the listener.
             */
            override fun onLost(network: Network) {
                post {
                    refreshListener?.onComplete(false)
                }
            }
        }
    }

    /**
     * Set from cmAutoRefresh in init; the lazy callback reads it at call time, after init has run.
     */
    private var autoRefresh = false
    /**
     * Assigned in init right after inflation, so the ?. calls below find it set once the view is
     * constructed.
     */
    val binding: CmLayoutNotNetworkBinding?

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CmNetworkNotConnectView)
        val title = a.getText(R.styleable.CmNetworkNotConnectView_android_title)
        val hint = a.getText(R.styleable.CmNetworkNotConnectView_android_hint)
        val description = a.getText(R.styleable.CmNetworkNotConnectView_android_summary)
        val topHint = a.getText(R.styleable.CmNetworkNotConnectView_cmTopMessage)
        autoRefresh = a.getBoolean(R.styleable.CmNetworkNotConnectView_cmAutoRefresh,false)
        val showBack = a.getBoolean(R.styleable.CmNetworkNotConnectView_cmShowBack,false)
        val includeStatusBar = a.getBoolean(R.styleable.CmNetworkNotConnectView_cmIncludeStatusBar,false)
        a.recycle()
        //inflate layout
        inflate(context, R.layout.cm_layout_not_network, this)
        setBackgroundResource(R.color.ppColorBackgroundLight)
        binding = CmLayoutNotNetworkBinding.bind(this)
        // setTitle runs before the showBack branch, so showBack = true shows the title bar even
        // when an empty title has just hidden it.
        setTitle(title)
        if (showBack){
            binding?.titleBar?.setVisibleOrGone(true)
        }else{
            binding?.titleBar?.backImageView?.gone()
            // Without the back icon, the title gets 16.getDp() of left padding in its place.
            binding?.titleBar?.tvTitle?.setPadding(16.getDp(),0,0,0)
        }
        // Each text falls back to a fixed English string when its attribute is null or empty; for
        // example, no android:hint gives "No Network Connection".
        if (hint.isNullOrEmpty()){
            binding?.tvTitle?.text = "No Network Connection"
        }else{
            binding?.tvTitle?.text =hint
        }
        if (includeStatusBar){
            binding?.statusBarView?.setVisibleOrGone(true)
        }
        if (description.isNullOrEmpty()){
            binding?.tvMessage?.text = "Please check your network settings"
        }else{
            binding?.tvMessage?.text = description
        }
        // The top message is only written when given; otherwise the layout's own text stays.
        if (!topHint.isNullOrEmpty()){
            setTopMessage(topHint)
        }
        binding?.tvRefresh?.setOnClickListener {
            // spin the refresh icon until the network state is reported back
            animator?.cancel()
            animator = ObjectAnimator.ofFloat(binding?.ivRefresh, "rotation", 0f, 360f).apply { start() }
            // The current network is read directly because the registered callback only fires on
            // changes; with no active network or no capabilities, nothing is reported and the icon
            // just finishes its one turn.
            val network = connectManager.activeNetwork
            val capabilities = network?.let { connectManager.getNetworkCapabilities(it) }
            if (network != null && capabilities != null) {
                // Calling the callback by hand reuses the posted path: cancel the animation,
                // report, and possibly hide.
                mNetworkCallback.onCapabilitiesChanged(network, capabilities)
            }
        }

        binding?.tvSettings?.setOnClickListener {
            settingClickListener?.onClick(it)
        }

    }

    /**
     * Drops the animator when the children are detached, so it no longer points at the icon view.
     */
    override fun detachAllViewsFromParent() {
        super.detachAllViewsFromParent()
        try {
            animator?.cancel()
            animator = null
        } catch (e: Exception) {

        }
    }

    fun getRefreshListener(): CompleteCallback<Boolean>? {
        return refreshListener
    }

    fun setRefreshListener(listener: CompleteCallback<Boolean>) {
        refreshListener = listener
    }

    fun setSettingClickListener(listener: View.OnClickListener) {
        settingClickListener = listener
    }

    fun setTitle(title: CharSequence?) {
        binding?.titleBar?.setTitle(title)
        // The title bar is shown only for a non-empty title; null or "" hides it.
        binding?.titleBar?.setVisibleOrGone(!title.isNullOrEmpty())
    }

    /**
     * Writes the centre heading tvTitle, which is the view the android:hint attribute fills, not
     * the title bar.
     */
    fun setSubTitle(title: CharSequence?) {
        binding?.tvTitle?.text = title
    }

    fun setMessage(message: CharSequence?) {
        binding?.tvMessage?.text = message
    }

    fun setTopMessage(message: CharSequence?) {
        binding?.tvTopMessage?.text = message
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val builder = NetworkRequest.Builder()
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val build = builder.build()
        // Each attach registers the shared callback, and the system may then report
        // already-matching networks shortly after.
        connectManager.registerNetworkCallback(build, mNetworkCallback)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with the register in onAttachedToWindow and uses the same lazy callback instance.
        connectManager.unregisterNetworkCallback(mNetworkCallback)
    }

}
