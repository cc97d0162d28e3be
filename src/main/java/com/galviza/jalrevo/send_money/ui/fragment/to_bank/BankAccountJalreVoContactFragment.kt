/*
 * Sets up the JalreVo contact beneficiary list screen and loads its data. setupViewModel reads the
 * source type and member id from the arguments, keeping the defaults when a value is missing or
 * empty. It then configures the lazily inflated search field, letter side bar, empty view and
 * recycler view. initView attaches observers for all contacts, search results, local contacts,
 * favorites and contact updates. requestBeneficiaries sends a single query of up to 200 entries
 * through the view model and is called from onResume and from the EventBus handler.
 */
package com.galviza.jalrevo.send_money.ui.fragment.to_bank

import androidx.lifecycle.Observer
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.ui.ResultObserver
import app.sendmoney.bankaccount.ContactActionCallback
import app.sendmoney.bankaccount.ContactItemClickListener
import app.sendmoney.bankaccount.LetterScrollListener
import app.sendmoney.bankaccount.SwitchFunction
import app.callback2.FocusChangeListener
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.custom_view.CompatStateEditText
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.adapter.TransferToJalreVoContactAllAdapter
import com.galviza.jalrevo.send_money.bean.event.AddRecipientEvent
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2
import com.galviza.jalrevo.send_money.bean.req.ToJalreVoBeneficiaryReq
import com.galviza.jalrevo.send_money.ui.view.SideBarView
import com.galviza.jalrevo.send_money.viewmodel.TransferToJalreVoContactViewModel
import app.home.ui.ResultHandler
import java.text.NumberFormat
import java.util.concurrent.CopyOnWriteArrayList
import app.form.listeners.InputTextWatcher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.resources8.AttrIds
import app.resources8.LayoutIds
import app.resources8.StringResources
import app.resources8.ViewIds
import app.theme.ColorRes2
import androidx.core.content.ContextCompat
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

/**
 * Lists JalreVo contact beneficiaries with a search bar and a letter side bar. The list reloads on
 * every resume and on an AddRecipientEvent with recipientType 1.
 */
class BankAccountJalreVoContactFragment : BaseMvvmFragment<TransferToJalreVoContactViewModel>() {
    /**
     * Starts as "COMMON" and is replaced only by a non-empty "core_order_source_type" argument.
     */
    var sourceType: String? = "COMMON"

    /**
     * Set from the "MEMBER_ID" argument; it stays null when that argument is absent or empty.
     */
    var memberId: String? = null

    /**
     * Created on first access; a CopyOnWriteArrayList copies on every write, so iterating it while
     * it is changed never throws ConcurrentModificationException.
     */
    val contactList by lazy {
        CopyOnWriteArrayList<RecipientBeanV2>()
    }

