/*
 * Fetches a URL over HTTP and returns the whole response body as a byte array. download opens a
 * connection through openConnection, follows redirects by reopening on the Location header,
 * requires a 200 status and then copies the stream into memory. Subclasses can change how
 * connections are set up, or what counts as success, through the protected hooks.
 */
package com.huawei.it.hwa.net.image;

import android.content.Context;
import android.net.Uri;

import com.huawei.it.hwa.io.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloader {
	protected final Context appContext;
	protected final int connectTimeout;
	protected final int readTimeout;
	
	public ImageDownloader(Context context) {
		// The defaults are 5 seconds to connect and 20 seconds to read, given in milliseconds.
		this(context, 5 * 1000, 20 * 1000);
	}

	public ImageDownloader(Context context, int connectTimeout, int readTimeout) {
		this.appContext = context.getApplicationContext();
		this.connectTimeout = connectTimeout;
		this.readTimeout = readTimeout;
	}
	
	protected boolean isOkResponse(final HttpURLConnection conn)
			throws IOException {
		return conn.getResponseCode() == HttpURLConnection.HTTP_OK;
	}
	
	public byte[] download(final String url, final Object token) throws IOException {
		HttpURLConnection conn = openConnection(url, token);
		// Follow up to 5 redirects
		for (int redirectCount = 0; (conn.getResponseCode() / 100 == 3)
				&& (redirectCount < 5); redirectCount++) {
			final String location = conn.getHeaderField("Location");
			conn = openConnection(location, token);
		}
		InputStream stream = null;
		try {
			stream = conn.getInputStream();
		} catch (final IOException ex) {
			// On failure, the error body is read to its end and closed before the exception is
			// passed on.
			IoUtils.drain(conn.getErrorStream());
			throw ex;
		}
		// Only an exact 200 counts as success, so a 204 or 206 reply also ends in an IOException.
		if (!isOkResponse(conn)) {
			IoUtils.closeQuietly(stream);
			throw new IOException("Image request failed with response code "
					+ conn.getResponseCode());
		}	
		if (null != stream){
			ByteArrayOutputStream baos = new ByteArrayOutputStream();  
			byte[] buffer = new byte[1024];    
			int len = 0;    
			try {
				while (-1 != (len = stream.read(buffer))) { 
					baos.write(buffer, 0, len);  
				}    
			} catch (final IOException ex) {
				IoUtils.closeQuietly(stream);
				throw ex;
			}
			if (null != stream) {
				stream.close();    
				stream = null;    
			}
			return baos.toByteArray();
		} else {
			return null;
		}
	}
	
	protected HttpURLConnection openConnection(String url, Object source)
			throws IOException {
		// The listed characters, including % and the URL delimiters, are left as they are, so an
		// already escaped URL keeps its structure; a space, for instance, becomes %20.
		final String encodeUrl = Uri.encode(url, "@#&=*+-_.,:!?()/~'%");
		final HttpURLConnection conn = (HttpURLConnection) new URL(encodeUrl)
				.openConnection();
		conn.setConnectTimeout(connectTimeout);
		conn.setReadTimeout(readTimeout);
		return conn;
	}
}
