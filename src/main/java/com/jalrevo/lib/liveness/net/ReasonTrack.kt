/*
 * Counts how often each liveness prompt or failure occurs. Each method adds one to its own private
 * counter, except holdOnTimeOut, which stores the value it is given. reset sets all sixteen fields
 * back to zero.
 */
package com.jalrevo.lib.liveness.net

import androidx.annotation.Keep

@Keep
class ReasonTrack {

    private var ensureFaceInFrame = 0

    private var ensureOnlyOneFace = 0

    private var moveCloser = 0

    private var moveAway = 0

    private var smile = 0

    private var blink = 0

    private var headNod = 0

    private var headShake = 0

    private var mouthOpen = 0

    private var holdOn = 0

    /**
     * Holds the last value passed to holdOnTimeOut, not a running count.
     */
    private var holdOnTimeOut = 0

    private var timeOut = 0

    /**
     * This counter is incremented by collectLiveness, not by a method with the same name.
     */
    private var livenessCount = 0

    private var bitmapEmpty = 0

    private var detectError = 0

    private var recordVideoError = 0



    fun ensureFaceInFrame() {
        ensureFaceInFrame++
    }

    fun ensureOnlyOneFace() {
        ensureOnlyOneFace++
    }

    fun moveCloser() {
        moveCloser++
    }

    fun moveAway() {
        moveAway++
    }

    fun smile() {
        smile++
    }

    fun blink() {
        blink++
    }

    fun headNod() {
        headNod++
    }

    fun headShake() {
        headShake++
    }

    fun mouthOpen() {
        mouthOpen++
    }

    fun holdOn() {
        holdOn++
    }

    /**
     * Overwrites the field rather than incrementing it: calls with 3 and then 5 leave 5.
     */
    fun holdOnTimeOut(timeOut:Int) {
        holdOnTimeOut=timeOut
    }

    fun timeOut() {
        timeOut++
    }

    fun collectLiveness() {
        livenessCount++
    }

    fun bitmapEmpty() {
        bitmapEmpty++
    }

    fun detectError() {
        detectError++
    }

    fun recordVideoError() {
        recordVideoError++
    }

    /**
     * Zeroes every counter, holdOnTimeOut included, so the same instance can count again from the
     * start.
     */
    fun reset(){
         ensureFaceInFrame = 0
         ensureOnlyOneFace = 0
         moveCloser = 0
         moveAway = 0
         smile = 0
         blink = 0
         headNod = 0
         headShake = 0
         mouthOpen = 0
         holdOn = 0
         holdOnTimeOut = 0
         timeOut = 0
         livenessCount = 0
         bitmapEmpty = 0
         detectError = 0
         recordVideoError = 0
    }
}
