package com.huawei.shop.utils.log;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

/**
 * LogUtils 日志打印类
 */

public class LogUtils {

  /**
   * 是否开启打印日志
   */

  private static Boolean LOG_PRINT_TO_CONSOLE = true;

  /**
   * sTag 默认tag
   */
  private static String sTag = "LogUtils";

  /**
   * Threshold for output. A message is kept only when its level's ordinal is at or below this one,
   * so VERBOSE (the default) keeps everything and NONE keeps nothing.
   */
  private static LogLevel sLogLevel = LogLevel.VERBOSE;

  /**
   * Optional file writer set through setLoggerFile; while it is null, file output goes to the
   * LogFile singleton. It is volatile so a writer set on one thread is seen by logging threads.
   */
  private static volatile LogFileBase loggerFileImpl;

  private LogUtils() {
  }

  /**
   * Sets up crash logging before file logging. Console output does not depend on this call.
   */
  public static void init(Context context) {
    CrashLog.getInstance().init(context);
    LogFile.getInstance().init(context, null);
  }

  public static void setLoggerFile(LogFileBase loggerFile) {
    loggerFileImpl = loggerFile;
  }

  /**
   * This is a one-way switch: nothing in this class turns console output back on. File output is
   * unaffected.
   */
  public static void printConsoleOff() {
    if (LOG_PRINT_TO_CONSOLE) {
      LOG_PRINT_TO_CONSOLE = false;
    }
  }

  public static LogLevel getDebugLevel() {
    return sLogLevel;
  }

  /**
   * Null is rejected because every log method reads the level inside a catch-all try, so a null
   * level would silently drop all output.
   */
  public static void setLogLevel(final LogLevel pLogLevel) {
    if (pLogLevel == null) {
      throw new IllegalArgumentException("pLogLevel must not be null!");
    }

    sLogLevel = pLogLevel;
  }

  /**
   * LogLevel 日志打印级别
   */

  public static enum LogLevel {
    /**
     * 1、ERROR 2、WARNING 3、INFO 4、DEBUG 5、VERBOSE
     */
    // /////////////////////////////////////////////////////////////////////////
    // NONE logs at no level, but exists for completeness and the possibility of muting
    // logs completely.
    NONE,

    // ERROR logs should indicate that the machine is in a bad state, needs immediation attention
    // to fix, and
    // should under no circumstances ever be shipped to production with this log level enabled.
    ERROR,

    // WARNING logs are less extreme than ERROR logs, but still indicate that, if left unattended,
    // the machine
    // will likely end up in a bad state. These logs should be zero or near-zero in production.
    WARNING,

    // INFO logs indicate that something interesting but not necessarily bad has happened. Ideally,
    // these logs
    // show up no more frequently than once per few seconds, and only indicate noteworthy events in
    // the state
    // of the machine (power plugged in / removed, changed wifi access points, etc...)
    INFO,

    // DEBUG logs should include information that will aid developers debugging in the lab, but
    // should not
    // be enabled in the wild. These logs might include such things as the route taken through a
    // conditional,
    // a null value unexpectedly being read, etc...
    DEBUG,

    // VERBOSE logs indicate granular details of everything that is happening. VERBOSE
    // debugging when used ever, should be used in only exceptional circumstances.
    VERBOSE;

    // /////////////////////////////////////////////////////////////////////////
    // INSTANCE METHODS

    /**
     * Checks whether logs at the given log level will occur when this is the currently set LogLevel.
     * 该级别的日志能否被记录
     * 
     * @param pLogLevel LogLevel of the log to be written.
     */
    public boolean isSameOrLessThan(final LogLevel pLogLevel) {
      // Ordinals run from NONE=0 to VERBOSE=5. For example, with the level at INFO (3), an ERROR
      // message (1) passes because 3 >= 1, while a DEBUG message (4) is dropped.
      return this.compareTo(pLogLevel) >= 0;
    }
  }

  /**
   * 统一日志记录日志入口（注意pLogLevel与类型对应一致）*
   * 
   * @param pLogLevel : 日志级别
   * @param pTag : 类型
   * @param pMessage : 提示信息
   * @param pThrowable : 异常
   */

