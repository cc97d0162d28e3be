/*
 * Coroutine body that applies an unread-count reply to the notification list screen. create builds
 * a fresh instance holding the same reply and activity, and invoke runs it once with Unit. On a
 * successful reply with data, the payments card badge gets the payment count and the messages card
 * badge gets the message count, and each card is skipped when null. A failed reply is shown as a
 * long toast.
 */
package app.notifications;

import app.widget.HomeCardHolder;
import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.bean.rsp.UnReadMsgCntRsp;
import com.galviza.jalrevo.ui.activity.message.NotificationListV2Activity;
import com.galviza.jalrevo.util.ToastUtils;

import coroutines.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class UnreadCountUpdate extends SuspendLambda implements Function2 {
    public final CommonBeanResult unreadResult;
    public final NotificationListV2Activity activity;

    public UnreadCountUpdate(CommonBeanResult peekedResult, NotificationListV2Activity notificationListV2Activity, Continuation continuation) {
        // Arity 2 matches invoke, which takes the coroutine scope and the continuation.
        super(2, continuation);
        unreadResult = peekedResult;
        activity = notificationListV2Activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return
                new UnreadCountUpdate(unreadResult, activity, continuation);
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        // The first argument is cast to CoroutineScope only to satisfy create, which does not use
        // it.
        return ((UnreadCountUpdate) create((CoroutineScope) param1, (Continuation) param2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object param1) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure, it is rethrown here before any UI is touched.
        ResultKt.throwOnFailure(param1);
        if (unreadResult.isSuccess()) {
            UnReadMsgCntRsp data = (UnReadMsgCntRsp) unreadResult.data;
            // Stays null unless the messages card exists, so Unit is returned only when that badge
            // was set; a null data object also yields null.
            Unit result = null;
            if (data != null) {
                HomeCardHolder item = activity.paymentsItem;
                if (item != null) {
                    item.setBadgeCount(data.paymentCount);
                }

                item = activity.messagesItem;
                if (item != null) {
                    item.setBadgeCount(data.getMsgCount());
                    result = Unit.INSTANCE;
                }
            }

            return result;
        } else {
            // The empty argument array means the message is shown without format arguments.
            ToastUtils.showLong(unreadResult.getRespMsg(), new Object[0]);
            return Unit.INSTANCE;
        }
    }

}
