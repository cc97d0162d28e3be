/*
 * Routes several unrelated screen callbacks through one class, with the constructor's mode
 * choosing the branch each callback runs. The callbacks are a RxJava subscribe, item-child and
 * item clicks from BaseQuickAdapter lists, a boolean result callback and a remove-confirmation
 * listener. Each branch casts target and extra to the exact types it needs, so the constructor
 * arguments must match the mode a callback will be reached with. The branches cover saving and
 * compressing a captured photo, searching beneficiaries, showing delete popups and toggling
 * favourites, navigating on to an amount screen after a recipient check, sending removal requests,
 * and keeping payment-type filter selections consistent. No state is kept beyond the three fields
 * set at construction.
 */
package app.vellelix

import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.ClickHandler
import app.image.compress.CompressBuilder
import app.dom.ApiResponseCallback
import app.image.compress.ImageCompressor
import app.popup.DrawableUtils
import app.sendmoney.recipient.TransferRecipientRemoval
import app.sendmoney.recipient.TransferRecipientRemover
import app.sendmoney.recipient.UpdateFavorite
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.sendmoney.bankaccount.DialogDismissCallback
import app.theme.ColorRes2
import app.util.CommonUtils
import app.util.HandlerWrapper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.google.gson.Gson
import com.horcrux.svg.ScreenHelpers
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.galviza.jalrevo.core.adapter.TransactionFilterPopAdapter
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.callback.ResultCallback
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLTakePhotoActivity
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.valrebex.ui.activity.CompressCallback
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity
import com.galviza.jalrevo.send_money.ui.dialog.AccountUnavailableDialog
import com.galviza.jalrevo.send_money.ui.dialog.ConfirmRecipientInfoDialog
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountBeneficiaryFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountFavoriteFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountJalreVoContactFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeAddJalreVoAccountFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeBeneficiariesFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeFavoriteFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeJalreVoContactsFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactAllFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactFavoriteFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeFavoriteFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeRecentlyFragment
import com.galviza.jalrevo.ui.view.ModelPremiumBenefits
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ui.popup.MultiItemFilterPopWindow

/**
 * Shared listener whose behaviour is picked by [mode]; [target] is the owning screen or adapter
 * and [extra] the value that goes with it.
 */
