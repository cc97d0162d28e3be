package com.galviza.jalrevo.core.interceptor

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.galviza.jalrevo.custom_view.R

/**
 * Gives activity routes that name no transition of their own the app's page transition (the new
 * page slides in from the right, the old one out to the left). A transition set by the caller
 * (withTransition) is kept.
 */
@Interceptor(priority = 6, name = "AnimationInterceptor")
class AnimationInterceptor : IInterceptor {

    private var enabled = false

    override fun init(context: Context) {
        enabled = true
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        if (enabled && postcard.type == RouteType.ACTIVITY && postcard.enterAnim == -1 && postcard.exitAnim == -1) {
            postcard.withTransition(R.anim.cv_anim_slide_alpha_in_right, R.anim.cv_anim_slide_alpha_out_left)
        }
        callback.onContinue(postcard)
    }
}
