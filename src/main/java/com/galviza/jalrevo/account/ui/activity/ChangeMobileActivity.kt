/*
 * Hosts the mobile-number change flow by placing ChangeMobileStep2Fragment in a fragment
 * container. setupView first injects the intent extras, then works out the old number: if it is
 * empty, it falls back to EventPoster's phone number, and a non-empty securityFlowInfo mobile
 * replaces it in every case. The fragment is added only when the container does not already hold a
 * ChangeMobileStep2Fragment. Permission results from EasyPermissions are passed on to whichever
 * fragment is in the container, if it implements the callbacks. start() passes the token and old
 * number under "_token" and "oldNumber".
 */
package com.galviza.jalrevo.account.ui.activity

import android.content.Context
import android.content.Intent
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.account.res.StringIds
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.account.bean.rsp.GetSecurityFlowRsp
import com.galviza.jalrevo.account.ui.fragment.changemobile.ChangeMobileStep2Fragment
import com.galviza.jalrevo.core.base.BaseActivity
import views.replaceFragment
import pub.devrel.easypermissions.EasyPermissions
import app.theme.ColorRes2
import app.event.EventPoster

@Route(name = "修改手机号", path = "/account/changeMobile")
class ChangeMobileActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {

    // Filled in from the intent extras by ARouter injection
    internal var oldNumber: String? = null

    /**
     * Filled from the "_token" extra; stays null when the extra is absent.
     */
    @JvmField
    internal var token: String? = null

    /**
     * Injection always overwrites this with the "_security_flow_info" extra, so it is null when
     * that extra is missing.
     */
    internal var securityFlowInfo: GetSecurityFlowRsp? = null

    /**
     * Defaults to true when the intent has no "skipSecurity" extra.
     */
    @JvmField
    internal var skipSecurity = true

    override fun initStatusBar() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
    }

    override fun getLayoutId(): Int {
        return LayoutIds.ac_activity_change_mobile
    }

    override fun setupView() {
        ARouter.getInstance().inject(this)
        // Example: if oldNumber arrives empty and securityFlowInfo.mobile is set, it first takes
        // EventPoster's number, then the mobile value replaces it, so the flow's mobile wins.
        if (TextUtils.isEmpty(oldNumber)) {
            oldNumber = EventPoster.getPhoneNumber()
        }
        if (!TextUtils.isEmpty(securityFlowInfo?.mobile)) {
            oldNumber = securityFlowInfo?.mobile
        }
        setTitle(StringIds.ac_mobile_number)
        val fragmentById = getSupportFragmentManager().findFragmentById(ResourceIds.fragmentContainer)
        // Skipping the replace keeps an existing step-2 fragment, and its state, when the activity
        // is set up again.
        if (fragmentById is ChangeMobileStep2Fragment) {
            return
        }
        replaceFragment(
            this,
            ResourceIds.fragmentContainer,
            ChangeMobileStep2Fragment.newInstance()
        )
    }

    override fun initData() {

    }

    override fun isForceNoNightMode() = false

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    /**
     * Forwards the denial only when the current fragment implements PermissionCallbacks; otherwise
     * it is dropped.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        val fragmentById = supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer)
        if (fragmentById is EasyPermissions.PermissionCallbacks) {
            fragmentById.onPermissionsDenied(requestCode, perms)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        val fragmentById = supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer)
        if (fragmentById is EasyPermissions.PermissionCallbacks) {
            fragmentById.onPermissionsGranted(requestCode, perms)
        }
    }

    companion object {
        /**
         * The keys match the ones the injector reads. This path sends neither securityFlowInfo nor
         * skipSecurity, so those keep their defaults.
         */
        fun start(context: Context, token: String?, oldNumber: String?) {
            context.startActivity(
                Intent(context, ChangeMobileActivity::class.java)
                    .putExtra("_token", token)
                    .putExtra("oldNumber", oldNumber)
            )
        }
    }
}