  public static void log(LogLevel pLogLevel, String pTag, String pMessage, Throwable pThrowable) {
    // NONE is not a message level and is dropped here; each other value goes to its matching
    // method.
    if (pLogLevel != LogLevel.NONE) {
      if (pLogLevel == LogLevel.VERBOSE) {
        v(pTag, pMessage, pThrowable);
      } else if (pLogLevel == LogLevel.INFO) {
        i(pTag, pMessage, pThrowable);
      } else if (pLogLevel == LogLevel.DEBUG) {
        d(pTag, pMessage, pThrowable);
      } else if (pLogLevel == LogLevel.WARNING) {
        w(pTag, pMessage, pThrowable);
      } else if (pLogLevel == LogLevel.ERROR) {
        e(pTag, pMessage, pThrowable);
      }
    }
  }

  public static void v(final String pMessage) {
    v(sTag, pMessage, null);
  }

  public static void v(final String pMessage, final Throwable pThrowable) {
    v(sTag, pMessage, pThrowable);
  }

  public static void v(final String pTag, final String pMessage) {
    v(pTag, pMessage, null);
  }

  /**
   * When a throwable is given, only its getMessage() is logged and pMessage is ignored. Exceptions
   * thrown while logging are swallowed so they never reach the caller.
   */
  public static void v(String pTag, String pMessage, Throwable pThrowable) {
    try {
      if (sLogLevel.isSameOrLessThan(LogLevel.VERBOSE)) {
        if (pThrowable == null) {
          consoleLog('v', pTag, pMessage);
          writeFile("v", pTag, pMessage);
        } else {
          consoleLog('v', pTag, pThrowable.getMessage());
          writeFile("v", pTag, pThrowable.getMessage());
        }
      }
    } catch (Exception e) {
    }
  }

  public static void d(final String pMessage) {
    d(sTag, pMessage, null);
  }

  public static void d(final String pMessage, final Throwable pThrowable) {
    d(sTag, pMessage, pThrowable);
  }

  public static void d(final String pTag, final String pMessage) {
    d(pTag, pMessage, null);
  }

  /**
   * 打印调试日志
   * 
   * @param pTag 当前类的tag
   * @param pMessage 日志内容
   * @param pThrowable 异常
   */
  public static void d(String pTag, String pMessage, Throwable pThrowable) {
    // Same rules as v(): the throwable's message replaces pMessage, and failures are swallowed.
    try {
      if (sLogLevel.isSameOrLessThan(LogLevel.DEBUG)) {
        if (pThrowable == null) {
          consoleLog('d', pTag, pMessage);
          writeFile("d", pTag, pMessage);
        } else {
          consoleLog('d', pTag, pThrowable.getMessage());
          writeFile("d", pTag, pThrowable.getMessage());
        }
      }
    } catch (Exception e) {
    }
  }

  /**
   * A writer set through setLoggerFile takes precedence over the LogFile singleton.
   */
  private static void writeFile(String mylogtype, String pTag, String pMessage) {
    if (loggerFileImpl != null) {
      loggerFileImpl.writeFile(mylogtype, pTag, pMessage);
    } else {
      LogFile.getInstance().writeFile(mylogtype, pTag, pMessage);
    }
  }

  public static void i(final String pMessage) {
    i(sTag, pMessage, null);
  }

  public static void i(final String pMessage, final Throwable pThrowable) {
    i(sTag, pMessage, pThrowable);
  }

  public static void i(final String pTag, final String pMessage) {
    i(pTag, pMessage, null);
  }

  /**
   * 打印信息日志
   * 
   * @param pTag 当前类的tag
   * @param pMessage 日志内容
   * @param pThrowable 异常
   */
  public static void i(String pTag, String pMessage, Throwable pThrowable) {
    try {
      if (sLogLevel.isSameOrLessThan(LogLevel.INFO)) {
        if (pThrowable == null) {
          consoleLog('i', pTag, pMessage);
          writeFile("i", pTag, pMessage);
        } else {
          consoleLog('i', pTag, pThrowable.getMessage());
          writeFile("i", pTag, pThrowable.getMessage());
        }
      }
    } catch (Exception e) {
    }
  }

