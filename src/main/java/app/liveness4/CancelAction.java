/*
 * Field-less Action exposed through a shared INSTANCE built at class load.
 */
package app.liveness4;

public final class CancelAction extends Action {
    public static final CancelAction INSTANCE = new CancelAction();
}
