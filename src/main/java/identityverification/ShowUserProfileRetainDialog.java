/*
 * Coroutine body, as a Kotlin SuspendLambda, that shows the profile step's dialog through
 * LoginNavigation.showLoginDialog. It works the same way as ShowAddressRetainDialog but with its
 * own texts and listener. invoke builds a new instance on the given continuation and runs
 * invokeSuspend directly; nothing suspends, so Unit is returned in one pass. A null config, or an
 * empty title or content in it, falls back to the fixed English texts shown in the call.
 */
package identityverification;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.galviza.jalrevo.account.bean.SignUpRetainDialogConfig;
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationUserProfileFragment;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.account.res.StringIds;
import app.dom.ApiResponseCallback;
import app.login.nav.LoginNavigation;
import app.resources9.CoreResourceRefs;

/**
 * Shows the retain dialog of the user profile step, falling back to default texts.
 */
public final class ShowUserProfileRetainDialog extends SuspendLambda implements Function2 {
    public final IdentityVerificationUserProfileFragment fragment;
    public final SignUpRetainDialogConfig dialogContent;
    public final Drawable drawable;

    /**
     * The arity 2 passed up matches invoke's two arguments, the coroutine scope and the
     * continuation.
     */
    public ShowUserProfileRetainDialog(IdentityVerificationUserProfileFragment identityVerificationUserProfileFragment, SignUpRetainDialogConfig signUpRetainDialogConfig, Drawable drawable, Continuation continuation) {
        super(2, continuation);
        this.fragment = identityVerificationUserProfileFragment;
        this.dialogContent = signUpRetainDialogConfig;
        this.drawable = drawable;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SignUpRetainDialogConfig signUpRetainDialogConfig = this.dialogContent;
        Drawable drawable = this.drawable;
        IdentityVerificationUserProfileFragment identityVerificationUserProfileFragment = this.fragment;
        return new ShowUserProfileRetainDialog(identityVerificationUserProfileFragment, signUpRetainDialogConfig, drawable, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowUserProfileRetainDialog) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through ApiResponseCallback.unwrapAndThrow before anything is
        // shown.
        ApiResponseCallback.unwrapAndThrow(obj);
        // Unlike the address dialog, the confirm label is given as the resource core_continue
        // rather than as text. ac_quit is used for quitting, and UserProfileClickListener with
        // code 7 is the listener.
        LoginNavigation.INSTANCE.showLoginDialog(this.fragment.getContext(), !TextUtils.isEmpty(this.dialogContent != null ? this.dialogContent.title : null) ? this.dialogContent != null ? this.dialogContent.title : null : "Stay with us to complete this important step!", null, this.drawable, !TextUtils.isEmpty(this.dialogContent != null ? this.dialogContent.content : null) ? this.dialogContent != null ? this.dialogContent.content : null : "We value your participation! By providing your PEP information, you help us enhance security and ensure compliance.", new Integer(CoreResourceRefs.core_continue), null, null, new Integer(StringIds.ac_quit), new UserProfileClickListener(this.fragment, 7), null, 1);
        return Unit.INSTANCE;
    }
}