  public static void w(final String pMessage) {
    w(sTag, pMessage, null);
  }

  /**
   * Resolves to w(String, Throwable), so sTag becomes both tag and message and only the
   * throwable's message is logged.
   */
  public static void w(final Throwable pThrowable) {
    w(sTag, pThrowable);
  }

  public static void w(final String pMessage, final Throwable pThrowable) {
    w(sTag, pMessage, pThrowable);
  }

  public static void w(final String pTag, final String pMessage) {
    w(pTag, pMessage, null);
  }

  /**
   * 打印警告日志
   * 
   * @param pTag 当前类的tag
   * @param pMessage 日志内容
   * @param pThrowable 异常
   */
  public static void w(String pTag, String pMessage, Throwable pThrowable) {
    try {
      if (sLogLevel.isSameOrLessThan(LogLevel.WARNING)) {
        if (pThrowable == null) {
          consoleLog('w', pTag, pMessage);
          writeFile("w", pTag, pMessage);
        } else {
          consoleLog('w', pTag, pThrowable.getMessage());
          writeFile("w", pTag, pThrowable.getMessage());
        }
      }
    } catch (Exception e) {
    }
  }

  public static void e(final String pMessage) {
    e(sTag, pMessage, null);
  }

  /**
   * Resolves to e(String, Throwable), so the tag equals sTag and the full e() writes to the
   * console only, never to file.
   */
  public static void e(final Throwable pThrowable) {
    e(sTag, pThrowable);
  }

  public static void e(final String pMessage, final Throwable pThrowable) {
    e(sTag, pMessage, pThrowable);
  }

  public static void e(final String pTag, final String pMessage) {
    e(pTag, pMessage, null);
  }

  /**
   * 打印异常日志
   * 
   * @param pTag 当前类的tag
   * @param pMessage 日志内容
   * @param pThrowable 异常
   */
  public static void e(final String pTag, final String pMessage, final Throwable pThrowable) {
    // Unlike the other levels, this logs both the message and the throwable. An empty message is
    // skipped, and calls tagged with the default sTag reach the console but not the file.
    try {
      if (sLogLevel.isSameOrLessThan(LogLevel.ERROR)) {
        if (!TextUtils.isEmpty(pMessage)) {
          consoleLog('e', pTag, pMessage);
          if (!sTag.equals(pTag)) {
            writeFile("e", pTag, pMessage);
          }
        }
        if (pThrowable != null) {
          // An empty message together with the throwable makes logcat print its stack trace.
          if (LOG_PRINT_TO_CONSOLE) {
            Log.e(pTag, "", pThrowable);
          }
          if (!sTag.equals(pTag)) {
            if (loggerFileImpl != null) {
              loggerFileImpl.writeFileException(pTag, pThrowable);
            } else {
              LogFile.getInstance().writeFileException(pTag, pThrowable);
            }
          }
        }
      }
    } catch (Exception e) {
    }
  }

  private static void consoleLog(char type, String tag, String text) {
    // Null text, such as a throwable with no message, prints nothing.
    if (!LOG_PRINT_TO_CONSOLE || text == null) {
      return;
    }
    // Splits text into 2048-character chunks so logcat does not cut off long entries. For example,
    // 5000 characters print as 0-2048, 2048-4096 and 4096-5000. Empty text prints nothing.
    for (int i = 0; i < text.length(); i = i + 2048) {
      switch (type) {
        case 'e':
          Log.e(tag, text.substring(i, (text.length() > i + 2048) ? i + 2048 : text.length()));
          break;
        case 'w':
          Log.w(tag, text.substring(i, (text.length() > i + 2048) ? i + 2048 : text.length()));
          break;
        case 'i':
          Log.i(tag, text.substring(i, (text.length() > i + 2048) ? i + 2048 : text.length()));
          break;
        case 'd':
          Log.d(tag, text.substring(i, (text.length() > i + 2048) ? i + 2048 : text.length()));
          break;
        case 'v':
          Log.v(tag, text.substring(i, (text.length() > i + 2048) ? i + 2048 : text.length()));
          break;
        default:
          break;
      }
    }
  }

}
