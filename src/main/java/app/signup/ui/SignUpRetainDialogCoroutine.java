/*
 * Holds the coroutine body that shows the retain dialog for sign-up step 1 through
 * LoginNavigation.showLoginDialog. The title and body come from the remote config when they are
 * non-empty, and otherwise from built-in defaults. The body never suspends: it builds the dialog
 * arguments, shows the dialog and returns Unit. create copies the three captured fields into a
 * fresh instance bound to the new continuation, and invoke runs that fresh instance, so each
 * launch starts from its own object.
 */
package app.signup.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.text.HtmlCompat;

import app.account.login.ActionClickListener;
import app.login.nav.LoginNavigation;
import app.resources7.DrawableIds;
import app.account.res.StringIds;

import com.galviza.jalrevo.account.bean.SignUpRetainDialogConfig;
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStep1Fragment;

import coroutines.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SignUpRetainDialogCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SignUpStep1Fragment fragment;
    /**
     * May be null; every read of title and content below checks for that first.
     */
    public final SignUpRetainDialogConfig config;
    public final Drawable drawable;

    public SignUpRetainDialogCoroutine(SignUpStep1Fragment signUpStep1Fragment, SignUpRetainDialogConfig signUpRetainDialogConfig, Drawable drawable, Continuation continuation) {
        // The arity 2 matches the Function2 shape of scope plus continuation.
        super(2, continuation);
        this.fragment = signUpStep1Fragment;
        this.config = signUpRetainDialogConfig;
        this.drawable = drawable;
    }

    @Override
    // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new SignUpRetainDialogCoroutine(this.fragment, this.config, this.drawable, continuation);
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SignUpRetainDialogCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // When the coroutine is resumed with a failure result, this rethrows it before any UI work
        // is done.
        ResultKt.throwOnFailure(obj);
        Context context = this.fragment.getContext();
        SignUpRetainDialogConfig signUpRetainDialogConfig = this.config;
        // A null config, a null title and an empty title all fall back to "Join Northwind". Only a
        // title with at least one character is used as given.
        String str = TextUtils.isEmpty(signUpRetainDialogConfig != null ? signUpRetainDialogConfig.title : null) ^ true ? this.config.title : "Join Northwind";
        Integer num = new Integer(DrawableIds.ac_quit_icon_4);
        SignUpRetainDialogConfig signUpRetainDialogConfig2 = this.config;
        // The default body is a string resource parsed as HTML with flag 0, which is legacy mode.
        // Config content is passed through without HTML parsing.
        CharSequence fromHtml = TextUtils.isEmpty(signUpRetainDialogConfig2 != null ? signUpRetainDialogConfig2.content : null) ^ true ? this.config.content : HtmlCompat.fromHtml(this.fragment.getString(StringIds.ac_msg_quit_sign_up_1), 0);
        Integer num2 = new Integer(StringIds.ac_continue);
        ActionClickListener actionClickListener = new ActionClickListener(16);
        Integer num3 = new Integer(StringIds.ac_cancel);
        SignUpStep1Fragment signUpStep1Fragment = this.fragment;
        // Continue is paired with ActionClickListener(16), and the cancel label is paired with
        // FragmentClickListener kind 7 on this fragment.
        LoginNavigation.INSTANCE.showLoginDialog(context, str, num, this.drawable, fromHtml, num2, null, actionClickListener, num3, new FragmentClickListener(signUpStep1Fragment, 7), null, 1);
        return Unit.INSTANCE;
    }
}
