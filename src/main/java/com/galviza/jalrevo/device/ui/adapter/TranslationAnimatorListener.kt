/*
 * Finishes a row slide by setting the view to its target translationX on cancel or end and
 * decrementing the adapter's animatingCount, which animateTranslation checks before starting new
 * slides.
 */
package com.galviza.jalrevo.device.ui.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * TranslationAnimatorListener.kt
 */

class TranslationAnimatorListener(
    private val view: View?,
    private val translationX: Float,
    private val adapter: DeviceList2Adapter
) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        view?.translationX = translationX
        adapter.animatingCount--
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view?.translationX = translationX
        adapter.animatingCount--
    }
}
