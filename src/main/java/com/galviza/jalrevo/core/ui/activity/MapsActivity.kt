/*
 * Shows a Google map for picking or confirming a location passed in as a PickLocationReq.
 * setupView reads the request from the "extra_data" extra and fills the address, title and tip
 * card. It then records the starting location, falling back to a fixed coordinate, and requests
 * the map asynchronously; onMapReady stores the map, places a marker and zooms to that location.
 * Both the permission result and onMapReady call enableMyLocation, so the my-location layer turns
 * on at whichever comes later once permission is granted. A main-thread Handler carries a delayed
 * close of the tip card, cleared in onDestroy.
 */
package com.galviza.jalrevo.core.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.galviza.jalrevo.common.databinding.CmActivityMapsBinding
import com.galviza.jalrevo.common.export.bean.PickLocationReq
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.custom_view.utils.colorInt
import permission.PermissionHelper
import app.resourceids.ViewIds
import app.theme.ColorRes2
import app.view.setVisibleOrGone

class MapsActivity : BaseActivity(), OnMapReadyCallback {

    /**
     * Starts as the request's location; setupView replaces a null with the default coordinate
     * before the map is requested.
     */
    var pickedLocation: LatLng? = null
    /**
     * Null until onMapReady; every use goes through ?. so calls made earlier do nothing.
     */
    var googleMap: GoogleMap? = null
    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Set as a side effect of initViewBinding; every access uses ?. or let, so a null binding
     * skips the update rather than failing.
     */
    @JvmField var binding:CmActivityMapsBinding? = null


    override fun getLayoutId(): Int = 0

    override fun setupView() {
        intent?.let {
            val req = it.getParcelableExtra<PickLocationReq>("extra_data")
            // A null request counts as empty in TextUtils.isEmpty, so without a request every
            // block below is skipped.
            if(!TextUtils.isEmpty(req?.address)){
                // With an address but no subTitle, the fixed label "Tier 3 Address" becomes the
                // first line of the address text.
                val subTitle = if(TextUtils.isEmpty(req?.subTitle)){
                    "Tier 3 Address"
                } else{
                    req?.subTitle
                }
                // The address text is a span: the subtitle in the primary text color, a line
                // break, then the address, which the isEmpty check above guarantees is present.
                subTitle?.let{ title ->
                    binding?.let { b ->
                        b.tvAddress.text = com.horcrux.svg.ScreenHelpers.newSpan(title)
                            .setForegroundColor(ColorRes2.ppColorTextPrimary.colorInt(this))
                            .append("\n")
                            .append(req?.address.toString())
                            .create()
                    }
                }
                binding?.let { b ->
                    b.tvAddress.setVisibleOrGone(true)
                }
            }
            if(!TextUtils.isEmpty(req?.title)){
                binding?.let { b ->
                    b.titleBar.setTitle(req?.title)
                }
            }
            // The tip card appears only when the request carries a message; its close button and
            // the delayed task both use listener selector 0.
            if(!TextUtils.isEmpty(req?.message)){
                binding?.let { b ->
                    b.msgContainer.setVisibleOrGone(true)
                }
                binding?.let { b ->
                    b.tvMsg.setText(req?.message)
                }
                binding?.let { b ->
                    b.ivClose.setOnClickListener(MapsClickListener(this, 0))
                }
                // After 10000 ms (10 s) the tip card closes as its close button does; onDestroy
                // removes the task along with everything else queued on mainHandler.
                mainHandler.postDelayed({ MapsClickListener(this, 0).onClick(null) }, 10000L)
            }

            // getLocation may return null, which the check below then replaces.
            pickedLocation = req?.getLocation()
        }
        if(pickedLocation == null){
            // Without a request or a location, the map opens on latitude 6.524, longitude 3.379.
            pickedLocation = LatLng(6.524, 3.379)
        }

        // If the map fragment is missing or is not a SupportMapFragment, getMapAsync never runs
        // and neither does onMapReady.
        val fm = supportFragmentManager.findFragmentById(ViewIds.map)
        (fm as? SupportMapFragment)?.getMapAsync(this)
    }

    override fun initData() {
        // The confirm button uses listener selector 1; onMapReady separately enables it only when
        // a location exists.
        binding?.btnConfirm?.setOnClickListener(MapsClickListener(this, 1))
    }

    fun enableMyLocation() {
        // Either the permission from AppConfig or coarse location is enough; with neither the
        // layer stays off, and nothing happens while googleMap is still null.
        if (ContextCompat.checkSelfPermission(
                this,
                AppConfig.getLocationPermission()
            )
            == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            googleMap?.let {
                it.isMyLocationEnabled = true
            }
            googleMap?.let {
                it.uiSettings?.let {
                    it.isMyLocationButtonEnabled = true
                }
            }
        }
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        return CmActivityMapsBinding.inflate(layoutInflater).apply {
            binding = this
        }
    }

    override fun initStatusBar() {
        initStatusBar(ColorRes2.ppColorBackgroundLight.colorInt(this))
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Both permissions are requested together under request code 257, and only when
        // hasPermissions reports them missing.
        val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, AppConfig.getLocationPermission())
        if (!PermissionHelper.hasPermissions(this, *permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 257)
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Called for any request code and result; enableMyLocation rechecks the grants itself, so
        // a denial leaves the layer off.
        enableMyLocation()
    }

    override fun onMapReady(map: GoogleMap) {
        this.googleMap = map
        enableMyLocation()
        // Because setupView substitutes a default, pickedLocation is non-null here unless
        // something reset it in between.
        binding?.btnConfirm?.isEnabled = pickedLocation != null
        pickedLocation?.let {
            googleMap?.addMarker(MarkerOptions().position(it))
            // Zoom level 15 centres the camera on the marker at close range, animating rather than
            // jumping.
            googleMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    it,
                    15f
                )
            )
        }
        // Map taps go to a listener built with this activity and selector 20.
        googleMap?.setOnMapClickListener(com.google.firebase.crashlytics.internal.concurrency.ListenerDispatcher(this, 20))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback and message on mainHandler, including the
        // delayed tip-card close, so it cannot run after destruction.
        mainHandler.removeCallbacksAndMessages(null)
    }
}
