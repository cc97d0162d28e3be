package com.didi.drouter.loader.host;

import app.bridge.factory.BridgeFactoryA;
import app.bridge.factory.BridgeFactoryB;

import routerstore.AdapterItemClickListener;
import routerstore.AgreementNavigator;

import com.jalrevo.lib.bridge.IBridge;
import com.jalrevo.lib.bridgewrapper.location.LocationBridge;
import com.jalrevo.lib.bridgewrapper.page.AppStoreBridge;
import com.jalrevo.lib.bridgewrapper.page.BrowserBridge;
import com.jalrevo.lib.bridgewrapper.page.ChatBridge;
import com.jalrevo.lib.bridgewrapper.page.PageCloseBridge;
import com.jalrevo.lib.bridgewrapper.page.PullRefreshBridge;
import com.jalrevo.lib.bridgewrapper.page.RouterBridge;
import com.jalrevo.lib.bridgewrapper.photo.PhotoSaveBridge;
import com.jalrevo.lib.bridgewrapper.photo.upload.PhotoMultipleUploadBridge;
import com.jalrevo.lib.bridgewrapper.photo.upload.PhotoUploadBridge;
import com.jalrevo.lib.bridgewrapper.picker.CascadePickerBridge;
import com.jalrevo.lib.bridgewrapper.picker.DatePickerBridge;
import com.jalrevo.lib.bridgewrapper.picker.DateRangePickerBridge;
import com.jalrevo.lib.bridgewrapper.statusbar.StatusBarHeightBridge;
import com.jalrevo.lib.bridgewrapper.statusbar.StatusBarThemeBridge;
import com.jalrevo.lib.bridgewrapper.storage.StorageGetBridge;
import com.jalrevo.lib.bridgewrapper.storage.StorageSaveBridge;
import com.jalrevo.lib.bridgewrapper.version.VersionGetBridge;
import com.jalrevo.lib.bridgewrapper.video.VideoUploadBridge;
import com.galviza.jalrevo.core.fendenex.bridge.AppInfoBridge;
import com.galviza.jalrevo.core.fendenex.bridge.AudioChannelBridge;
import com.galviza.jalrevo.core.fendenex.bridge.AudioChannelQueryBridge;
import com.galviza.jalrevo.core.fendenex.bridge.AuthorizationBridge;
import com.galviza.jalrevo.core.fendenex.bridge.CalendarBridge;
import com.galviza.jalrevo.core.fendenex.bridge.CashierBridge;
import com.galviza.jalrevo.core.fendenex.bridge.ContactListUploadBridge;
import com.galviza.jalrevo.core.fendenex.bridge.FaceBridge;
import com.galviza.jalrevo.core.fendenex.bridge.HideLoadingBridge;
import com.galviza.jalrevo.core.fendenex.bridge.InvestStorageSetBridge;
import com.galviza.jalrevo.core.fendenex.bridge.LogEventBridge;
import com.galviza.jalrevo.core.fendenex.bridge.LottieFileBridge;
import com.galviza.jalrevo.core.fendenex.bridge.OrderDetailBridge;
import com.galviza.jalrevo.core.fendenex.bridge.PPRouterBridge;
import com.galviza.jalrevo.core.fendenex.bridge.PPhotoSaveBridge;
import com.galviza.jalrevo.core.fendenex.bridge.PhotoUploadSyncBridge;
import com.galviza.jalrevo.core.fendenex.bridge.PickLocationBridge;
import com.galviza.jalrevo.core.fendenex.bridge.QueryPermissionBridge;
import com.galviza.jalrevo.core.fendenex.bridge.RNExceptionHandlerBridge;
import com.galviza.jalrevo.core.fendenex.bridge.ScanCodeBridge;
import com.galviza.jalrevo.core.fendenex.bridge.SelectBankBridge;
import com.galviza.jalrevo.core.fendenex.bridge.SendEventBridge;
import com.galviza.jalrevo.core.fendenex.bridge.ShareCommonBridge;
import com.galviza.jalrevo.core.fendenex.bridge.ShareImageBridge;
import com.galviza.jalrevo.core.fendenex.bridge.ShowLoadingBridge;
import com.galviza.jalrevo.core.fendenex.bridge.ShowRichTextDialogBridge;
import com.galviza.jalrevo.core.fendenex.bridge.StorageSetBridge;
import com.galviza.jalrevo.core.fendenex.bridge.SystemContactBridge;
import com.galviza.jalrevo.core.fendenex.bridge.UploadPhotoBridge;
import com.galviza.jalrevo.core.fendenex.bridge.WithdrawalCashierBridge;
import com.galviza.jalrevo.credit.businessLoan.fendenex.AppSettingsBridge;
import com.galviza.jalrevo.credit.businessLoan.fendenex.DeviceInfoUploadBridge;
import com.galviza.jalrevo.credit.businessLoan.fendenex.LocationServiceBridge;
import com.galviza.jalrevo.credit.fendenex.CreditFaceRecBridge;
import com.galviza.jalrevo.credit.fendenex.CreditHandleRouterBridge;
import com.galviza.jalrevo.credit.fendenex.CreditRouterBridge;
import com.galviza.jalrevo.credit.fendenex.GetCreditProcessInfoBridge;
import com.galviza.jalrevo.credit.fendenex.LoanCreditApplyBridge;
import com.galviza.jalrevo.credit.fendenex.LoanCreditBorrowBridge;
import com.galviza.jalrevo.credit.fendenex.JalreVoCardBridge;
import com.galviza.jalrevo.credit.fendenex.QuotaChangeBridge;
import com.galviza.jalrevo.credit.fendenex.QuotaChangeSetBridge;

