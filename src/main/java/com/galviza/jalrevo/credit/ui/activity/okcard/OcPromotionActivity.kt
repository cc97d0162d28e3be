/*
 * Displays a promotion image whose URL arrives through ARouter and offers three debounced actions.
 * setupView injects the routed extras and wires the close icon. processLogic loads the image from
 * the injected URL and wires the primary and secondary text views.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.credit.callback2.PromotionClickListener
import app.credit.callback2.PromotionViewLookup
import app.resources7.LayoutIds
import app.util.CommonUtils
import app.view.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseActivity

@Route(path = "/credit_score/oc_promotion_activity")
class OcPromotionActivity : BaseActivity() {

    companion object {
        const val defaultCode = 0
    }

    /**
     * ARouter's injection assigns this field directly, which is why it is a non-private JvmField.
     * It stays null when extra_data is absent.
     */
    @Autowired(name = "extra_data")
    @JvmField
    var imageUrl: String? = null

    private val primaryTextView by lazy(PromotionViewLookup(this, 0))
    private val secondaryTextView by lazy(PromotionViewLookup(this, 1))
    private val closeImageView by lazy(PromotionViewLookup(this, 2))
    private val promotionImageView by lazy(PromotionViewLookup(this, 3))

    override fun getLayoutId(): Int = LayoutIds.cs_activity_oc_promotion

    override fun setupView() {
        // imageUrl is filled only by this call, so reading it before setupView has run gives null.
        ARouter.getInstance().inject(this)
        setDebouncedClickListener(
            PromotionClickListener(this, 0),
            closeImageView as ImageView
        )
    }

    override fun initData() {
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        CommonUtils.loadRemoteImage(promotionImageView as ImageView, imageUrl)
        setDebouncedClickListener(
            PromotionClickListener(this, 1),
            primaryTextView as TextView
        )
        setDebouncedClickListener(
            PromotionClickListener(this, 2),
            secondaryTextView as TextView
        )
    }

}
