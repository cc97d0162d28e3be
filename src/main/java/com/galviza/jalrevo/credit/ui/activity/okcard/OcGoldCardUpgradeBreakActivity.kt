/*
 * Shows a blocked-state screen for a gold card, built only from a JSON extra, with no request of
 * its own. setupView parses the "oc_gold_level_data" extra into levelData and then branches on
 * accountStatus to pick the icon, texts and which views appear. Status 4 reveals the action
 * button. Status 5 shows the available balance along with secondary and footer texts. Every other
 * value shows the outstanding amount. Both clickable views get debounced
 * OcGoldCardBreakClickListener instances, told apart only by the integer 0 or 1 passed in.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.credit.bean.resp.OcGoldCardLevelData
import com.galviza.jalrevo.credit.viewmodel.OcEmptyViewModel
import com.blankj.utilcode.util.BarUtils

import app.credit.callback2.OcGoldCardBreakClickListener
import creditres.R
import app.util.CommonUtils
import themeres.R as ThemeR
import app.view.setDebouncedClickListener

@Route(path = "/credit_score/oc_gold_card_upgard_break_activity", name = "Credit OC金卡升级中断页")
class OcGoldCardUpgradeBreakActivity : BaseMvvmActivity<OcEmptyViewModel>() {


    /**
     * Assigned only in setupView from the intent extra; it stays null when the extra is absent or
     * parses to null, and that sends setupView to the else branch.
     */
    var levelData: OcGoldCardLevelData? = null
    /**
     * Each lazy lookup runs on first access, so none of these views may be touched before the
     * content view that holds these ids is set.
     */
    private val iconImage by lazy { findViewById<ImageView>(R.id.iv_icon) }
    private val titleText by lazy { findViewById<TextView>(R.id.tv_title) }
    private val contentText by lazy { findViewById<TextView>(R.id.tv_content) }
    private val actionButton by lazy { findViewById<Button>(R.id.btn_action) }
    private val amountLabel by lazy { findViewById<TextView>(R.id.tv_active_amount_label) }
    private val amountText by lazy { findViewById<TextView>(R.id.tv_active_amount) }
    private val amountNote by lazy { findViewById<TextView>(R.id.tv_active_amount_note) }
    private val secondaryText by lazy { findViewById<TextView>(R.id.tv_secondary) }
    private val footerText by lazy { findViewById<TextView>(R.id.tv_footer) }
    private val primaryActionText by lazy { findViewById<TextView>(R.id.tv_primary_action) }
    private val amountArea by lazy { findViewById<ConstraintLayout>(R.id.cl_oc_active_amount) }

    override fun getLayoutId(): Int {
        return R.layout.cs_oc_gold_card_upgrade_break_layout
    }

    override fun setupView() {
        super.setupView()
        // The background colour is applied first; light mode then gives the status bar dark icons
        // so they stay readable against it.
        initStatusBar(ContextCompat.getColor(this, ThemeR.color.ppColorBackgroundDark))
        BarUtils.setStatusBarLightMode(this, true)
        intent.getStringExtra("oc_gold_level_data")?.let {
            // parseJson's result is cast to the nullable type, so a null result leaves levelData
            // null instead of throwing.
            levelData = ScreenHelpers.parseJson(OcGoldCardLevelData::class.java, it) as OcGoldCardLevelData?
        }

        // A null levelData or a null status makes this subject null, which matches neither 4 nor 5
        // and falls to else.
        when (levelData?.accountStatus) {
            4 -> {
                iconImage.setImageResource(R.drawable.cs_oc_gold_frozen)
                titleText.setText(getString(R.string.cs_oc_gold_frozen_title))

                contentText.setText(getString(R.string.cs_oc_gold_frozen_content))

                // Only this branch makes the action button visible; the amount views keep whatever
                // visibility the layout gives them.
                actionButton.visibility = View.VISIBLE
            }

            5 -> {
                iconImage.setImageResource(R.drawable.cs_oc_gold_disable)
                titleText.setText(getString(R.string.cs_oc_gold_disable_title))
                contentText.setText(getString(R.string.cs_oc_gold_disable_content))
                primaryActionText.setText(getString(R.string.cs_oc_reactivate))
                // 显示金额信息
                amountLabel.setText(getString(R.string.cs_oc_flexi_credit_limit))
                // A missing balance is formatted as 0L, so a null levelData here still shows a
                // zero amount instead of failing.
                amountText.setText(CommonUtils.formatCurrency(levelData?.availableBalance ?: 0L, true))
                amountNote.visibility = View.VISIBLE
                amountArea.visibility = View.VISIBLE
                // 显示次级文本和底部文本
                secondaryText.visibility = View.VISIBLE
                footerText.visibility = View.VISIBLE
            }

            else -> {
                iconImage.setImageResource(R.drawable.cs_oc_gold_disable)
                titleText.setText(getString(R.string.cs_oc_gold_disable_title))
                contentText.setText(getString(R.string.cs_oc_gold_disable_content))
                primaryActionText.setText(getString(R.string.cs_oc_repay))
                amountLabel.setText(getString(R.string.cs_oc_flexi_outstanding))
                // Same null handling as the balance: a null levelData or a null outstandingAmount
                // formats as 0L.
                amountText.setText(CommonUtils.formatCurrency(levelData?.outstandingAmount ?: 0L, true))
                amountNote.visibility = View.VISIBLE
                amountArea.visibility = View.VISIBLE
            }
        }

        // 设置按钮点击监听
        setDebouncedClickListener(
            OcGoldCardBreakClickListener(this, 0), actionButton
        )
        // The primary action text gets tag 1 and the action button gets tag 0; that tag is the
        // only difference between the two listeners.
        setDebouncedClickListener(
            OcGoldCardBreakClickListener(this, 1), primaryActionText
        )
    }

    /**
     * Left empty because all content comes from the intent extra read in setupView.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        // 无需处理逻辑
    }
}
