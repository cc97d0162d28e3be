/*
 * Routes many unrelated framework and library callbacks through a single class, with every
 * interface method casting the captured target and arg to the types it expects before acting. Four
 * methods serve several roles and branch on kind: subscribe, then, invoke and onComplete. In each
 * of them any kind not listed falls to the else branch. The other methods ignore kind and always
 * use the same casts. The instance itself holds no mutable state; all changes land in the captured
 * activities, fragments, view models and tasks. The kind and the two captured values must
 * therefore match the interface method that ends up being called, or the casts throw
 * ClassCastException.
 */
package app.callbacks2

import app.account.res.ResourceIds
import app.callbacks3.CallbackDispatcher
import app.clicklisteners.WeekDayBean
import app.dom.ApiResponseCallback
import app.image.compress.ImageCompressor
import app.location.LocationUpdateCallback
import app.location.res.LocationStrings
import com.jalrevo.lib.router.Router.ActivityResult as ActivityResultListener
import app.util.SharedInstance
import app.view.showContextToast
import logging.Logger2
import app.account.presenter.GetSmsCodeRequest
import com.galviza.jalrevo.util.ToastUtils

import com.galviza.jalrevo.account.ui.activity.LogInActivity
import com.galviza.jalrevo.account.ui.activity.AuthenticationOtpActivity
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithSmsFragment
import com.galviza.jalrevo.account.ui.fragment.history.VerifyAccountHistoryFragment
import com.galviza.jalrevo.account.ui.viewmodel.VerifyRegisterInfoViewModel
import com.galviza.jalrevo.contacts.ui.activity.FindInviteFriendsActivity
import com.galviza.jalrevo.core.init.CronetInitTask
import com.galviza.jalrevo.core.init.`CronetInitTask$getTask$1`
import com.galviza.jalrevo.core.init.GetFcmTokenInitTask
import com.galviza.jalrevo.custom_view.CustomViewIdRes
import com.galviza.jalrevo.valrebex.ui.activity.InsuranceTakePhotoActivity
import com.galviza.jalrevo.valrebex.ui.activity.CompressCallback
import com.galviza.jalrevo.send_money.ui.activity.topp.InputMobileActivity
import com.galviza.jalrevo.send_money.ui.dialog.WeekDayPickerDialog
import com.galviza.jalrevo.ui.activity.detail.InterBankCashInOrderDetailActivity
import com.galviza.jalrevo.ui.activity.test.InternalTestActivity
import com.galviza.jalrevo.valrebex.ui.fragment.ValreBexActionHandler
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView
import com.galviza.jalrevo.util.ClipboardUtils
import com.galviza.jalrevo.core.bean.OrderContentDTO
import com.galviza.jalrevo.core.bean.req.SmsActionReq
import com.galviza.jalrevo.core.callback.Argument2Callback
import com.galviza.jalrevo.core.listener.OnSendCodeListener
import com.galviza.jalrevo.custom_view.interfac.OnCopyListener
import com.galviza.jalrevo.send_money.bean.QueryMemberDetailResp
import com.galviza.jalrevo.contacts.bean.resp.QueryPhonesData
import com.galviza.jalrevo.account.bean.AccountHistoryListRsp
import com.jalrevo.lib.bridgewrapper.location.LocationBridge
import com.permissionx.guolindev.callback.RequestCallback
import com.galviza.adsdk.AdManager
import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.interfaces.IDataUpdateListener

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Looper
import android.text.TextUtils
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.impl.StringHelpers
import androidx.navigation.NavOptions
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.jvm.internal.Ref


