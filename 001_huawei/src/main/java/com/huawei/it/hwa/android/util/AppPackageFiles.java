/*
 * Reads and writes whole files in the app's private files directory, as UTF-8 text or raw bytes,
 * through Context.openFileInput and openFileOutput. writeTextFile encodes its text and delegates
 * to writeBytesFile. readTextFile repeats the byte read loop and decodes once at the end. Every
 * method is static synchronized, so calls through this class never overlap across threads.
 * Failures are logged, not thrown, and the read methods then return null.
 */
package com.huawei.it.hwa.android.util;

import android.content.Context;

import com.huawei.it.hwa.android.util2.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * 在应用程序包中读写文件
 */
public class AppPackageFiles {
	/**
	 * 获取应用程序包中的文件内容
	 * 
	 * @return 文件内容，文件不存在或读取出错时为null
	 */
	public static synchronized String readTextFile(Context context,
			String fileName) {
		// Stays null when the file is missing or reading fails; an existing empty file instead
		// yields an empty string.
		String data = null;

		FileInputStream fInput = null;
		try {
			// 文件不存在直接返回
			if (!(new File(context.getFilesDir(), fileName).exists())) {
				return data;
			}
			fInput = context.openFileInput(fileName);
			ByteArrayOutputStream fileBuffer = new ByteArrayOutputStream();
			byte[] inbytes = new byte[1024];
			// Copies at most 1024 bytes per read until read returns -1; a 2500-byte file takes
			// reads of 1024, 1024 and 452 bytes.
			while (true) {
				int readin = fInput.read(inbytes);
				if (readin == -1) {
					break;
				}
				fileBuffer.write(inbytes, 0, readin);
			}
			// 读完后整体解码，避免多字节字符被缓冲区截断
			data = new String(fileBuffer.toByteArray(), "UTF-8");
		} catch (Exception e) {
			LogUtil.logError("readFromApplicationPackage:" + e.toString());
		} finally {
			// Closing in finally releases the stream on both the normal and the exception path.
			if (fInput != null) {
				try {
					fInput.close();
				} catch (IOException e) {
					LogUtil.logError("readFromApplicationPackage:"
							+ e.toString());
				}
			}
		}

		return data;
	}

	/**
	 * 将指定的内容保存到指定文件名的文件中
	 * 
	 * @param append
	 *            为true时追加写入
	 */
	public static synchronized void writeTextFile(Context context,
			String fileName, String content, boolean append) {
		// Content must not be null: getBytes would throw NullPointerException, which this catch
		// does not handle.
		try {
			writeBytesFile(context, fileName, content.getBytes("UTF-8"),
					append);
		} catch (UnsupportedEncodingException e1) {
			LogUtil.logError("writeToApplicationPackage:" + e1.toString());
		}
	}
	
	/**
	 * 将指定的内容保存到指定文件名的文件中
	 * 
	 * @param append
	 *            为true时追加写入
	 */
	public static synchronized void writeBytesFile(Context context,
			String fileName, byte[] content, boolean append) {
		// MODE_APPEND adds to the end of an existing file; MODE_PRIVATE replaces the contents.
		// Either mode creates the file if it is absent.
		int mode = append ? Context.MODE_APPEND : Context.MODE_PRIVATE;
		FileOutputStream fOutput = null;
		try {
			fOutput = context.openFileOutput(fileName, mode);
			fOutput.write(content);
			fOutput.flush();
			// The finally block closes again to cover the path where write or flush throws;
			// closing an already closed stream has no effect.
			fOutput.close();
		} catch (Exception e) {
			LogUtil.logError("writeToApplicationPackage:" + e.toString());
		} finally {
			if (fOutput != null) {
				try {
					fOutput.close();
				} catch (IOException e) {
					LogUtil.logError("writeToApplicationPackage:"
							+ e.toString());
				}
			}
		}
	}
	
	/**
	 * 获取应用程序包中的文件内容
	 * 
	 * @return 文件内容，文件不存在或读取出错时为null
	 */
	public static synchronized byte[] readBytesFile(Context context,
			String fileName) {
		// Null marks a missing file or a read error, unlike the zero-length array returned for an
		// empty file.
		byte[] data = null;

		FileInputStream fInput = null;
		try {
			// 文件不存在直接返回
			if (!(new File(context.getFilesDir(), fileName).exists())) {
				return data;
			}
			fInput = context.openFileInput(fileName);
			ByteArrayOutputStream fileBuffer = new ByteArrayOutputStream();
			byte[] inbytes = new byte[1024];
			while (true) {
				int readin = fInput.read(inbytes);
				if (readin == -1) {
					break;
				}
				fileBuffer.write(inbytes,0,readin);
			}
			data = fileBuffer.toByteArray();
		} catch (Exception e) {
			LogUtil.logError("readByteFromApplicationPackage:" + e.toString());
		} finally {
			if (fInput != null) {
				try {
					fInput.close();
				} catch (IOException e) {
					LogUtil.logError("readByteFromApplicationPackage:"
							+ e.toString());
				}
			}
		}

		return data;
	}
	
}
