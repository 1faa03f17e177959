/*
 * A singleton that appends "w" and "e" log entries and exception traces to per-day files on
 * external storage, doing all file I/O on one background HandlerThread so callers do not block.
 * init must run once before any write: it loads container.properties, stores the encryptor, starts
 * the thread and derives LogPath from the environment. writeFile drops entries before init and any
 * type other than "w" or "e". writeFileException posts through the same handler. delFile deletes
 * every file in the log folder whose name is not in the keep list built by getDateBeforeFileName.
 */
package com.huawei.shop.utils.log;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Properties;

/**
 * FileName   ：LogFile.java
 * <p> ====================文件注解====================
 * Description:日志文件处理类
 * =============================================
 */
public class LogFile {

	// 日志保存路径
	private static String LogPath;
	/**
	 * Created eagerly; getInstance hands out this one object.
	 */
	private static LogFile instance = new LogFile();
	/**
	 * Static and set only by init; null before that.
	 */
	private static SimpleDateFormat logfile;
	private IEncryptLog encrypt;
	// 当前保存天数的日志文件
	private int SDCARD_LOG_FILE_SAVE_DAYS = 3;
	/**
	 * Suffix of every log file name, e.g. "yyyy-MM-dd_eLog.txt".
	 */
	private String MYLOGFILEName = "Log.txt";

	private SimpleDateFormat myLogSdf = new SimpleDateFormat("HH:mm:ss");

	// 日志写入线程的处理器
	private Handler sendHandler;
	/**
	 * A HandlerThread can be started only once, so the init flag is what keeps start from being
	 * called twice.
	 */
	private HandlerThread sendHandlerThread = new HandlerThread("logWriteThread");

	private boolean init = false;

	private Properties systemProperties = null;
	private String environment = "";

	private LogFile() {
	}