    /**
     * The guide balloon shown over the scrolled-to member's menu ("Add your friend to Favorite
     * here"), built as the JalreVo contact list builds its own; it needs the fragment's view.
     */
    private val nextBalloon: Lazy<Balloon> = lazy {
        Balloon.Builder(requireContext())
            .setText("Add your friend to Favorite here")
            .setWidthRatio(1.0f)
            .setCornerRadius(10.0f)
            .setMarginLeft(8)
            .setMarginRight(16)
            .setArrowOrientation(ArrowOrientation.BOTTOM)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowSize(4)
            .setPadding(8)
            .setElevation(2)
            .setBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes2.ppColorTextPrimary))
            .setDismissWhenClicked(true)
            .setDismissWhenTouchOutside(true)
            .setIsVisibleArrow(true)
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setLifecycleOwner(viewLifecycleOwner)
            .build()
    }

    /**
     * Returns the Lazy itself, so callers can test isInitialized() before building; building calls
     * requireContext and viewLifecycleOwner, which throw without a context or a view.
     */
    fun getNextLazy(): Lazy<Balloon> = nextBalloon

    /**
     * At most two fraction digits with the default locale's grouping; for example, in an English
     * locale 1234.567 formats as "1,234.57".
     */
    private val nameFormat by lazy {
        NumberFormat.getNumberInstance().apply {
            maximumFractionDigits = 2
        }
    }

    override fun getLayoutId4(): Int {
        return LayoutIds.sm_fragment_transfer_to_jalrevo_contact_all
    }

    /**
     * Null before the fragment has a context; the same instance is handed to the recycler view in
     * setupViewModel.
     */
    val layoutManager by lazy {
        context?.let {
            LinearLayoutManager(it)
        }
    }

    /**
     * The search key starts empty, so no filter text is set before the user types.
     */
    val adapter by lazy {
        TransferToJalreVoContactAllAdapter().apply {
            this.setSearchKey("")
        }
    }

    /**
     * Like searchEdit and sideBarView below, inflated without a parent and null when there is no
     * context, which is why setupViewModel reaches them through safe calls.
     */
    val recyclerView by lazy {
        context?.let {
            (LayoutInflater.from(it).inflate(
                LayoutIds.sm_layout_transfer_to_jalrevo_contact_all_recycler_view,
                null
            ) as RecyclerView)
        }
    }

    val searchEdit by lazy {
        context?.let {
            (LayoutInflater.from(it).inflate(
                LayoutIds.sm_layout_transfer_to_pp_search_bar,
                null
            ) as CompatStateEditText)
        }
    }

    val sideBarView by lazy {
        context?.let {
            (LayoutInflater.from(it)
                .inflate(LayoutIds.sm_layout_transfer_to_pp_side_bar, null) as SideBarView)
        }
    }

    override fun initView(): Int {
        // All these observers use the fragment as lifecycle owner, so they keep receiving updates
        // until the fragment is destroyed.
        mViewModel?.allContactsLiveData?.observe(this, Observer<Any?>(ResultObserver(this, 24)::invoke))
        CommonHelpers.observeLiveData(
            this, mViewModel?.searchResultLiveData,
            this,
            ContactActionCallback(this, 0),
            SwitchFunction(0),
            false,
            null,
            240
        )

        CommonHelpers.observeLiveData(
            this, mViewModel?.localContactsLiveData,
            this,
            ContactActionCallback(this, 1),
            SwitchFunction(2),
            false,
            null,
            240
        )

        // Favorites get a result callback but no second callback, unlike search results and local
        // contacts.
        CommonHelpers.observeLiveData(
            this, mViewModel?.favoriteLiveData, this,
            ContactActionCallback(this, 2), null, false, null, 248
        )

        mViewModel?.contactUpdateLiveData?.observe(
            this, Observer<Any?>(ResultHandler(14, this, this)::invoke)
        )
        return 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddRecipientMessage(event: AddRecipientEvent) {
        // Only recipientType 1 reloads this list; other recipient types are ignored here.
        if (event.recipientType == 1) {
            requestBeneficiaries()
        }
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        // Paired with the unregister in onDestroy, so this setup must run once per fragment
        // instance.
        EventBus.getDefault().register(this)
        arguments?.apply {
            // The empty-string default plus takeIf means a missing key and an empty value both
            // keep the current value; for example, "" leaves sourceType at "COMMON".
            getString(
                "core_order_source_type", ""
            )?.takeIf {
                !TextUtils.isEmpty(it)
            }?.let {
                sourceType = it
            }

            getString(
                "MEMBER_ID", ""
            )?.takeIf {
                !TextUtils.isEmpty(it)
            }?.let {
                memberId = it
            }
        }
        // The hint is a span holding the localized search text in the sans-serif font.
        searchEdit?.setHint(
            ScreenHelpers.newSpan("")
                .append(
                    getString(StringResources.sm_search_mobile_number_name)
                ).setFontFamily("sans-serif").create()
        )
        searchEdit?.onFocusChangeListener = FocusChangeListener(this, 24)
        searchEdit?.addTextChangedListener(InputTextWatcher(this, 16))
        // Letters come from a string-array resource; each letter change is handed to
        // LetterScrollListener.
        sideBarView?.setLetters(
            resources
                .getStringArray(
                    AttrIds.sm_select_bank_slide_bar_value_new
                )
        )
        sideBarView?.setOnLetterChangeListener(LetterScrollListener(this))
        val emptyView =
            layoutInflater
                .inflate(
                    LayoutIds.sm_layout_to_jalrevo_empty_view,
                    null
                )
        // The empty view gets a white background with rounded bottom corners.
        emptyView.setBackgroundResource(
            DrawableIds.cv_rect_bg_white_corner_bl_br_12
        )
        val imageView = emptyView.findViewById<ImageView>(ViewIds.iv_empty_icon)
        val title = emptyView.findViewById<TextView>(ViewIds.tv_empty_title)
        val tip = emptyView.findViewById<TextView>(ViewIds.tv_empty_tip)
        imageView.setImageResource(
            DrawableIds.cv_empty_no_jalrevo_contacts
        )
        title.text = "No beneficiaries yet"
        tip.text = "Beneficiaries will be added automatically if the transfer is successful"
        adapter.setEmptyView(emptyView)
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = layoutManager
        // Header and footer dividers are turned off, so only lines between rows are drawn.
        recyclerView?.addItemDecoration(
            DividerDecoration(
                colorInt(
                    ColorRes2.ppColorDividerLine,
                    requireContext()
                ),
                1
            ).apply {
                setDrawHeaderFooter(false)
            }
        )
        // Item clicks and child clicks each get their own ContactItemClickListener instance.
        adapter.let {
            it.setOnItemClickListener(
                ContactItemClickListener(this)
            )
            it.setOnItemChildClickListener(
                ContactItemClickListener(this)
            )
        }
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list reflects changes made on other screens.
        requestBeneficiaries()
    }

    fun requestBeneficiaries() {
        // Only one page of up to 200 beneficiaries is requested; no later page is fetched here.
        mViewModel?.queryAllList(
            ToJalreVoBeneficiaryReq().apply {
                pageSize = 200
                // Inside apply this assigns the request's own sourceType, an Int, not the
                // fragment's String field, which stays unchanged.
                sourceType = 2
            }
        )
    }
}