class RecipientActionHandler(
    @JvmField val mode: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?
) : ObservableOnSubscribe<Any>, OnItemChildClickListener, AccountUnavailableDialog.OnAccountUnavailableListener, ResultCallback<Any?>, OnItemClickListener {

    /**
     * Mode 0 turns raw camera bytes into a saved, compressed JPEG, and any other mode emits a
     * filtered beneficiary list; both report through the given emitter.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (mode) {
            0 -> {
                val data = extra as ByteArray
                val takePhotoFragment = target as CLTakePhotoActivity
                // Without this early exit, the null-safe path below would become the text "null"
                // followed by the subfolder names.
                val saveBitmap = takePhotoFragment.externalCacheDir
                if (saveBitmap == null) {
                    emitter.onError(Exception("externalCacheDir is null"))
                    return
                }
                // Builds the same folder path that is later given to the compressor as its output
                // directory.
                val directory = File(takePhotoFragment.externalCacheDir?.path + File.separator + "vellelix" + File.separator + "photo")
                if (!directory.exists()) {
                    directory.mkdirs()
                }

                // File names have one-second resolution, so two captures within the same second
                // get the same path.
                val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                val filePath = directory.absolutePath + File.separator + "IMG_" + sdf.format(Date()) + ".jpg"

                try {
                    // The image is decoded, orientation-corrected and written to filePath before
                    // compression starts, because the compressor reads the file stored in
                    // photoFile.
                    val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                    val bitmapToRotation = ApiResponseCallback.fixFrontCameraOrientation(bitmap)
                    ApiResponseCallback.saveBitmap(filePath, bitmapToRotation)
                    takePhotoFragment.photoFile = File(filePath)
                    // The saved file is registered at index 0 and compressed into the photo
                    // folder. CompressCallback receives the emitter and filePath, so on success
                    // this method emits nothing itself and finishing the stream is left to that
                    // callback.
                    val compressBuilder = ImageCompressor.create(takePhotoFragment)
                    compressBuilder.addFile(0, takePhotoFragment.photoFile)
                    compressBuilder.leastCompressSize = 100
                    compressBuilder.targetDir = takePhotoFragment.externalCacheDir?.path + File.separator + "vellelix" + File.separator + "photo"
                    compressBuilder.compressListener = CompressCallback(takePhotoFragment, 1, emitter, filePath)
                    compressBuilder.launch()
                } catch (e: IOException) {
                    emitter.onError(e)
                }
            }
            else -> {
                // Case-insensitive substring search over four recipient fields. For search "12"
                // and account number "001234", the uppercased "001234" contains "12", so the item
                // is added.
                val result = mutableListOf<Any>()
                for (item in (target as BankAccountBeneficiaryFragment).items) {
                    // The cast happens inside the loop, so an empty item list emits an empty
                    // result without ever reading extra.
                    val searchText = extra as String
                    // The else-if chain adds each item at most once, even when several fields
                    // match. An empty search text matches every item that has at least one
                    // non-empty field.
                    if (!TextUtils.isEmpty(item.recipientAccountNumber) && item.recipientAccountNumber.uppercase(Locale.ROOT).contains(searchText.uppercase(
                            Locale.ROOT))) {
                        result.add(item)
                    } else if (!TextUtils.isEmpty(item.recipientBankName) && item.recipientBankName.uppercase(Locale.ROOT).contains(searchText.uppercase(
                            Locale.ROOT))) {
                        result.add(item)
                    } else if (!TextUtils.isEmpty(item.recipientNickname) && item.recipientNickname.uppercase(Locale.ROOT).contains(searchText.uppercase(
                            Locale.ROOT))) {
                        result.add(item)
                    } else if (!TextUtils.isEmpty(item.accountNo) && item.accountNo?.uppercase(Locale.getDefault())?.contains(searchText.uppercase(Locale.getDefault())) == true) {
                        result.add(item)
                    }

                }
                // The single result list is emitted and the stream completed synchronously inside
                // subscribe.
                emitter.onNext(result)
                emitter.onComplete()
            }
        }
    }

    /**
     * Mode 1 serves the beneficiary list and any other mode the favourite list. In both, the row
     * is read from the fragment's own adapter rather than from the adapter parameter.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        when (mode) {
            1 -> {
                // Tapping the more icon opens an anchored popup whose only wired action is delete.
                if (v.id == ViewIds.ivMore) {
                    val itemCount = adapter.itemCount
                    if (itemCount >= 5 && (position > (extra as LinearLayoutManager).findLastVisibleItemPosition() - 3)) {
                    }
                    // The recipient is captured now so the delete listener acts on this row even
                    // if the list changes later.
                    val recipientBean = (target as BankAccountBeneficiaryFragment).recentlyAdapter.getItem(position)
                    val contentView: View = LayoutInflater.from(target.getContext())
                        .inflate(LayoutIds.sm_popup_beneficiaries_operation, null)
                    // The popup is inflated from the operations layout and built with a top arrow
                    // aligned to the tapped icon and a fade animation.
                    val balloon = (target as BankAccountBeneficiaryFragment).requireContext().let {
                        Balloon.Builder(it).run {
                            setLayout(contentView)
                            setArrowSize(10)
                            setMargin(21)
                            setArrowOrientation(ArrowOrientation.TOP)
                            setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                            setPadding(4)
                            setCornerRadius(8f)
                            setBackgroundColor(colorInt(ColorRes2.ppColorPopupWhiteBg, target.requireContext()))
                            setBalloonAnimation(BalloonAnimation.FADE)
                            // Tying the balloon to the fragment's view lifecycle lets it be
                            // dismissed along with the view.
                            setLifecycleOwner((target as BankAccountBeneficiaryFragment).viewLifecycleOwner)
                            build()
                        }
                    }
                    // The popup is shown first and then its delete text gets a ClickHandler
                    // holding the balloon, the fragment and the recipient. The numeric argument is
                    // 24 here and 25 in the favourites branch.
                    DrawableUtils.showBalloon(v, balloon)
                    contentView.findViewById<TextView>(ViewIds.tv_delete)
                        .setOnClickListener(ClickHandler(balloon, 24, target, recipientBean))
                } else if (v.id == ViewIds.ivFavorite) {
                    // The favourite star behaves differently by state: a favourite is unmarked
                    // directly, while a non-favourite is sent to the add-beneficiary screen.
                    val bean = (target as BankAccountBeneficiaryFragment).recentlyAdapter.data[position] as RecipientListResp.RecipientBean?
                    if (bean != null) {
                        if (bean.favorite) {
                            (target as BankAccountBeneficiaryFragment).viewModel?.let {
                                val recipientId = bean.recipientId
                                // Since bean.favorite is true here, !bean.favorite always sends
                                // false.
                                val updateFavorite = UpdateFavorite(!bean.favorite, recipientId, null)
                                val liveData = it.bankFavoriteData
                                // The recipient id is stored on the live data before the request
                                // is launched, so it is already set when a result is posted there.
                                liveData.pendingValue = recipientId
                                AppToolkit.runLoadingRequest(it, updateFavorite, liveData, 0L)
                            }
                        } else {
                            // The route is built for /sm/add_beneficiary, and the whole bean is
                            // passed as a JSON string under beneficiary_bean using the shared Gson
                            // instance.
                            ScreenHelpers.buildRouteWithInt(
                                2,
                                "/sm/add_beneficiary",
                                "beneficiary_type"
                            )
                                .withString("beneficiary_bean", (HandlerWrapper.getInstance().gson as Gson).toJson(bean))
                                .navigation((target as BankAccountBeneficiaryFragment).requireContext())
                        }
                    }
                }
            }
            else -> {
                // Mirrors the mode 1 popup, but for the favourites fragment and its adapter.
                if (v.id == ViewIds.ivMore) {
                    val itemCount = (target as BankAccountFavoriteFragment).adapter.itemCount
                    if (itemCount >= 5 && (position > (extra as LinearLayoutManager).findLastVisibleItemPosition() - 3)) {
                    }
                    val itemCount2 = (target as BankAccountFavoriteFragment).adapter.getItem(position)
                    val contentView: View = LayoutInflater.from(target.getContext())
                        .inflate(LayoutIds.sm_popup_beneficiaries_operation, null)
                    val build = (target as BankAccountFavoriteFragment).requireContext().let {
                        Balloon.Builder(it).run {
                            setLayout(contentView)
                            setArrowSize(10)
                            setMargin(21)
                            setArrowOrientation(ArrowOrientation.TOP)
                            setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                            setPadding(4)
                            setCornerRadius(8f)
                            setBackgroundColor(colorInt(ColorRes2.ppColorPopupWhiteBg, target.requireContext()))
                            setBalloonAnimation(BalloonAnimation.FADE)
                            setLifecycleOwner((target as BankAccountFavoriteFragment).viewLifecycleOwner)
                            build()
                        }
                    }
                    DrawableUtils.showBalloon(v, build)
                    contentView.findViewById<TextView>(ViewIds.tv_delete)
                        .setOnClickListener(ClickHandler(build, 25, target, itemCount2))
                } else if (v.id == ViewIds.ivFavorite) {
                    // Every row here is treated as a favourite, so tapping the star always
                    // requests unmarking with false. A null item does nothing.
                    val recipientBean = (target as BankAccountFavoriteFragment).adapter.getItem(position)
                    if (recipientBean != null) {
                        (target as BankAccountFavoriteFragment).viewModel?.let {
                            val recipientId = recipientBean.recipientId
                            val updateFavorite = UpdateFavorite(false, recipientId, null)
                            val liveData = it.bankFavoriteData
                            liveData.pendingValue = recipientId
                            AppToolkit.runLoadingRequest(it, updateFavorite, liveData, 0L)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reached after the recipient check. success must be a non-null Boolean, or the cast throws.
     * Navigation happens only when it is true and both the matched member and bank info exist. The
     * dialog's recheck callback is set afterwards in every case, including false.
     */
    override fun onComplete(success: Any?) {
        if (success as Boolean) {
            (target as TransferToBankHomeAddJalreVoAccountFragment).addAccountViewModel.matchedMember?.let { memberInfo ->
                (target as TransferToBankHomeAddJalreVoAccountFragment).bankInfo?.let { bankInfo ->
                    if (bankInfo.accountType == BankInfo.ACCOUNT_TYPE_JALREVO) {
                        // A JalreVo account goes to the generic amount screen. An empty
                        // ppAccountNo is passed as null under "extra_data", not as an empty
                        // string.
                        CommonUtils.navigateToInputAmount(memberInfo.transType,
                            memberInfo.businessType, memberInfo.accountNo,
                            bundleOf("core_order_source_type" to 2,
                                "MEMBER_ID" to memberInfo.payeeMemberId,
                                "existRecipient" to false,
                                "extra_data" to if (TextUtils.isEmpty(memberInfo.ppAccountNo)) null else memberInfo.ppAccountNo))
                    } else {
                        // Any other account type opens the bank amount screen with the typed
                        // account, the bank info, the matched account name and the fragment's
                        // source and existing-recipient flags.
                        TransferToBankInputAmountActivity.startAct((target as TransferToBankHomeAddJalreVoAccountFragment).requireContext(),
                            (target as TransferToBankHomeAddJalreVoAccountFragment).inputAccount, bankInfo, memberInfo.accountName, (target as TransferToBankHomeAddJalreVoAccountFragment).orderSourceType, (target as TransferToBankHomeAddJalreVoAccountFragment).existRecipient)
                    }
                }
            }
        }
        (extra as ConfirmRecipientInfoDialog).setRecheckCallback(DialogDismissCallback(extra as ConfirmRecipientInfoDialog, 1))
    }

    /**
     * Modes 3, 5, 8 and 9 re-query bank recipients with the removed recipient's id. Modes 6, 11
     * and 12 send a TransferRecipientRemoval to contactUpdateLiveData. Modes 10, 13 and the rest
     * send a TransferRecipientRemover to updateResultLiveData. A null [extra] passes a null id.
     */
    override fun onRemoveClick() {
        // Any mode not listed falls to the last branch and must carry the recently-used fragment
        // as target. A null viewModel makes every branch a no-op.
        when (mode) {
            3 -> {
                (target as BankAccountBeneficiaryFragment).viewModel?.let { it.queryHomeBankRecipients(5, (extra as RecipientListResp.RecipientBean?)?.recipientId) }
            }
            5 -> {
                (target as BankAccountFavoriteFragment).viewModel?.let { it.queryHomeBankRecipients(5, (extra as RecipientListResp.RecipientBean?)?.recipientId) }
            }
            // TransferRecipientRemoval is built here and passed as a ready object, while modes 10,
            // 13 and the rest pass a lambda instead.
            6 -> {
                (target as BankAccountJalreVoContactFragment).viewModel?.let {
                    val relationId = (extra as RecipientBeanV2?)?.relationId
                    AppToolkit.runLoadingRequest(it, TransferRecipientRemoval(relationId, null), it.contactUpdateLiveData, 0L)
                }
            }
            8 -> {
                (target as TransferToBankHomeBeneficiariesFragment).viewModel?.let { it.queryHomeBankRecipients(5, (extra as RecipientListResp.RecipientBean?)?.recipientId) }
            }
            9 -> {
                (target as TransferToBankHomeFavoriteFragment).viewModel?.let { it.queryHomeBankRecipients(5, (extra as RecipientListResp.RecipientBean?)?.recipientId) }
            }
            10 -> {
                (target as TransferToBankHomeJalreVoContactsFragment).viewModel?.let {
                    val relationId = (extra as RecipientBeanV2?)?.relationId
                    // Because of the lambda, remove() runs only when runLoadingRequest invokes it,
                    // not when this line runs.
                    AppToolkit.runLoadingRequest(it, { TransferRecipientRemover(3, relationId).remove() }, it.updateResultLiveData, 0L)
                }
            }
            11 -> {
                (target as TransferToJalreVoContactAllFragment).viewModel?.let {
                    val relationId = (extra as RecipientBeanV2?)?.relationId
                    AppToolkit.runLoadingRequest(it, TransferRecipientRemoval(relationId, null), it.contactUpdateLiveData, 0L)
                }
            }
            12 -> {
                (target as TransferToJalreVoContactFavoriteFragment).viewModel?.let {
                    val relationId = (extra as RecipientBeanV2?)?.relationId
                    AppToolkit.runLoadingRequest(it, TransferRecipientRemoval(relationId, null), it.contactUpdateLiveData, 0L)
                }
            }
            13 -> {
                (target as TransferToJalreVoHomeFavoriteFragment).viewModel?.let {
                    val relationId = (extra as RecipientBeanV2?)?.relationId
                    // This branch passes 1 to TransferRecipientRemover, where modes 10 and the
                    // default pass 3.
                    AppToolkit.runLoadingRequest(it, { TransferRecipientRemover(1, relationId).remove() }, it.updateResultLiveData, 0L)
                }
            }
            else -> {
                (target as TransferToJalreVoHomeRecentlyFragment).viewModel?.let {
                    val relationId = (extra as RecipientBeanV2?)?.relationId
                    AppToolkit.runLoadingRequest(it, { TransferRecipientRemover(3, relationId).remove() }, it.updateResultLiveData, 0L)
                }
            }
        }
    }

    /**
     * Mode 15 manages multi-select payment-type filters in a popup window, and any other mode
     * forwards the click to the premium benefits reward handler.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        when (mode) {
            15 -> {
                // The tapped bean comes from the target adapter's data, not from the adapter
                // parameter.
                val filterChildBean = (target as TransactionFilterPopAdapter).data[position]
                // The toggle is applied first and checked afterwards. Tapping the only selected
                // item deselects it, fails the check below, and is reverted.
                filterChildBean.isSelected = !filterChildBean.isSelected
                val paymentType = (extra as MultiItemFilterPopWindow).filterResp
                // at least one payment type has to stay selected
                val findSelected = paymentType?.paymentType?.conditions?.any { it ->
                    it.childTypeParam?.any { it.isSelected } ?: false
                } ?: false
                // With a selection left, an "all" entry and specific entries exclude each other.
                // If everything is unselected, or filterResp or its payment type is null, the tap
                // is undone.
                if (findSelected) {
                    val filterResp = (extra as MultiItemFilterPopWindow).filterResp
                    // Deselecting an "all" entry changes nothing else, and only selecting one
                    // clears the rest.
                    if (filterChildBean.all) {
                        if (filterChildBean.isSelected && filterResp != null) {
                            val conditions = filterResp.paymentType?.conditions
                            if (conditions != null) {
                                for (s in conditions) {
                                    val childTypeParams = s.childTypeParam
                                    if (childTypeParams != null) {
                                        for (childTypeParam in childTypeParams) {
                                            // Selection is kept only for children whose code
                                            // matches the tapped "all" entry, compared
                                            // case-sensitively. Any other child sharing that code
                                            // stays selected as well.
                                            childTypeParam.isSelected = childTypeParam.code.equals(filterChildBean.code, false)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A specific entry was toggled, so every "all" entry in every condition is
                        // cleared. For example, with All selected, tapping Transfer leaves only
                        // Transfer selected.
                        if (filterResp != null) {
                            val conditions = filterResp.paymentType?.conditions
                            if (conditions != null) {
                                for (s in conditions) {
                                    val childTypeParams = s.childTypeParam
                                    if (childTypeParams != null) {
                                        for (childTypeParam in childTypeParams) {
                                            if (childTypeParam.all) {
                                                childTypeParam.isSelected = false
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Re-selects the item just unselected, so at least one stays selected, and
                    // tells the user why.
                    filterChildBean.isSelected = true
                    ToastUtils.showLong("Please select at least one Payment Type.")
                }
                // Every filter adapter is refreshed on every tap, including taps that were
                // reverted, because the changes above can span several conditions.
                for (filterAdapter in (extra as MultiItemFilterPopWindow).filterAdapters) {
                    filterAdapter.notifyDataSetChanged()
                }
            }
            else -> {
                // extra must be a Context here, and target the premium benefits model.
                ModelPremiumBenefits.onRewardItemClick(target as ModelPremiumBenefits, extra as Context, adapter, v, position)
            }
        }
    }
}
