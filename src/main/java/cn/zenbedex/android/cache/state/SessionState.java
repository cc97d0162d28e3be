/*
 * A process-wide singleton, created on first use through a holder class, that keeps a byte array
 * and an integer state. Each has its own lock, so data updates and state updates never block each
 * other. State 0 reads as idle and state 2 as active. tryAcquire moves state 1 to state 2, and
 * reset clears the data and returns the state to 0.
 */
package cn.zenbedex.android.cache.state;

public class SessionState {

    public static SessionState getInstance() {
        return SessionStateHolder.INSTANCE;
    }

    private SessionState() {
    }

    /**
     * Written only while holding stateLock. The shown reads also take that lock, so volatile adds
     * nothing to them.
     */
    private volatile int state;

    public final boolean isIdle() {
        synchronized (this.stateLock) {
            return this.state == 0;
        }
    }

    public final boolean isActive() {
        synchronized (this.stateLock) {
            return this.state == 2;
        }
    }

    private byte[] data;

    private final Object dataLock = new Object();
    private final Object stateLock = new Object();

    public final byte[] getData() {
        synchronized (this.dataLock) {
            return this.data;
        }
    }

    public final void setData(byte[] data) {
        synchronized (this.dataLock) {
            this.data = data;
        }
    }

    /**
     * The two locks are taken one after the other and never nested, so another thread may briefly
     * see null data together with the old state.
     */
    public final void reset() {
        synchronized (this.dataLock) {
            this.data = null;
        }
        synchronized (this.stateLock) {
            this.state = 0;
        }
    }

    public final void setState(int state) {
        synchronized (this.stateLock) {
            this.state = state;
        }
    }

    /**
     * The check and the change happen in one synchronized block, so when several threads race from
     * state 1, only one gets true. In any other state, nothing changes and the method returns
     * false.
     */
    public final boolean tryAcquire(int expectedState, int ignored) {
        synchronized (this.stateLock) {
            if (this.state == 1) {
                this.state = 2;
                return true;
            } else {
                return false;
            }
        }
    }

    private static final class SessionStateHolder {
        private static final SessionState INSTANCE = new SessionState();
    }
}
