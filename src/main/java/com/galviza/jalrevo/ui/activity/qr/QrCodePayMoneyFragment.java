/*
 * Generates and displays a payment QR code and keeps it current. loadData asks the presenter for
 * code data with pay type "1". The presenter answers through showQrcodeData, which asks for a
 * bitmap that showQrcodeImg then displays and keeps for saving. Choosing a pay method, from the
 * dialog or an EventBus event, rebuilds the request from that method. A background handler thread
 * hosts the media-store observers and the delayed refresh runnable, and releaseResources tears all
 * of these down. Push messages arriving over EventBus move the user on to a result route or to
 * QrcodePayMoneySuccessActivity.
 */
package com.galviza.jalrevo.ui.activity.qr;

import app.bridge.NetworkClients;

import app.util.AppCommonUtils;

import app.callback3.CallbackObserver;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;
import com.galviza.analysis.utils.GsonUtil;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.base.BaseMVPFragment;
import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.bean.PayMerchantOrderPushData;
import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.core.bean.message.MessageEvent;
import com.galviza.jalrevo.core.bean.message.PushMessage;
import com.galviza.jalrevo.core.bean.req.QrcodeGenerateReq;
import com.galviza.jalrevo.core.bean.rsp.QrcodeGenerateResp;
import com.galviza.jalrevo.core.dialog.SelectPayMethodDialog;
import com.galviza.jalrevo.core.network.api.AccountApiService;
import com.galviza.jalrevo.core.viewmodel.ModelPreviewPaymentMethodItem;
import com.galviza.jalrevo.ui.mvp.contract.ReceiveMoneyContract;
import com.galviza.jalrevo.util.MediaContentObserver;
import com.galviza.jalrevo.util.SPUtils;
import com.galviza.jalrevo.util.ToastUtils;

import app.dialog3.MessageDialog;

import qrpay.QrPayFragmentClickListener;
import qrpay.DelayInitRunnable;
import qrpay.ScreenShotObserverCallback;
import qrpay.QrPayMethodCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.home2.ReceiveMoneyPresenter;

import app.resources12.ViewIds;
import app.resources12.LayoutIds;
import app.resources12.StringResources;

@Route(path = "/main/qrcode/pay")
public class QrCodePayMoneyFragment extends BaseMVPFragment<ReceiveMoneyPresenter> implements ReceiveMoneyContract.IView {

    public ViewGroup receiveMoneyContainer;
    public ImageView qrcodeImage;
    public Handler handler;
    /**
     * The default is 120000 ms (2 × 60 × 1000). queryRefreshDurationSuccess replaces it with the
     * server's value, converted from seconds.
     */
    public long refreshDelayMillis = 2 * 60 * 1000;//二维码刷新间隔
    public boolean refreshPending = false;
    /**
     * Holds the last bitmap shown. onRequestPermissionsResult hands it to the presenter for
     * saving, so it is null until a code has been displayed.
     */
    public Bitmap qrcodeBitmap;

    /**
     * Owns the looper behind handler. It is created in setupView and quit in releaseResources.
     */
    public ShadowHandlerThread screenshotThread;
    public MediaContentObserver internalObserver;
    public MediaContentObserver externalObserver;
    public MessageDialog authHelper;

    public LinearLayout authArea;
    public TextView refreshTv;
    public TextView enableTv;

    public ModelPreviewPaymentMethodItem payMethodItem;
    public SelectPayMethodDialog payMethodDialog;
    /**
     * Raw list that starts empty in initData. It is handed to the dialog on each pay-method click.
     */
    public List payMethods;
    /**
     * Null until a method is chosen. While it is null, refresh falls back to the default request
     * with pay type "1".
     */
    public PaymentMethod selectedPayMethod;
    /**
     * Posted on handler with refreshDelayMillis as the delay. It is removed before each repost and
     * on release, so at most one stays pending.
     */
    public final DelayInitRunnable refreshRunnable = new DelayInitRunnable(this, 0);
    public final ScreenShotObserverCallback observerCallback = new ScreenShotObserverCallback(this);
    public final QrPayMethodCallback payMethodCallback = new QrPayMethodCallback(this);

