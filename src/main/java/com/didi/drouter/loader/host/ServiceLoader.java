package com.didi.drouter.loader.host;

import app.bridge.factory.BridgeFactoryA;
import app.bridge.factory.BridgeFactoryB;

import com.didi.drouter.store.RouterMeta;
import com.didi.drouter.store.MetaLoader;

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

import app.bridge.factory.DeviceFactory;

import app.bitmappool.SharedTrackerHolder;

import app.bridge3.AppServiceProvider;

import app.bridge.factory.BridgeFactoryC;

import java.util.Map;

import unnamed.CommonFileUploadBridge;
import unnamed.PLocationBridge;

/**
 * Registers each IBridge implementation with its path by handing a freshly built meta to the
 * inherited put, always under the IBridge.class key. Every bridge class is tied to one factory
 * type and number, and no two different classes share that pairing.
 */
public class ServiceLoader extends MetaLoader {
    
    @Override
    public void load(Map services) {
        // Each entry repeats the same three steps: a service meta, one class with its factory, path
        // (alias) and a priority of 0 or 1, then put. The factory pairs follow a fixed cycle of eight
        // types: BridgeFactoryB, BridgeFactory, ToastViewFactory, DeviceFactory,
        // SharedTrackerHolder, AppServiceProvider, BridgeFactoryC, BridgeFactoryA. The number
        // rises by one each time BridgeFactoryA comes up. For example, BridgeFactoryC(4) is
        // followed by BridgeFactoryA(5), and the last pair used is BridgeFactory(12).
        RouterMeta meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(CommonFileUploadBridge.class, new BridgeFactoryB(4), "/file/upload", null, 1, 0);
        put(IBridge.class, meta, services);
        meta = RouterMeta.build(RouterMeta.SERVICE);
        // "/location/get" is also registered to LocationBridge just below. The two entries differ
        // in class, factory and final argument: this one passes 1 and the other passes 0.
        meta.assembleService(PLocationBridge.class, new BridgeFactory(4), "/location/get", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.location.LocationBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(LocationBridge.class, new ToastViewFactory(4), "/location/get", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.page.AppStoreBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(AppStoreBridge.class, new DeviceFactory(4), "/page/store", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.page.BrowserBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(BrowserBridge.class, new SharedTrackerHolder(4), "/page/browser", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.page.ChatBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(ChatBridge.class, new AppServiceProvider((byte) 0, 4), "/page/chat", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.page.PageCloseBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(PageCloseBridge.class, new BridgeFactoryC(4), "/page/close", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.page.PullRefreshBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        // BridgeFactoryA starts the number 5, so every later factory in this run takes 5 up to
        // BridgeFactoryC(5).
        meta.assembleService(PullRefreshBridge.class, new BridgeFactoryA(5), "/page/pullRefresh", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.page.RouterBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        // "/page/open" is also registered to PPRouterBridge with final argument 1. This entry
        // passes 0, so the path keeps one entry with each value.
        meta.assembleService(RouterBridge.class, new BridgeFactoryB(5), "/page/open", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.photo.PhotoSaveBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        // "/photo/save" is shared with PPhotoSaveBridge, which passes 1. This entry passes 0.
        meta.assembleService(PhotoSaveBridge.class, new BridgeFactory(5), "/photo/save", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.photo.upload.PhotoMultipleUploadBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(PhotoMultipleUploadBridge.class, new ToastViewFactory(5), "/upload/batch", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.photo.upload.PhotoUploadBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        // "/photo/upload" is shared with the core PhotoUploadBridge, which passes 1. This entry
        // passes 0.
        meta.assembleService(PhotoUploadBridge.class, new DeviceFactory(5), "/photo/upload", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.picker.CascadePickerBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(CascadePickerBridge.class, new SharedTrackerHolder(5), "/picker/cascade", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.picker.DatePickerBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(DatePickerBridge.class, new AppServiceProvider((byte) 0, 5), "/picker/date", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.picker.DateRangePickerBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(DateRangePickerBridge.class, new BridgeFactoryC(5), "/picker/dateRange", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.statusbar.StatusBarHeightBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(StatusBarHeightBridge.class, new BridgeFactoryA(6), "/statusBar/getHeight", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.statusbar.StatusBarThemeBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(StatusBarThemeBridge.class, new BridgeFactoryB(6), "/statusBar/setTheme", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.storage.StorageGetBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        // StorageGetBridge is registered under two paths. Both entries reuse BridgeFactory(6),
        // because the factory pair follows the class, not the path. Both paths are registered
        // again to the core StorageGetBridge with final argument 1, while these pass 0.
        meta.assembleService(StorageGetBridge.class, new BridgeFactory(6), "/preferences/get", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.storage.StorageGetBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(StorageGetBridge.class, new BridgeFactory(6), "/storage/get", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.storage.StorageSaveBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        // StorageSaveBridge likewise keeps ToastViewFactory(6) for both of its paths. The same two
        // paths go to StorageSetBridge with final argument 1, while these pass 0.
        meta.assembleService(StorageSaveBridge.class, new ToastViewFactory(6), "/preferences/set", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.storage.StorageSaveBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(StorageSaveBridge.class, new ToastViewFactory(6), "/storage/save", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.version.VersionGetBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(VersionGetBridge.class, new DeviceFactory(6), "/version/get", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.jalrevo.lib.bridgewrapper.video.VideoUploadBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(VideoUploadBridge.class, new SharedTrackerHolder(6), "/video/upload", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.rn.bridge.DatePickerBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        // This is written fully qualified because the simple name DatePickerBridge is already
        // imported from the picker package. Its path "/datePicker/open" does not clash with
        // "/picker/date".
        meta.assembleService(com.galviza.jalrevo.core.rn.bridge.DatePickerBridge.class, new AppServiceProvider((byte) 0, 6), "/datePicker/open", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.AppInfoBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(AppInfoBridge.class, new BridgeFactoryC(6), "/appInfo/get", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.AudioChannelBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        // The number 7 starts here with BridgeFactoryA, after BridgeFactoryC(6) on AppInfoBridge.
        meta.assembleService(AudioChannelBridge.class, new BridgeFactoryA(7), "/audioChannel/switch", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.AudioChannelBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(AudioChannelBridge.class, new BridgeFactoryA(7), "/audioChannel/switch", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.AudioChannelQueryBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(AudioChannelQueryBridge.class, new BridgeFactoryB(7), "/audioChannel/current", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.AudioChannelQueryBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(AudioChannelQueryBridge.class, new BridgeFactoryB(7), "/audioChannel/current", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.AuthorizationBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(AuthorizationBridge.class, new BridgeFactory(7), "/verification/start", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.CalendarBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(CalendarBridge.class, new ToastViewFactory(7), "/calendar/open", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.CashierBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(CashierBridge.class, new DeviceFactory(7), "/new_cashier/open", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.CashierBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(CashierBridge.class, new DeviceFactory(7), "/new_cashier/open", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.ContactListUploadBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(ContactListUploadBridge.class, new SharedTrackerHolder(7), "/contacts/upload", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.FaceBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(FaceBridge.class, new AppServiceProvider((byte) 0, 7), "/faceCapture/open", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.HideLoadingBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(HideLoadingBridge.class, new BridgeFactoryC(7), "/loadingDialog/hide", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.InvestStorageSetBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(InvestStorageSetBridge.class, new BridgeFactoryA(8), "/setRequestInterestDisable/set", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.InvestStorageSetBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(InvestStorageSetBridge.class, new BridgeFactoryA(8), "/setRequestInterestDisable/set", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.LogEventBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(LogEventBridge.class, new BridgeFactoryB(8), "/logEvent/upload", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.LogEventBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(LogEventBridge.class, new BridgeFactoryB(8), "/logEvent/upload", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.LottieFileBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(LottieFileBridge.class, new BridgeFactory(8), "/lottie/getFile", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.OrderDetailBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(OrderDetailBridge.class, new ToastViewFactory(8), "/orderDetail/open", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.OrderDetailBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(OrderDetailBridge.class, new ToastViewFactory(8), "/orderDetail/open", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.PPRouterBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(PPRouterBridge.class, new DeviceFactory(8), "/page/open", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.PPhotoSaveBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(PPhotoSaveBridge.class, new SharedTrackerHolder(8), "/photo/save", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.PhotoUploadBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        // This is written fully qualified because PhotoUploadBridge is imported from the
        // photo.upload package. It shares "/photo/upload" with that class and passes 1 where the
        // other passes 0.
        meta.assembleService(com.galviza.jalrevo.core.fendenex.bridge.PhotoUploadBridge.class, new AppServiceProvider((byte) 0, 8), "/photo/upload", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.PhotoUploadSyncBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(PhotoUploadSyncBridge.class, new BridgeFactoryC(8), "/photo/uploadsync", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.PickLocationBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(PickLocationBridge.class, new BridgeFactoryA(9), "/location/pick", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.QueryPermissionBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(QueryPermissionBridge.class, new BridgeFactoryB(9), "/permission/check", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.RNExceptionHandlerBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(RNExceptionHandlerBridge.class, new BridgeFactory(9), "/record/uploadexception", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.ScanCodeBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(ScanCodeBridge.class, new ToastViewFactory(9), "/scan/qr", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.SelectBankBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(SelectBankBridge.class, new DeviceFactory(9), "/selectBank/select", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.SendEventBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(SendEventBridge.class, new SharedTrackerHolder(9), "/event/send", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.SendEventBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(SendEventBridge.class, new SharedTrackerHolder(9), "/event/send", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.ShareCommonBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(ShareCommonBridge.class, new AppServiceProvider((byte) 0, 9), "/shareCommon/share", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.ShareCommonBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(ShareCommonBridge.class, new AppServiceProvider((byte) 0, 9), "/shareCommon/share", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.ShareImageBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(ShareImageBridge.class, new BridgeFactoryC(9), "/shareCommon/shareImage", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.ShareImageBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(ShareImageBridge.class, new BridgeFactoryC(9), "/shareCommon/shareImage", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.ShowLoadingBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(ShowLoadingBridge.class, new BridgeFactoryA(10), "/loadingDialog/show", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.ShowRichTextDialogBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(ShowRichTextDialogBridge.class, new BridgeFactoryB(10), "/richTextAlertView/show", null, 0, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.StorageGetBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        // This is written fully qualified because StorageGetBridge is imported from the storage
        // package. Both of its entries use BridgeFactory(10) and pass 1, opposite to that class's
        // two entries on the same paths.
        meta.assembleService(com.galviza.jalrevo.core.fendenex.bridge.StorageGetBridge.class, new BridgeFactory(10), "/preferences/get", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.StorageGetBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(com.galviza.jalrevo.core.fendenex.bridge.StorageGetBridge.class, new BridgeFactory(10), "/storage/get", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.StorageSetBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        // StorageSetBridge keeps ToastViewFactory(10) for both of its paths. Each path is shared
        // with StorageSaveBridge, which passes 0.
        meta.assembleService(StorageSetBridge.class, new ToastViewFactory(10), "/preferences/set", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.StorageSetBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(StorageSetBridge.class, new ToastViewFactory(10), "/storage/save", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.SystemContactBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(SystemContactBridge.class, new DeviceFactory(10), "/contact/pick", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.UploadPhotoBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(UploadPhotoBridge.class, new SharedTrackerHolder(10), "/photo/uploadfilesync", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.WithdrawalCashierBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(WithdrawalCashierBridge.class, new AppServiceProvider((byte) 0, 10), "/new_withdrawal_cashier/open", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.core.fendenex.bridge.WithdrawalCashierBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(WithdrawalCashierBridge.class, new AppServiceProvider((byte) 0, 10), "/new_withdrawal_cashier/open", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.credit.businessLoan.fendenex.AppSettingsBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(AppSettingsBridge.class, new BridgeFactoryC(10), "/open/appSettings", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.credit.businessLoan.fendenex.DeviceInfoUploadBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(DeviceInfoUploadBridge.class, new BridgeFactoryA(11), "/businessLoan/getDeviceInfo", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.credit.businessLoan.fendenex.LocationServiceBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(LocationServiceBridge.class, new BridgeFactoryB(11), "/businessLoan/locationService", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.credit.fendenex.CreditFaceRecBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(CreditFaceRecBridge.class, new BridgeFactory(11), "/credit/faceRec", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.credit.fendenex.CreditHandleRouterBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(CreditHandleRouterBridge.class, new ToastViewFactory(11), "/credit/routeManager", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.credit.fendenex.CreditRouterBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(CreditRouterBridge.class, new DeviceFactory(11), "/credit/route", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.credit.fendenex.GetCreditProcessInfoBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(GetCreditProcessInfoBridge.class, new SharedTrackerHolder(11), "/credit/processinfo", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.credit.fendenex.LoanCreditApplyBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(LoanCreditApplyBridge.class, new AppServiceProvider((byte) 0, 11), "/credit/open", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.credit.fendenex.LoanCreditBorrowBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(LoanCreditBorrowBridge.class, new BridgeFactoryC(11), "/credit/borrow", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.credit.fendenex.JalreVoCardBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        // BridgeFactoryA(12) starts the last number in use. The entries after it continue the
        // cycle with BridgeFactoryB(12) and BridgeFactory(12).
        meta.assembleService(JalreVoCardBridge.class, new BridgeFactoryA(12), "/jalreVoCard/backToHome", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.credit.fendenex.QuotaChangeBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(QuotaChangeBridge.class, new BridgeFactoryB(12), "/loan/quotachangedata", null, 1, 0);
        put(IBridge.class, meta, services);
        // com.galviza.jalrevo.credit.fendenex.QuotaChangeSetBridge
        meta = RouterMeta.build(RouterMeta.SERVICE);
        meta.assembleService(QuotaChangeSetBridge.class, new BridgeFactory(12), "/loan/setquotachangedata", null, 1, 0);
        put(IBridge.class, meta, services);
    }
}
