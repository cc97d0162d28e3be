/*
 * Multi-information verification screen: five views are looked up lazily through
 * AllVerifyViewFinder by index, and each gets a debounced click listener from
 * AllVerifyClickListener, whose code chooses the action. The lookups happen on the first .value
 * access in setupView, which runs after super.setupView.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.credit.callback2.AllVerifyClickListener
import app.credit.callback2.AllVerifyViewFinder
import com.alibaba.android.arouter.facade.annotation.Route
import app.resources7.LayoutIds
import app.theme.ColorRes2
import app.view.setDebouncedClickListener

/**
 * 多信息验证页
 */
@Route(path = "/credit_score/oc_all_verify_activity", name = "Credit OC多信息验证页")
class OcALLVerifyActivity : OcApplyBaseActivity() {
    /**
     * The finder index and the click code are different numbers: the image at index 1 gets click
     * code 0 and the one at index 0 gets 1, while the text views at indices 4, 3 and 2 get codes
     * 2, 3 and 4.
     */
    val firstImageView = lazy(AllVerifyViewFinder(this, 1))
    val secondImageView = lazy(AllVerifyViewFinder(this, 0))

    val firstTextView = lazy(
        AllVerifyViewFinder(
            this,
            4
        )
    )

    val secondTextView = lazy(
        AllVerifyViewFinder(
            this,
            3
        )
    )

    val thirdTextView = lazy(
        AllVerifyViewFinder(
            this,
            2
        )
    )

    override fun getLayoutId(): Int {
        return LayoutIds.cs_oc_all_verify_layout
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))

        // Each cast throws if the finder returns a view of another type.
        setDebouncedClickListener(AllVerifyClickListener(this, 0), firstImageView.value as ImageView)
        setDebouncedClickListener(AllVerifyClickListener(this, 1), secondImageView.value as ImageView)
        setDebouncedClickListener(AllVerifyClickListener(this, 2), firstTextView.value as TextView)
        setDebouncedClickListener(AllVerifyClickListener(this, 3), secondTextView.value as TextView)
        setDebouncedClickListener(AllVerifyClickListener(this, 4), thirdTextView.value as TextView)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }
}
