/*
 * Hides the target handler's root view when run; both switch branches call setRootVisible(false),
 * so type makes no difference, and target is held by a strong reference.
 */
package app.click;

public final class ResetRunnable implements Runnable {
    public final int type;
    public final PalmZoneTasksHandler target;

    public ResetRunnable(PalmZoneTasksHandler handler, int type) {
        this.type = type;
        this.target = handler;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.target.setRootVisible(false);
                return;
            default:
                this.target.setRootVisible(false);
                return;
        }
    }
}
