/*
 * Drives a reminder settings panel: an on/off switch, a repeat-period label, a detail input, and
 * two check options with their labels. Each view is looked up lazily by index. Construction
 * creates the picker dialog, whose callback writes choices back into this handler, and then
 * attaches shared listeners. It then defaults to a weekly repeat, and checkInputValid reports
 * validity through callBack.
 */
package app.callback3

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import app.account.ui.DispatchClickListener
import app.callback.SwitchingTextWatcher
import app.callback2.CheckedChangeListener
import app.theme.ColorRes2
import com.galviza.jalrevo.core.dialog.RemindTimeSelectDialog
import com.galviza.jalrevo.core.viewmodel.TimeRemindViewHandler
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import share.ReminderConstants

/**
 * cancelable is used only for the picker dialog.
 */
class RemindTimeViewHandler(val view: View, cancelable: Boolean) {
    @JvmField var callBack: TimeRemindViewHandler.CallBack1? = null
    var selectedIndex: Int = 0
    /**
     * The value is looked up through ClaimTypeViewFinder on first access. The nullable casts below
     * let a missing view through, so every use goes through a safe call and skips it.
     */
    val headerView = lazy(ClaimTypeViewFinder(this,  0))

    @JvmField val titleView = lazy(ClaimTypeViewFinder(this,  2))

    @JvmField val inputView = lazy(ClaimTypeViewFinder(this,  3))

    val dayValueView = lazy(ClaimTypeViewFinder(this,  4))

    val secondLabelView = lazy(ClaimTypeViewFinder(this,  5))

    val secondCheckView = lazy(ClaimTypeViewFinder(this,  6))

    val firstLabelView = lazy(ClaimTypeViewFinder(this,  7))

    val firstCheckView = lazy(ClaimTypeViewFinder(this,  8))

    val closeView = lazy(ClaimTypeViewFinder(this,  9))

    val switchView = lazy(ClaimTypeViewFinder(this,  1))

    val weekKey = "week"

    val dayKey = "day"

    var displayText: String = ""

    /**
     * The setter is renamed on the JVM so it does not clash with setRepeatType(String). Assigning
     * the property changes no view, while the method also updates the label.
     */
    @set:JvmName("setRepeatTypeProperty") var repeatType: String = "week"

    @set:JvmName("setDetailTextProperty") var detailText: String = ""

    val context = view.context

    var timeSelectDialog: RemindTimeSelectDialog? = null

    init {
       // Without a context, no dialog is made and timeSelectDialog stays null.
       if (context != null) {
            this.timeSelectDialog = RemindTimeSelectDialog(context, cancelable)
            timeSelectDialog?.setCallBack(RemindTimeSelectCallback(this))
        }

        (switchView.value as Switch?)?.setOnCheckedChangeListener(CheckedChangeListener(this, 1))

        val onClickListener = DispatchClickListener(this,14)
        (dayValueView.value as TextView?)?.setOnClickListener(onClickListener)
        getInputView()?.setOnClickListener(onClickListener)
        (firstCheckView.value as ImageView?)?.setOnClickListener(onClickListener)
        (secondCheckView.value as ImageView?)?.setOnClickListener(onClickListener)

        var textWatcherListener = SwitchingTextWatcher(this,21)
        (dayValueView.value as TextView?)?.addTextChangedListener(textWatcherListener)
        getInputView()?.addTextChangedListener(textWatcherListener)
        (switchView.value as Switch?)?.isChecked = true
        // These run after the text watcher is attached, so the default label and detail pass
        // through it. The week default pairs with the first WEEK_DAYS entry.
        setRepeatType("week")
        setDetailText(ReminderConstants.WEEK_DAYS[0])
    }
    /**
     * The enabled state of the check view and the colour of its label change together;
     * setSecondOptionEnabled does the same for the second pair.
     */
    fun setFirstOptionEnabled(enable:Boolean){
        if (enable) {
            (firstCheckView.value as ImageView?)?.isEnabled = true
            (firstLabelView.value as TextView?)?.setTextColor(ColorRes2.ppColorTextPrimary.colorInt(context))
        } else {
            (firstCheckView.value as ImageView?)?.isEnabled = false
            (firstLabelView.value as TextView?)?.setTextColor(ColorRes2.ppColorTextDisable.colorInt(context))
        }
    }

    fun setSecondOptionEnabled(enable:Boolean){
        if (enable) {
            (secondCheckView.value as ImageView?)?.isEnabled = true
            (secondLabelView.value as TextView?)?.setTextColor(ColorRes2.ppColorTextPrimary.colorInt(context))
        } else {
            (secondCheckView.value as ImageView?)?.isEnabled = false
            (secondLabelView.value as TextView?)?.setTextColor(ColorRes2.ppColorTextDisable.colorInt(context))
        }
    }

    /**
     * The date (repeat period) text stops opening the picker while disabled.
     */
    fun setDateEnabled(enable: Boolean) {
        (dayValueView.value as TextView?)?.isEnabled = enable
    }

    /**
     * The time text stops opening the picker while disabled.
     */
    fun setTimeEnabled(enable: Boolean) {
        getInputView()?.isEnabled = enable
    }

    /**
     * Example: with the switch on, a period of "Every Week" and an empty detail, the result is
     * false and callBack receives false. With the switch off or missing, callBack receives true
     * and true is returned.
     */
    fun checkInputValid() : Boolean{
        var  isInputValid = true
       if((switchView.value as Switch?)?.isChecked==true){
            isInputValid=!TextUtils.isEmpty((dayValueView.value as TextView?)?.text)
            if(isInputValid){
                isInputValid = !TextUtils.isEmpty( getInputView()?.text)
            }
           callBack?.onInputChanged(isInputValid)
        }else{
           callBack?.onInputChanged(true)
        }
       return isInputValid
    }
    companion object {
    }

    fun getInputView() : TextView? {
        return inputView.value as TextView?
    }

    fun isSwitchChecked() : Boolean {
        // A missing switch counts as off.
        return (switchView.value as Switch?)?.isChecked?:false
    }
    /**
     * Any index other than 0 selects the second option, so passing 5 stores 1.
     */
    fun selectOption(selectedIndex: Int) {
        if (selectedIndex == 0) {
            this.selectedIndex = 0
            (firstCheckView.value as ImageView?)?.setImageResource(DrawableIds.cv_purple_checked)
            (secondCheckView.value as ImageView?)?.setImageResource(DrawableIds.cv_gray_unchecked)
        } else {
            this.selectedIndex = 1
            (firstCheckView.value as ImageView?)?.setImageResource(DrawableIds.cv_gray_unchecked)
            (secondCheckView.value as ImageView?)?.setImageResource(DrawableIds.cv_purple_checked)
        }
    }

    /**
     * Any value other than the two keys means monthly: "year" gives "Every Month" and "month".
     * RemindTimeSelectCallback compares against the labels set here.
     */
    fun setRepeatType(repeatType:String){
        if(weekKey == repeatType){
            this.displayText = "Every Week"
            this.repeatType = weekKey
        }else if(dayKey==repeatType){
            this.displayText = "Every Day"
            this.repeatType = "day"
        }else{
            this.displayText = "Every Month"
            this.repeatType = "month"
        }
        (dayValueView.value as TextView?)?.text = this.displayText
    }
    /**
     * Unlike assigning the property directly, this also shows the value in the input view, where
     * the text watcher sees it.
     */
    fun setDetailText(detailText: String) {
        this.detailText = detailText
        getInputView()?.text = this.detailText
    }

}
