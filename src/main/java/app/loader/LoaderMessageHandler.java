package app.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.ModernAsyncTask;

import java.util.concurrent.CountDownLatch;

import app.loader.task.LoaderMessage;
import app.loader.task.LoaderTaskBase;
import app.loader.task.LoaderTaskRequest;

public final class LoaderMessageHandler extends Handler {
	public final int mode;

	/**
	 * Without a looper the mode is 0, so this handler drops every message; only the looper
	 * constructor enables delivery.
	 */
	public LoaderMessageHandler() {
		super();
		this.mode = 0;
	}

	private final void discardMessage(Message message) {
	}

	@Override
	public final void handleMessage(Message message) {
		switch(this.mode) {
			case 0:
				// Mode 0 ignores all messages.
				return;
			default:
				LoaderMessage loaderMessage = (LoaderMessage)message.obj;
				int what = message.what;
				// Only what 1 does real work; what 2 just dereferences the task, and other codes
				// are ignored.
				if(what != 1) {
					if(what == 2) {
						LoaderTaskBase loaderTaskBase = loaderMessage.task;
						loaderTaskBase.getClass();
						return;
					}
					return;
				}
				// what == 1: the task finished, deliver its result or its cancellation to the loader.
				LoaderTaskBase loaderTaskBase2 = loaderMessage.task;
				Object obj = loaderMessage.data[0];
				// A cancelled task never delivers its result; cleanup runs only if it is still the
				// loader's cancelling task, so a stale cancellation cannot clear a newer one.
				if(loaderTaskBase2.cancelled.get()) {
					LoaderTaskRequest loaderTaskRequest = (LoaderTaskRequest)loaderTaskBase2;
					CountDownLatch countDownLatch = loaderTaskRequest.doneLatch;
					try {
						AsyncTaskLoader asyncTaskLoader = loaderTaskRequest.loader;
						asyncTaskLoader.onCanceled(obj);
						if(asyncTaskLoader.mCancellingTask == loaderTaskRequest) {
							asyncTaskLoader.rollbackContentChanged();
							asyncTaskLoader.mLastLoadCompleteTime = SystemClock.uptimeMillis();
							asyncTaskLoader.mCancellingTask = null;
							asyncTaskLoader.deliverCancellation();
							asyncTaskLoader.executePendingTask();
						}
					} finally {
						// Counted down in finally so threads waiting on the latch are released
						// even if a loader callback throws.
						countDownLatch.countDown();
					}
				} else {
					LoaderTaskRequest loaderTaskRequest2 = (LoaderTaskRequest)loaderTaskBase2;
					try {
						AsyncTaskLoader asyncTaskLoader2 = loaderTaskRequest2.loader;
						// A finished task that is no longer the loader's current one has its
						// result treated as cancelled.
						if(asyncTaskLoader2.mTask != loaderTaskRequest2) {
							asyncTaskLoader2.onCanceled(obj);
							if(asyncTaskLoader2.mCancellingTask == loaderTaskRequest2) {
								asyncTaskLoader2.rollbackContentChanged();
								asyncTaskLoader2.mLastLoadCompleteTime = SystemClock.uptimeMillis();
								asyncTaskLoader2.mCancellingTask = null;
								asyncTaskLoader2.deliverCancellation();
								asyncTaskLoader2.executePendingTask();
							}
						} else if(asyncTaskLoader2.isAbandoned()) {
							asyncTaskLoader2.onCanceled(obj);
						} else {
							// mTask is cleared before deliverResult, so the loader no longer
							// counts this task as running while the result is delivered.
							asyncTaskLoader2.commitContentChanged();
							asyncTaskLoader2.mLastLoadCompleteTime = SystemClock.uptimeMillis();
							asyncTaskLoader2.mTask = null;
							asyncTaskLoader2.deliverResult(obj);
						}
					} finally {
						loaderTaskRequest2.doneLatch.countDown();
					}
				}
				// Reached on every what-1 path, after the latch has been released.
				loaderTaskBase2.status = ModernAsyncTask.Status.FINISHED;
				return;
		}
	}

	public LoaderMessageHandler(Looper looper) {
		super(looper);
		this.mode = 1;
	}
}
