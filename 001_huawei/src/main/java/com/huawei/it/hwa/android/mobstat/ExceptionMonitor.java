package com.huawei.it.hwa.android.mobstat;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Records uncaught exceptions (while the exception log is on) as "exception" records, sent with
 * the next send, then hands them on to the handler installed before.
 */
public class ExceptionMonitor implements Thread.UncaughtExceptionHandler {

	private static ExceptionMonitor instance = new ExceptionMonitor();
	public static ExceptionMonitor getInstance() {
		return instance;
	}

	private Context context;
	private Thread.UncaughtExceptionHandler previous;

	public synchronized void start(Context context) {
		if (this.context != null)
			return;
		this.context = context;
		previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable e) {
		if (SenderConfig.getInstance().isOn()) {
			StringWriter trace = new StringWriter();
			e.printStackTrace(new PrintWriter(trace));
			EventRecorder.getInstance().record(context, EventRecorder.envelope("exception",
					System.currentTimeMillis(), "name", e.toString(), "stack", trace.toString()), false);
		}
		if (previous != null)
			previous.uncaughtException(thread, e);
	}
}
