/*
 * Field-less Action exposed through a shared INSTANCE built at class load.
 */
package app.liveness4;

public final class DismissAction extends Action {
    public static final DismissAction INSTANCE = new DismissAction();
}
