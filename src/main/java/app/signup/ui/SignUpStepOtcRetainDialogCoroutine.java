/*
 * Holds the coroutine body that shows the retain dialog for the one-time-code step. It hides the
 * soft keyboard and then calls LoginNavigation.showLoginDialog. The title and body come from the
 * remote config when they are non-empty, and otherwise from string resources resolved through the
 * fragment. The body never suspends and returns Unit. create and invoke rebuild the instance from
 * the captured fields for each launch.
 */
package app.signup.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.account.login.ActionClickListener;
import app.login.nav.LoginNavigation;
import app.resources7.DrawableIds;
import app.account.res.StringIds;

import com.galviza.jalrevo.account.bean.SignUpRetainDialogConfig;
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStepOtcFragment;
import com.galviza.jalrevo.custom_view.utils.CommonViewExtKt;
import com.blankj.utilcode.util.KeyboardUtils;

import coroutines.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SignUpStepOtcRetainDialogCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SignUpStepOtcFragment fragment;
    /**
     * May be null; both text choices below check for that before reading it.
     */
    public final SignUpRetainDialogConfig config;
    public final Drawable drawable;

    public SignUpStepOtcRetainDialogCoroutine(SignUpStepOtcFragment signUpStepOtcFragment, SignUpRetainDialogConfig signUpRetainDialogConfig, Drawable drawable, Continuation continuation) {
        // The arity 2 matches Function2's scope and continuation parameters.
        super(2, continuation);
        this.fragment = signUpStepOtcFragment;
        this.config = signUpRetainDialogConfig;
        this.drawable = drawable;
    }

    @Override
    // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new SignUpStepOtcRetainDialogCoroutine(this.fragment, this.config, this.drawable, continuation);
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SignUpStepOtcRetainDialogCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, before any UI work.
        ResultKt.throwOnFailure(obj);
        // The keyboard is hidden before the dialog is built, so it does not cover the dialog.
        KeyboardUtils.hideSoftInput(this.fragment.getActivity());
        Context context = this.fragment.getContext();
        SignUpRetainDialogConfig signUpRetainDialogConfig = this.config;
        // A null config or an empty title falls back to the ac_otp_may_be_delayed resource, which
        // is resolved against the fragment's context.
        String str = TextUtils.isEmpty(signUpRetainDialogConfig != null ? signUpRetainDialogConfig.title : null) ^ true ? this.config.title : CommonViewExtKt.string(StringIds.ac_otp_may_be_delayed, this.fragment.getContext());
        Integer num = new Integer(DrawableIds.ac_quit_icon_2);
        SignUpRetainDialogConfig signUpRetainDialogConfig2 = this.config;
        // The fallback body is the plain ac_confirm_quit_otp string, with no HTML parsing.
        CharSequence string = TextUtils.isEmpty(signUpRetainDialogConfig2 != null ? signUpRetainDialogConfig2.content : null) ^ true ? this.config.content : this.fragment.getString(StringIds.ac_confirm_quit_otp);
        Integer num2 = new Integer(StringIds.ac_cancel);
        ActionClickListener actionClickListener = new ActionClickListener(20);
        SignUpStepOtcFragment signUpStepOtcFragment = this.fragment;
        // Where the other retain dialogs pass a string id and a null, this call passes a null id
        // and the literal label "Try Other Methods" with ActionClickListener(20). The ac_cancel
        // button gets SignUpStepOtcClickListener kind 1, which takes that class's quit branch.
        LoginNavigation.INSTANCE.showLoginDialog(context, str, num, this.drawable, string, null, "Try Other Methods", actionClickListener, num2, new SignUpStepOtcClickListener(signUpStepOtcFragment, 1), null, 1);
        return Unit.INSTANCE;
    }
}
