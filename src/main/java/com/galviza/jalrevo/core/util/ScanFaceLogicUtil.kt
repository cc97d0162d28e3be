/*
 * Holds one process-wide object that records the settings of a face scan request and hands the
 * request to FaceScanManager, which does the permission check, the liveness run and the result
 * mapping. The instance is built lazily through Holder on first getInstance(). Each start call
 * overwrites the stored fields, so only the latest request's values are kept; startFromFragment
 * resolves the fragment's activity and then goes through start.
 */
package com.galviza.jalrevo.core.util


import androidx.fragment.app.FragmentActivity

import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.bean.rsp.ALiFaceCheckResultData

import java.lang.ref.WeakReference

import activityresult.FaceScanLogic
import app.util.FaceScanManager


class ScanFaceLogicUtil {

    companion object {
        /**
         * The JvmName keeps this property's getter from clashing with the explicit getInstance()
         * method when called from Java.
         */
        @get:JvmName("getInstanceProperty") private val instance: ScanFaceLogicUtil by lazy { Holder.instance }

        @JvmStatic
        fun getInstance(): ScanFaceLogicUtil {
            return instance
        }
    }

    private object Holder {
        val instance = ScanFaceLogicUtil()
    }

    /**
     * The callback object is passed straight to FaceScanManager, which is what calls these
     * methods.
     */
    interface IScanFaceResultCallBack {
        fun onProcessing()
        fun onSuccess(data: ALiFaceCheckResultData)
        /**
         * dialogMsg is a message the server asks to show in a dialog; the face SDK's own results
         * carry none, so it is null for them.
         */
        fun onFailed(errorCode: String?, errorMsg: String?, dialogMsg: String?)
    }

    private var scanType = 0
    private var callback: IScanFaceResultCallBack? = null
    private var permissionLauncher: FaceScanLogic? = null
    /**
     * Held weakly so the long-lived singleton does not keep a finished activity in memory.
     */
    private var activityRef: WeakReference<FragmentActivity?>? = null
    private var bizCode: String? = null
    private var userId: String? = null

    private var extra : String? = null
    @JvmOverloads
    fun startFromFragment(
        fragment: BaseFragment?,
        scanType: Int,
        callback: IScanFaceResultCallBack?,
        requestPermissionResultLauncher: FaceScanLogic,
        bizCode: String? = null, //业务编号
        userId: Boolean = true,
        minCodeType : String? = null,
        minGroupId: String? = null,
        extra : String? = null
    ) {
        // With a null fragment nothing starts and the callback is never called; a detached
        // fragment passes a null activity on to start.
        fragment?.let {
            start(
                it.activity, scanType, callback,
                requestPermissionResultLauncher,
                bizCode,
                userId,
                null,
                null,
                extra
            )
        }
    }

    @JvmOverloads
    fun start(
        activity: FragmentActivity?,
        scanType: Int,
        callback: IScanFaceResultCallBack?,
        requestPermissionResultLauncher: FaceScanLogic,
        bizCode: String? = null, //业务编号
        isUserIdVisible: Boolean = true,
        minCodeType : String? = null,
        minGroupId: String? = null,
        extra : String? = null
    ) {
        // Stored before delegating, so these fields always match the request most recently
        // started.
        this.scanType = scanType
        this.bizCode = bizCode
        activityRef = WeakReference(activity)
        this.callback = callback
        permissionLauncher = requestPermissionResultLauncher
        this.extra = extra

        // The permission check, the liveness SDK call and the result mapping are FaceScanManager's.
        FaceScanManager.getInstance().startWithActivity(
            activity, scanType, callback, requestPermissionResultLauncher, bizCode, extra
        )
    }
}
