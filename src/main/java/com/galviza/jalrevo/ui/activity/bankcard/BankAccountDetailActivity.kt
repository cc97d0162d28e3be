/*
 * Shows one linked bank account and lets the user set it as the default payment card, open
 * real-name verification for it, or delete it. The account arrives as an intent extra under one
 * key. ARouter injection in setupView fills it, with a direct intent read as fallback.
 * initViewBinding inflates and checks the layout, setupView builds the three action rows, and
 * initData fills the card from the account. Row clicks call the presenter or open other screens.
 * Presenter results come back through handleSetDefaultCardResult and showDeleteResult, which post
 * an event on success and always show an auto-dismissing result dialog.
 */
package com.galviza.jalrevo.ui.activity.bankcard

import android.content.Context
import app.image.ImageRequestOptions
import app.event.EventPoster
import app.util.CommonUtils
import app.account.ui.DispatchClickListener
import app.bankcard.ui.BankCardViewHolder
import app.bankcard.ui.ResultDialogListener
import app.dialog3.Builder
import app.home2.BankCardDetailPresenter
import app.resources12.LayoutIds
import app.resources12.StringResources
import app.resources12.ViewIds
import app.resources9.ResourceIds
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseMVPActivity
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.LinkBankAccountResp
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.dialog.SuccessFailBuilder
import com.galviza.jalrevo.main.databinding.MainActivityBankCardDetailBinding
import com.galviza.jalrevo.ui.mvp.contract.BankCardDetailContract
import icons.jalrevo.IconResources
import org.greenrobot.eventbus.EventBus

