/*
 * Continuation frame for a suspended SharedPreferencesMigration.shouldMigrate call: on resume it
 * stores the result and re-enters shouldMigrate with itself and a null first argument.
 */
package app.datastore.migration;

import androidx.datastore.migrations.SharedPreferencesMigration;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShouldMigrateContinuation extends ContinuationImpl {
    public SharedPreferencesMigration savedMigration;
    public Object result;
    public int label;
    public final SharedPreferencesMigration migration;

    public ShouldMigrateContinuation(SharedPreferencesMigration migration, Continuation continuation) {
        super(continuation);
        this.migration = migration;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the frame as resumed while the low bits keep the state label.
        this.label |= Integer.MIN_VALUE;
        return this.migration.shouldMigrate(null, this);
    }
}
