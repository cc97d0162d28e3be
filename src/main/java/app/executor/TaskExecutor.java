package app.executor;

import java.util.concurrent.ExecutorService;

public final class TaskExecutor {

	static {
		 // Runs once, when this class is first initialized.
		 new NonInstantiable(null);
	}

	public static final Object           lock           = new Object();
	/**
	 * Shared across all instances, unlike executor.
	 */
	public static       ExecutorService  sharedExecutor;
	public              ExecutorService  executor;

}
