/*
 * Lets the user write a comment and attach images chosen on a photo screen. Images live in the
 * adapter's imgItems list and are shown in a three-column grid. They are added when the photo
 * screen returns for request code 16 and removed through the adapter's closeShareImg callback. The
 * adapter reaches chooseImg and closeShareImg through GrabShareInterface. Submit is enabled only
 * while the text box holds text.
 */
package com.galviza.jalrevo.core.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import account.callbacks.SwitchClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.core.adapter.CommentRvAdapter
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.CommentImgItem
import app.resourceids.LayoutIds
import app.resourceids.ViewIds
import com.galviza.jalrevo.core.R

@Route(path = "/coreImpl/comment_add")
class CoreCommentActivity : BaseActivity(), CommentRvAdapter.GrabShareInterface {
    @JvmField
    var orderNo: String? = null

    @JvmField
    var commentType: String? = null
    /**
     * These views are looked up on first access, so they must not be read before the content view
     * is in place.
     */
    val headerView: View by lazy { findViewById<View>(R.id.headerView) }
    val submitButton: PpButton by lazy { findViewById<PpButton>(R.id.submitButton) }
    private val imageListView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.imageListView) }
    val footerView: TextView by lazy { findViewById<TextView>(R.id.footerView) }
    val contentEditText: EditText by lazy { findViewById<EditText>(R.id.contentEditText) }
    /**
     * Created in setupView. chooseImg, closeShareImg and onActivityResult all assume it already
     * exists.
     */
    lateinit var mAdapter: CommentRvAdapter
    override fun getLayoutId(): Int {
        return LayoutIds.core_activity_comment
    }

    override fun initData() {
        contentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text counts as non-empty and still enables submit.
                submitButton.isEnabled = !s.isNullOrEmpty()
            }
        })
    }

    override fun setupView() {
        ARouter.getInstance().inject(this)
        mAdapter = CommentRvAdapter(this, this)
        imageListView.layoutManager = GridLayoutManager(this, 3)
        imageListView.adapter = mAdapter
        submitButton.setOnClickListener(SwitchClickListener(this, 28))

    }

    override fun processLogic(bundle: Bundle?) {

    }

    /**
     * The photo screen reads the three boolean extras. Request code 16 must match the check in
     * onActivityResult.
     */
    override fun chooseImg() {
        ARouter.getInstance()
            .build("/account/setUserPhoto")
            .withBoolean("photoBig", true)
            .withBoolean("crop_photo", false)
            .withBoolean("private_photo", false)
            .navigation(this, 16)
    }

    /**
     * position must be a valid index in imgItems, or removeAt throws. The whole list is then
     * refreshed, not just the removed row.
     */
    override fun closeShareImg(position: Int) {
        mAdapter.imgItems.removeAt(position)
        mAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes are ignored. An item is added only when the
        // returned intent carries a data URI with a path, and a missing "photoUrl" is stored as an
        // empty string.
        if (16 == requestCode && resultCode == RESULT_OK) {
            data?.run {
                val imgUrl = getStringExtra("photoUrl") ?: ""
                val uri = getData()
                if (uri != null && uri.path != null) {
                    mAdapter.imgItems.add(CommentImgItem(uri, imgUrl))
                }
            }
            // The list is refreshed even when nothing was added, for example when data is null.
            mAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        const val DEFAULT_COMMENT_TYPE = 0
    }
}
