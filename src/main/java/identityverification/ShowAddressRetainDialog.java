/*
 * Coroutine body, written as a Kotlin SuspendLambda, that shows the address step's dialog through
 * LoginNavigation.showLoginDialog. It never suspends: invoke builds a fresh instance bound to the
 * given continuation and runs invokeSuspend at once, which shows the dialog and returns Unit.
 * Title and message come from the supplied config when it is non-null and its text is non-empty.
 * Otherwise the fixed English texts in the call are used.
 */
package identityverification;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.galviza.jalrevo.account.bean.SignUpRetainDialogConfig;
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationAddressFragment;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.account.res.StringIds;
import app.dom.ApiResponseCallback;
import app.login.nav.LoginNavigation;

/**
 * Shows the retain dialog of the address step, falling back to default texts.
 */
public final class ShowAddressRetainDialog extends SuspendLambda implements Function2 {
    public final IdentityVerificationAddressFragment fragment;
    public final SignUpRetainDialogConfig dialogContent;
    public final Drawable drawable;

    /**
     * The 2 passed to the superclass is the lambda's arity, matching the two arguments of invoke:
     * scope and continuation.
     */
    public ShowAddressRetainDialog(IdentityVerificationAddressFragment identityVerificationAddressFragment, SignUpRetainDialogConfig signUpRetainDialogConfig, Drawable drawable, Continuation continuation) {
        super(2, continuation);
        this.fragment = identityVerificationAddressFragment;
        this.dialogContent = signUpRetainDialogConfig;
        this.drawable = drawable;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SignUpRetainDialogConfig signUpRetainDialogConfig = this.dialogContent;
        Drawable drawable = this.drawable;
        IdentityVerificationAddressFragment identityVerificationAddressFragment = this.fragment;
        return new ShowAddressRetainDialog(identityVerificationAddressFragment, signUpRetainDialogConfig, drawable, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowAddressRetainDialog) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is passed to ApiResponseCallback.unwrapAndThrow before the dialog is
        // shown.
        ApiResponseCallback.unwrapAndThrow(obj);
        // The confirm label is the literal 'Fill Now' and the quit label is the string resource
        // ac_quit. AddressClickListener with code 5 is passed as the click listener.
        LoginNavigation.INSTANCE.showLoginDialog(this.fragment.getContext(), !TextUtils.isEmpty(this.dialogContent != null ? this.dialogContent.title : null) ? this.dialogContent != null ? this.dialogContent.title : null : "Fill your address", null, this.drawable, !TextUtils.isEmpty(this.dialogContent != null ? this.dialogContent.content : null) ? this.dialogContent != null ? this.dialogContent.content : null : "Final Step! Activate your Walletly account now to use the bonuses!", null, "Fill Now", null, new Integer(StringIds.ac_quit), new AddressClickListener(this.fragment, 5), null, 1);
        return Unit.INSTANCE;
    }
}
