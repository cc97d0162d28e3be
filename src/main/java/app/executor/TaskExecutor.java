/*
 * Holds a shared static lock and executor plus a per-instance executor, both executors starting
 * null.
 */
package app.executor;

import java.util.concurrent.ExecutorService;

public final class TaskExecutor {

	public static final Object           lock           = new Object();
	public static       ExecutorService  sharedExecutor;
	public              ExecutorService  executor;

}
