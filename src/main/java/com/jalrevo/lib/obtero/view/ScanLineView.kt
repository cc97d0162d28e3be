package com.jalrevo.lib.obtero.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * The scan line: it moves down the scan area and back up, fading at each end, drawn from
 * lineBitmap or as a gradient of lineColors, with trailingBitmap drawn as its trail.
 * primaryValue is the line's offset from lineTop and secondaryValue its opacity.
 */
class ScanLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var primaryValue = 0f
    var secondaryValue = 1f
    var isFirstSetRunning = true
    var firstAnimatorSet: AnimatorSet? = null
    var secondAnimatorSet: AnimatorSet? = null

    var lineColors: IntArray = intArrayOf(0x0000B876, 0xFF00B876.toInt(), 0x0000B876)
    var lineBitmap: Bitmap? = null
    var trailingBitmap: Bitmap? = null
    var lineTop = 0f
    var lineWidth = 0f
    var lineHeight = 2f * resources.displayMetrics.density
    var animatorDistance = 0f
    var animatorTime = 2000L

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var running = false

    fun start() {
        if (running) {
            return
        }
        running = true
        val distance = if (animatorDistance > 0) animatorDistance else (height - lineTop - lineHeight).coerceAtLeast(0f)
        firstAnimatorSet = buildSet(0f, distance) {
            isFirstSetRunning = false
            if (running) secondAnimatorSet?.start()
        }
        secondAnimatorSet = buildSet(distance, 0f) {
            isFirstSetRunning = true
            if (running) firstAnimatorSet?.start()
        }
        isFirstSetRunning = true
        visibility = VISIBLE
        firstAnimatorSet?.start()
    }

    fun stop() {
        running = false
        firstAnimatorSet?.cancel()
        secondAnimatorSet?.cancel()
        visibility = INVISIBLE
    }

    private fun buildSet(from: Float, to: Float, onEnd: () -> Unit): AnimatorSet {
        val move = ValueAnimator.ofFloat(from, to)
        val fade = ValueAnimator.ofFloat(0f, 1f, 1f, 0f)
        move.addUpdateListener {
            primaryValue = it.animatedValue as Float
            secondaryValue = fade.animatedValue as Float
            postInvalidateOnAnimation()
        }
        return AnimatorSet().apply {
            playTogether(move, fade)
            duration = animatorTime
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                private var cancelled = false
                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!cancelled) onEnd()
                    cancelled = false
                }
            })
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!running) {
            return
        }
        val w = if (lineWidth > 0) lineWidth else width.toFloat()
        val left = (width - w) / 2
        val top = lineTop + primaryValue
        paint.alpha = (secondaryValue * 255).toInt().coerceIn(0, 255)
        trailingBitmap?.let { trail ->
            val trailHeight = trail.height.toFloat() * w / trail.width.coerceAtLeast(1)
            val trailTop = if (isFirstSetRunning) top - trailHeight else top + lineHeight
            rect.set(left, trailTop, left + w, trailTop + trailHeight)
            canvas.drawBitmap(trail, null, rect, paint)
        }
        rect.set(left, top, left + w, top + lineHeight)
        val bitmap = lineBitmap
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, rect, paint)
        } else {
            paint.shader = LinearGradient(left, 0f, left + w, 0f, lineColors, null, Shader.TileMode.CLAMP)
            canvas.drawRect(rect, paint)
            paint.shader = null
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }
}
