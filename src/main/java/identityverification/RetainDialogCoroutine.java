/*
 * Coroutine body that builds the retain dialog for the step-1 identity fragment and returns
 * whatever LoginNavigation.showLoginDialog returns. The title and content come from the sign-up
 * retain config when they are non-empty. Otherwise the title falls back to the activity's
 * pre-check bonus title and the content falls back to a fixed text. Two click listeners bound to
 * the same fragment, with actions 6 and 7, are handed to the dialog.
 */
package identityverification;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.account.res.DrawableRes2;
import app.account.res.StringIds;
import app.login.nav.LoginNavigation;

import com.galviza.jalrevo.account.bean.SignUpRetainDialogConfig;
import com.galviza.jalrevo.account.bean.rsp.PreCheckPhoneRsp;
import com.galviza.jalrevo.account.ui.activity.IdentityVerificationActivity;
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStep1Fragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RetainDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The fragment, the config and the drawable are captured once and carried into each new
     * instance by create.
     */
    public final IdentityVerificationStep1Fragment fragment;
    public final SignUpRetainDialogConfig config;
    public final Drawable drawable;

    public RetainDialogCoroutine(IdentityVerificationStep1Fragment fragment, SignUpRetainDialogConfig config, Drawable drawable, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.config = config;
        this.drawable = drawable;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copying the three captured values keeps a relaunched body showing the same dialog as the
        // first one.
        return new RetainDialogCoroutine(fragment, config, drawable, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RetainDialogCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the dialog is built.
        ResultKt.throwOnFailure(result);
        IdentityVerificationStep1Fragment instance = fragment;
        // Android returns a null Context when the fragment is not attached to a host.
        Context context = instance.getContext();
        int drawableId = DrawableRes2.ac_quit_icon_6;
        SignUpRetainDialogConfig config = this.config;

        String title = null;
        // TextUtils.isEmpty is true for both null and "", so a config whose title is "" falls
        // through to the activity's idBonusTitle. If the activity or its preCheckPhoneRsp is
        // missing, title stays null.
        if (!TextUtils.isEmpty(config != null ? config.title : null)) {
            if (config != null) {
                title = config.title;
            }
        } else {
            int defaultValue = IdentityVerificationStep1Fragment.DEFAULT_VALUE;
            // The activity is read at the moment the dialog is built, so its current pre-check
            // response decides the fallback title.
            IdentityVerificationActivity activeInstanceIdentity = instance.getIdentityVerificationActivity();
            if (activeInstanceIdentity != null) {
                PreCheckPhoneRsp data = activeInstanceIdentity.preCheckPhoneRsp;
                if (data != null) {
                    title = data.idBonusTitle;
                }
            }
        }

        String content = null;
        // The content follows the same rule as the title, but its fallback is a fixed text instead
        // of data from the server.
        if (!TextUtils.isEmpty(config != null ? config.content : null)) {
            content = config != null ? config.content : null;
        } else {
            content = "Today only!\nVerify your ID to get it.";
        }

        // This string resource id becomes the dialog's button text.
        int stringId = StringIds.ac_continue;
        // Both listeners hold the same fragment; the number passed to each one chooses which
        // fragment action its click performs.
        IdentityVerificationStep1ClickListener retainLevel1 = new IdentityVerificationStep1ClickListener(instance, 6);
        IdentityVerificationStep1ClickListener retainLevel2 = new IdentityVerificationStep1ClickListener(instance, 7);

        // Arguments are positional: title, icon id, drawable, content, button text id, then the
        // two actions in their own slots. Reordering them changes which value lands where.
        // Action 6 (wait) is the primary button, action 7 (quit) the close listener; the message type
        // is passed as 0.
        return LoginNavigation.INSTANCE.showLoginDialog(context, title, new Integer(drawableId), drawable, content, new Integer(stringId), null, retainLevel1, null, null, retainLevel2, 0);
    }
}