class BankAccountDetailActivity : BaseMVPActivity<BankCardDetailPresenter>(), View.OnClickListener,
    BankCardDetailContract.View {
    /**
     * Holder for the set-as-default row, kept so initData and setAsDefaultCardSuccessful can show
     * or hide it; null until setupView assigns it.
     */
    private var defaultRow: BankCardViewHolder? = null
    /**
     * Holder for the real-name verification row, hidden by initData once authFlag is 1; null until
     * setupView assigns it.
     */
    private var authRow: BankCardViewHolder? = null
    /**
     * Returns 0; the layout is inflated in initViewBinding instead.
     */
    override fun getLayoutId(): Int { return 0 }
    override fun createPresenter(): IBasePresenter<*> {
        return BankCardDetailPresenter()
    }
    var binding: MainActivityBankCardDetailBinding? = null

    /**
     * Filled from the intent extra with this key when setupView calls ARouter inject; launch
     * writes the same key.
     */
    @Autowired(name = "core_extra_bank_account_data")
    @JvmField
    var linkBankAccount: LinkBankAccountResp.LinkBankAccount? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 with RESULT_OK asks the presenter to delete the shown account;
        // with a null account nothing is sent.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            linkBankAccount?.let {
                (presenter as BankCardDetailPresenter?)?.deleteLinkBankAccount(it)
            }
        }
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        // Inflated without a parent; the root is cast to LinearLayout when the binding is built.
        val view = layoutInflater.inflate(LayoutIds.main_activity_bank_card_detail, null, false)
        // id of the view being looked up, reported if it is missing from the layout
        var missingId = ViewIds.bank_content
        // Each step stores its id in missingId before the lookup, so when a lookup returns null
        // and return@run leaves the block, missingId names that first missing view. For example,
        // if bank_name is absent, missingId still holds bank_name and the exception reports it.
        // bank_content and titleBar are only checked for presence and are not kept in the binding.
        run {
            ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: return@run
            missingId = ViewIds.bank_icon
            val bankIcon = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = ViewIds.bank_name
            val bankName = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = ViewIds.bank_num
            val bankNum = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = ViewIds.card_bg
            val cardBg = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = ViewIds.layoutAuthentication
            val layoutAuthentication = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = ViewIds.layoutDefault
            val layoutDefault = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = ViewIds.layoutDelete
            val layoutDelete = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = ViewIds.titleBar
            ViewBindings.findChildViewById<PpTitleBar>(view, missingId) ?: return@run
            missingId = ViewIds.tvCardType
            val tvCardType = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = ViewIds.tvDefaultCard
            val tvDefaultCard = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = ViewIds.tvVerified
            val tvVerified = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            binding = MainActivityBankCardDetailBinding(
                view as LinearLayout, bankIcon, bankName, bankNum, cardBg,
                layoutAuthentication, layoutDefault, layoutDelete, tvCardType, tvDefaultCard, tvVerified
            )
            return binding as MainActivityBankCardDetailBinding
        }
        // Reached only when some lookup failed; the resource name makes the error message
        // readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        // Does nothing when no account was passed. If this runs before setupView, defaultRow and
        // authRow are null and their visibility changes are skipped.
        linkBankAccount?.let {
            CommonUtils.loadBankLogo(binding?.bankIcon, it.bankUrl)
            binding?.bankName?.text = it.bankName
            binding?.bankNum?.text = CommonUtils.maskSecret(it.bankAccountNo)
            //已关联
            binding?.tvVerified?.visibility = View.GONE
            //与银行验证成功
            if (it.verifyFlag == 1) {
                //默认支付卡
                if (it.isDefaultPaymentCard){
                    // A verified card shows either the default badge or the set-as-default row,
                    // never both.
                    binding?.tvDefaultCard?.visibility = View.VISIBLE
                    defaultRow?.itemView?.visibility = View.GONE
                }else{
                    defaultRow?.itemView?.visibility = View.VISIBLE
                    binding?.tvDefaultCard?.visibility = View.GONE
                }

            }else {
                // Unverified cards get neither the badge nor the set-as-default row.
                binding?.tvDefaultCard?.visibility = View.GONE
                defaultRow?.itemView?.visibility = View.GONE
            }
            // 实名认证
            if (it.authFlag != 1){
                // When authFlag is not 1 the verification row stays on offer; when it is 1,
                // tvVerified is shown again with the bound text after being hidden above.
                binding?.cardBg?.let { cardBg ->
                    com.bumptech.glide.Glide.with(this).load(it.bgUrl).apply(ImageRequestOptions()
                        .placeholder(DrawableIds.cv_shape_rect_corner_8_bg_gray_padding_lr_12_tb_6))
                        .into(cardBg)
                }
                authRow?.itemView?.visibility = View.VISIBLE
            } else {
                binding?.tvVerified?.visibility = View.VISIBLE
                binding?.tvVerified?.setText(StringResources.main_bound)
                authRow?.itemView?.visibility = View.GONE
            }
            binding?.cardBg?.let { cardBg ->
                com.bumptech.glide.Glide.with(this).load(it.bgUrl).apply(ImageRequestOptions()
                    .placeholder(DrawableIds.cv_shape_rect_corner_8_bg_gray_padding_lr_12_tb_6))
                    .into(cardBg)
            }
        }
    }

    /**
     * Applies the same visibility initData uses for a default card, without reloading the account.
     */
    private fun setAsDefaultCardSuccessful() {
        binding?.tvDefaultCard?.visibility = View.VISIBLE
        defaultRow?.itemView?.visibility = View.GONE
    }

    override fun onClick(v: View) {
        // Tells the three rows apart by view id; clicks on any other view are ignored.
        if (v.id == ViewIds.layoutAuthentication) {
            // 点击银行卡实名认证
            linkBankAccount?.let {
                // Opens the bind screen with real_name_auth set to true and the whole account as a
                // parcelable.
                ARouter.getInstance()
                    .build("/coreImpl/bind_new_bank_account")
                    .withBoolean("real_name_auth", true)
                    .withParcelable("extra_data", it)
                    .navigation()
            }
        } else if (v.id == ViewIds.layoutDefault) {
            // Passes the account number and 1 to the presenter; with a null account no call is
            // made.
            linkBankAccount?.let {
                (presenter as BankCardDetailPresenter?)?.setDefaultPaymentCard(it.bankAccountNo, 1)
            }
        } else if (v.id == ViewIds.layoutDelete) {
            // 点击删除银行卡
            val builder =
                Builder(this)
            builder.setTitle(ResourceIds.core_title_attention)
            builder.setMessage(StringResources.main_bank_account_delete_text)
            // The cancel button gets no listener. Delete-button clicks go to
            // DispatchClickListener, built with this activity and 2.
            builder.setNegativeButton(
                ResourceIds.core_cancel,
                null
            )
            builder.setPositiveButton(
                StringResources.main_delete,
                DispatchClickListener(
                    this, 2
                )
            )
            builder.show()
        }
    }


    override fun setupView() {
        // Injection runs first, so the fallback below reads the extra only when injection left the
        // field null.
        ARouter.getInstance().inject(this)
        linkBankAccount = linkBankAccount
            ?: intent?.getParcelableExtra("core_extra_bank_account_data")
        val title =
            findViewById<PpTitleBar>(ViewIds.titleBar)
        // The title reflects whether this account is already the default payment card.
        if (linkBankAccount?.isDefaultPaymentCard == true) {
            title.setTitle(getString(StringResources.main_default_payment_bank_card))
        } else {
            title.setTitle(getString(StringResources.main_bank_account))
        }
        // Puts the icon at the left of the default badge; the zeros leave the top, right and
        // bottom empty.
        binding?.tvDefaultCard?.setCompoundDrawablesWithIntrinsicBounds(
            DrawableIds.cv_default_acount_small, 0, 0, 0
        )
        // Each row holder gets the row view, an icon, a label and this activity.
        defaultRow = BankCardViewHolder(
            findViewById<View>(ViewIds.layoutDefault),
            IconResources.pay_Bankcard,
            ResourceIds.core_set_default_payment_account, this
        )
        authRow = BankCardViewHolder(
            findViewById<View>(ViewIds.layoutAuthentication),
            IconResources.pay_SecurityOutline,
            ResourceIds.core_real_name_authentication, this
        )
        // The delete row's holder is not kept; only its divider is hidden.
        BankCardViewHolder(
            findViewById<View>(ViewIds.layoutDelete),
            IconResources.pay_Delete,
            ResourceIds.core_remove_bank_account, this
        ).dividerView.visibility = View.GONE
    }

    /**
     * On success, posts event 282, switches the screen to the default-card state and sets the
     * success text, with ResultDialogListener(this, 0) as the dismiss listener. On failure, shows
     * respMsg from the result.
     */
    override fun handleSetDefaultCardResult(result: CommonResult) {
        val success = result.isSuccess
        val msg = result.respMsg
        val builder = SuccessFailBuilder(this)
        if (success) {
            EventPoster.postEvent(282, EventBus.getDefault())
            setAsDefaultCardSuccessful()
            builder.applySuccess()
            builder.setMessageRes(StringResources.main_bank_account_set_as_default_success_text)
            builder.dismissListener = ResultDialogListener(this, 0)
        } else {
            builder.applyFail()
            builder.message = msg
        }

        // Built in both cases, with auto-dismiss turned on.
        builder.buildAutoDismiss(true)
    }

    private fun deleteSuccessful() {
        // Posts the same event code, 282, that handleSetDefaultCardResult sends through
        // EventPoster.
        EventBus.getDefault().post(MessageEvent(282))
    }

    /**
     * Follows the same flow as handleSetDefaultCardResult, but success uses the delete text and
     * passes 1 to ResultDialogListener.
     */
    override fun showDeleteResult(result: CommonResult) {
        val success = result.isSuccess
        val msg = result.respMsg
        val builder = SuccessFailBuilder(this)
        if (success) {
            deleteSuccessful()
            builder.applySuccess()
            builder.setMessageRes(StringResources.main_bank_account_delete_success_text)
            builder.dismissListener = ResultDialogListener(this, 1)
        } else {
            builder.applyFail()
            builder.message = msg
        }
        builder.buildAutoDismiss(true)
    }

    companion object {
        /**
         * A null context starts nothing; the account goes under the key that injection and
         * setupView read.
         */
        fun launch(context: Context?, account: LinkBankAccountResp.LinkBankAccount?) {
            context?.startActivity(
                Intent(context, BankAccountDetailActivity::class.java).putExtra("core_extra_bank_account_data", account)
            )
        }
    }
}
