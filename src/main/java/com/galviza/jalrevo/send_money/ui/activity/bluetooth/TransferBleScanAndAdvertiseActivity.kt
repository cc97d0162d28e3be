/*
 * Runs a nearby-transfer screen that advertises the signed-in user's encoded phone number over
 * Bluetooth LE, scans for other advertisers and lists them in a three-column grid; tapping a row
 * opens the personal transfer route with that row's phone number. Start-up is deferred:
 * processLogic queues delayInit, which fetches the Bluetooth config and, 500 ms later, checks
 * device support, runtime permissions and the adapter state before it starts advertising. Scans
 * start only from the refresh and find-nearby buttons, and each is stopped after scanTimeoutMs. A
 * receiver registered in setupView and unregistered in onDestroy reacts to Bluetooth and location
 * toggles. The llPermission panel is shared by every blocking state, and each show method rewrites
 * its icon, texts and button action.
 */
package com.galviza.jalrevo.send_money.ui.activity.bluetooth

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Rect
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelUuid
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.os.TraceCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.util.PayStringUtils
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.send_money.adapter.TransferBluetoothDeviceAdapter
import com.galviza.jalrevo.send_money.bean.BleDevice
import com.galviza.jalrevo.send_money.bean.resp.BluetoothConfigResp
import com.galviza.jalrevo.send_money.databinding.SmActivityTransferBleScanAndAdvertiseBinding
import com.galviza.jalrevo.send_money.utils.BleAdvertiseHelper
import com.galviza.jalrevo.send_money.utils.BleScanHelper
import com.galviza.jalrevo.send_money.viewmodel.BluetoothTransferViewModel
import com.galviza.jalrevo.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils
import app.resources9.ResourceIds as CoreStringRes
import app.dialog3.MessageDialog as CommonDialog
import app.dialog3.DialogBuilder as Builder
import dialoghelper.DialogHelper
import dialoghelper.TransferDialogHelper
import idgen.RandomStrings
import com.galviza.jalrevo.core.util.ImageLoader
import result.ApiResult
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import pub.devrel.easypermissions.helper.PermissionHelper
import com.galviza.jalrevo.custom_view.DrawableRes
import fk.StringRes
import app.resources8.ViewIds
import app.theme.ColorRes2 as AppColors
import app.theme.PpStyleIds as ThemeAttrs
import app.view.gone
import app.view.setVisible
import app.view.show
import java.util.UUID

/**
 * Registered with ARouter under this path, so other screens reach it by route string rather than
 * by class.
 */
