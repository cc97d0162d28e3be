/*
 * A draggable floating view, based on FloatingMagnetView, that inflates the same float layout in
 * each of its four constructors and stores the given context. It holds countdown state: a
 * CollectCountDownTimer, a finished flag, a duration in seconds and a finish callback. A
 * CompositeDisposable is created on each attach; on detach it is disposed and the timer is
 * cancelled. callBack is lateinit, so reading it before it is assigned throws.
 */
package com.galviza.jalrevo.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.imuxuan.floatingview.FloatingMagnetView
import io.reactivex.disposables.CompositeDisposable
import app.resources9.LayoutIds
import app.resources9.ViewIds
import com.galviza.jalrevo.core.R

class CustomFloatingView : FloatingMagnetView {

    companion object {
    }

    val cfv_tv1: TextView by lazy { findViewById(R.id.cfvTv1) }
    lateinit var appContext: Context
    var countDownTimer: CollectCountDownTimer?=null
    var disposables: CompositeDisposable?=null
    var countDownFinished:Boolean=false
    lateinit var callBack:CountDownFinishCallback
    /**
     * In seconds; it is multiplied by 1000 when the timer is built.
     */
    var countDownSeconds:Long = 10L
    /**
     * Only the two-argument constructor sets this; the other constructors leave it empty.
     */
    var reqJsonStr:String=""
    var originPath:String=""
    interface CountDownFinishCallback{
        fun onCountDownFinish()
    }
    constructor(context: Context) : super(context) {
        appContext = context
        View.inflate(context, LayoutIds.core_float_view, this)
    }


    constructor(context: Context,reqJsonStr:String) : super(context){
        appContext=context
        View.inflate(context, LayoutIds.core_float_view, this)
        this.reqJsonStr=reqJsonStr

    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        appContext=context
        View.inflate(context, LayoutIds.core_float_view, this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        appContext=context
        View.inflate(context, LayoutIds.core_float_view, this)
    }



    override fun onAttachedToWindow() {

        super.onAttachedToWindow()
        // A fresh container on each attach, because an RxJava CompositeDisposable that has been
        // disposed immediately disposes anything later added to it.
        disposables= CompositeDisposable()

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables?.dispose()
        countDownTimer?.cancel()
    }


    fun startCountDown(){
        // The timer is built once and then reused, so changing countDownSeconds after the first
        // start does not change its length.
        if (countDownTimer==null){
            countDownTimer= CollectCountDownTimer(this,countDownSeconds * 1000)
        }
        countDownTimer?.start()
        // Cleared after start() so each run begins as unfinished.
        countDownFinished=false
    }


}