	/**
	 * 初始化
	 * 
	 * @param mContext
	 *            上下文
	 * @param encryptImpl
	 *            日志加密实现类
	 */
	protected synchronized void init(Context mContext, IEncryptLog encryptImpl) {
		// synchronized plus the flag make setup run once; if setup throws part way, init stays
		// false and a retry's second start throws IllegalThreadStateException, which the catch
		// swallows.
		try {
			if (init == false) {
				loadSystemConfig(mContext);
				// 赋值日志加密接口
				encrypt = encryptImpl;

				logfile = new SimpleDateFormat("yyyy-MM-dd");
				sendHandlerThread.start();
				// A Handler on the thread's looper runs posted tasks one at a time in posting
				// order, so entries reach the file in call order.
				sendHandler = new Handler(sendHandlerThread.getLooper());

				environment = getEnvironmentName();
				String appName = "";
				if (environment.equals("produce")) {
					appName = "CCP Mobile";
				} else if (environment.equals("uat")) {
					appName = "CCP Mobile-uat";
				} else if (environment.equals("sit")) {
					appName = "CCP Mobile-sit";
				}
				// For "uat" the path ends in "CCP Mobile-uat/log"; a missing environment key makes
				// the equals above throw, leaving init false.
				LogPath = Environment.getExternalStorageDirectory()
						+ File.separator + "HuaweiSystem" + File.separator
						+ appName + File.separator + "log";
				init = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取日志文件实例
	 * 
	 * @return 对象
	 */
	protected static LogFile getInstance() {
		return instance;
	}

	/**
	 * 日志文件输出 mylogtype 日志类型 调试 a 运行 w ,错误 e, tag 日志标签 content 日志文本内容
	 * 
	 * @param mylogtype
	 *            mylogtype 日志类型 调试 a 运行 w ,错误 e
	 * @param tag
	 *            日志标签
	 * @param content
	 *            日志文本内容
	 */
	protected void writeFile(final String mylogtype, final String tag,
			final String content) {
		// Calls made before init, or with a type such as "a", are dropped without notice.
		if (init) {
			if (logfile != null
					&& ("w".equals(mylogtype) || "e".equals(mylogtype))) {
				// 同步当前缓冲区数据到SD卡中
				StringBuilder sbText = new StringBuilder();
				// The text is copied now, but the timestamp and file name are taken later when the
				// task runs, so an entry posted just before midnight can land in the next day's
				// file.
				sbText.append(content);
				sbText.append("\r\n");

				sendHandler.post(new Runnable() {
					@Override
					public void run() {
						FileOutputStream outStream = null;
						try {
							Date nowtime = new Date();
							// Type "w" gives "yyyy-MM-dd_w", which with MYLOGFILEName becomes
							// "yyyy-MM-dd_wLog.txt".
							String needWriteFiel = logfile.format(nowtime)
									+ "_" + mylogtype;
							String needWriteMessage = myLogSdf
									.format(nowtime) + "    " + mylogtype + "    " + tag + "    ";
							File dir = new File(LogPath);
							if (!dir.exists()) {
								dir.mkdirs();
							}
							File file = new File(LogPath, needWriteFiel
									+ MYLOGFILEName);
							// 向SD卡中写入日志
							outStream = new FileOutputStream(file, true);
							// The text is written in chunks of 2048 characters, each with its own
							// header: a 5000-character entry yields segments 0–2048, 2048–4096 and
							// 4096–5000, so the header appears three times.
							for (int i = 0; i < sbText.length(); i += 2048) {
								String segment = sbText.substring(i,
										sbText.length() > i + 2048 ? i + 2048
												: sbText.length());
								// Only "w" entries go through the encryptor, and only when one was
								// supplied; "e" entries are always plain UTF-8.
								if ("w".equals(mylogtype) && encrypt != null) {
									byte[] data = encrypt.encrypt(needWriteMessage + segment.toString());
									outStream.write(data);
								} else {
									byte[] tip = needWriteMessage.getBytes("utf-8");
									outStream.write(tip);
									byte[] con = segment.toString().getBytes("utf-8");
									outStream.write(con);
								}
							}

						} catch (Exception e1) {
							// Write failures go only to logcat, never to a file.
							Log.e(tag, null, e1);
						} finally {
							if (outStream != null) {
								try {
									outStream.close();
								} catch (IOException e) {
								}
							}
						}
					}
				});
			}
		}
	}

	/**
	 * 异常日志写入文件 tag 日志标签 pThrowable 日志异常
	 * 
	 * @param tag
	 *            日志标签
	 * @param pThrowable
	 *            日志异常
	 */
	protected void writeFileException(final String tag, final Throwable pThrowable) {
		// There is no init check here; before init sendHandler is null.
		sendHandler.post(new Runnable() {
			@Override
			public void run() {
				PrintStream ps = null;
				try {

					Date nowtime = new Date();
					// Traces always go to the "_e" file, the same file writeFile uses for type
					// "e".
					String needWriteFiel = logfile.format(nowtime) + "_e";
					String needWriteMessage = myLogSdf.format(nowtime) + "   "
							+ tag;
					File dir = new File(LogPath);
					if (!dir.exists()) {
						dir.mkdirs();
					}
					File file = new File(LogPath, needWriteFiel + MYLOGFILEName);
					ps = new PrintStream(new FileOutputStream(file, true));
					ps.print(needWriteMessage);
					pThrowable.printStackTrace(ps);

				} catch (Exception e1) {
				} finally {
					if (ps != null) {
						try {
							ps.close();
						} catch (Exception e) {
						}
					}
				}
			}
		});
	}

	/**
	 * 清除文件
	 */
	public void delFile() {
		try {
			List<String> fileNames = getDateBeforeFileName();
			File dir = new File(LogPath);
			if (dir != null && dir.isDirectory() && dir.length() >= 1) {
				for (File file : dir.listFiles()) {
					// Any file whose name is not in the keep list is deleted, whatever its type.
					if (!fileNames.contains(file.getName())) {
						file.delete();
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 获取需要保留的日志文件名称
	 */
	private List<String> getDateBeforeFileName() {
		List<String> list = null;
		try {
			Date nowtime = new Date();
			list = new ArrayList<String>();
			// The list holds an untyped name for today plus "_w" and "_e" names for today and the
			// two previous days (i = 0, 1, 2), seven names in all.
			String currName = logfile.format(nowtime) + MYLOGFILEName;
			list.add(currName);
			for (int i = 0; i < SDCARD_LOG_FILE_SAVE_DAYS; i++) {
				Calendar now = Calendar.getInstance();
				now.setTime(nowtime);
				now.add(Calendar.DAY_OF_MONTH, -i);
				list.add(logfile.format(now.getTime()) + "_w" + MYLOGFILEName);
				list.add(logfile.format(now.getTime()) + "_e" + MYLOGFILEName);
			}
		} catch (Exception e) {
			// A null list makes the contains call in delFile throw, which its catch swallows, so
			// nothing is deleted.
			list = null;
		}
		return list;
	}

	/**
	 * 当前的环境的文件名称
	 * 
	 * @return String
	 */
	public String getEnvironmentName() {
		try {
			// The config lookup repeats while the value is empty or null.
			if (TextUtils.isEmpty(environment)) {
				environment = getValueFromConfig("environment", null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return environment;
	}

	/**
	 * 获取配置文件中的值
	 */
	private String getValueFromConfig(String key, String def) {
		if (systemProperties == null)
			return def;
		return (systemProperties.get(key) == null ? def
				: (String) systemProperties.get(key));
	}

	/**
	 * 读取系统环境配置信息
	 * 
	 * @param context
	 *            上下文
	 */
	public void loadSystemConfig(Context context) {
		// Loads at most once; an unreadable asset still leaves an empty Properties, so later
		// lookups return the default.
		if (systemProperties == null) {
			InputStream in = null;
			Properties properties = new Properties();
			try {
				in = context.getResources().getAssets().open("container.properties");
				properties.load(in);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (in != null)
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
			}
			systemProperties = properties;
		}
	}

}