import app.bridge2.BridgeFactory;
import app.bridge2.ToastViewFactory;

import device.DeviceFactory;

import app.bitmappool.SharedTrackerHolder;

import app.bridge3.AppServiceProvider;

import creators.BridgeFactoryC;

import java.util.Map;

import unnamed.CommonFileUploadBridge;
import unnamed.PLocationBridge;

/**
 * Registers each IBridge implementation with its path by handing a freshly built meta to the
 * inherited put, always under the IBridge.class key. Every bridge class is tied to one factory
 * type and number, and no two different classes share that pairing.
 */
public class ServiceLoader extends AgreementNavigator {
    
    @Override
    public void load(Map services) {
        // Each entry repeats the same three steps: create(6), register one class with its factory,
        // path and a final 0 or 1, then put. The factory pairs follow a fixed cycle of eight
        // types: BridgeFactoryB, BridgeFactory, ToastViewFactory, DeviceFactory,
        // SharedTrackerHolder, AppServiceProvider, BridgeFactoryC, BridgeFactoryA. The number
        // rises by one each time BridgeFactoryA comes up. For example, BridgeFactoryC(4) is
        // followed by BridgeFactoryA(5), and the last pair used is BridgeFactory(12).
        AdapterItemClickListener meta = AdapterItemClickListener.create(6);
        meta.register(CommonFileUploadBridge.class, new BridgeFactoryB(4), "/file/upload", 1);
        put(IBridge.class, meta, services);
        meta = AdapterItemClickListener.create(6);
        // "/location/get" is also registered to LocationBridge just below. The two entries differ
        // in class, factory and final argument: this one passes 1 and the other passes 0.
        meta.register(PLocationBridge.class, new BridgeFactory(4), "/location/get", 1);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.location.LocationBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(LocationBridge.class, new ToastViewFactory(4), "/location/get", 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.page.AppStoreBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(AppStoreBridge.class, new DeviceFactory(4), "/page/store", 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.page.BrowserBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(BrowserBridge.class, new SharedTrackerHolder(4), "/page/browser", 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.page.ChatBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(ChatBridge.class, new AppServiceProvider((byte) 0, 4), "/page/chat", 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.page.PageCloseBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(PageCloseBridge.class, new BridgeFactoryC(4), "/page/close", 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.page.PullRefreshBridge
        meta = AdapterItemClickListener.create(6);
        // BridgeFactoryA starts the number 5, so every later factory in this run takes 5 up to
        // BridgeFactoryC(5).
        meta.register(PullRefreshBridge.class, new BridgeFactoryA(5), "/page/pullRefresh", 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.page.RouterBridge
        meta = AdapterItemClickListener.create(6);
        // "/page/open" is also registered to PPRouterBridge with final argument 1. This entry
        // passes 0, so the path keeps one entry with each value.
        meta.register(RouterBridge.class, new BridgeFactoryB(5), "/page/open", 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.photo.PhotoSaveBridge
        meta = AdapterItemClickListener.create(6);
        // "/photo/save" is shared with PPhotoSaveBridge, which passes 1. This entry passes 0.
        meta.register(PhotoSaveBridge.class, new BridgeFactory(5), "/photo/save", 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.photo.upload.PhotoMultipleUploadBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(PhotoMultipleUploadBridge.class, new ToastViewFactory(5), "/upload/batch", 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.photo.upload.PhotoUploadBridge
        meta = AdapterItemClickListener.create(6);
        // "/photo/upload" is shared with the core PhotoUploadBridge, which passes 1. This entry
        // passes 0.
        meta.register(PhotoUploadBridge.class, new DeviceFactory(5), "/photo/upload", 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.picker.CascadePickerBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(CascadePickerBridge.class, new SharedTrackerHolder(5), "/picker/cascade", 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.picker.DatePickerBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(DatePickerBridge.class, new AppServiceProvider((byte) 0, 5), "/picker/date", 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.picker.DateRangePickerBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(DateRangePickerBridge.class, new BridgeFactoryC(5), "/picker/dateRange", 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.statusbar.StatusBarHeightBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(StatusBarHeightBridge.class, new BridgeFactoryA(6), "/statusBar/getHeight", 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.statusbar.StatusBarThemeBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(StatusBarThemeBridge.class, new BridgeFactoryB(6), "/statusBar/setTheme", 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.storage.StorageGetBridge
        meta = AdapterItemClickListener.create(6);
        // StorageGetBridge is registered under two paths. Both entries reuse BridgeFactory(6),
        // because the factory pair follows the class, not the path. Both paths are registered
        // again to the core StorageGetBridge with final argument 1, while these pass 0.
        meta.register(StorageGetBridge.class, new BridgeFactory(6), "/preferences/get", 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.storage.StorageGetBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(StorageGetBridge.class, new BridgeFactory(6), "/storage/get", 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.storage.StorageSaveBridge
        meta = AdapterItemClickListener.create(6);
        // StorageSaveBridge likewise keeps ToastViewFactory(6) for both of its paths. The same two
        // paths go to StorageSetBridge with final argument 1, while these pass 0.
        meta.register(StorageSaveBridge.class, new ToastViewFactory(6), "/preferences/set", 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.storage.StorageSaveBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(StorageSaveBridge.class, new ToastViewFactory(6), "/storage/save", 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.version.VersionGetBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(VersionGetBridge.class, new DeviceFactory(6), "/version/get", 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.video.VideoUploadBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(VideoUploadBridge.class, new SharedTrackerHolder(6), "/video/upload", 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.rn.bridge.DatePickerBridge
        meta = AdapterItemClickListener.create(6);
        // This is written fully qualified because the simple name DatePickerBridge is already
        // imported from the picker package. Its path "/datePicker/open" does not clash with
        // "/picker/date".
        meta.register(com.galviza.jalrevo.core.rn.bridge.DatePickerBridge.class, new AppServiceProvider((byte) 0, 6), "/datePicker/open", 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.AppInfoBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(AppInfoBridge.class, new BridgeFactoryC(6), "/appInfo/get", 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.AudioChannelBridge
        meta = AdapterItemClickListener.create(6);
        // The number 7 starts here with BridgeFactoryA, after BridgeFactoryC(6) on AppInfoBridge.
        meta.register(AudioChannelBridge.class, new BridgeFactoryA(7), "/audioChannel/switch", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.AudioChannelBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(AudioChannelBridge.class, new BridgeFactoryA(7), "/audioChannel/switch", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.AudioChannelQueryBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(AudioChannelQueryBridge.class, new BridgeFactoryB(7), "/audioChannel/current", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.AudioChannelQueryBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(AudioChannelQueryBridge.class, new BridgeFactoryB(7), "/audioChannel/current", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.AuthorizationBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(AuthorizationBridge.class, new BridgeFactory(7), "/verification/start", 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.CalendarBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(CalendarBridge.class, new ToastViewFactory(7), "/calendar/open", 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.CashierBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(CashierBridge.class, new DeviceFactory(7), "/new_cashier/open", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.CashierBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(CashierBridge.class, new DeviceFactory(7), "/new_cashier/open", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.ContactListUploadBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(ContactListUploadBridge.class, new SharedTrackerHolder(7), "/contacts/upload", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.FaceBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(FaceBridge.class, new AppServiceProvider((byte) 0, 7), "/faceCapture/open", 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.HideLoadingBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(HideLoadingBridge.class, new BridgeFactoryC(7), "/loadingDialog/hide", 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.InvestStorageSetBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(InvestStorageSetBridge.class, new BridgeFactoryA(8), "/setRequestInterestDisable/set", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.InvestStorageSetBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(InvestStorageSetBridge.class, new BridgeFactoryA(8), "/setRequestInterestDisable/set", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.LogEventBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(LogEventBridge.class, new BridgeFactoryB(8), "/logEvent/upload", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.LogEventBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(LogEventBridge.class, new BridgeFactoryB(8), "/logEvent/upload", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.LottieFileBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(LottieFileBridge.class, new BridgeFactory(8), "/lottie/getFile", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.OrderDetailBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(OrderDetailBridge.class, new ToastViewFactory(8), "/orderDetail/open", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.OrderDetailBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(OrderDetailBridge.class, new ToastViewFactory(8), "/orderDetail/open", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.PPRouterBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(PPRouterBridge.class, new DeviceFactory(8), "/page/open", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.PPhotoSaveBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(PPhotoSaveBridge.class, new SharedTrackerHolder(8), "/photo/save", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.PhotoUploadBridge
        meta = AdapterItemClickListener.create(6);
        // This is written fully qualified because PhotoUploadBridge is imported from the
        // photo.upload package. It shares "/photo/upload" with that class and passes 1 where the
        // other passes 0.
        meta.register(com.galviza.jalrevo.core.fendenex.bridge.PhotoUploadBridge.class, new AppServiceProvider((byte) 0, 8), "/photo/upload", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.PhotoUploadSyncBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(PhotoUploadSyncBridge.class, new BridgeFactoryC(8), "/photo/uploadsync", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.PickLocationBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(PickLocationBridge.class, new BridgeFactoryA(9), "/location/pick", 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.QueryPermissionBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(QueryPermissionBridge.class, new BridgeFactoryB(9), "/permission/check", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.RNExceptionHandlerBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(RNExceptionHandlerBridge.class, new BridgeFactory(9), "/record/uploadexception", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.ScanCodeBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(ScanCodeBridge.class, new ToastViewFactory(9), "/scan/qr", 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.SelectBankBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(SelectBankBridge.class, new DeviceFactory(9), "/selectBank/select", 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.SendEventBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(SendEventBridge.class, new SharedTrackerHolder(9), "/event/send", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.SendEventBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(SendEventBridge.class, new SharedTrackerHolder(9), "/event/send", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.ShareCommonBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(ShareCommonBridge.class, new AppServiceProvider((byte) 0, 9), "/shareCommon/share", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.ShareCommonBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(ShareCommonBridge.class, new AppServiceProvider((byte) 0, 9), "/shareCommon/share", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.ShareImageBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(ShareImageBridge.class, new BridgeFactoryC(9), "/shareCommon/shareImage", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.ShareImageBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(ShareImageBridge.class, new BridgeFactoryC(9), "/shareCommon/shareImage", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.ShowLoadingBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(ShowLoadingBridge.class, new BridgeFactoryA(10), "/loadingDialog/show", 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.ShowRichTextDialogBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(ShowRichTextDialogBridge.class, new BridgeFactoryB(10), "/richTextAlertView/show", 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.StorageGetBridge
        meta = AdapterItemClickListener.create(6);
        // This is written fully qualified because StorageGetBridge is imported from the storage
        // package. Both of its entries use BridgeFactory(10) and pass 1, opposite to that class's
        // two entries on the same paths.
        meta.register(com.galviza.jalrevo.core.fendenex.bridge.StorageGetBridge.class, new BridgeFactory(10), "/preferences/get", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.StorageGetBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(com.galviza.jalrevo.core.fendenex.bridge.StorageGetBridge.class, new BridgeFactory(10), "/storage/get", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.StorageSetBridge
        meta = AdapterItemClickListener.create(6);
        // StorageSetBridge keeps ToastViewFactory(10) for both of its paths. Each path is shared
        // with StorageSaveBridge, which passes 0.
        meta.register(StorageSetBridge.class, new ToastViewFactory(10), "/preferences/set", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.StorageSetBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(StorageSetBridge.class, new ToastViewFactory(10), "/storage/save", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.SystemContactBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(SystemContactBridge.class, new DeviceFactory(10), "/contact/pick", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.UploadPhotoBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(UploadPhotoBridge.class, new SharedTrackerHolder(10), "/photo/uploadfilesync", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.WithdrawalCashierBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(WithdrawalCashierBridge.class, new AppServiceProvider((byte) 0, 10), "/new_withdrawal_cashier/open", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.WithdrawalCashierBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(WithdrawalCashierBridge.class, new AppServiceProvider((byte) 0, 10), "/new_withdrawal_cashier/open", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.credit.businessLoan.fendenex.AppSettingsBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(AppSettingsBridge.class, new BridgeFactoryC(10), "/open/appSettings", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.credit.businessLoan.fendenex.DeviceInfoUploadBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(DeviceInfoUploadBridge.class, new BridgeFactoryA(11), "/businessLoan/getDeviceInfo", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.credit.businessLoan.fendenex.LocationServiceBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(LocationServiceBridge.class, new BridgeFactoryB(11), "/businessLoan/locationService", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.credit.fendenex.CreditFaceRecBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(CreditFaceRecBridge.class, new BridgeFactory(11), "/credit/faceRec", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.credit.fendenex.CreditHandleRouterBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(CreditHandleRouterBridge.class, new ToastViewFactory(11), "/credit/routeManager", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.credit.fendenex.CreditRouterBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(CreditRouterBridge.class, new DeviceFactory(11), "/credit/route", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.credit.fendenex.GetCreditProcessInfoBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(GetCreditProcessInfoBridge.class, new SharedTrackerHolder(11), "/credit/processinfo", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.credit.fendenex.LoanCreditApplyBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(LoanCreditApplyBridge.class, new AppServiceProvider((byte) 0, 11), "/credit/open", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.credit.fendenex.LoanCreditBorrowBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(LoanCreditBorrowBridge.class, new BridgeFactoryC(11), "/credit/borrow", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.credit.fendenex.JalreVoCardBridge
        meta = AdapterItemClickListener.create(6);
        // BridgeFactoryA(12) starts the last number in use. The entries after it continue the
        // cycle with BridgeFactoryB(12) and BridgeFactory(12).
        meta.register(JalreVoCardBridge.class, new BridgeFactoryA(12), "/jalreVoCard/backToHome", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.credit.fendenex.QuotaChangeBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(QuotaChangeBridge.class, new BridgeFactoryB(12), "/loan/quotachangedata", 1);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.credit.fendenex.QuotaChangeSetBridge
        meta = AdapterItemClickListener.create(6);
        meta.register(QuotaChangeSetBridge.class, new BridgeFactory(12), "/loan/setquotachangedata", 1);
        put(IBridge.class, meta, services);
    }
}
