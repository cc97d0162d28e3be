/*
 * Shows a bottom share sheet whose behaviour is chosen by an integer business type. It lists
 * member contacts in one row and installed apps that accept plain text in a grid. Callers set the
 * type along with an order number, refer-earn id or params. Each setter that has enough data
 * builds a CommonShareReq and sends it through commonShare, handing the dialog to a callback
 * object. initViews inflates the layout, decides whether to fetch contacts and fixes which bottom
 * buttons are shown; setContactsList fills the contact row when the list arrives. Static accessors
 * let outside code read and set the share text, reach the views and register Rx subscriptions,
 * which dismiss disposes.
 */
package com.galviza.jalrevo.core.dialog;

import app.util.AppCommonUtils;
import app.util.CommonUtils;
import app.util.StatisticsUtil;

import app.bridge.NetworkClients;
import app.ui.darkmode.ClickListener;
import share.ShareContactsCallback;
import share.ShareRequestCallback;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.R;
import com.galviza.jalrevo.core.adapter.ContactsAdapter;
import com.galviza.jalrevo.core.adapter.ShareAppAdapter;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.core.bean.ShareAppInfo;
import com.galviza.jalrevo.core.bean.req.CommonShareReq;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.util.ActivityUtils;
import com.galviza.jalrevo.util.ScreenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ShareDialog extends BaseDialog {

    /**
     * The business type codes decide which request setShareBusinessType sends, whether initViews
     * fetches contacts, and which endpoint isOldApi selects.
     */
    @Deprecated
    public static final int SHARE_BUSINESS_TREASURE = 10;
    public static final int SHARE_BUSINESS_TYPE_AA_BILL = 27;
    public static final int SHARE_BUSINESS_TYPE_ADD_MONEY_SHARE_SHARE = 50;
    @Deprecated
    public static final int SHARE_BUSINESS_TYPE_ANNIVERSARY_HOME = 29;
    @Deprecated
    public static final int SHARE_BUSINESS_TYPE_CARNIVAL = 1;
    @Deprecated
    public static final int SHARE_BUSINESS_TYPE_CARNIVAL_GET_REWARD = 6;
    @Deprecated
    public static final int SHARE_BUSINESS_TYPE_CARNIVAL_SEND_CARD = 2;
    public static final int SHARE_BUSINESS_TYPE_COIN_RAIN = 0;
    @Deprecated
    public static final int SHARE_BUSINESS_TYPE_DICE_GAME = 20;
    @Deprecated
    public static final int SHARE_BUSINESS_TYPE_EURO_CUP_GAME = 12;
    @Deprecated
    public static final int SHARE_BUSINESS_TYPE_FRIEND_BOOST = 11;
    public static final int SHARE_BUSINESS_TYPE_GET_SHORT_URL = 5;
    public static final int SHARE_BUSINESS_TYPE_GIVE_AWAY_NEW_SHARE_SHARE = 51;
    @Deprecated
    public static final int SHARE_BUSINESS_TYPE_GRAB_COMMENT = 22;
    @Deprecated
    public static final int SHARE_BUSINESS_TYPE_GRAB_GOING = 23;
    @Deprecated
    public static final int SHARE_BUSINESS_TYPE_GROUP_BUY = 99;
    @Deprecated
    public static final int SHARE_BUSINESS_TYPE_JUNE_HOME = 48;
    @Deprecated
    public static final int SHARE_BUSINESS_TYPE_JUNE_INVITE_TASK = 47;
    @Deprecated
    public static final int SHARE_BUSINESS_TYPE_JUNE_REWARD_SHARE = 49;
    @Deprecated
    public static final int SHARE_BUSINESS_TYPE_JUNE_SWAP = 46;
    public static final int SHARE_BUSINESS_TYPE_LIMIT_TIME_OFFER = 7;
    @Deprecated
    public static final int SHARE_BUSINESS_TYPE_LOVE_DAY = 45;
    @Deprecated
    public static final int SHARE_BUSINESS_TYPE_MALL_GOODS_DETAILS = 21;
    @Deprecated
    public static final int SHARE_BUSINESS_TYPE_OA_ANNIVERSARY_HOME = 33;
    @Deprecated
    public static final int SHARE_BUSINESS_TYPE_OA_PK_HOME = 40;
    @Deprecated
    public static final int SHARE_BUSINESS_TYPE_OA_PP_HOME = 39;
    @Deprecated
    public static final int SHARE_BUSINESS_TYPE_PK_HOME = 32;
    @Deprecated
    public static final int SHARE_BUSINESS_TYPE_PP_CUP_HOME = 31;
    @Deprecated
    public static final int SHARE_BUSINESS_TYPE_RAISE_RABBIT = 8;
    public static final int SHARE_BUSINESS_TYPE_REFER_EARN = 16;
    public static final int SHARE_BUSINESS_TYPE_REFER_EARN_AUTH_SMS = 18;
    public static final int SHARE_BUSINESS_TYPE_REFER_EARN_OKCARD_SMS = 19;
    public static final int SHARE_BUSINESS_TYPE_REFER_EARN_SMS = 17;
    public static final int SHARE_BUSINESS_TYPE_REQUEST_MONEY = 26;
    public static final int SHARE_BUSINESS_TYPE_SEND_MONEY = 4;
    public static final int SHARE_BUSINESS_TYPE_SEND_MONEY_INVITE = 25;
    @Deprecated
    public static final int SHARE_BUSINESS_TYPE_TREASURE1 = 13;
    @Deprecated
    public static final int SHARE_BUSINESS_TYPE_TREASURE2 = 14;
    public static final int SHARE_BUSINESS_TYPE_TREASURE3 = 15;
    @Deprecated
    public static final int SHARE_BUSINESS_TYPE_WALK_PRIZE = 9;

    /**
     * 99 equals SHARE_BUSINESS_TYPE_GROUP_BUY, so a dialog whose type is never set behaves as
     * group buy. It shows the copy link, QR code and more buttons, caps contacts at three and uses
     * the old API.
     */
    private int mShareBusinessType = 99;
    /**
     * Holds a copy built by setContactsList. Because it may be filled before or after initViews,
     * both paths hand it to the adapter.
     */
    private List<JalreVoContact> mContactsList;
    private String mReferEarnId;
    private String mSendMoneyParams;

    private TextView tvShareText;

    /**
     * Created lazily and bound to the main looper, so anything posted through it runs on the UI
     * thread after the current main-thread work finishes.
     */
    private Handler mUiHandler;
    private Handler getUiHandler(){
        if (mUiHandler == null){
            mUiHandler = new Handler(Looper.getMainLooper());
        }
        return mUiHandler;
    }

    public ShareDialog(Context context) {
        super(context);
    }

    public ShareDialog(Context context, int layoutId) {
        super(context, layoutId);
    }

    public ShareDialog(Context context, int layoutId, int styleId) {
        super(context, layoutId, styleId);
    }

    private String mSendMoneyOrderNo;
    private ShareAppAdapter mShareAppAdapter;
    private ContactsAdapter mContactsAdapter;
    private RecyclerView mContactsRcv;
    private ImageView mIvClose;
    private LinearLayout mMoreContainer;
    private LinearLayout mQrCodeContainer;
    private LinearLayout mCopyLinkContainer;
    private RecyclerView mAppsRcv;
    private TextView mTvTitle;
    private LinearLayout mBottomArea;
    private LinearLayout mContactsArea;
    private View viewShareText;
    /**
     * Read only in initViews, so it must be set before the views are built to have any effect.
     */
    private boolean ignoreContactArea = false;

    /**
     * Starts empty rather than null, so the ACTION_SEND extra is an empty string if no text has
     * been set yet.
     */
    private String mShareText = "";
    /**
     * Stays empty unless setH5ShareText runs; onContactClick checks it to decide whether params go
     * into the request.
     */
    private String mParams = "";

    @Override
    public void dismiss() {
        // While the owning activity is finishing or destroyed, only pending requests are disposed.
        // Otherwise the window is removed first, then pending requests are disposed and the field
        // is cleared, so a later addDisposable starts a fresh CompositeDisposable.
        boolean activityValid = isActivityValid(getContext());
        if (!activityValid){
            if (mCompositeDisposable != null){
                mCompositeDisposable.dispose();
                mCompositeDisposable = null;
            }
            return;
        }
        super.dismiss();
        if (mCompositeDisposable != null){
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }

    /**
     * Walks the chain of ContextWrapper base contexts until it reaches an Activity. Only a dead
     * Activity gives false; a live Activity, or a context that is neither an Activity nor a
     * wrapper, ends the walk as valid.
     */
    private boolean isActivityValid(Context context){
        if (context instanceof Activity){
            boolean activityAlive = AppCommonUtils.isActivityAlive((Activity) context);
            if (!activityAlive){
                return false;
            }
        }else if (context instanceof ContextWrapper){
            return isActivityValid(((ContextWrapper) context).getBaseContext());
        }
        return true;
    }

    @Override
    public void show() {
        // When the host activity is no longer alive, show returns without doing anything, so no
        // window is added for it.
        boolean activityValid = isActivityValid(getContext());
        if (!activityValid){
            return;
        }
        super.show();
    }

    /**
     * These flags are only recorded by showQrCode, showMore and showCopyLink. They reach the views
     * when visibleLayout runs, so they must be set before initViews or followed by another
     * visibleLayout call.
     */
    private boolean showQrCode;
    private boolean showMore;
    private boolean showCopyLink;


    @Override
    public void initViews() {
        setContentView(R.layout.core_dialog_share);
        mCompositeDisposable = new CompositeDisposable();
        // Contacts are fetched only when the type is not in this list and ignoreContactArea is
        // false. The bare numbers 13 and 45 to 49 match TREASURE1, LOVE_DAY and the four JUNE
        // constants. The default type 99 is not listed, so a group-buy dialog queries contacts.
        if (mShareBusinessType != SHARE_BUSINESS_TYPE_FRIEND_BOOST
                && mShareBusinessType != SHARE_BUSINESS_TYPE_REFER_EARN
                && mShareBusinessType != SHARE_BUSINESS_TYPE_AA_BILL
                && mShareBusinessType != 13
                && mShareBusinessType != SHARE_BUSINESS_TYPE_MALL_GOODS_DETAILS
                && mShareBusinessType != SHARE_BUSINESS_TYPE_CARNIVAL_GET_REWARD
                && mShareBusinessType != SHARE_BUSINESS_TYPE_SEND_MONEY
                && mShareBusinessType != SHARE_BUSINESS_TYPE_SEND_MONEY_INVITE
                && mShareBusinessType != 45
                && mShareBusinessType != SHARE_BUSINESS_TYPE_REQUEST_MONEY
                && mShareBusinessType != 46
                && mShareBusinessType != 47//june activity
                && mShareBusinessType != 48//june activity
                && mShareBusinessType != 49//june activity
                && mShareBusinessType != SHARE_BUSINESS_TYPE_ADD_MONEY_SHARE_SHARE//add money share
                && mShareBusinessType != SHARE_BUSINESS_TYPE_GIVE_AWAY_NEW_SHARE_SHARE
                && !ignoreContactArea
        ) {
            queryJalreVoContact();
        }

        // The window is anchored to the bottom, spans the full screen width and wraps its content
        // height, which makes it a slide-up sheet.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_bottom_in_out);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // One listener instance serves the copy-text icon, more, close, QR code and copy link
        // views.
        ClickListener clickListener = new ClickListener(this,13);
        viewShareText = findViewById(R.id.viewShareText);
        findViewById(R.id.ivCopyText).setOnClickListener(clickListener);
        tvShareText = findViewById(R.id.tvShareText);
        mTvTitle = findViewById(R.id.tvTitle);
        mBottomArea = findViewById(R.id.cds_bottom_area);
        mMoreContainer = findViewById(R.id.cds_more_container);
        mMoreContainer.setOnClickListener(clickListener);

        mQrCodeContainer = findViewById(R.id.cds_qr_code_container);
        mCopyLinkContainer = findViewById(R.id.cds_copy_link_container);
        mContactsRcv = findViewById(R.id.cds_contact_rcv);
        mContactsArea = findViewById(R.id.contacts_area);
        mContactsRcv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mContactsAdapter = new ContactsAdapter(mContext);
        // If setContactsList already ran before the views existed, the stored copy is reused here
        // instead of waiting for another callback.
        if (mContactsList != null) {
            mContactsAdapter.dataList = mContactsList;
        }
        mContactsRcv.setAdapter(mContactsAdapter);
        mContactsAdapter.itemClickListener = this::onContactClick;

        mIvClose = findViewById(R.id.ivClose);
        mIvClose.setOnClickListener(clickListener);

        mQrCodeContainer.setOnClickListener(clickListener);
        mCopyLinkContainer.setOnClickListener(clickListener);

        mAppsRcv = findViewById(R.id.cds_app_rcv);
        // Apps are shown four per row.
        mAppsRcv.setLayoutManager(new GridLayoutManager(mContext, 4));

        mShareAppAdapter = new ShareAppAdapter(mContext);
        // Each ShareAppInfo keeps its resolveInfo, which onShareAppClick uses later to target that
        // exact activity.
        List<ShareAppInfo> shareTargets = CommonUtils.queryShareTargets(mContext);
        mShareAppAdapter.dataList = shareTargets;
        mAppsRcv.setAdapter(mShareAppAdapter);

        mShareAppAdapter.itemClickListener = this::onShareAppClick;


        // All bottom buttons are hidden first, the switch then turns flags on, and visibleLayout
        // reveals them. REFER_EARN forces copy link on and GROUP_BUY forces all three on. Other
        // types keep whatever flags the caller set beforehand.
        mBottomArea.setVisibility(View.GONE);
        mMoreContainer.setVisibility(View.GONE);
        mCopyLinkContainer.setVisibility(View.GONE);
        mQrCodeContainer.setVisibility(View.GONE);
        switch (mShareBusinessType) {
            case SHARE_BUSINESS_TYPE_REFER_EARN:
                showCopyLink(true);
                break;
            case SHARE_BUSINESS_TYPE_GROUP_BUY:
                showCopyLink(true);
                showQrCode(true);
                showMore(true);
                break;
        }
        // mShowContactArea is false until setContactsList runs, so the contact row starts hidden
        // here.
        visibleLayout();
    }

    /**
     * For WALK_PRIZE without a logged-in user, no request is sent. The hide step is posted rather
     * than run directly because initViews calls this before mContactsArea is found. Posting from
     * the main thread lets the view be assigned before hideContactArea runs. Otherwise the member
     * contact list is requested on an io thread, and ShareContactsCallback receives the result on
     * the main thread.
     */
    public void queryJalreVoContact() {
        if (mShareBusinessType == SHARE_BUSINESS_TYPE_WALK_PRIZE && !BaseApplication.hasLogin()) {
            getUiHandler().post(this::hideContactArea);
        } else {
            (NetworkClients.DefaultParamsHolder.apiService)
                    .queryMemberContactsList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShareContactsCallback(ShareDialog.this));
        }
    }

    /**
     * A null list is ignored, which keeps the previous list and visibility. Group buy keeps only
     * the first three entries: with 5 contacts indexes 0 to 2 are copied, and with 2 both are. The
     * adapter gets this copy, never the caller's list.
     */
    public void setContactsList(List<JalreVoContact> contactsList) {
        if (contactsList == null) {
            return;
        }
        mContactsList = new ArrayList<>();
        //group buy only needs 3
        if (mShareBusinessType == SHARE_BUSINESS_TYPE_GROUP_BUY){
            if (contactsList.size() > 3){
                for (int i = 0 ;i<3;i++){
                    mContactsList.add(contactsList.get(i));
                }
            }else {
                mContactsList.addAll(contactsList);
            }
        }else {
            mContactsList.addAll(contactsList);
        }
        boolean showContactArea = true;

        // GROUP_BUY and CARNIVAL_GET_REWARD show the row even when it is empty, and
        // LIMIT_TIME_OFFER never shows it. Every other type shows it only when at least one
        // contact arrived.
        switch (mShareBusinessType) {
            case SHARE_BUSINESS_TYPE_GROUP_BUY:
                showContactArea = true;
                break;
            case SHARE_BUSINESS_TYPE_CARNIVAL_GET_REWARD:
                showContactArea = true;
                break;
            case SHARE_BUSINESS_TYPE_LIMIT_TIME_OFFER:
                showContactArea = false;
                break;
            default:
                if (contactsList.isEmpty()) {
                    showContactArea = false;
                }
                break;
        }
        // The decision is stored so a later visibleLayout call applies the same visibility. The
        // null checks cover a call made before initViews has found the views.
        mShowContactArea = showContactArea;
        if (mContactsArea != null) {
            mContactsArea.setVisibility(showContactArea ? View.VISIBLE : View.GONE);
        }
        if (mContactsAdapter != null){
            mContactsAdapter.dataList = mContactsList;
            mContactsAdapter.notifyDataSetChanged();
        }
    }

    private boolean mShowContactArea;

    public void showQrCode(boolean show) {
        this.showQrCode = show;

    }

    public void showMore(boolean show) {
        this.showMore = show;

    }

    public void showCopyLink(boolean show) {
        this.showCopyLink = show;
    }

    /**
     * Must run after initViews has found the views. The flags only ever turn views on, so a false
     * flag leaves a view as initViews set it, which is GONE. showMore alone does not make
     * mBottomArea visible.
     */
    public void visibleLayout() {
        if (showCopyLink) {
            mBottomArea.setVisibility(View.VISIBLE);
            mCopyLinkContainer.setVisibility(View.VISIBLE);
        }

        if (showQrCode) {
            mBottomArea.setVisibility(View.VISIBLE);
            mQrCodeContainer.setVisibility(View.VISIBLE);
        }

        if (showMore) {
            mMoreContainer.setVisibility(View.VISIBLE);
        }

        mContactsArea.setVisibility(mShowContactArea ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads the optional boolean createShareUrl from params. Empty or null params, a missing key,
     * or text that does not parse as a JSON object all give true. For example,
     * {"createShareUrl":false} gives false, and setH5ShareText then sends no request.
     */
    private boolean createShareUrl(String params){
        boolean createShareUrl = true;
        try {
            if (!TextUtils.isEmpty(params)){
                JSONObject json = new JSONObject(params);
                createShareUrl = json.optBoolean("createShareUrl",true);
            }
        }catch (Exception e){

        }
        return createShareUrl;
    }

    /**
     * Sets the type directly without going through the setShareBusinessType switch. When a URL is
     * wanted, it sends a request that carries the raw params string.
     */
    public void setH5ShareText(int shareType, String shareText, String params){
        this.mShareBusinessType = shareType;
        this.mShareText = shareText;
        this.mParams = params;
        if (createShareUrl(params)){
            CommonShareReq req = new CommonShareReq(mShareBusinessType,mParams);
            commonShare(req);
        }
    }

    public void setIgnoreContactArea(boolean ignoreContactArea) {
        this.ignoreContactArea = ignoreContactArea;
    }

    /**
     * Stores the type and, for the listed types, sends a request right away. SEND_MONEY,
     * REQUEST_MONEY and REFER_EARN send only if their id was set earlier; otherwise
     * setSendMoneyOrderNo or setReferEarnId sends once the id arrives, so either call order works.
     * Types not listed here, such as GROUP_BUY or AA_BILL, send nothing from this method.
     */
    public void setShareBusinessType(int shareBusinessType) {
        this.mShareBusinessType = shareBusinessType;
        CommonShareReq req;
        switch (shareBusinessType) {
            case SHARE_BUSINESS_TYPE_COIN_RAIN:
                req = new CommonShareReq(mShareBusinessType);
                commonShare(req);
                break;
            case SHARE_BUSINESS_TYPE_SEND_MONEY:
            case SHARE_BUSINESS_TYPE_REQUEST_MONEY:
                if (!TextUtils.isEmpty(mSendMoneyOrderNo)) {
                    req = new CommonShareReq(mShareBusinessType, mSendMoneyOrderNo);
                    commonShare(req);
                }
                break;
            case SHARE_BUSINESS_TYPE_ADD_MONEY_SHARE_SHARE:
                if (!TextUtils.isEmpty(mSendMoneyParams)){
                    req = new CommonShareReq(mShareBusinessType, mSendMoneyParams);
                    commonShare(req);
                }
                break;

            case SHARE_BUSINESS_TYPE_SEND_MONEY_INVITE:
            case SHARE_BUSINESS_TYPE_JUNE_HOME:
            case SHARE_BUSINESS_TYPE_JUNE_INVITE_TASK:
            case SHARE_BUSINESS_TYPE_LOVE_DAY:
                req = new CommonShareReq(shareBusinessType);
                commonShare(req);
                break;
            case SHARE_BUSINESS_TYPE_REFER_EARN:
                if (!TextUtils.isEmpty(mReferEarnId)) {
                    req = new CommonShareReq(shareBusinessType, mReferEarnId);
                    commonShare(req);
                }
                break;
            case SHARE_BUSINESS_TYPE_TREASURE3:
                req = new CommonShareReq(shareBusinessType);
                commonShare(req);
                break;
            case SHARE_BUSINESS_TYPE_CARNIVAL:
            case SHARE_BUSINESS_TYPE_FRIEND_BOOST:
            case SHARE_BUSINESS_TYPE_EURO_CUP_GAME:
            case SHARE_BUSINESS_TYPE_TREASURE1:
            case SHARE_BUSINESS_TYPE_DICE_GAME:
            case SHARE_BUSINESS_TYPE_ANNIVERSARY_HOME:
                req = new CommonShareReq(shareBusinessType);
                commonShare(req);
                break;
            case SHARE_BUSINESS_TYPE_LIMIT_TIME_OFFER:
            case SHARE_BUSINESS_TYPE_RAISE_RABBIT:
                req = new CommonShareReq(shareBusinessType);
                commonShare(req);
                break;
        }
    }


    /**
     * Sends the request to the old or new endpoint as isOldApi decides, and tells
     * ShareRequestCallback which one through the last argument, 0 for old and 1 for new. The
     * network call runs on an io thread and results are delivered on the main thread.
     */
    private void commonShare(CommonShareReq req){
        if (isOldApi()){
            (NetworkClients.DefaultParamsHolder.apiService)
                    .commonShare(req)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ShareRequestCallback(ShareDialog.this,req,0));
        }else {
            (NetworkClients.DefaultParamsHolder.apiService)
                    .commonShareNew(req)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ShareRequestCallback(ShareDialog.this,req,1));
        }
    }

    // Types below 31, group buy and add money share go through the old share API
    private boolean isOldApi(){
        // Worked cases: type 26 is old because it is below 31, and 31 and 45 are new. 99 and 50
        // are old through their own checks. A negative type such as -1 fails every test and is
        // new.
        return (mShareBusinessType < SHARE_BUSINESS_TYPE_PP_CUP_HOME && mShareBusinessType >= 0)
                || mShareBusinessType == SHARE_BUSINESS_TYPE_GROUP_BUY
                || mShareBusinessType == SHARE_BUSINESS_TYPE_ADD_MONEY_SHARE_SHARE;
    }

    /**
     * The id is always kept, but a request is sent here only if the type is already REFER_EARN;
     * otherwise setShareBusinessType uses the stored id later.
     */
    public void setReferEarnId(String referEarnId) {
        this.mReferEarnId = referEarnId;
        if (mShareBusinessType == SHARE_BUSINESS_TYPE_REFER_EARN){
            CommonShareReq req = new CommonShareReq(mShareBusinessType,referEarnId);
            commonShare(req);
        }
    }

    /**
     * Sends immediately for SEND_MONEY, REQUEST_MONEY and AA_BILL. AA_BILL has no case in
     * setShareBusinessType, so its request goes out only when this is called after the type is
     * set.
     */
    public void setSendMoneyOrderNo(String orderNo) {
        this.mSendMoneyOrderNo = orderNo;
        if (mShareBusinessType == SHARE_BUSINESS_TYPE_SEND_MONEY
                || mShareBusinessType == SHARE_BUSINESS_TYPE_REQUEST_MONEY
                || mShareBusinessType == SHARE_BUSINESS_TYPE_AA_BILL
        ){
            CommonShareReq req = new CommonShareReq(mShareBusinessType,orderNo);
            commonShare(req);
        }
    }


    /**
     * Sends a notification-type request addressed to the tapped contact's member id and leaves the
     * dialog open. The params are added only when setH5ShareText stored a non-empty string.
     */
    public void onContactClick(View v, JalreVoContact data, RecyclerView.ViewHolder holder) {
        CommonShareReq req;
        if (!TextUtils.isEmpty(mParams)){
            req = new CommonShareReq(mShareBusinessType,data.getContactsMemberId(), CommonShareReq.TYPE_SEND_NOTIFICATION,mParams);
        }else {
            req = new CommonShareReq(mShareBusinessType,data.getContactsMemberId(), CommonShareReq.TYPE_SEND_NOTIFICATION);
        }

        commonShare(req);
    }



    /**
     * Logs one click event that carries the business type and the chosen app's label.
     */
    private void shareStatic(ShareAppInfo data){
        Map<String, String> info = new HashMap<>();
        info.put("ShareBusinessType",String.valueOf(mShareBusinessType));
        info.put("ShareLabel",String.valueOf(data.label));
        StatisticsUtil.getInstance().trackClickWithDetails("ShareDialogItemClick",info);
    }

    /**
     * Builds an explicit ACTION_SEND intent aimed at the chosen activity. The text is whatever
     * mShareText holds at tap time, so it is empty if no share text has been set. The dialog is
     * dismissed before the analytics event is logged.
     */
    public void onShareAppClick(View v, ShareAppInfo data, RecyclerView.ViewHolder holder) {
        Intent mIntent = new Intent(Intent.ACTION_SEND,null);
        mIntent.addCategory(Intent.CATEGORY_DEFAULT);
        mIntent.setType("text/plain");
        ComponentName component = new ComponentName(data.resolveInfo.activityInfo.applicationInfo.packageName,
                data.resolveInfo.activityInfo.name);
        mIntent.setComponent(component);
        mIntent.putExtra(Intent.EXTRA_TEXT, mShareText);
        ActivityUtils.startActivity(mIntent);
        dismiss();
        shareStatic(data);
    }

    /**
     * Changes only the view and leaves mShowContactArea alone, so a later visibleLayout or
     * setContactsList can show the row again.
     */
    private void hideContactArea() {
        if (mContactsArea != null) {
            mContactsArea.setVisibility(View.GONE);
        }
    }

    private CompositeDisposable mCompositeDisposable;

    /**
     * Recreates the container if dismiss has cleared it, so a subscription added after dismissal
     * is still collected.
     */
    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    // 供外部回调类调用
    public static void attachDisposable(ShareDialog dialog, Disposable disposable) {
        dialog.addDisposable(disposable);
    }

    /**
     * Writes the field directly and does not touch tvShareText.
     */
    public static void setShareText(ShareDialog dialog, String shareText) {
        dialog.mShareText = shareText;
    }

    public static String getShareText(ShareDialog dialog) {
        return dialog.mShareText;
    }

    /**
     * The view a callback posts its follow-up to, so the follow-up runs on the UI thread.
     */
    public static View getHostView(ShareDialog dialog) {
        return dialog.viewShareText;
    }

    /**
     * Exposes the private walk over the context chain for any context, not just the dialog's own.
     */
    public static boolean isContextValid(ShareDialog dialog, Context context) {
        return dialog.isActivityValid(context);
    }

    /**
     * Returns the same view as getHostView.
     */
    public static View getTipView(ShareDialog dialog) {
        return dialog.viewShareText;
    }

    public static TextView getTipTextView(ShareDialog dialog) {
        return dialog.tvShareText;
    }

    /**
     * Returns the same value as getShareText.
     */
    public static String getTipText(ShareDialog dialog) {
        return dialog.mShareText;
    }

    /**
     * Before initViews has assigned mTvTitle, the title is dropped, not stored for later.
     */
    public void setTitle(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

}
