/*
 * Single query for whether a task has been cancelled.
 */
package app.task2;

public interface Cancellable {
    boolean isCancelled();
}
