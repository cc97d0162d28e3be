package app.loader;

import android.os.Handler;
import android.os.Message;

public final class LoaderMessageHandler extends Handler {
	public final int mode;

	/**
	 * Without a looper the mode is 0, so this handler drops every message.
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
		}
	}
}
