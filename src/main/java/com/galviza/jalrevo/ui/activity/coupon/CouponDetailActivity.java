/*
 * Displays one coupon: its name, zero-padded id, validity dates and a QR code. setupView injects
 * the intent extras and takes the coupon from the Parcelable "extra_data" extra or builds it from
 * the separate extras; it finishes when neither yields one. initData fills the text views from
 * that coupon. processLogic draws any QR code already present and requests the coupon detail,
 * whose qrCode is stored on the coupon and rendered through showQrCode. The screen is registered
 * with the default EventBus while it is resumed.
 */
package com.galviza.jalrevo.ui.activity.coupon;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import couponactions.QrClickListener;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.bean.CouponItem;
import com.galviza.jalrevo.core.bean.message.PushMessage;
import com.galviza.jalrevo.core.bean.req.QueryCouponDetailReq;
import com.galviza.jalrevo.core.bean.rsp.QueryCouponDetailRsp;
import com.galviza.jalrevo.util.TimeUtils;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.bridge.NetworkClients;

import app.resources9.ResourceIds;

import mainres.AppStrings;
import mainres.MainIds;
import mainres.MainLayouts;

import app.home2.QrcodeImageGenerator;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.schedulers.Schedulers;

import se.ApiCallback;

@Route(path = "/main/coupon_detail_page")
public class CouponDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return MainLayouts.main_activity_coupon_detail;
    }

    @Override
    public void processLogic(@Nullable Bundle savedInstanceState) {
        // Draws a QR code right away only if the coupon already carried one; the detail request
        // then fetches the code and draws it again.
        showQrCode();
        // load数据
        loadCouponDetail();
    }

    // 日期格式
    public static final DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * The coupon being shown; if setupView leaves it null, the activity finishes before any view
     * is bound.
     */
    public CouponItem couponItem;

    public TextView appNameView;
    public TextView couponNameView;

    public TextView couponIdView;
    public TextView validDateView;

    public ImageView qrCodeView;

    /**
     * 传入参数：优惠券ID
     */
    @Autowired(name = "extra_id")
    public long couponId;
    /**
     * 优惠券名称
     */
    @Autowired(name = "extra_name")
    public String couponName;
    /**
     * 优惠券开始时间
     */
    @Autowired(name = "extra_data_1")
    public long createTime;
    /**
     * 优惠券结束时间
     */
    @Autowired(name = "extra_data_2")
    public long endTime;
    /**
     * Passed through to the detail request as actNo.
     */
    @Autowired(name = "business_data")
    public String actNo;
    /**
     * 优惠券编号
     */
    @Autowired(name = "business_type")
    public String couponCode;
    /**
     * Passed through to the detail request as spreaderId.
     */
    @Autowired(name = "categoryId")
    public String spreaderId;

    @Override
    public void setupView() {
        // Injection must run first, because the fallback below reads couponName, couponId and the
        // other injected fields.
        ARouter.getInstance().inject(this);

        // 设置标题栏相关
        showCustomHomeAsUp(true); // 显示标题
        initStatusBar(true);
        setTitle(ResourceIds.core_coupon);

        try {
            couponItem = getIntent().getParcelableExtra("extra_data");
            // A Parcelable coupon in "extra_data" wins. Otherwise one is built from the separate
            // extras, but only when the name is non-empty and the id is positive. An id of 0, the
            // default when "extra_id" is absent, builds nothing.
            if (!TextUtils.isEmpty(couponName)
                    && couponId > 0
                    && couponItem == null) {
                couponItem = new CouponItem();
                couponItem.couponId = couponId;
                couponItem.couponName = couponName;
                couponItem.actNo = actNo;
                couponItem.couponCode = couponCode;
                couponItem.spreaderId = spreaderId;
                couponItem.createTime = createTime;
                couponItem.endTime = endTime;
            }
        } catch (Exception e) {
            // Any failure while reading the extras is logged and leaves couponItem as it was, so
            // the null check below still catches it.
            Log.e(TAG, "setupView: ", e);
        }

        if (couponItem == null) {
            finish();
            return;
        }

        // 查找视图
        appNameView = findViewById(MainIds.tv1);

        couponNameView = findViewById(MainIds.tv2);
        couponIdView = findViewById(MainIds.tvId);
        //time label
        validDateView = findViewById(MainIds.tvTime);

        qrCodeView = findViewById(MainIds.ivQrCode);
    }

    @Override
    public void initData() {
        appNameView.setText(ResourceIds.core_app_name);

        couponNameView.setText(couponItem.couponName);
        // The id is zero-padded to eight digits, so 42 shows as 00000042; longer ids print in
        // full.
        couponIdView.setText(getString(ResourceIds.core_id_with_colon, String.format(Locale.ENGLISH, "%08d", couponItem.couponId)));

        // Both times go through the shared dateFormat and fill the two placeholders of the
        // valid-date string.
        String startDate = TimeUtils.millis2String(couponItem.createTime, dateFormat);
        String endDate = TimeUtils.millis2String(couponItem.endTime, dateFormat);
        validDateView.setText(getString(AppStrings.main_valid_date, startDate, endDate));
        qrCodeView.setOnClickListener(new QrClickListener(this, 9));
    }

    /**
     * The request keys come from the current coupon. On success only qrCode is taken from the
     * reply, stored on the coupon and redrawn; errors appear as a long toast.
     */
    public final void loadCouponDetail() {
        showLoadingDialog(true);
        // 加载优惠券详情，目的取了里面的qrCode
        QueryCouponDetailReq req = new QueryCouponDetailReq();
        req.actNo = couponItem.actNo;
        req.couponCode = couponItem.couponCode;
        req.couponId = couponItem.couponId;
        req.spreaderId = couponItem.spreaderId;

        NetworkClients.payApiService
                .queryCouponDetail(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<QueryCouponDetailRsp>() {
                    @Override
                    public void onFailure(String msg) {
                        showLoadingDialog(false);
                        ToastUtils.showLong(msg);
                    }

                    @Override
                    public void onSuccess(QueryCouponDetailRsp data) {
                        showLoadingDialog(false);
                        if (data.isSuccess()) {
                            couponItem.qrCode = data.data.qrCode;
                            showQrCode();
                        } else {
                            ToastUtils.showLong(data.getRespMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    /**
     * Returns early when there is no coupon or the qrCode is empty; otherwise the QR bitmap is
     * built on the io scheduler and set on qrCodeView on the main thread.
     */
    public final void showQrCode() {
        if (couponItem != null) {
            String text = couponItem.qrCode;
            if (TextUtils.isEmpty(text)) {
                return;
            }
            Observable.create(new QrcodeImageGenerator(text, 9))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiCallback<Bitmap>() {
                        @Override
                        public void onFailure(String msg) {
                            ToastUtils.showLong(msg);
                        }

                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            // A null bitmap leaves the current image unchanged.
                            if (bitmap != null) {
                                Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                                qrCodeView.setImageDrawable(drawable);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            addSubscription(d);
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Registered only while resumed: onPause unregisters, so push messages reach this screen only
     * while it is in the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    // 接收推送消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePushMessage(PushMessage pushMessage) {
        if (pushMessage != null) {
            PushMessage.Content content = pushMessage.content;
        }
    }
}