// Shared callback whose behaviour is selected by [kind]; [target] and [arg] are the captured values.
class MultiCallback(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : OnCopyListener,
    OnSendCodeListener,
    Argument2Callback<Any?, Any?>,
    ObservableOnSubscribe<Any?>,
    SwipeRefreshLayout.OnRefreshListener,
    Continuation<Any?, Any?>,
    ActivityResultCallback<Any?>,
    IDataUpdateListener,
    OnCompleteListener<Any?>,
    OnItemClickListener,
    WheelView.OnWheelItemSelectedListener<Any?>,
    RequestCallback
{
    // Runs one of three jobs and reports through the emitter. Kind 10 filters the contacts of a
    // FindInviteFriendsActivity by the query in arg. Kind 22 saves and compresses a camera frame.
    // Every other kind filters the recipients of an InputMobileActivity by the query in target.
    // The two filter branches emit one list and complete. The photo branch emits nothing itself on
    // success and instead hands the emitter to the compress callback.
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        when (kind) {
            10 -> {
                val contactsActivity = target as FindInviteFriendsActivity
                val str3 = arg as String
                // Matches are collected in the contacts' original order. A contact is added at
                // most once, because the name test runs only when the phone test fails.
                val list = ArrayList<QueryPhonesData>()
                // Null rows carry no phone or name and never match.
                for (queryPhonesData in contactsActivity.contacts.filterNotNull()) {
                    val phone = queryPhonesData.phone
                    // The helper's result for the phone is compared against the query uppercased
                    // in the default locale. When phone is null, the value falls back to an empty
                    // string so contains() below never receives null.
                    var upperCase = if (phone != null) {
                        androidx.window.embedding.MapAndCaseHelpers.uppercaseChecked("getDefault(...)", phone, "toUpperCase(...)")
                    } else {
                        null
                    }
                    if (upperCase == null) {
                        upperCase = ""
                    }
                    // A non-empty phone containing the query wins. For example, phone "abc12" with
                    // query "c1" matches if the helper yields "ABC12", since the query becomes
                    // "C1". Otherwise fullName is tried with the same emptiness and substring
                    // rules.
                    if (!TextUtils.isEmpty(queryPhonesData.phone) &&
                        upperCase.contains(str3.uppercase(Locale.getDefault()), false)
                    ) {
                        list.add(queryPhonesData)
                    } else {
                        val fullName = queryPhonesData.fullName
                        var upperCase2 = if (fullName != null) {
                            androidx.window.embedding.MapAndCaseHelpers.uppercaseChecked("getDefault(...)", fullName, "toUpperCase(...)")
                        } else {
                            null
                        }
                        if (upperCase2 == null) {
                            upperCase2 = ""
                        }
                        if (!TextUtils.isEmpty(queryPhonesData.fullName) &&
                            upperCase2.contains(str3.uppercase(Locale.getDefault()), false)
                        ) {
                            list.add(queryPhonesData)
                        }
                    }
                }
                // The list is emitted even when nothing matched, so a subscriber always gets one
                // onNext before onComplete.
                emitter.onNext(list)
                emitter.onComplete()
                return
            }
            22 -> {
                val bArr = arg as ByteArray
                val insuranceTakePhotoActivity = target as InsuranceTakePhotoActivity
                // Without an external cache directory there is nowhere to write the photo, so the
                // stream fails at once instead of building a path from null.
                if (insuranceTakePhotoActivity.getExternalCacheDir() == null) {
                    emitter.onError(Exception("externalCacheDir is null"))
                    return
                }
                // Photos go to a fixed two-level subdirectory under the external cache directory,
                // which is created on first use.
                val mPhotoPath = StringHelpers.concat(
                    insuranceTakePhotoActivity.getExternalCacheDir()?.path,
                    File.separator,
                    "vellelix",
                    File.separator,
                    "photo"
                )
                val file = File(mPhotoPath)
                if (!file.exists()) {
                    file.mkdirs()
                }
                // File names follow IMG_yyyyMMdd_HHmmss.jpg in the default locale, so two captures
                // within the same second get the same name.
                val mCurrentPhotoPath = StringHelpers.concat(
                    file.absolutePath,
                    File.separator,
                    "IMG_",
                    SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()),
                    ".jpg"
                )
                try {
                    // The raw bytes are decoded to a bitmap and written to the path. Any
                    // IOException thrown here or during compressor setup is routed to onError
                    // below.
                    ApiResponseCallback.saveBitmap(
                        mCurrentPhotoPath,
                        BitmapFactory.decodeByteArray(bArr, 0, bArr.size)
                    )
                    // The activity keeps the saved file, which is also registered as the
                    // compressor's only input, at index 0.
                    insuranceTakePhotoActivity.photoFile = File(mCurrentPhotoPath)
                    val takePhotoBuilder = ImageCompressor.newBuilder(insuranceTakePhotoActivity)
                    takePhotoBuilder.addFile(0, insuranceTakePhotoActivity.photoFile)
                    takePhotoBuilder.leastCompressSize = 100
                    // targetDir is rebuilt from the same pieces as mPhotoPath, so compressed
                    // output lands in the same directory as the original.
                    takePhotoBuilder.targetDir = insuranceTakePhotoActivity.getExternalCacheDir()?.path + File.separator + "vellelix" + File.separator + "photo"
                    // The compress listener receives the emitter and the original path, so the
                    // stream's result is reported from that callback rather than from this method.
                    takePhotoBuilder.compressListener = CompressCallback(
                        insuranceTakePhotoActivity,
                        0,
                        emitter,
                        mCurrentPhotoPath
                    )
                    takePhotoBuilder.launch()
                } catch (e: IOException) {
                    emitter.onError(e)
                }
                return
            }
            else -> {
                // For every unlisted kind the roles are swapped compared with kind 10: target is
                // the query string and arg is the InputMobileActivity.
                val str = target as String
                val selectAccountsActivity = arg as InputMobileActivity
                val list2 = ArrayList<QueryMemberDetailResp.Data>()
                val upperCase = str.uppercase(Locale.getDefault())
                // Each recipient is tested against fields in a fixed order and added at most once,
                // on the first match. selectedType decides which fields may match: 0 allows
                // fullName, phone, email and the fourth and fifth tested fields; 1 allows phone
                // only; 2 email only; 4 the fourth field; 3 the fifth field; 5 cardNo; 6 and 7
                // partnerAccountNo. The fifth field also needs a query of at least two characters.
                // For example, type 1 with query "08" adds a recipient by phone even when fullName
                // also contains 08.
                for (data2 in selectAccountsActivity.recipients as List<QueryMemberDetailResp.Data>) {
                    if (!TextUtils.isEmpty(data2.fullName) &&
                        data2.fullName.uppercase(Locale.getDefault()).contains(upperCase, false) &&
                        selectAccountsActivity.selectedType == 0
                    ) {
                        list2.add(data2)
                    } else if (!TextUtils.isEmpty(data2.phone) &&
                        data2.phone.uppercase(Locale.getDefault()).contains(upperCase, false) &&
                        (selectAccountsActivity.selectedType == 1 || selectAccountsActivity.selectedType == 0)
                    ) {
                        list2.add(data2)
                    } else if (!TextUtils.isEmpty(data2.facebookName) &&
                        data2.facebookName.uppercase(
                            Locale.getDefault()
                        ).contains(upperCase, false) &&
                        (selectAccountsActivity.selectedType == 4 || selectAccountsActivity.selectedType == 0)
                    ) {
                        list2.add(data2)
                    } else if (!TextUtils.isEmpty(data2.userEmail) &&
                        data2.userEmail.uppercase(Locale.getDefault()).contains(upperCase, false) &&
                        (selectAccountsActivity.selectedType == 2 || selectAccountsActivity.selectedType == 0)
                    ) {
                        list2.add(data2)
                    } else if (!TextUtils.isEmpty(data2.jalreVoTag) && upperCase.length >= 2 &&
                        data2.jalreVoTag.uppercase(
                            Locale.getDefault()
                        ).contains(upperCase, false) &&
                        (selectAccountsActivity.selectedType == 3 || selectAccountsActivity.selectedType == 0)
                    ) {
                        list2.add(data2)
                    } else if (!TextUtils.isEmpty(data2.cardNo) &&
                        data2.cardNo.uppercase(Locale.getDefault()).contains(upperCase, false) &&
                        selectAccountsActivity.selectedType == 5
                    ) {
                        list2.add(data2)
                    } else if (!TextUtils.isEmpty(data2.partnerAccountNo) &&
                        data2.partnerAccountNo.uppercase(
                            Locale.getDefault()
                        ).contains(upperCase, false) &&
                        selectAccountsActivity.selectedType == 6
                    ) {
                        list2.add(data2)
                    } else if (!TextUtils.isEmpty(data2.partnerAccountNo) &&
                        data2.partnerAccountNo.uppercase(
                            Locale.getDefault()
                        ).contains(upperCase, false) &&
                        selectAccountsActivity.selectedType == 7
                    ) {
                        list2.add(data2)
                    }
                }
                // As in kind 10, exactly one list, possibly empty, is emitted and the stream then
                // completes.
                emitter.onNext(list2)
                emitter.onComplete()
                return
            }
        }
    }

    // Continuation used when chaining tasks. Kinds 15 and 16 pass the ConfigFetchHandler in
    // target, a Date or a string map from arg, and the finished task to static ConfigFetchHandler
    // helpers. Every other kind passes the ConfigRealtimeHttpClient in target, a second Task from
    // arg and the finished task to a static helper of that class. The helper's return value
    // becomes this continuation's result.
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            15 -> {
                val date = arg as Date
                return ConfigFetchHandler.c(target as ConfigFetchHandler, date, task)
            }
            16 -> {
                val map = arg as HashMap<String, String>
                return ConfigFetchHandler.d(target as ConfigFetchHandler, map, task)
            }
            else -> {
                return ConfigRealtimeHttpClient.a(
                    target as ConfigRealtimeHttpClient,
                    arg as Task<Void>,
                    task
                )
            }
        }
    }

    // Pull-to-refresh ignores kind, target and arg and simply calls the shared provider function
    // on every swipe.
    override fun onRefresh() {
        SharedInstance.provider.invoke()
    }

    // Permission result for location, handled the same way for every kind. target is the
    // LocationBridge and arg is the activity used both for the location client and for string
    // lookup.
    override fun onResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>,
    ) {
        val locationBridge = target as LocationBridge
        val appCompatActivity = arg as AppCompatActivity
        if (allGranted) {
            locationBridge.locationClient =
                LocationServices.getFusedLocationProviderClient(appCompatActivity)
            // Updates are requested every 1000 ms, accepted as often as every 500 ms, and may be
            // batched for up to the bridge's timeout.
            val locationRequestX = LocationRequest.create()
            locationRequestX.priority = 100
            locationRequestX.interval = 1000L
            locationRequestX.fastestInterval = 500L
            locationRequestX.maxWaitTime = locationBridge.getTimeoutMillis()
            // The callback is stored on the bridge as pendingRequest before it is registered with
            // the client.
            val locationUpdateCallback =
                LocationUpdateCallback(LocationUpdateCallback(locationBridge))
            locationBridge.pendingRequest = locationUpdateCallback
            val locationClientX = locationBridge.locationClient
            if (locationClientX != null) {
                // Updates are delivered on the calling thread's Looper, and the non-null assertion
                // throws if this runs on a thread without one. If the registration task fails, the
                // failure goes to a CallbackDispatcher of kind 28 bound to the bridge.
                val requestLocationUpdates = locationClientX.requestLocationUpdates(
                    locationRequestX,
                    locationUpdateCallback,
                    Looper.myLooper()!!
                )
                if (requestLocationUpdates != null) {
                    requestLocationUpdates.addOnFailureListener(
                        CallbackDispatcher(
                            locationBridge,
                            28
                        )
                    )
                }
            }
        } else {
            // On denial, passing null removes every callback and message queued on the bridge's
            // handler. A short toast then asks the user to grant the permission.
            val handler = locationBridge.mHandler
            if (handler != null) {
                handler.removeCallbacksAndMessages(null)
            }
            ToastUtils.showShort(appCompatActivity.getString(LocationStrings.apply_permission_tips))
        }
    }

    // Sends an OTP request. arg is a Ref.ObjectRef whose element is read at call time, so whatever
    // request sits in the ref when the user asks for a code is the one sent. That request is
    // stored as registerStatus's pendingValue before the loading request starts.
    override fun onSend(codeType: Int, sendTo: Int, code: String?) {
        val verifyRegisterInfoViewModel =
            (target as AuthenticationOtpActivity).viewModel as VerifyRegisterInfoViewModel
        val smsActionReq = (arg as Ref.ObjectRef<*>).element as SmsActionReq
        val singleLiveData = verifyRegisterInfoViewModel.registerStatus
        singleLiveData.pendingValue = smsActionReq
        com.facebook.imagepipeline.nativecode.AppToolkit.runLoadingRequest(
            verifyRegisterInfoViewModel,
            GetSmsCodeRequest(smsActionReq, null),
            singleLiveData,
            0L
        )
    }

    // Bridges the androidx result API to the router listener in target, passing resultCode and
    // data. It then unregisters the launcher currently held in arg's ObjectRef, so that launcher
    // stops after one result. A null element skips the unregister step.
    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResult
        val resultCode = activityResult.resultCode
        val data = activityResult.data
        (target as ActivityResultListener).onActivityResult(resultCode, data)
        val launcher = (arg as Ref.ObjectRef<*>).element as ActivityResultLauncher<*>?
        if (launcher != null) {
            launcher.unregister()
        }
    }

    // Two-argument callback. Kind 2 treats the arguments as an activity result for LogInActivity.
    // Every other kind treats them as a token and boolean flag for LogInWithSmsFragment.
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            2 -> {
                val resultCode = first as Int
                val intent = second as Intent?
                val mobileActivity = target as LogInActivity
                // logInReq may be null. Every write below checks for it, so a missing request
                // still lets the result be forwarded to arg.
                val logInReq = mobileActivity.logInReq
                var verifyToken: String? = null
                // On any code other than Activity.RESULT_OK nothing is read from the intent,
                // verifyToken stays null and the callback below receives false.
                if (resultCode == Activity.RESULT_OK) {
                    // The _token extra counts only when it is non-null and non-empty. When it
                    // counts and a request exists, it is stored together with the activity's full
                    // mobile number.
                    val extras = if (intent != null) {
                        val tokenExtra = intent.getStringExtra("_token")
                        if (tokenExtra != null && !TextUtils.isEmpty(
                                tokenExtra
                            )
                        ) {
                            tokenExtra
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    if (extras != null && logInReq != null) {
                        logInReq.verifyTokenNumber = mobileActivity.fullMobileNumber
                        logInReq.verifyToken = extras
                        logInReq.supplement = true
                    }
                    // The face token is read independently of _token, so either one alone marks
                    // the request as supplemented.
                    if (intent != null) {
                        val faceToken = intent.getStringExtra("_face_token")
                        if (faceToken != null && !TextUtils.isEmpty(
                                faceToken
                            ) && logInReq != null
                        ) {
                            logInReq.faceToken = faceToken
                            logInReq.supplement = true
                        }
                    }
                    // Any non-null intent with a request sets supplement, even without tokens.
                    // Each address and profile field is then overwritten with
                    // getStringExtraOrNull's result for its key.
                    if (intent != null && logInReq != null) {
                        logInReq.supplement = true
                        logInReq.stateCode =
                            LogInActivity.getStringExtraOrNull(intent, "stateCode")
                        logInReq.stateName =
                            LogInActivity.getStringExtraOrNull(intent, "stateName")
                        logInReq.lgaCode =
                            LogInActivity.getStringExtraOrNull(intent, "lgaCode")
                        logInReq.lgaName =
                            LogInActivity.getStringExtraOrNull(intent, "lgaName")
                        logInReq.areaCode =
                            LogInActivity.getStringExtraOrNull(intent, "areaCode")
                        logInReq.areaName =
                            LogInActivity.getStringExtraOrNull(intent, "areaName")
                        logInReq.street =
                            LogInActivity.getStringExtraOrNull(intent, "street")
                        logInReq.industry =
                            LogInActivity.getStringExtraOrNull(intent, "industry")
                        logInReq.profession =
                            LogInActivity.getStringExtraOrNull(intent, "profession")
                        logInReq.sourceOfFunds =
                            LogInActivity.getStringExtraOrNull(intent, "sourceOfFunds")
                        logInReq.annualIncome =
                            LogInActivity.getStringExtraOrNull(intent, "annualIncome")
                        val annualIncome = logInReq.annualIncome
                        // The political flags, position and nationality are read only when
                        // annualIncome is non-empty; otherwise they keep their earlier values.
                        // Missing boolean extras default to false.
                        if (!TextUtils.isEmpty(annualIncome)) {
                            logInReq.currentPolitically =
                                intent.getBooleanExtra(
                                    "currentPolitically",
                                    false
                                )
                            logInReq.politicallyExposedPerson =
                                intent.getBooleanExtra(
                                    "politicallyExposedPerson",
                                    false
                                )
                            logInReq.positionHeld =
                                LogInActivity.getStringExtraOrNull(intent, "positionHeld")
                            logInReq.nationality =
                                LogInActivity.getStringExtraOrNull(intent, "nationality")
                        }
                    }
                    // verifyToken stays null when _token was missing or empty, even with
                    // RESULT_OK, so the callback in arg can receive (null, true).
                    verifyToken = extras
                }
                (arg as Argument2Callback<Any?, Any?>).invoke(
                    verifyToken,
                    resultCode == Activity.RESULT_OK
                )
                return
            }
            else -> {
                val logInWithSmsFragment = target as LogInWithSmsFragment
                val token = first as String?
                val booleanValue = second as Boolean
                // An empty token pops back to the mobile-input destination, keeping it on the
                // stack, when the flag is false or the fragment is already initialized. Every
                // other case navigates to set PIN with the NavOptions from arg, including every
                // non-empty token. For example, a null token with flag true on an uninitialized
                // fragment goes to set PIN.
                if (TextUtils.isEmpty(token) && (!booleanValue || logInWithSmsFragment.isInitialized)) {
                    val navController = logInWithSmsFragment.navController
                    if (navController != null) {
                        navController.popBackStack(
                            ResourceIds.fragment_login_input_mobile,
                            false
                        )
                    }
                } else {
                    logInWithSmsFragment.navigateToSetPin(arg as NavOptions)
                }
                return
            }
        }
    }

    // Task completion listener. Kind 20 passes the Application in target, the CronetInitTask in
    // arg and the task to CronetInitTask's completion handler. Kind 21 passes the two captured
    // tasks and this one to GetFcmTokenInitTask. Any other kind treats the task as a Play
    // review-info request.
    override fun onComplete(task: Task<Any?>) {
        val data = target
        val obj = arg
        when (kind) {
            20 -> {
                val targetTask = obj as CronetInitTask
                `CronetInitTask$getTask$1`.handleComplete(target as Application, targetTask, task)
                return
            }
            21 -> {
                val tokenSource = data as Task<Any?>
                val token = arg as Task<String>
                GetFcmTokenInitTask.handleTokenComplete(tokenSource, token, task)
                return
            }
            else -> {
                // On success with a ReviewInfo, the review flow is launched through the
                // ReviewManager in target over the InternalTestActivity in arg. A null ReviewInfo
                // returns without launching, and a failed task is only logged.
                if (task.isSuccessful) {
                    Logger2.e("feedbackLog", "feedback: success---->")
                    val reviewInfo = task.getResult() as ReviewInfo?
                    if (reviewInfo == null) {
                        return
                    }
                    val intent = (data as ReviewManager).launchReviewFlow(
                        obj as InternalTestActivity,
                        reviewInfo
                    )
                    // The handler takes any completed task; the review flow's task completes with no
                    // value.
                    @Suppress("UNCHECKED_CAST")
                    (intent as Task<Any?>).addOnCompleteListener(
                        ValreBexActionHandler(6)
                    )
                } else {
                    Logger2.e(
                        "feedbackLog",
                        "feedback: failed---->"
                    )
                }
                return
            }
        }
    }

    // Selection handler for the account-history list, the same for every kind. target is the
    // response whose multiSelect flag picks the mode, and arg is the fragment that owns the
    // adapter.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val verifyAccountHistoryFragment = arg as VerifyAccountHistoryFragment
        val accountHistoryListRsp = target as AccountHistoryListRsp
        // Multi-select flips only the tapped row: its check is read first, then set to the
        // negation. Any exception is swallowed, such as a position outside the data or a row of
        // another type, and the row's state is left as it was.
        if (accountHistoryListRsp.multiSelect) {
            var check = false
            try {
                val accountHistoryRspAdapter = verifyAccountHistoryFragment.adapter
                if (accountHistoryRspAdapter != null) {
                    val items = accountHistoryRspAdapter.data
                    if (items != null) {
                        val itemListBean = items[position] as AccountHistoryListRsp.ItemListBean?
                        if (itemListBean != null) {
                            check = itemListBean.check
                        }
                    }
                }
                val accountHistoryRspAdapter2 = verifyAccountHistoryFragment.adapter
                if (accountHistoryRspAdapter2 != null) {
                    val items2 = accountHistoryRspAdapter2.data
                    if (items2 != null) {
                        val itemListBean2 = items2[position] as AccountHistoryListRsp.ItemListBean?
                        if (itemListBean2 != null) {
                            itemListBean2.check = !check
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
        } else {
            // Single-select checks the row at position and unchecks every other row. For example,
            // with rows A, B and C and position 1, only B stays checked. A position past the end
            // unchecks all rows. Unlike multi-select, a row of another type throws out of this
            // method.
            val accountHistoryRspAdapter3 = verifyAccountHistoryFragment.adapter
            if (accountHistoryRspAdapter3 != null) {
                val items3 = accountHistoryRspAdapter3.data
                if (items3 != null) {
                    var i2 = 0
                    for (itemListBean3 in items3) {
                        (itemListBean3 as AccountHistoryListRsp.ItemListBean).check = i2 == position
                        i2++
                    }
                }
            }
        }
        // Both modes finish by redrawing the whole list and having the fragment update its next
        // button.
        val accountHistoryRspAdapter4 = verifyAccountHistoryFragment.adapter
        accountHistoryRspAdapter4?.notifyDataSetChanged()
        verifyAccountHistoryFragment.updateNextButton()
    }

    // Forwards wheel selections to a static WeekDayPickerDialog handler, passing the dialog from
    // target and the wheel from arg. item must be a WeekDayBean or null.
    override fun onItemSelected(position: Int, item: Any?) {
        WeekDayPickerDialog.onWheelItemSelected(
            target as WeekDayPickerDialog,
            arg as WheelView<*>,
            position,
            item as WeekDayBean?
        )
    }

    // The success toast is shown before copying. The copied text is the DTO's contentValue from
    // arg, not the spanned text this method receives.
    override fun onCopy(spanned: CharSequence) {
        val orderContentDTO = arg as OrderContentDTO
        val interBankCashInOrderDetailActivity = target as InterBankCashInOrderDetailActivity
        showContextToast(
            interBankCashInOrderDetailActivity,
            interBankCashInOrderDetailActivity.getString(
                CustomViewIdRes.cv_copy_successful
            )
        )
        ClipboardUtils.copyText(orderContentDTO.contentValue)
    }

    // Ad data updates are forwarded unchanged to AdManager, together with the Context in target
    // and the WeakReference in arg.
    override fun dataUpdate(dataToInitialize: Boolean, adEntity: AdEntity?) {
        AdManager.onDataUpdate(
            target as Context,
            arg as WeakReference<*>,
            dataToInitialize, adEntity
        )
    }

}
