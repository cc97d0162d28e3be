package com.galviza.jalrevo.core.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base of the app's fragments. The view comes from [createViewBinding]; once it exists the hooks
 * run in the order setupViewModel, initView, initData, loadData (later for a lazy page).
 */
abstract class BaseFragment : Fragment(), IBaseView {

    /**
     * Taken from the runtime class, so logs name the concrete page.
     */
    @JvmField
    val TAG: String = javaClass.simpleName

    /**
     * The activity this fragment is attached to; null before onAttach and after onDetach.
     */
    @JvmField
    var mActivity: FragmentActivity? = null

    /**
     * The view returned from onCreateView; cleared in onDestroyView.
     */
    @JvmField
    var rootView: View? = null

    /**
     * Finds a view in [rootView] (or the fragment's view), so it works once the view is created.
     */
    fun <T : View> findViewById(id: Int): T = (rootView ?: requireView()).findViewById(id)

    /**
     * The dark mode of the hosting BaseActivity; false when detached or hosted by another activity.
     */
    open fun isDarkMode(): Boolean = (activity as? BaseActivity)?.isDarkMode() ?: false

    protected var mCompositeDisposable: CompositeDisposable? = null

    /**
     * When true, [loadData] is not run with the view but left to the subclass, which runs it
     * once the page is first shown.
     */
    protected open val isLazyLoad: Boolean
        get() = false

    /**
     * The layout inflated for this fragment. Where the view comes from a binding or [getLayoutId4]
     * it returns 0 and runs once the view model is set up instead (such fragments register their
     * observers here).
     */
    abstract fun getLayoutId(): Int

    /**
     * Set when the view came from a binding or [getLayoutId4]: then [getLayoutId] runs after
     * [setupViewModel].
     */
    @JvmField protected var viewFromBinding = false

    /**
     * The layout inflated when no binding is created; [getLayoutId] then runs after [setupViewModel].
     */
    open fun getLayoutId4(): Int {
        return 0
    }

    /**
     * A binding whose root becomes the fragment's view; null means the layout id is inflated.
     */
    open fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        return null
    }

    /**
     * Sets [rootView]: from [createViewBinding] when it gives a binding, otherwise by inflating
     * [getLayoutId4] (or [getLayoutId] when that is 0).
     */
    open fun createViewBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        if (inflater == null) {
            return
        }
        val binding = createViewBinding(inflater, container)
        if (binding != null) {
            viewFromBinding = true
            rootView = binding.root
            return
        }
        // A page that names its layout in getLayoutId4 keeps its observers and first request in
        // getLayoutId, as a binding page does: that runs after setupViewModel.
        if (getLayoutId4() != 0) {
            viewFromBinding = true
            rootView = inflater.inflate(getLayoutId4(), container, false)
            return
        }
        val layoutId = getLayoutId()
        if (layoutId != 0) {
            rootView = inflater.inflate(layoutId, container, false)
        }
    }

    /**
     * Runs first after the view exists; the MVVM fragments create their view model here. The
     * result is not read.
     */
    open fun setupViewModel(): Int {
        return 0
    }

    /**
     * Finds and sets up the views. The result is not read.
     */
    open fun initView(): Int {
        return 0
    }

    /**
     * Fills the views found in [initView]; runs after it and before [initData]. The result is not
     * read.
     */
    open fun setupView(): Int {
        return 0
    }

    /**
     * Registers the page's LiveData observers; runs after the views are set up and before
     * [initData], so the first results are seen.
     */
    open fun observeData() {
    }

    open fun initData() {
    }

    /**
     * Sets up the page's listeners; runs after [initData], so the views of [initView] and what
     * [initData] made are there (AuthTouchIdFragment starts the fingerprint helper made in initData).
     */
    open fun initListener() {
    }

    open fun loadData() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = null
        viewFromBinding = false
        createViewBinding(inflater, container, savedInstanceState)
        return rootView ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        if (viewFromBinding) {
            getLayoutId()
        }
        initView()
        setupView()
        observeData()
        initData()
        initListener()
        if (!isLazyLoad) {
            loadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rootView = null
        // The page's own loading dialog belongs to this view; it is closed and rebuilt on the
        // next show, so it never outlives the window it was created for.
        ownLoadingDialog?.dismiss()
        ownLoadingDialog = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Work still subscribed through addSubscription ends with the fragment.
        mCompositeDisposable?.dispose()
        mCompositeDisposable = null
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    open fun addSubscription(disposable: Disposable) {
        // A disposed CompositeDisposable disposes whatever is added later, so a new one is made.
        val composite = mCompositeDisposable?.takeIf { !it.isDisposed } ?: CompositeDisposable()
        mCompositeDisposable = composite
        composite.add(disposable)
    }

    /**
     * The loading dialog belongs to the host activity; nothing is shown while detached or when
     * the host is no [IBaseView].
     */
    override fun showLoadingDialog(show: Boolean) {
        val own = ownLoadingDialog ?: (if (show) createLoadingDialog() else null)?.also { ownLoadingDialog = it }
        if (own == null) {
            (activity as? IBaseView)?.showLoadingDialog(show)
            return
        }
        if (show) {
            if (!own.isShowing) own.show()
        } else if (own.isShowing) {
            own.dismiss()
        }
    }

    /**
     * A page that wants its own loading dialog (for example one with a different animation)
     * returns it here; it is created on the first show and reused. Null keeps the host
     * activity's dialog.
     */
    open fun createLoadingDialog(): android.app.Dialog? = null

    private var ownLoadingDialog: android.app.Dialog? = null

    override fun showLoadingDialog(show: Boolean, cancelable: Boolean) {
        (activity as? IBaseView)?.showLoadingDialog(show, cancelable)
    }

    open fun showLoadingView(show: Boolean) {
        showLoadingDialog(show)
    }

    /**
     * The scope presenters launch this page's requests in; it is cancelled when the fragment is
     * destroyed.
     */
    override fun getCoroutineScope(): LifecycleCoroutineScope? {
        return lifecycleScope
    }

    private var mHandler: Handler? = null

    /**
     * A handler on the main looper for posting this page's UI work, made on first use.
     */
    open fun getUIHandler(): Handler {
        if (mHandler == null) {
            mHandler = Handler(Looper.getMainLooper())
        }
        return mHandler!!
    }
}
