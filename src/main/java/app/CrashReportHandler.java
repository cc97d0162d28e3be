/*
 * Handles an uncaught exception on a thread by turning its stack trace into text and passing that
 * text to a React Native exception module. It then either hands the crash to the native handler
 * obtained from the module, or shows a crash screen itself. In the fallback path it starts an
 * activity from the object a(reactModule) returns, with the stack trace under the extra
 * stack_trace_string, and finishes that object. It may then chain to c(reactModule) and exit,
 * according to the two constructor flags.
 */
package app;

import android.content.Intent;
import android.util.Log;

import com.galviza.jalrevo.util.ActivityUtils;
import com.masteratul.exceptionhandler.ReactNativeExceptionHandlerModule;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {

    public final ReactNativeExceptionHandlerModule reactModule;
    public final boolean callDefaultHandler;
    public final boolean exitOnCrash;

    public CrashReportHandler (ReactNativeExceptionHandlerModule reactModule, boolean callDefaultHandler, boolean exitOnCrash) {
        this.reactModule = reactModule;
        this.callDefaultHandler = callDefaultHandler;
        this.exitOnCrash = exitOnCrash;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        String stackTraceString = Log.getStackTraceString(throwable);
        // The text is delivered through invoke before either branch is chosen, so it is sent even
        // when the native handler takes over.
        ReactNativeExceptionHandlerModule.b(reactModule).invoke(stackTraceString);


        // If f() yields a handler, only handleNativeException runs. callDefaultHandler and
        // exitOnCrash are then ignored entirely.
        if (ReactNativeExceptionHandlerModule.f() != null){
            ReactNativeExceptionHandlerModule.f().handleNativeException(
                thread,
                throwable,
                ReactNativeExceptionHandlerModule.c(reactModule)
            );
        } else {
            // d receives the current top activity first. a(reactModule) then serves both as the
            // Context for the intent and as the activity that starts it and is finished.
            ReactNativeExceptionHandlerModule.d(reactModule, ActivityUtils.getTopActivity());


                    Intent intent = new Intent();
                    intent.setClass(ReactNativeExceptionHandlerModule.a(reactModule), ReactNativeExceptionHandlerModule.e());
                    intent.putExtra("stack_trace_string", stackTraceString);
                    // FLAG_ACTIVITY_NEW_TASK places the crash screen in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ReactNativeExceptionHandlerModule.a(reactModule).startActivity(intent);
                    ReactNativeExceptionHandlerModule.a(reactModule).finish();


            // Chaining needs both the flag and a non-null c(reactModule). It runs before the
            // optional System.exit(0), so the chained handler still sees the exception.
            if (callDefaultHandler && ReactNativeExceptionHandlerModule.c(reactModule) != null){
                ReactNativeExceptionHandlerModule.c(reactModule).uncaughtException(thread, throwable);
            }
            if(exitOnCrash){
                System.exit(0);
            }
        }
    }
}
