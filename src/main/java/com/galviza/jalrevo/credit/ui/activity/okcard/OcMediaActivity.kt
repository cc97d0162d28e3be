package com.galviza.jalrevo.credit.ui.activity.okcard

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.other.OcContactSocialLabelBean
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcContactSocialLabelAdapter
import app.callback2.FocusChangeListener
import app.common.view.TypedDelegate
import app.credit.callback2.OcMediaClickListener
import app.form.listeners.InputTextWatcher
import app.view.setDebouncedClickListener

/**
 * 授信社交媒体账号页
 * */
@Route(name = "授信社交媒体账号页", path = "/credit_score/oc_media_activity")
class OcMediaActivity : OcApplyBaseActivity() {

    private val backImage by lazy { findViewById<ImageView>(R.id.router_back_img) }
    private val closeImage by lazy { findViewById<ImageView>(R.id.router_close_img) }
    private val rightText by lazy { findViewById<TextView>(R.id.router_right_tv) }
    @get:JvmName("getAccountEditTextProperty") private val accountEditText by lazy { findViewById<EditText>(R.id.account_num_et) }
    private val socialRecyclerView by lazy { findViewById<RecyclerView>(R.id.social_contact_rv) }
    private val nextButton by lazy { findViewById<Button>(R.id.contact_next_bt) }

    val mSocialLabelData = ArrayList<OcContactSocialLabelBean>()
    lateinit var mSocialLabelAdapter: OcContactSocialLabelAdapter

    /**
     * Loan product sent with the contact request; it follows the apply page's business type.
     */
    var channel: String? = null

    /**
     * Scene of the request. Left empty here, the submit click derives it from useType and channel.
     */
    var disturbUseType: String? = null

    override fun getLayoutId() = R.layout.cs_oc_media_layout

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    fun getAccountEditText(): EditText = accountEditText

    override fun setupView() {
        super.setupView()
        channel = businessType
        disturbUseType = intent.getStringExtra("oc_disturb_use_type")

        for (name in SOCIAL_LABELS) {
            mSocialLabelData.add(OcContactSocialLabelBean(name, null))
        }
        mSocialLabelAdapter = OcContactSocialLabelAdapter(
            this,
            mSocialLabelData,
            intent.getStringExtra("oc_social_media_name")
        )
        mSocialLabelAdapter.onItemClickListener = TypedDelegate(this, 0)
        socialRecyclerView.layoutManager = GridLayoutManager(this, SOCIAL_LABELS.size)
        socialRecyclerView.adapter = mSocialLabelAdapter

        intent.getStringExtra("oc_social_media_account")?.let { accountEditText.setText(it) }
        accountEditText.addTextChangedListener(InputTextWatcher(this, 19))
        accountEditText.onFocusChangeListener = FocusChangeListener(this, 26)

        setDebouncedClickListener(OcMediaClickListener(this, 0), backImage)
        setDebouncedClickListener(OcMediaClickListener(this, 1), closeImage)
        setDebouncedClickListener(OcMediaClickListener(this, 2), rightText)
        setDebouncedClickListener(OcMediaClickListener(this, 3), nextButton)
        updateSubmitState()
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    /**
     * Submitting needs both a chosen platform and an account name.
     */
    fun updateSubmitState() {
        nextButton.isEnabled = mSocialLabelAdapter.selectedIndex != RecyclerView.NO_POSITION &&
                !TextUtils.isEmpty(accountEditText.text?.toString()?.trim())
    }

    /**
     * Asks for the contacts permission the apply step needs once, then refreshes the button for
     * the label just picked.
     */
    fun checkContactPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_CONTACTS),
                REQUEST_CONTACT_PERMISSION
            )
        }
        updateSubmitState()
    }

    /**
     * Leaves the whole apply flow and returns to home.
     */
    fun closeRouter() {
        returnToHome()
    }

    /**
     * The social account is optional: the right-hand text skips to the next router page.
     */
    fun onRightTextClick() {
        submitNext()
    }

    companion object {
        const val REQUEST_CONTACT_PERMISSION = 1001
        val SOCIAL_LABELS = arrayOf("Facebook", "Instagram", "WhatsApp", "X")
    }
}
