/*
 * Coroutine body that takes a caught Throwable and posts it into a SingleLiveData through
 * CommonUtils. The three-argument invoke receives a flow collector, the throwable and a
 * continuation, builds a fresh instance of the same kind that holds the throwable, and runs that
 * copy's invokeSuspend at once. kind selects the post method: 18 of the kinds 0 to 28 use
 * postErrorMessage, and the other 11, plus the default branch, use postError. Nothing is posted if
 * ApiResponseCallback.unwrapAndThrow throws on the resume value, because it is called first.
 */
package app.betting.requests;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.jalrevo.core.base.SingleLiveData;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

public final class ErrorPostCoroutine extends SuspendLambda implements Function3 {

    /**
     * Target of every CommonUtils post call; each copy made in invoke shares this same instance.
     */
    public final SingleLiveData data;
    /**
     * Written on the fresh copy in invoke before its invokeSuspend reads it; on an instance that
     * was only constructed it stays null and is passed on as null.
     */
    public Throwable error;
    /**
     * Chooses the post method; kinds 0 to 28 keep their own case in both switches, while any other
     * value ends in postError, for example kind 40 becomes a copy of kind 29 in invoke.
     */
    public final int kind;


    public ErrorPostCoroutine(SingleLiveData data, Continuation continuation, int kind) {
        // Arity 3 matches the three parameters of Function3.
        super(3, continuation);
        this.kind = kind;
        this.data = data;
    }

