/*
 * Mirrors each log line to logcat and, once init has run, appends it to a per-day file under a
 * root folder chosen by init; init also installs a process-wide uncaught-exception handler that
 * writes one crash file per crash and then hands the crash on to the handler it replaced. Until
 * init sets the root and package name, getDir returns null, so file writes are skipped quietly and
 * only logcat gets the lines. The two date formats are shared, so every use runs while holding the
 * instance lock.
 */
package com.huawei.hae.mcloud.bundle.logbundle.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logging of the runtime and its bundles: each line goes to logcat and to the day's system log
 * file; uncaught exceptions are written to the crash log folder. The files lie under
 * <app files>/mcloud_log: system/<pkg><yyyyMMdd>.log, crash/<pkg>_crash_<yyyyMMddHHmmss>.log and
 * the big-data folder bigdata/<pkg><yyyyMMdd>.log, which the log-upload bundle reads back. A line
 * starts with its level letter (an entry's stack trace lines don't), as the trace-id search reads it.
 */
public class LogTools {

    /**
     * Created eagerly, so every caller shares one set of folders and one lock.
     */
    private static final LogTools sInstance = new LogTools();

    /**
     * SimpleDateFormat is not thread-safe; it is only used inside synchronized(this) in
     * seekDaySystemLogFile.
     */
    private final SimpleDateFormat mDayFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
    /**
     * Only used from the synchronized write and writeCrash.
     */
    private final SimpleDateFormat mTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    /**
     * Volatile because getDir reads it without the lock, on any thread, after init set it.
     */
    private volatile File mRoot;
    private volatile String mPackageName;
    /**
     * Guarded by the synchronized init, so calling init again moves the folder but never stacks a
     * second crash handler.
     */
    private boolean mCrashHandlerSet;

    public static LogTools getInstance() {
        return sInstance;
    }

    /**
     * Points the log files at the given app's folder; a null context is ignored.
     */
    public synchronized void init(Context context) {
        if (context == null) {
            return;
        }
        // External app storage may be unavailable, in which case the call returns null and the
        // internal files dir is used instead.
        File base = context.getExternalFilesDir(null);
        mRoot = new File(base != null ? base : context.getFilesDir(), "mcloud_log");
        mPackageName = context.getPackageName();
        if (!mCrashHandlerSet) {
            mCrashHandlerSet = true;
            // The earlier handler is kept and called after the crash file is written, so the
            // platform's own crash handling still runs.
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable ex) {
                    writeCrash(thread, ex);
                    if (previous != null) {
                        previous.uncaughtException(thread, ex);
                    }
                }
            });
        }
    }

    public void d(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null" for logcat; the file line gets the
        // same text from string concatenation.
        Log.d(tag, String.valueOf(msg));
        write("D", tag, msg, null);
    }

    public void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        write("I", tag, msg, null);
    }

    public void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
        write("W", tag, msg, null);
    }

    public void w(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
        write("W", tag, msg, tr);
    }

    public void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        write("E", tag, msg, null);
    }

    public void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
        write("E", tag, msg, tr);
    }

    public File getCrashLogDir() {
        return getDir("crash");
    }

    public File getBigDataLogDir() {
        return getDir("bigdata");
    }

    /**
     * The system log file of that day (it may not exist).
     */
    public File seekDaySystemLogFile(Date date) {
        // Null before init; this also creates the system folder as a side effect.
        File dir = getDir("system");
        if (dir == null) {
            return null;
        }
        // write already holds this lock and re-enters it, since Java monitors are reentrant.
        synchronized (this) {
            // The name is the package name followed by the eight-digit day, so all lines of one
            // day share one file.
            return new File(dir, mPackageName + mDayFormat.format(date) + ".log");
        }
    }

    private File getDir(String name) {
        File root = mRoot;
        if (root == null) {
            return null;
        }
        File dir = new File(root, name);
        // The mkdirs result is not checked; if the folder can't be made, the FileWriter open fails
        // and is reported below.
        dir.mkdirs();
        return dir;
    }

    /**
     * Opens, appends and closes the file on every call, giving a line such as "E/tag yyyy-MM-dd
     * HH:mm:ss.SSS: msg" followed by any stack trace lines.
     */
    private synchronized void write(String level, String tag, String msg, Throwable tr) {
        File file = seekDaySystemLogFile(new Date());
        if (file == null) {
            return;
        }
        PrintWriter out = null;
        try {
            // Append mode keeps earlier lines of the same day.
            out = new PrintWriter(new FileWriter(file, true));
            out.println(level + "/" + tag + " " + mTimeFormat.format(new Date()) + ": " + msg);
            if (tr != null) {
                tr.printStackTrace(out);
            }
        } catch (IOException e) {
            // Goes straight to logcat, because calling e() here would call write again and could
            // repeat the failure.
            Log.e("LogTools", "can't write " + file, e);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Runs on the crashing thread, before the earlier handler is called.
     */
    private synchronized void writeCrash(Thread thread, Throwable ex) {
        File dir = getCrashLogDir();
        if (dir == null) {
            return;
        }
        // Named to the second, so two crashes within the same second append to one file.
        File file = new File(dir, mPackageName + "_crash_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ".log");
        PrintWriter out = null;
        try {
            out = new PrintWriter(new FileWriter(file, true));
            out.println(mTimeFormat.format(new Date()) + " crash in thread " + thread.getName());
            ex.printStackTrace(out);
        } catch (IOException e) {
            Log.e("LogTools", "can't write " + file, e);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }
}
