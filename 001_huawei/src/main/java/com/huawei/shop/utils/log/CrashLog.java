/*
 * Installs itself as the process-wide default uncaught-exception handler, appends each crash's
 * stack traces to a per-day text file on external storage, then hands the throwable to the handler
 * that was in place before. init must run first: it saves the previous handler and loads
 * container.properties from the assets, whose "environment" key chooses the app subfolder. A crash
 * flows uncaughtException → handleException → saveCrashInfoFile, which builds the timestamped
 * trace text, resolves the folder and appends to the file. Device details are written only on the
 * call that creates the crash folder.
 */
package com.huawei.shop.utils.log;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

/**
 * FileName   ：CrashLog.java
 * <p> ====================文件注解====================
 * Description:程序异常捕获类
 * =============================================
 */
public class CrashLog implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashLog";

    // 系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    // CrashLog实例
    private static CrashLog INSTANCE = new CrashLog();
    // 程序的Context对象
    private Context mContext;

    // 保存日志路径
    private String crashPath = Environment.getExternalStorageDirectory() + File.separator + "HuaweiSystem";
    // 用来格式化日期，作为日志文件名的一部分
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Time-of-day prefix for each crash entry; the date used in the file name comes from formatter
     * instead.
     */
    private SimpleDateFormat myLogSdf = new SimpleDateFormat("HH:mm:ss");

    /**
     * Null until loadSystemConfig runs; afterwards it is never null, even if the asset could not
     * be read.
     */
    private Properties systemProperties = null;
    /**
     * Cached environment name; an empty value means it has not been looked up yet.
     */
    private String environment = "";

	/* 保证只有一个CrashLog实例 */

    private CrashLog() {
    }

    /**
     * 获取CrashLog实例 ,单例模式
     */
    public static CrashLog getInstance() {
        // The single instance is built when the class loads, so every caller shares one handler
        // and one configuration.
        return INSTANCE;
    }

    /**
     * 初始化
     */
    protected void init(Context context) {
        mContext = context;
        // The previous handler must be read before this object replaces it; in the other order it
        // would read back this object, and uncaughtException would forward to itself.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler(); // 获取系统默认的UncaughtException处理器
        Thread.setDefaultUncaughtExceptionHandler(this);// 设置该CrashLog为程序的默认处理器

        // The environment lookup done during a crash depends on this load; without it, appName
        // resolution gets null.
        loadSystemConfig(context);
    }

    /**
     * Returns false only for a null throwable, in which case nothing is written.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        saveCrashInfoFile(ex);
        return true;
    }

    /**
     * 保存错误信息到文件中
     *
     * @return 返回文件名称
     */
    private String saveCrashInfoFile(Throwable ex) {
        LogUtils.i(TAG, "saveCrashInfoFile ");

        StringBuffer sb = new StringBuffer();
        Date nowtime = new Date();
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        // Throwable.printStackTrace already prints the Caused by sections; the loop then appends
        // each cause's full trace again on its own.
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        // An entry reads "HH:mm:ss", two spaces, then the trace text.
        sb.append(myLogSdf.format(nowtime)).append("  ");
        sb.append(result);

        FileOutputStream fos = null;
        try {
            String time = formatter.format(new Date());
            // The name follows "crash-yyyy-MM-dd.txt", so all crashes on one day append to the
            // same file.
            String fileName = "crash-" + time + ".txt";
            environment = getEnvironmentName();

            String appName = "";
            // If the properties lack "environment", environment is null and this call throws
            // NullPointerException; the catch logs it and the method returns null without writing.
            // Any other value leaves appName empty.
            if (environment.equals("produce")) {
                appName = "CCP Mobile";
            } else if (environment.equals("uat")) {
                appName = "CCP Mobile-uat";
            } else if (environment.equals("sit")) {
                appName = "CCP Mobile-sit";
            }
            String path = crashPath + File.separator + appName + File.separator
                    + "crash";
            LogUtils.i(TAG, "path =  " + path);

            // Writes only when external storage is mounted; otherwise nothing is written but the
            // file name is still returned.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File dir = new File(path);
                if (!dir.exists()) {
                    // The device-info header goes in only when this call creates the folder, so
                    // later files in an existing folder get no header.
                    dir.mkdirs();
                    // 目录新建时先写入设备信息
                    if (dir.exists()) {
                        fos = new FileOutputStream(path + File.separator
                                + fileName, true);
                        fos.write(getDeviceInfo().getBytes());
                        fos.write("\n".getBytes());
                    }
                }
                // Reuses the stream opened for the header, so the header and the entry go into one
                // append.
                if (fos == null) {
                    fos = new FileOutputStream(path + File.separator
                            + fileName, true);
                }
                fos.write(sb.toString().getBytes());
                fos.close();
            }
            return fileName;
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException eee) {
                    LogUtils.e(TAG, eee);
                }
            }
        }
        // Reached only after an exception in the try block.
        return null;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        handleException(ex);
        // Forwarding after the write lets the previous handler's behaviour still run once the
        // crash is on disk.
        mDefaultHandler.uncaughtException(thread, ex);
    }

    /**
     * 当前的环境的文件名称
     *
     * @return String
     */
    public String getEnvironmentName() {
        try {
            // The lookup repeats while the value is empty or null.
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
        // Before loadSystemConfig, every key yields the default.
        if (systemProperties == null)
            return def;
        return (systemProperties.get(key) == null ? def
                : (String) systemProperties.get(key));
    }

    /**
     * 读取系统环境配置信息
     *
     * @param context 上下文
     */
    public void loadSystemConfig(Context context) {
        // Loads at most once: a failed read still stores an empty Properties, so the load is not
        // retried.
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

    /**
     * 获取手机相关信息
     *
     * @return 返回拼接的手机相关信息
     */
    public static String getDeviceInfo() {

        StringBuffer sb = new StringBuffer();
        // Every field is appended with no separator, so the result is one continuous line.
        sb.append("主板:" + Build.BOARD);// 主板
        sb.append("系统启动程序版本号：" + Build.BOOTLOADER);// 系统启动程序版本号
        sb.append("系统定制商：" + Build.BRAND);// 系统定制商
        sb.append("设置参数：" + Build.DEVICE);// 设置参数
        sb.append("显示屏参数：" + Build.DISPLAY);// 显示屏参数
        sb.append("无线电固件版本：" + Build.getRadioVersion());// 无线电固件版本
        sb.append("硬件识别码：" + Build.FINGERPRINT);// 硬件识别码
        sb.append("硬件名称：" + Build.HARDWARE);// 硬件名称
        sb.append("HOST:" + Build.HOST);
        sb.append("修订版本列表：" + Build.ID);// 修订版本列表
        sb.append(" 硬件制造商：" + Build.MANUFACTURER);// 硬件制造商
        sb.append("版本：" + Build.MODEL);// 版本
        sb.append("硬件序列号:" + Build.SERIAL);// 硬件序列号
        sb.append("手机制造商：" + Build.PRODUCT);// 手机制造商
        sb.append("描述Build的标签：" + Build.TAGS);// 描述Build的标签
        sb.append("TIME:" + Build.TIME);
        sb.append("builder类型：" + Build.TYPE);// builder类型
        sb.append("USER:" + Build.USER);
        return sb.toString();
    }
}
