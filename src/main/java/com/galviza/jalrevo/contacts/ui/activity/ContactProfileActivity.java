package com.galviza.jalrevo.contacts.ui.activity;

import app.bridge.NetworkClients;

import app.util.CommonUtils;

import app.resources.ids.IdResources;
import app.resources.ids.LayoutResources;
import app.resources.ids.StringResIds;

import contacts.api.ContactsApis;

import common.AppUtils;

import app.util4.AppUtils2;

import com.galviza.jalrevo.custom_view.ColorRes;

import app.contacts.ContactProfileClickListener;
import app.contacts.ContactProfileQueryCallback;

import app.resources9.ResourceIds;

import icons.jalrevo.IconResources;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mikepenz.iconics.IconicsDrawable;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.contacts.api.ContactsApiService;
import com.galviza.jalrevo.contacts.bean.req.AcceptContactReq;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.core.bean.req.QueryContactReq;
import com.galviza.jalrevo.core.db.entity.User;
import com.galviza.jalrevo.core.network.api.MemberApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened either with a serialized contact under "contact" or with only a "MEMBER_ID" string, in
 * which case the contact is queried from the server.
 */
@Route(path = "/contact/profile")
public class ContactProfileActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_FLAG = 0;
    public JalreVoContact contact;
    public ViewGroup actionView;
    public ViewGroup acceptView;
    public TextView fromText;
    public ImageView avatar;
    public TextView noteName;
    public TextView fullName;
    public TextView mobileNum;
    public View sendMoneyView;
    public View requestMoneyView;
    public View airtimeView;
    public View dataBundlesView;
    public ImageView favorite;
    public boolean isFavorite;
    public TextView applyDesc;
    public ImageView applyArrow;

    /**
     * The extra key must match the one read in initData, or the page falls back to the member-id
     * query with no id.
     */
    public static void start(Context context, JalreVoContact contact) {
        Intent intent = new Intent(context, ContactProfileActivity.class);
        intent.putExtra("contact", contact);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return LayoutResources.ct_contact_profile_activity;
    }

    @Override
    public final void setupView() {
        AppUtils.INSTANCE.setImmersiveStatusBar(this);
        favorite = findViewById(IdResources.favorite_bt);
        applyArrow = findViewById(IdResources.apply_arrow_icon);
        avatar = findViewById(IdResources.avatar_iv);
        noteName = findViewById(IdResources.note_name_tv);
        fullName = findViewById(IdResources.full_name_tv);
        mobileNum = findViewById(IdResources.mobile_num_tv);
        applyDesc = findViewById(IdResources.apply_desc_tv);
        // Any exception while wiring the favourite button and title bar is swallowed, and the rest
        // of the page still works.
        try {
            favorite.setOnClickListener(new ContactProfileClickListener(this, 0));

            PpTitleBar titleBar = findViewById(IdResources.titleBar);
            IconicsDrawable dotDrawable = AppUtils2.createIconDrawable(
                    this,
                    IconResources.pay_More,
                    null,
                    ContextCompat.getColor(this, ColorRes.ppColorTextPrimary),
                    24f
            );
            titleBar.getRightImageView1().setImageDrawable(dotDrawable);
            titleBar.setRightImageView1ClickListener(new ContactProfileClickListener(this, 1));
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void initData() {
        // bindContact runs here only when the intent already carries a contact; otherwise the
        // loading dialog is shown and the member query is sent instead.
        contact = (JalreVoContact) getIntent().getSerializableExtra("contact");
        if (contact == null) {
            String memberId = getIntent().getStringExtra("MEMBER_ID");
            showLoadingDialog(true);
            QueryContactReq queryContactReq = new QueryContactReq();
            queryContactReq.setContactsMemberId(memberId);
            (NetworkClients.INSTANCE.memberService)
                    .queryMemberContact(queryContactReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ContactProfileQueryCallback(this, 2));
        } else {
            bindContact();
        }
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    /**
     * Friends get the action panel and the favourite star. Anyone else gets the accept panel with
     * the source of the request. Safe to call more than once, since each stub inflates only on the
     * first call and listeners are wired only while the panel field is still null.
     */
    public final void bindContact() {
        if (contact != null) {
            AppUtils.INSTANCE.loadAvatar(this, contact.getPhotoPath(), avatar);
            noteName.setText(contact.getAlias());
            fullName.setText(contact.getFullName());
            mobileNum.setText(CommonUtils.formatPhoneForDisplay(contact.getPhone()));
            if (contact.isFriend()) {
                // Hides the accept panel and apply hint in case an earlier bind showed them for a
                // non-friend.
                setActionsVisible(false);
                ViewStub vs = (ViewStub) findViewById(IdResources.contact_action_stub);
                // After its first inflate the stub leaves the hierarchy and this lookup returns
                // null, so inflate is never called twice.
                if (vs != null) {
                    vs.inflate();
                }
                if (actionView == null) {
                    actionView = (ViewGroup) findViewById(IdResources.contact_action_view);

                    sendMoneyView = findViewById(IdResources.send_money_tv);
                    sendMoneyView.setOnClickListener(this);
                    requestMoneyView = findViewById(IdResources.request_money_tv);
                    requestMoneyView.setOnClickListener(this);

                    //不显示向联系人请求资金功能
                    requestMoneyView.setVisibility(View.GONE);

                    airtimeView = findViewById(IdResources.airtime_tv);
                    airtimeView.setOnClickListener(this);
                    dataBundlesView = findViewById(IdResources.data_bundles_tv);
                    dataBundlesView.setOnClickListener(this);
                }
                if (actionView != null) {
                    actionView.setVisibility(View.VISIBLE);
                }
                if (favorite != null) {
                    favorite.setVisibility(View.VISIBLE);
                }
                // Only the exact string "1" marks a favourite; null or any other value shows it as
                // not selected.
                isFavorite = "1".equals(contact.getIsFavourite());
                favorite.setSelected(isFavorite);
            } else {
                ViewStub vs = (ViewStub) findViewById(IdResources.contact_accept_stub);
                if (vs != null) {
                    vs.inflate();
                }
                if (acceptView == null) {
                    acceptView = (ViewGroup) findViewById(IdResources.contact_accept_view);

                    Button acceptBt = findViewById(IdResources.accept_bt);
                    acceptBt.setOnClickListener(this);

                    fromText = (TextView) findViewById(IdResources.contact_from_tv);
                }
                // Called after inflation so that acceptView is already set when its visibility
                // changes.
                setActionsVisible(true);

                // Shows how the contact request was made, by its request source code
                if (TextUtils.isEmpty(contact.getRequestSource())) {
                    fromText.setText(getString(StringResIds.ct_from_type_qr_code));
                } else {
                    // An empty source shows QR code, while an unknown non-empty code falls back to
                    // mobile number.
                    switch (contact.getRequestSource()) {
                        case "1":
                            fromText.setText(getString(StringResIds.ct_from_type_qr_code));
                            break;
                        case "2":
                            fromText.setText(getString(StringResIds.ct_from_type_mobile_number));
                            break;
                        case "3":
                            fromText.setText(getString(StringResIds.ct_from_type_referral));
                            break;
                        case "4":
                            fromText.setText(getString(StringResIds.ct_from_type_mobile_contact));
                            break;
                        case "5":
                            fromText.setText(getString(StringResIds.ct_from_type_money_transfer));
                            break;
                        case "6":
                            fromText.setText(getString(StringResIds.ct_from_type_lucky_money));
                            break;
                        case "7":
                            fromText.setText(getString(StringResIds.ct_from_type_top_up_airtime));
                            break;
                        case "8":
                            fromText.setText(getString(StringResIds.ct_from_type_buy_data_bundle));
                            break;
                        case "9":
                            fromText.setText(getString(ResourceIds.core_group_discount));
                            break;
                        default:
                            fromText.setText(getString(StringResIds.ct_from_type_mobile_number));
                    }
                }
            }
        }
    }

    /**
     * The accept panel, apply text and arrow always change visibility together. Views not yet
     * inflated or found are skipped.
     */
    public final void setActionsVisible(boolean visible) {
        if (acceptView != null) {
            acceptView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (applyDesc != null) {
            applyDesc.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (applyArrow != null) {
            applyArrow.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == IdResources.accept_bt) {
            showLoadingDialog(true);
            // The accept request echoes back the request source the contact arrived with.
            AcceptContactReq req = new AcceptContactReq(contact.getContactsMemberId(), contact.getRequestSource());
            (ContactsApis.contactsClient.submitButton)
                    .acceptContact(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ContactProfileQueryCallback(this, 1));
        } else if (id == IdResources.send_money_tv) {
            // Every action is gated on the balance check and does nothing if the user is sent to
            // apply for a balance.
            if (!checkBalance()) {
                return;
            }

            ARouter.getInstance()
                    .build("/sm/personal_transfer")
                    .withString("MEMBER_ID", contact.getContactsMemberId())
                    .navigation(this);
        } else if (id == IdResources.request_money_tv) {
            if (!checkBalance()) {
                return;
            }

            // Request money opens the same transfer route and extra as send money.
            ARouter.getInstance()
                    .build("/sm/personal_transfer")
                    .withString("MEMBER_ID", contact.getContactsMemberId())
                    .navigation(this);
        } else if (id == IdResources.airtime_tv) {
            if (!checkBalance()) {
                return;
            }

            // Passes the raw phone number, not the display format shown in mobileNum.
            ARouter.getInstance()
                    .build("/airtime/top_up_airtime")
                    .withString("phone_number", contact.getPhone())
                    .navigation(this);
        } else if (id == IdResources.data_bundles_tv) {
            if (!checkBalance()) {
                return;
            }

            ARouter.getInstance()
                        .build("/quick_teller/buy_bundle_ng")
                        .withString("phone_number", contact.getPhone())
                        .navigation(this);
        }
    }

    /**
     * Returns true when no user is loaded. Returns false only after opening the apply-for-balance
     * screen with request code 11.
     */
    public final boolean checkBalance() {
        User user = BaseApplication.getInstance().getUser();
        if (user != null && user.shouldApplyForBalance()) {
            ARouter.getInstance().build("/account/ask_apply_for_balance").navigation(
                    this, 11);
            return false;
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(JalreVoContact contact) {
        if (contact != null && this.contact != null
                && TextUtils.equals(contact.getContactsMemberId(), this.contact.getContactsMemberId())) {
            this.contact.setAlias(contact.getAlias());
            noteName.setText(this.contact.getAlias());
            noteName.setVisibility(View.VISIBLE);
            fullName.setText(this.contact.getFullName());
            fullName.setVisibility(View.VISIBLE);
        }
    }
}
