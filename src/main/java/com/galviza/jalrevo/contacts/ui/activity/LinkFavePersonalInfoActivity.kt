/*
 * Shows the relationship between the user and one contact, identified by phone and
 * bindingMemberId, which ARouter injects in setupView. processLogic relies on those fields, since
 * it builds the first relationship query from them, so injection must run first. The query, delete
 * and cache results each go to the same callback class with a different code. onActivityResult
 * either closes the page or sends a delete request for the same phone.
 */
package com.galviza.jalrevo.contacts.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.contacts.FavePersonalInfoClickListener
import app.contacts.LinkFaveInfoCallback
import app.contacts2.DeleteRelationShipSuspendLambda
import app.contacts2.QueryRelationShipSuspendLambda
import app.theme.ColorRes2
import app.view.setClickListeners
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.contacts.bean.req.AddRelationShipReq
import com.galviza.jalrevo.contacts.databinding.CtActivityLinkFavePersonalInfoBinding
import com.galviza.jalrevo.contacts.ui.viewmodel.JalreVoFriendsViewModel
import com.galviza.jalrevo.core.base.BaseMvvmActivity

@Route(path = "/contact/link_fave_personal_info")
class LinkFavePersonalInfoActivity : BaseMvvmActivity<JalreVoFriendsViewModel>() {
    /**
     * Read from the route extra "key_phone" when ARouter.inject runs, and null until then.
     */
    @Autowired(name = "key_phone")
    @JvmField
    var phone: String? = null
    @Autowired(name = "key_binding_memberid")
    @JvmField
    var bindingMemberId: String? = null

    var binding: CtActivityLinkFavePersonalInfoBinding? = null

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        return CtActivityLinkFavePersonalInfoBinding.inflate(layoutInflater).also { binding = it }
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel.queryRelationShipData?.observe(this, LinkFaveInfoCallback(this, this, 0))

        viewModel.deleteRelationShipData?.observe(this, LinkFaveInfoCallback(this, this, 1))

        viewModel.cacheData?.observe(this, LinkFaveInfoCallback(this, this, 2))
        val model = viewModel
        val req = AddRelationShipReq().apply {
            phone = this@LinkFavePersonalInfoActivity.phone
            bindingmemberid = this@LinkFavePersonalInfoActivity.bindingMemberId
        }
        // The answer is posted to queryRelationShipData, which is observed above with code 0.
        AppToolkit.runRequest(model, QueryRelationShipSuspendLambda(req, null), model.queryRelationShipData, 0L, false, false)
    }

    override fun setupView() {
        super.setupView()

        // Fills the @Autowired fields before processLogic reads them to build its request.
        ARouter.getInstance().inject(this)

        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))

        // The add, tag and edit views share one listener, built with the activity and code 0.
        setClickListeners(FavePersonalInfoClickListener(this, 0), binding?.tvAdd, binding?.tvFriendTag, binding?.tvEdit)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When request 10 comes back with RESULT_OK, this page simply closes.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            this.finish()
        }

        // When request 101 comes back with RESULT_OK, a delete is sent for this phone alone,
        // without bindingMemberId, and its result goes to deleteRelationShipData.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            val model = viewModel
            val req = AddRelationShipReq().apply {
                phone = this@LinkFavePersonalInfoActivity.phone
            }
            AppToolkit.runRequest(model, DeleteRelationShipSuspendLambda(req, null), model.deleteRelationShipData, 0L, false, false)
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