    @Override
    public final int getLayoutId() {
        return LayoutIds.main_qr_code_pay_money_activity;
    }

    @Override
    public final void loadData() {
        super.loadData();
        // The spinner is cleared by showQrcodeData, showQrcodeImg or onFail, whichever the
        // presenter calls back.
        showLoadingDialog(true);
        BaseApplication.getInstance().getUser();
        // This is the default request, with both values "1". requestPaymentQrcode builds the same
        // shape with the chosen method's type.
        presenter.generateQrcodeData(new QrcodeGenerateReq("1", String.valueOf(1)), false);
    }

    @Override
    public final IBasePresenter createPresenter() {
        return new ReceiveMoneyPresenter();
    }

    @Override
    public final void initData() {
        // Paired with the unregister in onDestroy. Registration is needed before
        // onTransferPushMessage and onMessageEvent can receive anything.
        EventBus.getDefault().register(this);

        // Starts as an empty list, so onViewClick's null check passes before the query returns.
        payMethods = new ArrayList();
        payMethodDialog = new SelectPayMethodDialog(getContext());
        payMethodDialog.setCallBack(payMethodCallback);
        payMethodDialog.setShowFooter(false);

        showLoadingDialog(true);
        // Payment methods are fetched on the io scheduler and delivered on the main thread, with
        // the result going to CallbackObserver with code 23.
        NetworkClients.instance.accountApiService.queryPaymentMethod().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver(this, 23));
    }

    @Override
    public final int setupView() {
        authArea = (LinearLayout) rootView.findViewById(ViewIds.spma_auth_area);
        receiveMoneyContainer = (ViewGroup) rootView.findViewById(ViewIds.receive_money_container);
        payMethodItem = (ModelPreviewPaymentMethodItem) rootView.findViewById(ViewIds.spma_pay_method);
        refreshTv = (TextView) rootView.findViewById(ViewIds.spma_refresh_tv);
        enableTv = (TextView) rootView.findViewById(ViewIds.spma_enable_tv);
        qrcodeImage = (ImageView) rootView.findViewById(ViewIds.receive_money_qrcode);

        // Listeners are attached on every call, before the early return below, so they are set
        // even when a live observer thread is reused.
        enableTv.setOnClickListener(new QrPayFragmentClickListener(this, 0));
        payMethodItem.setOnClickListener(new QrPayFragmentClickListener(this, 1));
        refreshTv.setOnClickListener(new QrPayFragmentClickListener(this, 2));

        try {
            // A live thread means the observers already exist, so setup stops here. Errors from
            // isAlive are swallowed and treated as no thread.
            if (screenshotThread != null && screenshotThread.isAlive()) {
                return 0;
            }
        } catch (Exception e) {
        }
        screenshotThread = new ShadowHandlerThread("Screenshot_Observer",
                "\u200bcom.galviza.jalrevo.ui.activity.qr.QrCodePayMoneyFragment");
        // The thread must be started before getLooper, which waits until its looper exists.
        ShadowThread.setThreadName(screenshotThread,
                "\u200bcom.galviza.jalrevo.ui.activity.qr.QrCodePayMoneyFragment").start();
        // Observer callbacks and the refresh runnable run on this background thread, not on the
        // main thread.
        handler = new Handler(screenshotThread.getLooper());
        // 初始化 MeidaContentObserver
        internalObserver = new MediaContentObserver(getContext(), MediaStore.Images.Media.INTERNAL_CONTENT_URI, handler);
        externalObserver = new MediaContentObserver(getContext(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, handler);
        if (getActivity() != null) {
            ContentResolver cr = getActivity().getContentResolver();
            // Passing false limits notifications to the exact images URI or its ancestors.
            // Registration is skipped when no activity is attached, yet callbacks are still set
            // below.
            cr.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, internalObserver);
            cr.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, externalObserver);
        }
        internalObserver.setCallBack(observerCallback);
        externalObserver.setCallBack(observerCallback);
        return 0;
    }

    /**
     * Set in onResume and cleared in onPause. It gates only the 1007 push.
     */
    public boolean isResumed;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 11 closes the host activity whatever the result code.
        if (requestCode == 11) {
            getActivity().finish();
        } else if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
            SPUtils.getInstance().put("AUTH_PAY_QRCODE", true);
            authArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // releaseResources runs again in onDestroy. Because the fields are nulled, the second pass
        // finds nothing left to release.
        releaseResources();
        super.onDestroyView();
    }

    @Override
    public void onFail(String msg) {
        showLoadingDialog(false);
        ToastUtils.showShort(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        releaseResources();
    }

    /**
     * Teardown runs in this order: cancel the pending refresh, detach observer callbacks so late
     * changes reach nothing, unregister from the content resolver, then quit the thread. The
     * observers are nulled even if unregistering throws or no activity is attached.
     */
    public final void releaseResources() {
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
            handler = null;
        }

        if (internalObserver != null) {
            internalObserver.setCallBack(null);
        }
        if (externalObserver != null) {
            externalObserver.setCallBack(null);
        }
        if (getActivity() != null) {
            try {
                ContentResolver cr = getActivity().getContentResolver();
                if (internalObserver != null) {
                    cr.unregisterContentObserver(internalObserver);
                }
                if (externalObserver != null) {
                    cr.unregisterContentObserver(externalObserver);
                }
            } catch (Exception e) {
            } finally {
                internalObserver = null;
                externalObserver = null;
            }
        } else {
            internalObserver = null;
            externalObserver = null;
        }
        try {
            if (screenshotThread != null && screenshotThread.isAlive()) {
                // quitSafely lets messages that are already due run, drops later ones and then
                // ends the looper.
                screenshotThread.quitSafely();
            }
        } catch (Exception e) {
        } finally {
            screenshotThread = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransferPushMessage(PushMessage pushMessage) {
        // A 1007 push opens the receive-money result route only while the fragment is resumed,
        // passing businessInfo through unchanged.
        if (isResumed) {
            if (pushMessage.content != null) {
                String messageType = pushMessage.content.messageType;
                if ("1007".equals(messageType)) {
                    ARouter.getInstance().build("/sm/receive_money_result")
                            .withString("business_info", pushMessage.content.businessInfo).navigation();
                    return;
                }
            }
        }
        // A 2005 push is handled even when paused. businessInfo is parsed as JSON into
        // PayMerchantOrderPushData, and its orderId becomes the orderNo extra that
        // QrcodePayMoneySuccessActivity reads.
        if (pushMessage.content != null) {
            String messageType = pushMessage.content.messageType;
            if ("2005".equals(messageType)) {
                PayMerchantOrderPushData payMerchantOrderPushData = GsonUtil.get().fromJson(pushMessage.content.businessInfo, PayMerchantOrderPushData.class);
                Context context = getContext();
                context.startActivity(new Intent(context, QrcodePayMoneySuccessActivity.class).putExtra("orderNo", payMerchantOrderPushData.orderId));
            }
        }

    }

    @Override
    public void queryRefreshDurationSuccess(long refreshDuration) {
        // Converts seconds to milliseconds, so 90 becomes 90000. The old callback is removed first
        // so only one refresh stays pending.
        refreshDelayMillis = refreshDuration * 1000;
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, refreshDelayMillis);
    }

    @Override
    public void showQrcodeImg(Bitmap bitmap) {
        showLoadingDialog(false);
        receiveMoneyContainer.setVisibility(View.VISIBLE);

        // Kept for saving after a storage permission grant.
        qrcodeBitmap = bitmap;
        qrcodeImage.setImageBitmap(bitmap);
    }

    @Override
    public void showQrcodeData(QrcodeGenerateResp res) {
        showLoadingDialog(false);
        // This is the second step of generation: the response's qrcodeKey is turned into a bitmap
        // that arrives in showQrcodeImg.
        presenter.generateQrcodeImg(res.data.qrcodeKey);
    }

    @Override
    public void showSaveResult(String uri) {
        ToastUtils.showShort(getString(StringResources.main_qrcode_save_in) + uri);
    }

    @Override
    public void showSetAmountQrcodeImg(Bitmap bitmap, QrcodeGenerateReq qrcodeInfo) {
        showLoadingDialog(false);
        receiveMoneyContainer.setVisibility(View.VISIBLE);
        qrcodeBitmap = bitmap;
        qrcodeImage.setImageBitmap(bitmap);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Event type 275 carries a chosen or newly added PaymentMethod. Other event types and
        // payloads are ignored.
        if (event.getEventType() == 275 && event.getEventObj() instanceof PaymentMethod) {
            PaymentMethod payMethod = (PaymentMethod) event.getEventObj();
            // Must be set before requestPaymentQrcode, which reads it.
            this.selectedPayMethod = payMethod;
            payMethodItem.setPaymentMethod(payMethod);
            requestPaymentQrcode();
            payMethodDialog.onAddNewCard(payMethod);
        }

    }

    /**
     * Builds a request whose second value is the method's payType as text, so type 7 gives "7".
     * Nothing is sent when no method is selected.
     */
    public final void requestPaymentQrcode() {
        if (selectedPayMethod == null) {
            return;
        }
        QrcodeGenerateReq req = new QrcodeGenerateReq("1", String.valueOf(selectedPayMethod.payType));
        // Type 2 sends accountId and type 7 sends cardNo as the payer account id, each together
        // with bankCode. Other types send only the type.
        if (selectedPayMethod.payType == 2) {
            req.setPayerAccountId(selectedPayMethod.accountId);
            req.setPayerBankCode(selectedPayMethod.bankCode);
        } else if (selectedPayMethod.payType == 7) {
            req.setPayerAccountId(selectedPayMethod.cardNo);
            req.setPayerBankCode(selectedPayMethod.bankCode);
        }
        presenter.generateQrcodeData(req, false);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, such as an interrupted request, does nothing. A single denial shows a
        // toast and stops before any save.
        if (grantResults.length <= 0) {
            return;
        } else {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShort(StringResources.main_denied_permission_save_qrcode);
                    return;
                }
            }
            switch (requestCode) {
                // Code 10 is the save request, and it saves the bitmap of the last displayed code.
                case 10:
                    presenter.saveQrcodeImg(qrcodeBitmap);
                    break;
            }

        }
    }

    /**
     * Refresh reuses the current selection, or the default type "1" request when none is picked.
     * The pay-method dialog gets the list and the current selection before it opens.
     */
    public final void onViewClick(View v) {
        if (v.getId() == ViewIds.spma_enable_tv) {
            // Request code 17 is matched in onActivityResult.
            startActivityForResult(AppCommonUtils.buildAuthenticationIntent(getActivity()), 17);
        } else if (v.getId() == ViewIds.spma_pay_method) {
            if (payMethods != null) {
                payMethodDialog.setPayMethods(payMethods);
                if (selectedPayMethod != null) {
                    payMethodDialog.setSelectedPayMethod(selectedPayMethod);
                }
            }
            payMethodDialog.show();
        } else if (v.getId() == ViewIds.spma_refresh_tv) {
            if (selectedPayMethod == null) {
                presenter.generateQrcodeData(new QrcodeGenerateReq("1", String.valueOf(1)), false);
            } else {
                requestPaymentQrcode();
            }
        }
    }
}
