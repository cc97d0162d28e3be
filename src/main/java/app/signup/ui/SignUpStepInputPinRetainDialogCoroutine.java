/*
 * Holds the coroutine body that shows the retain dialog for the PIN-setup step. It hides the soft
 * keyboard and then calls LoginNavigation.showLoginDialog. The title and body come from the remote
 * config when they are non-empty, and otherwise from fixed English text. The body never suspends
 * and returns Unit. create and invoke rebuild the instance from the captured fragment, config and
 * drawable for each launch, the same pattern as the other retain-dialog coroutines.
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
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStepInputPinV2Fragment;
import com.blankj.utilcode.util.KeyboardUtils;

import coroutines.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SignUpStepInputPinRetainDialogCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SignUpStepInputPinV2Fragment fragment;
    /**
     * May be null; the title and content choices below check for that first.
     */
    public final SignUpRetainDialogConfig config;
    public final Drawable drawable;

    public SignUpStepInputPinRetainDialogCoroutine(SignUpStepInputPinV2Fragment signUpStepInputPinV2Fragment, SignUpRetainDialogConfig signUpRetainDialogConfig, Drawable drawable, Continuation continuation) {
        // The arity 2 matches Function2's scope and continuation parameters.
        super(2, continuation);
        this.fragment = signUpStepInputPinV2Fragment;
        this.config = signUpRetainDialogConfig;
        this.drawable = drawable;
    }

    @Override
    // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new SignUpStepInputPinRetainDialogCoroutine(this.fragment, this.config, this.drawable, continuation);
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SignUpStepInputPinRetainDialogCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, before the keyboard or dialog is touched.
        ResultKt.throwOnFailure(obj);
        // The keyboard is hidden before the dialog is built, so it does not stay over the dialog.
        KeyboardUtils.hideSoftInput(this.fragment.getActivity());
        Context context = this.fragment.getContext();
        SignUpRetainDialogConfig signUpRetainDialogConfig = this.config;
        // A null config or an empty title falls back to "Set PIN for Your Profile".
        String str = TextUtils.isEmpty(signUpRetainDialogConfig != null ? signUpRetainDialogConfig.title : null) ^ true ? this.config.title : "Set PIN for Your Profile";
        Integer num = new Integer(DrawableIds.ac_quit_icon_1);
        SignUpRetainDialogConfig signUpRetainDialogConfig2 = this.config;
        // Unlike step 1, the fallback body here is plain text, not HTML parsed from a resource.
        CharSequence fromHtml = TextUtils.isEmpty(signUpRetainDialogConfig2 != null ? signUpRetainDialogConfig2.content : null) ^ true ? this.config.content : "Your profile is about to be created. Setting a PIN enhances security.";
        Integer num2 = new Integer(StringIds.ac_continue);
        ActionClickListener actionClickListener = new ActionClickListener(18);
        Integer num3 = new Integer(StringIds.ac_quit);
        SignUpStepInputPinV2Fragment signUpStepInputPinV2Fragment = this.fragment;
        // The quit button gets SignUpStepInputPinClickListener kind 4, which reaches that class's
        // default branch. It tracks "SignUpSetPINPopupQuit", sets isSubmitting and presses back.
        // Continue is paired with ActionClickListener(18).
        LoginNavigation.INSTANCE.showLoginDialog(context, str, num, this.drawable, fromHtml, num2, null, actionClickListener, num3, new SignUpStepInputPinClickListener(signUpStepInputPinV2Fragment, 4), null, 1);
        return Unit.INSTANCE;
    }
}
