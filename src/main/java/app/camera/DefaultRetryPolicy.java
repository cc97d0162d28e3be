/*
 * Retry policy that hands every retry decision to the static helper on RetryPolicy, passing the
 * execution state through unchanged.
 */
package app.camera;

import androidx.camera.core.RetryPolicy;

public final class DefaultRetryPolicy implements RetryPolicy {
    @Override
    public final RetryConfig onRetryDecisionRequested(ExecutionState executionState) {
        return RetryPolicy.a(executionState);
    }
}
