/*
 * Runs as a coroutine body that sets the visibility of the new-item marker image in the owner's
 * user-info binding and returns Unit without suspending. invoke builds a fresh copy through
 * create, which carries over the owner and the flag, and runs its invokeSuspend. The body reads
 * owner.binding each time, so a null binding or a missing image does nothing.
 */
package app.ad;

import android.widget.ImageView;

import com.galviza.jalrevo.main.databinding.MainLayoutHomeMePageUserInfoBinding;

import coroutines.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.event.EventPoster;
import app.view.ViewExtensionsKt;

public final class AvatarVisibilityCoroutine extends SuspendLambda implements Function2 {
    public final boolean visible;
    public final MeClickHandler owner;

    public AvatarVisibilityCoroutine(MeClickHandler meClickHandler, boolean visible, Continuation continuation) {
        // The 2 passed to super is the lambda arity, matching the scope and completion arguments
        // that invoke takes.
        super(2, continuation);
        this.owner = meClickHandler;
        this.visible = visible;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((AvatarVisibilityCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AvatarVisibilityCoroutine(owner, visible, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown here before any view is touched.
        ResultKt.throwOnFailure(result);
        MainLayoutHomeMePageUserInfoBinding mainLayoutHomeMePageUserInfoBinding = (MainLayoutHomeMePageUserInfoBinding) owner.binding;
        ImageView imageView = mainLayoutHomeMePageUserInfoBinding != null ? mainLayoutHomeMePageUserInfoBinding.ivNew : null;
        if (imageView != null) {
            ViewExtensionsKt.setVisibleOrGone(imageView, visible);
        }
        // This runs after the flag is applied, so while extra info is required the marker ends
        // hidden even when visible is true.
        if (EventPoster.isExtraInfoRequired()) {
            MainLayoutHomeMePageUserInfoBinding mainLayoutHomeMePageUserInfoBinding2 = (MainLayoutHomeMePageUserInfoBinding) owner.binding;
            ImageView imageView2 = mainLayoutHomeMePageUserInfoBinding2 != null ? mainLayoutHomeMePageUserInfoBinding2.ivNew : null;
            if (imageView2 != null) {
                ViewExtensionsKt.gone(imageView2);
            }
        }
        return Unit.INSTANCE;
    }
}
