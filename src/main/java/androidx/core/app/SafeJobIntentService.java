package androidx.core.app;

/**
 * A JobIntentService whose work queue ends, instead of crashing, when the system has already
 * stopped the job: JobParameters.dequeueWork throws SecurityException then.
 */
public abstract class SafeJobIntentService extends JobIntentService {

    @Override
    GenericWorkItem dequeueWork() {
        try {
            return super.dequeueWork();
        } catch (SecurityException e) {
            return null;
        }
    }
}
