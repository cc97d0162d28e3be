/*
 * Field-less Command exposed through a shared INSTANCE built at class load.
 */
package app.liveness4;

public final class IdleCommand extends Command {
    public static final IdleCommand INSTANCE = new IdleCommand();
}