@Route(path = "/sm/transfer_ble_scan_and_advertise_activity")
class TransferBleScanAndAdvertiseActivity : BaseMvvmVBActivity<BluetoothTransferViewModel, SmActivityTransferBleScanAndAdvertiseBinding>(), View.OnClickListener,
    EasyPermissions.PermissionCallbacks {

    /**
     * Used by the receiver and by checkScanPrerequisites, which count location as on when either
     * the GPS or the network provider is enabled.
     */
    private val locationManager by lazy {
        getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Each scan hit becomes a row only if no row already has the same deviceMobileNo, so repeated
     * advertisements from one phone during a scan add nothing; deviceAddress is filled with the
     * mobile number too. updateEmptyState runs on every callback, duplicates included, so the
     * animation and empty-tip views follow isScanning.
     */
    private val scanHelper by lazy {
        BleScanHelper(this).apply {
            listener = { _, name, mobile ->
                if (deviceAdapter.data.count { it.deviceMobileNo == mobile } == 0) {
                    deviceAdapter.addData(
                        BleDevice(
                            deviceName = name,
                            deviceAddress = mobile,
                            deviceMobileNo = mobile,
                        )
                    )
                }
                updateEmptyState()
            }
        }
    }

    /**
     * The listener ignores both arguments, so advertising success or failure never reaches the UI.
     */
    private val advertiseHelper by lazy {
        BleAdvertiseHelper(this).apply {
            listener = { _, _ -> }
        }
    }

    /**
     * Shared by scan results and by the server list from bleDeviceListData; both append, and the
     * server rows are not checked against scanned ones for duplicates.
     */
    private val deviceAdapter by lazy {
        TransferBluetoothDeviceAdapter()
    }

    // 扫描超时时间（毫秒），默认 20000 毫秒
    private var scanTimeoutMs: Int = 20000

    private val bleDevices = ArrayList<BleDevice>()

    // 保存最近一次获取到的蓝牙配置（用于切换 Tips）
    private var bluetoothConfig: BluetoothConfigResp? = null
    private var permissionDialogHelper = TransferDialogHelper(this)

    /**
     * Lets onResume skip its first call, because delayInit already fetches the config and runs the
     * checks; later resumes, such as returning from a settings page, repeat both.
     */
    private var isFirstResume = true

    private val randomString: String = RandomStrings.generate()

    /**
     * Inner class so it can reach the binding and helpers; it only updates views and helper state
     * and never starts a scan itself.
     */
    inner class BluetoothStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // A missing extra yields BluetoothAdapter.ERROR, which matches neither branch
                    // below, so the broadcast is ignored.
                    val state = intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR
                    )
                    when (state) {
                        // On switch-on the default layout returns, but advertising restarts only
                        // when every required permission is already held; scanning waits for the
                        // user to press a button.
                        BluetoothAdapter.STATE_ON -> {
                            binding?.llPermission?.gone()
                            binding?.tvRefresh?.gone()
                            binding?.llBluetoothDefault?.show()
                            if (EasyPermissions.hasPermissions(this@TransferBleScanAndAdvertiseActivity, *getRequiredPermissions())) {
                                startAdvertising()
                            }
                        }
                        // Both radios are stopped before the panel is switched to the "turned off"
                        // state with its turn-on button.
                        BluetoothAdapter.STATE_OFF -> {
                            // 关闭广播/扫描
                            scanHelper.stopScan()
                            advertiseHelper.stopAdvertising()
                            showBluetoothState(supported = true, enabled = false)
                        }
                    }
                }
                // Location turning back on only restores the default layout; turning it off stops
                // any scan but leaves advertising running.
                LocationManager.PROVIDERS_CHANGED_ACTION -> {
                    if (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true ||
                        locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true
                    ) {
                        binding?.llPermission?.gone()
                        binding?.tvRefresh?.gone()
                        binding?.llBluetoothDefault?.show()
                    } else {
                        scanHelper.stopScan()
                        showLocationOff()
                    }
                }
            }
        }
    }

    /**
     * Lazy and kept in one field so the same instance is registered in setupView and unregistered
     * in onDestroy.
     */
    private val stateReceiver by lazy { BluetoothStateReceiver() }

    override fun inflateBinding(): SmActivityTransferBleScanAndAdvertiseBinding {
        return SmActivityTransferBleScanAndAdvertiseBinding.inflate(layoutInflater)
    }

    /**
     * showErrorToast is fixed to false, so error responses and failures only end the handler and
     * the user sees no message.
     */
    override fun initData() {
        val showErrorToast = false
        viewModel.bleDeviceListData?.observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    val response = result.data
                    if (response is CommonResult && !response.isSuccess) {
                        if (showErrorToast) {
                            ToastUtils.showLong(response.respMsg)
                        }
                        return@observe
                    }
                    // Assumes a successful response is a CommonListResultV2 of BleDevice; a null
                    // or empty list returns early and leaves the list and empty state as they
                    // were.
                    val devices = (response as CommonListResultV2<BleDevice>).data
                        ?.takeIf { it.isNotEmpty() } ?: return@observe
                    // Appends rather than replaces, so these rows add to whatever the scan
                    // listener has already inserted.
                    deviceAdapter.addData(devices)
                    binding?.rvBlueDeviceList?.show()
                    updateEmptyState()
                }
                is ApiResult.Failure -> {
                    if (showErrorToast) {
                        ToastUtils.showLong(result.message)
                    }
                }
                else -> Unit
            }
        }
        viewModel.bluetoothConfigData?.observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    val response = result.data
                    if (response is CommonResult && !response.isSuccess) {
                        if (showErrorToast) {
                            ToastUtils.showLong(response.respMsg)
                        }
                        return@observe
                    }
                    val configResult = response as CommonBeanResult<BluetoothConfigResp>
                    // The version tip is rewritten only when the server sends a non-empty value;
                    // otherwise the earlier text stays.
                    configResult.data?.supportVersionTip?.takeIf { !TextUtils.isEmpty(it) }?.let {
                        binding?.tvRequiredAppVersion?.text = SpanUtils()
                            .appendLine("Required APP version")
                            .setForegroundColor(ContextCompat.getColor(this, AppColors.ppColorTextAssist))
                            .append(it)
                            .create()
                    }
                    // Kept so updateTopTips can later choose between bleTopTips and bleTopScanTips
                    // without fetching again.
                    bluetoothConfig = configResult.data
                    updateTopTips()
                }
                is ApiResult.Failure -> {
                    if (showErrorToast) {
                        ToastUtils.showLong(result.message)
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * decorView.post waits until the window has its views attached, and the second post moves
     * delayInit to a later message, so the first frame is not blocked by view setup and the config
     * request.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        val handler = getUIHandler()
        window.decorView.post {
            handler.post {
                delayInit()
            }
        }
    }

    private fun delayInit() {
        // The trace section covers only the synchronous part; the postDelayed body runs 500 ms
        // later, outside it.
        TraceCompat.beginSection("delayInit")
        try {
            initView()
            viewModel.getBluetoothConfig()
            // Checks run in a fixed order: adapter present, then permissions, then Bluetooth on.
            // Each failing step shows its own state and stops, so advertising begins only when all
            // three pass. Location service is not checked on this path.
            binding?.btnPermission?.postDelayed({
                // 1) 设备能力：设备不支持 -> 展示“不支持蓝牙”，并停止
                if (scanHelper.bluetoothAdapter == null) {
                    showBluetoothState(supported = false, enabled = false)
                    return@postDelayed
                }
                // 2) 是否同意权限
                if (EasyPermissions.hasPermissions(this, *getRequiredPermissions())) {
                    // 已同意权限：蓝牙未开启则申请打开
                    if (!scanHelper.isBluetoothEnabled()) {
                        requestEnableBluetooth()
                        return@postDelayed
                    }
                } else {
                    // 未同意权限，交由 EasyPermissions 处理
                    val rationale = getString(StringRes.sm_denied_permission_get_location)
                    // Request code 1001; the outcome returns through onRequestPermissionsResult to
                    // onPermissionsGranted or onPermissionsDenied, which continue the start-up.
                    EasyPermissions.requestPermissions(
                        PermissionRequest.Builder(this, 1001, *getRequiredPermissions())
                            .setRationale(rationale)
                            .setPositiveButtonText("Reselect")
                            .setNegativeButtonText("Cancel")
                            .build()
                    )
                    return@postDelayed
                }
                // Reached only with an adapter present, every required permission held and
                // Bluetooth enabled.
                startAdvertising()
            }, 500L)
        } finally {
            TraceCompat.endSection()
        }
    }

    /**
     * Registers for Bluetooth state and location-provider changes here, so the receiver is live
     * from setup until onDestroy.
     */
    override fun setupView() {
        super.setupView()
        initStatusBar(true)
        BarUtils.setStatusBarLightMode(this, true)
        ARouter.getInstance().inject(this)
        // 注册蓝牙和定位广播，监听开关状态
        val filter = IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        }
        // From API 34 the receiver is registered with an explicit exported flag; older versions
        // use the two-argument overload.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(
                stateReceiver,
                filter,
                Context.RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(stateReceiver, filter)
        }
        // These listeners route to onClick, where only the refresh and find-nearby ids start a
        // scan.
        binding?.tvRefresh?.setOnClickListener(this)
        binding?.btnNoneRefresh?.setOnClickListener(this)
        binding?.tvSearchNone?.setOnClickListener(this)
        binding?.btnFindNearby?.setOnClickListener(this)
    }

    /**
     * Hides the default layout, the list and refresh, then reuses the panel with location text;
     * each call rebinds the button listener, replacing whatever an earlier state set.
     */
    private fun showLocationOff() {
        binding?.apply {
            llBluetoothDefault.gone()
            rvBlueDeviceList.gone()
            tvRefresh.gone()
            llPermission.show()
            ivPermission.setImageResource(DrawableRes.sm_ic_permission_location)
            tvPermission.text = "Location Service has been turned off"
            tvPermissionTip.text = "Kindly turn on your Location service in other to use this feature."
            btnPermission.text = getString(CoreStringRes.core_turn_on)
            // Any exception from launching the location settings page is swallowed, so the button
            // then does nothing.
            btnPermission.setOnClickListener {
                try {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                } catch (_: Exception) {}
            }
        }
    }

    /**
     * A null or empty list returns without touching the UI. When the list holds both location and
     * Bluetooth permissions, the location panel wins because its branch is tested first.
     */
    private fun showPermissionDenied(list: List<String>?) {
        if (list.isNullOrEmpty()) return
        binding?.llPermission?.show()
        when {
            list.contains(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                list.contains(Manifest.permission.ACCESS_FINE_LOCATION) -> {
                binding?.apply {
                    ivPermission.setImageResource(DrawableRes.sm_ic_permission_location)
                    tvPermission.text = "Location Permission"
                    tvPermissionTip.text =
                        "The location permission has been disabled. Kindly allow this Permission to access this feature."
                    btnPermission.text = getString(CoreStringRes.core_allow)
                    // Requests only the two location permissions, again with code 1001, so the
                    // grant flows back through onPermissionsGranted.
                    btnPermission.setOnClickListener {
                        EasyPermissions.requestPermissions(
                            PermissionRequest.Builder(
                                this@TransferBleScanAndAdvertiseActivity,
                                1001,
                                *coarseLocationPermissions.toTypedArray(),
                            ).build(),
                        )
                    }
                }
            }
            list.contains(Manifest.permission.BLUETOOTH_CONNECT) ||
                list.contains(Manifest.permission.BLUETOOTH_SCAN) ||
                list.contains(Manifest.permission.BLUETOOTH_ADVERTISE) -> {
                binding?.apply {
                    ivPermission.setImageResource(DrawableRes.sm_ic_permission_bluetooth)
                    tvPermission.text = "Bluetooth Permission"
                    tvPermissionTip.text =
                        "The Bluetooth permission has been disabled. Kindly allow this Permission to access this feature."
                    btnPermission.text = getString(CoreStringRes.core_allow)
                    // 与定位权限一致：点击再次弹系统权限请求
                    btnPermission.setOnClickListener {
                        // Bluetooth runtime permissions exist only from API 31, so on older
                        // versions this button does nothing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            EasyPermissions.requestPermissions(
                                PermissionRequest.Builder(
                                    this@TransferBleScanAndAdvertiseActivity,
                                    1001,
                                    *bluetoothPermissions.toTypedArray(),
                                ).build(),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Callers in this class pass enabled=false only; with supported=true and enabled=true the
     * panel would be shown with its previous content unchanged.
     */
    private fun showBluetoothState(supported: Boolean, enabled: Boolean) {
        binding?.apply {
            llBluetoothDefault.gone()
            rvBlueDeviceList.gone()
            tvRefresh.gone()
            llPermission.show()
            if (!supported) {
                ivPermission.setImageResource(DrawableRes.sm_ic_permission_bluetooth)
                tvPermission.text = "Device doesn't support Bluetooth"
                tvPermissionTip.text =
                    "Kindly turn on your Bluetooth service in other to use this feature."
                // 设备级不支持，直接隐藏按钮
                btnPermission.gone()
            } else if (!enabled) {
                // The turn-on button goes through requestEnableBluetooth, which does nothing on
                // API 31+ without BLUETOOTH_CONNECT.
                ivPermission.setImageResource(DrawableRes.sm_ic_permission_bluetooth)
                tvPermission.text = "Bluetooth has been turned off"
                tvPermissionTip.text =
                    "Kindly turn on your Bluetooth service in other to use this feature."
                btnPermission.text = getString(CoreStringRes.core_turn_on)
                btnPermission.setOnClickListener { requestEnableBluetooth() }
            }
        }
    }

    private fun initView() {
        binding?.apply {
            rvBlueDeviceList.adapter = deviceAdapter
            // Three columns per row.
            rvBlueDeviceList.layoutManager = GridLayoutManager(this@TransferBleScanAndAdvertiseActivity, 3)
            rvBlueDeviceList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Each cell gets 12dp above and below and 22dp on each side, so neighbouring
                    // cells end up 44dp apart horizontally and 24dp vertically.
                    outRect.top = 12.dp
                    outRect.bottom = 12.dp
                    outRect.left = 22.dp
                    outRect.right = 22.dp
                }

            })
        }
        // Sends the row's mobile number as "phone", or an empty string when it is null; rows that
        // are not BleDevice are ignored.
        deviceAdapter.setOnItemClickListener { adapter, view, position ->
            (adapter.getItem(position) as? BleDevice)?.let { device ->
                ARouter.getInstance().build("/sm/jalrevo_personal_transfer")
                    .withString("phone", device.deviceMobileNo ?: "")
                    .navigation(view.context)
            }
        }
        ImageLoader.loadImage(
            binding?.ivCentral,
            ImageLoader.getImageUrl("sm_ic_bluetooth_find_nearby.png"),
            DrawableRes.sm_ic_bluetooth_find_nearby
        )
        binding?.apply {
            // Static labels; tvTip and tvRequiredAppVersion are filled later from the config
            // response.
            tvRefresh.text = SpanUtils()
                .appendImage(DrawableRes.sm_ic_bluetooth_refresh)
                .append(" Refresh")
                .create()
            tvSearchNone.text = SpanUtils()
                .appendLine("No Nearby Beneficiary Founded")
                .create()
            // 第一个 Tips
            tvRequiredPermission.text = SpanUtils()
                .appendLine("Required Permission")
                .setForegroundColor(ContextCompat.getColor(this@TransferBleScanAndAdvertiseActivity, AppColors.ppColorTextAssist))
                .append("Enable Bluetooth for both users")
                .create()
            // 第二个和第三个 Tips 由接口返回后动态赋值
        }
    }

    override fun onClick(v: View?) {
        // Three ids start a scan; clicks on any other registered view fall through and do nothing.
        when (v?.id) {
            ViewIds.tvRefresh,
            ViewIds.btnNoneRefresh,
                ViewIds.btnFindNearby -> startScan()
        }
    }

    /**
     * Each scan starts from an empty list, so rows from an earlier scan or from the server list
     * are dropped before new results arrive.
     */
    private fun startScan() {
        // 开始扫描前：隐藏默认布局、清空列表、隐藏空布局、刷新按钮和列表
        binding?.llBluetoothDefault?.gone()
        // Clears the adapter with a fresh empty list and hides the empty tip before the
        // prerequisite check decides what to show next.
        bleDevices.clear()
        deviceAdapter.setList(ArrayList())
        setTipVisibility(false, false)
        binding?.tvRefresh?.gone()
        binding?.rvBlueDeviceList?.gone()
        // 前置检查通过：显示动画、切换 Tips 并启动扫描；否则隐藏动画
        if (checkScanPrerequisites()) {
            setScanAnimation(true)
            updateTopTips(isScanning = true)
            val helper = scanHelper
            val timeout = scanTimeoutMs
            // Uses the helper's own activity reference, and only when ActivityUtils accepts it as
            // a valid context.
            val activity = helper.activity?.takeIf { ActivityUtils.isValidActivityContext(it) }
            if (activity != null) {
                // Re-checks the adapter even though the prerequisites passed, because the helper
                // holds its own adapter reference; a disabled adapter triggers the system enable
                // request.
                if (helper.bluetoothAdapter?.isEnabled == false) {
                    activity.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10086)
                } else {
                    if (!helper.isScanning) {
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED &&
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ) {
                            return
                        }
                        // isScanning is set before the runnable is posted, so a second press while
                        // scanning skips straight to scheduling the timeout.
                        helper.isScanning = true
                        if (helper.bluetoothLeScanner == null) {
                            helper.bluetoothLeScanner = helper.bluetoothAdapter?.bluetoothLeScanner
                        }
                        helper.mHandler.post(helper.scanRunnable)
                    }
                    // 超时后停止扫描
                    helper.mHandler.postDelayed({ helper.stopScan() }, timeout.toLong())
                }
            }
        } else {
            setScanAnimation(false)
        }
    }

    /**
     * Returns true only when the adapter exists, every required permission is held, Bluetooth is
     * on and at least one location provider is enabled. Every false path hides the default layout,
     * list and refresh after showing the matching panel.
     */
    private fun checkScanPrerequisites(): Boolean {
        if (scanHelper.bluetoothAdapter == null) {
            showBluetoothState(supported = false, enabled = false)
            return false
        }
        // Location-off is reported only when both GPS and network providers read false.
        if (EasyPermissions.hasPermissions(this, *getRequiredPermissions())) {
            // 蓝牙开关
            if (scanHelper.isBluetoothEnabled()) {
                // 定位服务开关：GPS 与网络定位都关闭时提示打开
                if (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == false &&
                    locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == false
                ) {
                    showLocationOff()
                } else {
                    // 清理可能存在的旧状态
                    binding?.llPermission?.gone()
                    // The panel is hidden only on success, clearing any state an earlier failure
                    // left on screen.
                    return true
                }
            } else {
                showBluetoothState(supported = true, enabled = false)
            }
        } else if (!EasyPermissions.hasPermissions(this, *coarseLocationPermissions.toTypedArray())) {
            // Missing location permission is reported before Bluetooth permission; on API 31+ the
            // Bluetooth panel appears only once location is granted.
            showPermissionDenied(coarseLocationPermissions)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!EasyPermissions.hasPermissions(this, *bluetoothPermissions.toTypedArray())) {
                showPermissionDenied(bluetoothPermissions)
            }
        }
        // Shared exit for every failing branch, including the case where no panel branch matched.
        binding?.apply {
            llBluetoothDefault.gone()
            rvBlueDeviceList.gone()
            tvRefresh.gone()
        }
        return false
    }

    /**
     * Reading the lazy helpers here creates them if the screen never used them before the receiver
     * is unregistered.
     */
    override fun onDestroy() {
        super.onDestroy()
        scanHelper?.stopScan()
        advertiseHelper?.stopAdvertising()
        unregisterReceiver(stateReceiver)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        val helper = PermissionHelper.newInstance(this)
        // Counted as permanently denied when any denied permission no longer needs a rationale,
        // which is the case after the user chooses not to be asked again.
        val permanentlyDenied = perms.any { !helper.shouldShowRequestPermissionRationale(it) }
        if (permanentlyDenied) {
            // The dialog repeats whatever title and tip the panel currently shows, so its text
            // depends on the last state drawn.
            val title = binding?.tvPermission?.text.toString()
            val content = binding?.tvPermissionTip?.text.toString()
            val goSettings: String? = getString(CoreStringRes.core_go_settings)
            val builder = Builder(this)
            builder.type = 2
            builder.title = title
            builder.content = content
            if (goSettings != null) {
                builder.positiveText = goSettings
                // Opens this app's system details page, the only place a permanently denied
                // permission can still be granted.
                builder.positiveListener = View.OnClickListener {
                    // 跳转系统设置
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
                }
            }
            builder.setNegativeButton(CoreStringRes.core_cancel, null)
            builder.cancelable = false
            builder.gravity = 0
            builder.theme = ThemeAttrs.ppTextButtonDialogTheme
            DialogHelper.show(builder, false, false)
        } else {
            // Otherwise the inline panel is drawn for the denied set, and its button can ask
            // again.
            showPermissionDenied(perms)
        }
    }

    /**
     * Can be called with only part of the requested set granted, so checkScanPrerequisites
     * re-checks the full set before advertising; Bluetooth being off takes priority and triggers
     * the enable request first.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (!scanHelper.isBluetoothEnabled()) {
            requestEnableBluetooth()
            return
        }
        // 隐藏权限空状态，显示默认布局
        binding?.llPermission?.gone()
        binding?.llBluetoothDefault?.show()
        if (checkScanPrerequisites()) {
            startAdvertising()
        }
    }

    /**
     * Forwards the result to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Each character of the national phone number is mapped to (n + 9) % 10, so "803" becomes
     * "792"; a non-digit reads as -1 and becomes 8. The digits are appended to a fixed UUID
     * prefix, and an empty result skips advertising.
     */
    private fun startAdvertising() {
        val helper = advertiseHelper
        val uuid = PayStringUtils.getPhoneNumberWithoutCountryCode(BaseApplication.getInstance().getUser().phoneNumber)
        // 手机号每位数字做 (n + 9) % 10 变换后拼入广播的服务 UUID
        val secret = uuid.toCharArray().map { (Character.getNumericValue(it) + 9) % 10 }.joinToString("")
        if (!TextUtils.isEmpty(secret)) {
            val activity = helper.activity?.takeIf { ActivityUtils.isValidActivityContext(it) }
            if (activity != null) {
                if (helper.bluetoothAdapter?.isEnabled == false) {
                    activity.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10086)
                } else {
                    // Low-latency mode at high power, with timeout 0 meaning no time limit, so
                    // advertising lasts until stopAdvertising is called.
                    helper.advertiseSettings = AdvertiseSettings.Builder()
                        .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                        .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                        .setTimeout(0)
                        .setConnectable(true)
                        .build()
                    // Advertises only the service UUID, with neither the device name nor the
                    // transmit power level, so the encoded number is the only payload.
                    helper.advertiseData = AdvertiseData.Builder()
                        .setIncludeDeviceName(false)
                        .setIncludeTxPowerLevel(false)
                        .addServiceUuid(ParcelUuid(UUID.fromString("F0E5BBA2-FBBE-479B-A739-9$secret")))
                        .build()
                    // The advertiser is fetched again on each call, because it is unavailable
                    // while the adapter is off.
                    helper.advertiser = helper.bluetoothAdapter?.bluetoothLeAdvertiser
                    if (helper.advertiser != null && helper.bluetoothAdapter?.isEnabled == true) {
                        helper.bluetoothAdapter?.isMultipleAdvertisementSupported
                        // BLUETOOTH_ADVERTISE is a runtime permission only from API 31, so older
                        // versions start advertising without checking it.
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_ADVERTISE) == PackageManager.PERMISSION_GRANTED ||
                            Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                        ) {
                            helper.advertiser?.startAdvertising(
                                helper.advertiseSettings,
                                helper.advertiseData,
                                null,
                                helper.advertiseCallback
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * After the first resume, each return to the screen refreshes the config and re-runs the
     * checks, so a permission or switch changed elsewhere is shown at once.
     */
    override fun onResume() {
        super.onResume()
        if (isFirstResume){
            isFirstResume = false
            return
        }
        viewModel.getBluetoothConfig()
        checkScanPrerequisites()
    }

    /**
     * Example: after a scan ends with no rows and Bluetooth on, the animation hides, the "no
     * nearby" tip shows and refresh stays hidden; with one row or more, refresh shows instead of
     * the tip.
     */
    private fun updateEmptyState() {
        val scanning = scanHelper.isScanning
        setTipVisibility(
            isAnimVisible = scanning && scanHelper.isBluetoothEnabled(),
            isTipsVisible = !scanHelper.isScanning && deviceAdapter.data.size <= 0 && scanHelper.isBluetoothEnabled()
        )
        if (scanHelper.isBluetoothEnabled()){
            val show = deviceAdapter.data.size > 0 && !scanHelper.isScanning && scanHelper.isBluetoothEnabled()
            binding?.tvRefresh?.setVisible(show)
        }
    }

    /**
     * 刷新顶部 Tips（不影响列表可见性）。
     */
    private fun updateTopTips(isScanning: Boolean = false) {
        // While scanning the scan-specific tip is chosen; with no config yet or an empty tip the
        // current text stays.
        val tipText = if (isScanning) {
            bluetoothConfig?.bleTopScanTips
        } else {
            bluetoothConfig?.bleTopTips
        }
        tipText?.takeIf { it.isNotEmpty() }?.let {
            binding?.tvTip?.text = SpanUtils()
                .appendLine(getString(StringRes.sm_nearby_transfer))
                .append(it)
                .setFontFamily("sans-serif")
                .setForegroundColor(ContextCompat.getColor(this, AppColors.ppColorTextNormal))
                .setFontSize(12, true)
                .create()
        }
    }

    /**
     * With Bluetooth off both views are hidden whatever flags are passed, so a stale animation
     * cannot stay visible.
     */
    private fun setTipVisibility(isAnimVisible: Boolean, isTipsVisible: Boolean) {
        setScanAnimation(isAnimVisible)
        if (scanHelper.isBluetoothEnabled()) {
            binding?.flSearchNone?.setVisible(isTipsVisible)
        }else{
            binding?.flSearchNone?.gone()
        }
    }

    /**
     * The animation shows only when Bluetooth is enabled and the flag is set.
     */
    private fun setScanAnimation(isAnimVisible: Boolean) {
        if (scanHelper.isBluetoothEnabled()) {
            binding?.lavBluetoothScanning?.setVisible(isAnimVisible)
        }else{
            binding?.lavBluetoothScanning?.gone()
        }
    }

    /**
     * On API 31+ the enable request needs BLUETOOTH_CONNECT, so without it the method returns
     * silently; a successful switch-on reaches the receiver's STATE_ON branch.
     */
    private fun requestEnableBluetooth() {
        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
        ) {
            // 无权限时不拉起系统页
            return
        }
        startActivityForResult(intent, 10086)
    }

    companion object {
        /**
         * Holds both the coarse and the fine location permission; both are requested together on
         * every version.
         */
        @JvmField
        val coarseLocationPermissions = listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        /**
         * Runtime permissions that exist only from API 31, hence the annotation and the version
         * checks at each use.
         */
        @RequiresApi(Build.VERSION_CODES.S)
        @JvmField
        val bluetoothPermissions = listOf(
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADVERTISE,
        )

        /**
         * Returns five permissions on API 31 and later and only the two location permissions below
         * it.
         */
        fun getRequiredPermissions(): Array<String> {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12+
                (coarseLocationPermissions + bluetoothPermissions).toTypedArray()
            } else {
                // Android 12 以下
                coarseLocationPermissions.toTypedArray()
            }
        }
    }
}
