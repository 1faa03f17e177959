/*
 * Small stream helpers: one closes anything Closeable while swallowing every failure, the other
 * reads an input stream to its end, discarding the bytes, and then closes it.
 */
package com.huawei.it.hwa.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class IoUtils {

	/**
	 * A null argument is ignored, and any Exception thrown by close, not only IOException, is
	 * swallowed.
	 */
	public static void closeQuietly(final Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (final Exception ignored) {}
		}
	}
	
	public static void drain(final InputStream in) {
		final int DEFAULT_BUFFER_OR_SKIP_SIZE = 32 * 1024;
		byte[] buffer = new byte[DEFAULT_BUFFER_OR_SKIP_SIZE];
		try {
			while (true) {
				// Reads in 32 KiB chunks until read returns -1; a read error ends the loop early,
				// and the finally block closes the stream in both cases.
				int count = in.read(buffer, 0, DEFAULT_BUFFER_OR_SKIP_SIZE);
				if (count == -1) {
					break;
				}
			}
		} catch (final IOException ex) {
			// Ignore.
		} finally {
			IoUtils.closeQuietly(in);
		}
	}
}
