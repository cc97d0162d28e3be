/*
 * Shows a bottom sheet with a single wheel whose contents switch between reminder period types,
 * weekdays, days of the month and clock times, depending on the mode given to setModelSelected.
 * initViews builds the window, fills the period list and configures the wheel. wheelView is
 * lateinit, so setModelSelected and updateSelectItem only work after initViews has run. The
 * wheel's selection listener and updateSelectItem keep dataSelected and the title text in step
 * with the wheel, and the confirm and close buttons each pass the dialog to their own click
 * listener.
 */
package com.galviza.jalrevo.core.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.valrebex.ui.WheelPickerAdapter
import app.resources9.CoreResourceRefs
import app.theme.ColorRes2
import app.ui.darkmode.ClickListener
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView
import com.galviza.jalrevo.util.ScreenUtils
import share.ReminderConstants
import wheelview.state.WheelTheme

class RemindTimeSelectDialog : BaseDialog {
    //周期型类别（每天/每周/每月）
    private val periodTypes = ArrayList<String>()
    //周期性时间-周
    private val timeWeeks = ArrayList<String>()
    //周期性时间-月（1-31号）
    private val timeMonth = ArrayList<String>()
    //周期性时间-日
    private val timeClock = ArrayList<String>()

    private var callBack: Callback? = null

    /**
     * Set only by the constructor; when true, the period list gets an extra "Every Day" entry at
     * the front.
     */
    private var mChooseClockData:Boolean = false
    constructor(context: Context, chooseClockData: Boolean) : super(context) {
        mChooseClockData = chooseClockData
    }


    fun getCallBack(): Callback? {
        return callBack
    }

    fun setCallBack(callBack: Callback?) {
        this.callBack = callBack
    }

    private val cdtrClose by lazy {
        findViewById<ImageView>(CoreResourceRefs.ViewIds.cdtr_close)
    }
    private val cdrtConfirmTv by lazy {
        findViewById<TextView>(CoreResourceRefs.ViewIds.cdrt_confirm_tv)
    }
    private val cltrTitleTv by lazy {
        findViewById<TextView>(CoreResourceRefs.ViewIds.cltr_title_tv)
    }
    lateinit var wheelView :WheelView<String>

    /**
     * Holds the current wheel mode: 1 period types, 2 weekdays, 3 days of the month, 4 clock
     * times. It starts at 1.
     */
    private  var modelSelected =1
    /**
     * Stays empty until the selection listener fires or setModelSelected assigns it.
     */
    var dataSelected :String = ""

    fun getModelSelected(): Int {
        return modelSelected
    }

    override fun initViews() {
        setContentView(CoreResourceRefs.LayoutIds.core_dialog_remind_time)

        val window = window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(CoreResourceRefs.StyleIds.dialog_bottom_in_out)

        val params = window?.attributes
        // The window spans the full screen width and wraps its content in height, and writing
        // attributes back is what applies the change.
        params?.width = ScreenUtils.getScreenWidth()
        params?.height =
            ViewGroup.LayoutParams.WRAP_CONTENT

        window?.attributes = params
        // With the day option the wheel reads Every Day, Every Week, Every Month; without it, only
        // the last two.
        if(mChooseClockData){
            periodTypes.add("Every Day")
        }
        periodTypes.add("Every Week")
        periodTypes.add("Every Month")

        val wheelViewState = WheelView.WheelViewStyle().apply {
            backgroundColor = 0
            textColor = Color.parseColor("#95a1ab")
            selectedTextColor = mContext.resources.getColor(ColorRes2.ppColorPrimary)
            textSize = 18
            selectedTextSize = 23
            borderColor = mContext.resources.getColor(ColorRes2.ppColorPrimary)
        }
        wheelView = findViewById(CoreResourceRefs.ViewIds.wheel_view)
        wheelView.setWheelAdapter(WheelPickerAdapter(mContext, 1, false))
        wheelView.setWheelSize(3)
        wheelView.setSkin(WheelTheme.Holo)
        wheelView.setWheelData(periodTypes)
        wheelView.setSelection(0)
        wheelView.setStyle(wheelViewState)
        wheelView.setOnWheelItemSelectedListener { _, data ->
            dataSelected = data!!
            cltrTitleTv.setText(data)
        }

        cdrtConfirmTv.setOnClickListener(RemindTimeSelectClickListener(this))

        cdtrClose.setOnClickListener(ClickListener(this, 10))

    }
    /**
     * Each mode swaps the wheel's data and picks a default for dataSelected. The weekday,
     * month-day and clock lists are filled on first use and reused afterwards. Only mode 1 also
     * resets the title and the wheel position, and any other number just stores the mode.
     */
    fun setModelSelected(model:Int){
        modelSelected = model
        if(model==1){
            wheelView.setWheelData(periodTypes)
            cltrTitleTv.setText(periodTypes[0])
            dataSelected = periodTypes[0]
            wheelView.setSelection(0)

        }else if(model==2){
            if(timeWeeks.isEmpty()){
                for (i in 0 until ReminderConstants.WEEK_DAYS.size){
                    timeWeeks.add(ReminderConstants.WEEK_DAYS[i])
                }
            }
            wheelView.setWheelData(timeWeeks)
            dataSelected = timeWeeks[0]
        }else if(model == 3){
            if(timeMonth.isEmpty()){
                for (i in 1..31){
                    timeMonth.add(i.toString())
                }
            }
            wheelView.setWheelData(timeMonth)
            dataSelected =timeMonth[1]
        }else if(model==4){
            if(timeClock.isEmpty()){
                for (i in 0 until ReminderConstants.TIME_LABELS.size){
                    timeClock.add(ReminderConstants.TIME_LABELS[i])
                }
            }
            wheelView.setWheelData(timeClock)
            dataSelected =timeClock[1]
        }

    }
    /**
     * Copies the wheel's current item into the title and dataSelected; the cast fails if the item
     * is not a String.
     */
    fun updateSelectItem(){
        cltrTitleTv.setText(wheelView.selectionItem)
        dataSelected =wheelView.selectionItem as String
    }

    interface Callback {
        fun onDataSelected(model:Int,data:String)
    }
    override fun show() {
        super.show()
    }

    companion object {
        // The view lookups of the lazy view fields above, in their order, for share.RemindTimeSelectDialogAction (type 0 = first).
        @JvmStatic
        fun provideFirstValue(dialog: RemindTimeSelectDialog): ImageView? = dialog.findViewById(CoreResourceRefs.ViewIds.cdtr_close)

        @JvmStatic
        fun provideSecondValue(dialog: RemindTimeSelectDialog): TextView? = dialog.findViewById(CoreResourceRefs.ViewIds.cdrt_confirm_tv)

        @JvmStatic
        fun provideThirdValue(dialog: RemindTimeSelectDialog): TextView? = dialog.findViewById(CoreResourceRefs.ViewIds.cltr_title_tv)
    }
}