    /**
     * Never changes this instance: each call builds a new ErrorPostCoroutine with the same data
     * and kind, so repeated or overlapping calls each carry their own error. It returns whatever
     * the copy's invokeSuspend returns, which is Unit.INSTANCE when posting finishes.
     */
    @Override
    public final Object invoke(Object collectorObj, Object errorObj, Object continuationObj) {
        int kind = this.kind;
        // A first argument that is not a FlowCollector throws ClassCastException here, before any
        // copy exists.
        FlowCollector collector = (FlowCollector) collectorObj;
        // A second argument that is not a Throwable fails this cast, and nothing is posted.
        Throwable throwable = (Throwable) errorObj;
        // The copy gets this continuation, not the one that was given when this instance was
        // built.
        Continuation continuation = (Continuation) continuationObj;
        switch (kind) {
            // Kind 0 leads to postErrorMessage in invokeSuspend.
            case 0:
                ErrorPostCoroutine copy = new ErrorPostCoroutine(data, continuation, 0);
                // The throwable is set on the copy only; this.error keeps its earlier value.
                copy.error = throwable;
                // Unit.INSTANCE is the resume value, so on this direct path unwrapAndThrow
                // receives Unit.
                return copy.invokeSuspend(Unit.INSTANCE);
            // Kinds 1 to 3 lead to postError in invokeSuspend.
            case 1:
                ErrorPostCoroutine copy2 = new ErrorPostCoroutine(data, continuation, 1);
                copy2.error = throwable;
                return copy2.invokeSuspend(Unit.INSTANCE);
            case 2:
                ErrorPostCoroutine copy3 = new ErrorPostCoroutine(data, continuation, 2);
                copy3.error = throwable;
                return copy3.invokeSuspend(Unit.INSTANCE);
            case 3:
                ErrorPostCoroutine copy4 = new ErrorPostCoroutine(data, continuation, 3);
                copy4.error = throwable;
                return copy4.invokeSuspend(Unit.INSTANCE);
            // Kinds 4 to 10 lead to postErrorMessage.
            case 4:
                ErrorPostCoroutine copy5 = new ErrorPostCoroutine(data, continuation, 4);
                copy5.error = throwable;
                return copy5.invokeSuspend(Unit.INSTANCE);
            case 5:
                ErrorPostCoroutine copy6 = new ErrorPostCoroutine(data, continuation, 5);
                copy6.error = throwable;
                return copy6.invokeSuspend(Unit.INSTANCE);
            case 6:
                ErrorPostCoroutine copy7 = new ErrorPostCoroutine(data, continuation, 6);
                copy7.error = throwable;
                return copy7.invokeSuspend(Unit.INSTANCE);
            case 7:
                ErrorPostCoroutine copy8 = new ErrorPostCoroutine(data, continuation, 7);
                copy8.error = throwable;
                return copy8.invokeSuspend(Unit.INSTANCE);
            case 8:
                ErrorPostCoroutine copy9 = new ErrorPostCoroutine(data, continuation, 8);
                copy9.error = throwable;
                return copy9.invokeSuspend(Unit.INSTANCE);
            case 9:
                ErrorPostCoroutine copy10 = new ErrorPostCoroutine(data, continuation, 9);
                copy10.error = throwable;
                return copy10.invokeSuspend(Unit.INSTANCE);
            case 10:
                ErrorPostCoroutine copy11 = new ErrorPostCoroutine(data, continuation, 10);
                copy11.error = throwable;
                return copy11.invokeSuspend(Unit.INSTANCE);
            // Kind 11 leads to postError.
            case 11:
                ErrorPostCoroutine copy12 = new ErrorPostCoroutine(data, continuation, 11);
                copy12.error = throwable;
                return copy12.invokeSuspend(Unit.INSTANCE);
            // Kinds 12 to 15 lead to postErrorMessage.
            case 12:
                ErrorPostCoroutine copy13 = new ErrorPostCoroutine(data, continuation, 12);
                copy13.error = throwable;
                return copy13.invokeSuspend(Unit.INSTANCE);
            case 13:
                ErrorPostCoroutine copy14 = new ErrorPostCoroutine(data, continuation, 13);
                copy14.error = throwable;
                return copy14.invokeSuspend(Unit.INSTANCE);
            case 14:
                ErrorPostCoroutine copy15 = new ErrorPostCoroutine(data, continuation, 14);
                copy15.error = throwable;
                return copy15.invokeSuspend(Unit.INSTANCE);
            case 15:
                ErrorPostCoroutine copy16 = new ErrorPostCoroutine(data, continuation, 15);
                copy16.error = throwable;
                return copy16.invokeSuspend(Unit.INSTANCE);
            // Kind 16 leads to postError.
            case 16:
                ErrorPostCoroutine copy17 = new ErrorPostCoroutine(data, continuation, 16);
                copy17.error = throwable;
                return copy17.invokeSuspend(Unit.INSTANCE);
            // Kind 17 leads to postErrorMessage.
            case 17:
                ErrorPostCoroutine copy18 = new ErrorPostCoroutine(data, continuation, 17);
                copy18.error = throwable;
                return copy18.invokeSuspend(Unit.INSTANCE);
            // Kind 18 leads to postError.
            case 18:
                ErrorPostCoroutine copy19 = new ErrorPostCoroutine(data, continuation, 18);
                copy19.error = throwable;
                return copy19.invokeSuspend(Unit.INSTANCE);
            // Kinds 19 to 23 lead to postErrorMessage.
            case 19:
                ErrorPostCoroutine copy20 = new ErrorPostCoroutine(data, continuation, 19);
                copy20.error = throwable;
                return copy20.invokeSuspend(Unit.INSTANCE);
            case 20:
                ErrorPostCoroutine copy21 = new ErrorPostCoroutine(data, continuation, 20);
                copy21.error = throwable;
                return copy21.invokeSuspend(Unit.INSTANCE);
            case 21:
                ErrorPostCoroutine copy22 = new ErrorPostCoroutine(data, continuation, 21);
                copy22.error = throwable;
                return copy22.invokeSuspend(Unit.INSTANCE);
            case 22:
                ErrorPostCoroutine copy23 = new ErrorPostCoroutine(data, continuation, 22);
                copy23.error = throwable;
                return copy23.invokeSuspend(Unit.INSTANCE);
            case 23:
                ErrorPostCoroutine copy24 = new ErrorPostCoroutine(data, continuation, 23);
                copy24.error = throwable;
                return copy24.invokeSuspend(Unit.INSTANCE);
            // Kinds 24 to 28 lead to postError.
            case 24:
                ErrorPostCoroutine copy25 = new ErrorPostCoroutine(data, continuation, 24);
                copy25.error = throwable;
                return copy25.invokeSuspend(Unit.INSTANCE);
            case 25:
                ErrorPostCoroutine copy26 = new ErrorPostCoroutine(data, continuation, 25);
                copy26.error = throwable;
                return copy26.invokeSuspend(Unit.INSTANCE);
            case 26:
                ErrorPostCoroutine copy27 = new ErrorPostCoroutine(data, continuation, 26);
                copy27.error = throwable;
                return copy27.invokeSuspend(Unit.INSTANCE);
            case 27:
                ErrorPostCoroutine copy28 = new ErrorPostCoroutine(data, continuation, 27);
                copy28.error = throwable;
                return copy28.invokeSuspend(Unit.INSTANCE);
            case 28:
                ErrorPostCoroutine copy29 = new ErrorPostCoroutine(data, continuation, 28);
                copy29.error = throwable;
                return copy29.invokeSuspend(Unit.INSTANCE);
            // Any kind outside 0 to 28 gives a copy of kind 29, which invokeSuspend handles in its
            // default branch with postError. For example kind -1 and kind 35 both end there.
            default:
                ErrorPostCoroutine copy30 = new ErrorPostCoroutine(data, continuation, 29);
                copy30.error = throwable;
                return copy30.invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Runs the branch for kind. The resume value o goes first to unwrapAndThrow, and the stored
     * error goes to data only if that call returns. Every branch finishes without suspending and
     * returns Unit.INSTANCE.
     */
    @Override
    public final Object invokeSuspend(Object o) {
        // Read once into a local; every branch posts to this same target.
        SingleLiveData data = this.data;
        switch (kind) {
            // Kind 0 posts the error through postErrorMessage.
            case 0:
            CoroutineSingletons suspended0 = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Runs before the post. If it throws, data receives nothing and the exception leaves
            // invokeSuspend.
            ApiResponseCallback.unwrapAndThrow(o);
            // error is whatever invoke stored on this copy, or null if invoke never set it.
            CommonUtils.postErrorMessage(data, error);
            return Unit.INSTANCE;
        // Kinds 1, 2 and 3 post through postError; their three bodies are the same.
        case 1:
                CoroutineSingletons suspended1 = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Same order as kind 0: unwrap the resume value first, then post.
            ApiResponseCallback.unwrapAndThrow(o);
            CommonUtils.postError(data, error);
            return Unit.INSTANCE;
        case 2:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ApiResponseCallback.unwrapAndThrow(o);
            CommonUtils.postError(data, error);
            return Unit.INSTANCE;
        case 3:
                CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ApiResponseCallback.unwrapAndThrow(o);
            CommonUtils.postError(data, error);
            return Unit.INSTANCE;
        // Kinds 4 to 10 post through postErrorMessage, with the same body as kind 0.
        case 4:
                CoroutineSingletons suspended4 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ApiResponseCallback.unwrapAndThrow(o);
            CommonUtils.postErrorMessage(data, error);
            return Unit.INSTANCE;
        case 5:
                CoroutineSingletons suspended5 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ApiResponseCallback.unwrapAndThrow(o);
            CommonUtils.postErrorMessage(data, error);
            return Unit.INSTANCE;
        case 6:
                CoroutineSingletons suspended6 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ApiResponseCallback.unwrapAndThrow(o);
            CommonUtils.postErrorMessage(data, error);
            return Unit.INSTANCE;
        case 7:
                CoroutineSingletons suspended7 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ApiResponseCallback.unwrapAndThrow(o);
            CommonUtils.postErrorMessage(data, error);
            return Unit.INSTANCE;
        case 8:
                CoroutineSingletons suspended8 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ApiResponseCallback.unwrapAndThrow(o);
            CommonUtils.postErrorMessage(data, error);
            return Unit.INSTANCE;
        case 9:
                CoroutineSingletons suspended9 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ApiResponseCallback.unwrapAndThrow(o);
            CommonUtils.postErrorMessage(data, error);
            return Unit.INSTANCE;
        case 10:
                CoroutineSingletons suspended10 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ApiResponseCallback.unwrapAndThrow(o);
            CommonUtils.postErrorMessage(data, error);
            return Unit.INSTANCE;
        // Kind 11 goes back to postError.
        case 11:
                CoroutineSingletons suspended11 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ApiResponseCallback.unwrapAndThrow(o);
            CommonUtils.postError(data, error);
            return Unit.INSTANCE;
        // Kinds 12 to 15 use postErrorMessage.
        case 12:
                CoroutineSingletons suspended12 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ApiResponseCallback.unwrapAndThrow(o);
            CommonUtils.postErrorMessage(data, error);
            return Unit.INSTANCE;
        case 13:
                CoroutineSingletons suspended13 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ApiResponseCallback.unwrapAndThrow(o);
            CommonUtils.postErrorMessage(data, error);
            return Unit.INSTANCE;
        case 14:
                CoroutineSingletons suspended14 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ApiResponseCallback.unwrapAndThrow(o);
            CommonUtils.postErrorMessage(data, error);
            return Unit.INSTANCE;
        case 15:
                CoroutineSingletons suspended15 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ApiResponseCallback.unwrapAndThrow(o);
            CommonUtils.postErrorMessage(data, error);
            return Unit.INSTANCE;
        // Kind 16 uses postError.
        case 16:
                CoroutineSingletons suspended16 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ApiResponseCallback.unwrapAndThrow(o);
            CommonUtils.postError(data, error);
            return Unit.INSTANCE;
        // Kind 17 uses postErrorMessage.
        case 17:
                CoroutineSingletons suspended17 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ApiResponseCallback.unwrapAndThrow(o);
            CommonUtils.postErrorMessage(data, error);
            return Unit.INSTANCE;
        // Kind 18 uses postError.
        case 18:
                CoroutineSingletons suspended18 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ApiResponseCallback.unwrapAndThrow(o);
            CommonUtils.postError(data, error);
            return Unit.INSTANCE;
        // Kinds 19 to 23 use postErrorMessage; no higher kind uses that method.
        case 19:
                CoroutineSingletons suspended19 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ApiResponseCallback.unwrapAndThrow(o);
            CommonUtils.postErrorMessage(data, error);
            return Unit.INSTANCE;
        case 20:
                CoroutineSingletons suspended20 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ApiResponseCallback.unwrapAndThrow(o);
            CommonUtils.postErrorMessage(data, error);
            return Unit.INSTANCE;
        case 21:
                CoroutineSingletons suspended21 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ApiResponseCallback.unwrapAndThrow(o);
            CommonUtils.postErrorMessage(data, error);
            return Unit.INSTANCE;
        case 22:
                CoroutineSingletons suspended22 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ApiResponseCallback.unwrapAndThrow(o);
            CommonUtils.postErrorMessage(data, error);
            return Unit.INSTANCE;
        case 23:
                CoroutineSingletons suspended23 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ApiResponseCallback.unwrapAndThrow(o);
            CommonUtils.postErrorMessage(data, error);
            return Unit.INSTANCE;
        // Kinds 24 to 28 use postError, and the default branch does the same.
        case 24:
                CoroutineSingletons suspended24 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ApiResponseCallback.unwrapAndThrow(o);
            CommonUtils.postError(data, error);
            return Unit.INSTANCE;
        case 25:
                CoroutineSingletons suspended25 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ApiResponseCallback.unwrapAndThrow(o);
            CommonUtils.postError(data, error);
            return Unit.INSTANCE;
        case 26:
                CoroutineSingletons suspended26 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ApiResponseCallback.unwrapAndThrow(o);
            CommonUtils.postError(data, error);
            return Unit.INSTANCE;
        case 27:
                CoroutineSingletons suspended27 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ApiResponseCallback.unwrapAndThrow(o);
            CommonUtils.postError(data, error);
            return Unit.INSTANCE;
        case 28:
                CoroutineSingletons suspended28 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ApiResponseCallback.unwrapAndThrow(o);
            CommonUtils.postError(data, error);
            return Unit.INSTANCE;
        // Handles kind 29, which invoke gives to every kind above 28 or below 0, and any other
        // value passed to the constructor. It posts with postError.
        default:
                CoroutineSingletons suspended29 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ApiResponseCallback.unwrapAndThrow(o);
            CommonUtils.postError(data, error);
            return Unit.INSTANCE;
    }
}
}
