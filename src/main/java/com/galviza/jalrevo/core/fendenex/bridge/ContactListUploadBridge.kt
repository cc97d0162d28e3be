/*
 * Requests the contacts permission for a bridge request and offers a dialog that leads to the app
 * settings. The handler works only when the current activity implements IActivityPermissionResult.
 * In that case it gives the activity's permission launcher a dispatcher and two
 * ContactPermissionCallback instances, which share this bridge, the activity and the response
 * callback.
 */
package com.galviza.jalrevo.core.fendenex.bridge

import app.dispatch.CallbackDispatcher

import app.callbacks.ContactPermissionCallback
import app.callbacks.ContactsPermissionDialogListener

import app.util.AppCommonUtils

import android.Manifest
import android.app.Activity

import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import com.galviza.jalrevo.common.export.bean.req.SystemContactReq
import com.galviza.jalrevo.core.activityresult.IActivityPermissionResult
import com.galviza.jalrevo.core.dialog.ContactsPermissionDialog

import activityresult.ContactPermissionRequest

/**
 * This class requests the contacts permission for the contact list upload.
 */
@Service(alias = ["/contacts/upload"], function = [IBridge::class], priority = 1)
class ContactListUploadBridge : SyncBridge<SystemContactReq>() {
    companion object {
        const val INITIAL_FLAG = 0
    }

    override fun handle(
        params: SystemContactReq?,
        responseCallback: IBridgeCallback?,
    ) {
        val activity = activity
        // Any other activity, or no activity at all, leaves the request unanswered by this method.
        if (activity != null && activity is IActivityPermissionResult) {
            // The two callbacks are built the same way and differ only in their last argument, 0
            // or 1.
            activity.permissionLauncher.requestPermission(
                Manifest.permission.READ_CONTACTS,
                CallbackDispatcher(12,
                    activity,
                    this@ContactListUploadBridge,
                ),
                ContactPermissionCallback(
                    this@ContactListUploadBridge,
                    activity,
                    responseCallback, 0
                ),
                ContactPermissionCallback(
                    this@ContactListUploadBridge,
                    activity,
                    responseCallback, 1
                )
            )

        }
    }

    fun showContactsPermissionDialog(
        activity: Activity,
        appDetailsSettingsLauncher: ContactPermissionRequest
    ) {
        // The dialog is built on every call but shown only while the activity is alive. It cannot
        // be dismissed by touching outside it, and its listener holds the settings launcher and
        // this bridge.
        ContactsPermissionDialog(activity,
            ContactsPermissionDialogListener(appDetailsSettingsLauncher, this)).apply {
            if (AppCommonUtils.isActivityAlive(activity)) {
                setCanceledOnTouchOutside(false)
                show()
            }
        }
    }
}
