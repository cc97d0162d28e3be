/*
 * Presents three mutually exclusive dark-mode options (follow the system, forced dark, forced
 * normal) and marks the active one with a filled circle while the other two get outlines. The two
 * flags are read from CommonUtils once, when the activity object is created. updateIcons turns
 * them into icons, and processLogic draws them the first time. setupView gives each tappable view
 * its own DarkModeClickListener holding this activity and a distinct code. @JvmField exposes the
 * flags and the popup as plain Java fields.
 */
package com.galviza.jalrevo.ui.activity.settings

import android.os.Bundle
import app.util.CommonUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.mikepenz.iconics.IconicsDrawable
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.string
import com.galviza.jalrevo.main.databinding.MainActivityDarkModeSettingBinding
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.ui.model.DarkModeSettingViewModel
import app.dialog3.MessageDialog
import icons.jalrevo.IconResources
import app.ui.darkmode.DarkModeClickListener
import app.ui.darkmode.DarkModeIconAction

@Route(path = "/main/dark_mode_setting", name = "暗黑模式设置/Dark Mode")
class DarkModeSettingActivity : BaseMvvmVBActivity<DarkModeSettingViewModel, MainActivityDarkModeSettingBinding>() {

    /**
     * Read from the follow-system setting at construction and not refreshed by this class; when
     * true it overrides isDarkMode in updateIcons.
     */
    @JvmField
    var isAutoMode = CommonUtils.isNightFollowSystem()
    @JvmField
    var isDarkMode = CommonUtils.isNightModeOn()
    /**
     * Starts null; nothing in this class assigns or shows it.
     */
    @JvmField
    var settingsPopup: MessageDialog? = null

    override fun inflateBinding(): MainActivityDarkModeSettingBinding {
        return MainActivityDarkModeSettingBinding.inflate(layoutInflater)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        updateIcons()
    }

    /**
     * Rebuilds all three icons from the current flags, so it can be called again after they
     * change. Exactly one icon ends up filled. With isAutoMode true, only the automatic icon is
     * filled whatever isDarkMode says. With isAutoMode false and isDarkMode true, only the dark
     * icon is filled. With both false, only the normal icon is filled.
     */
    fun updateIcons() {
        binding?.apply {
            // Automatically dark mode
            val iconAuto = IconicsDrawable(
                this@DarkModeSettingActivity,
                if (isAutoMode)
                    IconResources.pay_CircleFill
                else
                    IconResources.pay_CircleOutline
            )
            iconAuto.apply(DarkModeIconAction(this@DarkModeSettingActivity, 0))
            ivAutomaticCheck.setImageDrawable(iconAuto)
            val iconDark = IconicsDrawable(
                this@DarkModeSettingActivity,
                if (isDarkMode && !isAutoMode)
                    IconResources.pay_CircleFill
                else
                    IconResources.pay_CircleOutline
            )
            iconDark.apply(DarkModeIconAction(this@DarkModeSettingActivity, 2))
            // setCompoundDrawables draws the icon at the bounds it already has rather than at its
            // intrinsic size, unlike the WithIntrinsicBounds variant.
            itvDarkMode.setCompoundDrawables(null, null, iconDark, null)

            val iconNormal = IconicsDrawable(
                this@DarkModeSettingActivity,
                if (!isDarkMode && !isAutoMode)
                    IconResources.pay_CircleFill
                else
                    IconResources.pay_CircleOutline
            )
            iconNormal.apply(DarkModeIconAction(this@DarkModeSettingActivity, 1))
            itvNormalMode.setCompoundDrawables(null, null, iconNormal, null)
        }
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(colorInt(com.galviza.jalrevo.core.R.color.ppColorBackgroundLight, this))
        binding?.titleBar?.setRightText(
            SpanUtils()
                .append(com.galviza.jalrevo.core.R.string.core_save.string(this))
                .setForegroundColor(colorInt(com.galviza.jalrevo.core.R.color.ppColorPrimary, this))
                .create()
        )
        // Each of the four views gets a different code: 0 for the save text, 1 for the automatic
        // row, 2 for the normal row and 3 for the dark row.
        binding?.titleBar?.setRightTextViewClickListener(DarkModeClickListener(this, 0))
        binding?.clAutomaticDarkMode?.setOnClickListener(DarkModeClickListener(this, 1))
        binding?.itvNormalMode?.setOnClickListener(DarkModeClickListener(this, 2))
        binding?.itvDarkMode?.setOnClickListener(DarkModeClickListener(this, 3))
    }

    override fun isForceNoNightMode() = false


    companion object {
        const val DEFAULT_CODE = 0
    }
}
