/*
 * Callback that takes a string and hands it to the config editor activity's openLink, then returns
 * Unit; the action code picks a switch branch, but every value, 0 or any other, ends in the same
 * openLink call.
 */
package app.debug;

import com.galviza.jalrevo.ui.activity.test.DialogConfigEditorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfigInputHandler
implements Function1 {
    /**
     * Branch selector, fixed at construction.
     */
    public final int action;
    public final DialogConfigEditorActivity activity;

    public ConfigInputHandler(DialogConfigEditorActivity dialogConfigEditorActivity, int n10) {
        this.action = n10;
        this.activity = dialogConfigEditorActivity;
    }

    @Override
    public final Object invoke(Object object) {
        DialogConfigEditorActivity dialogConfigEditorActivity = this.activity;
        switch (this.action) {
            default: {
                // A non-String argument makes this cast throw.
                String string2 = (String)object;
                DialogConfigEditorLauncher dialogConfigEditorLauncher = DialogConfigEditorLauncher.INSTANCE;
                dialogConfigEditorActivity.openLink(string2);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        String string3 = (String)object;
        DialogConfigEditorLauncher dialogConfigEditorLauncher = DialogConfigEditorLauncher.INSTANCE;
        dialogConfigEditorActivity.openLink(string3);
        return Unit.INSTANCE;
    }
}
