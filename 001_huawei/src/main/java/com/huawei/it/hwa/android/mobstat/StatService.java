/*
 * Static entry point the app calls to record events, timed events and page visits, to report
 * lifecycle changes and device or user ids, and to configure and start sending. The onEvent,
 * onPageStart and onPageEnd calls drop input with a null context or a null or empty id, read the
 * time with System.currentTimeMillis() and forward to singletons such as EventRecorder and
 * PageTracker. Sending options go to SenderConfig and only take effect while the shared
 * initialized flag is false, so they must be set before setOn. Lifecycle methods are static
 * synchronized and share the class lock; most methods swallow any Exception.
 */
package com.huawei.it.hwa.android.mobstat;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.huawei.it.hwa.android.util.StatConfig;
import com.huawei.it.hwa.android.model.ReportPolicy;
import com.huawei.it.hwa.android.util2.LogUtil;
import com.huawei.it.hwa.config.ConfigLoader;

/**
 * MobStat操作入口
 */
public class StatService
{
  public static final int EXCEPTION_LOG = 1;

  /**
   * Set by setOn and cleared only by onExit; while true, setAppKey, setDebugOn,
   * setLogSenderDelayed, setOnlyWifi, setSendLogStrategy, setSendStrategy and a second setOn do
   * nothing.
   */
  private static boolean initialized = false;

  // Checks whether a caller on the stack is methodName of class1 or of a subclass of it
  private static boolean isCalledFrom(Class<?> class1, String methodName)
  {
    StackTraceElement[] elements = new Throwable().getStackTrace();
    if (elements.length <= 1)
      return false;

    boolean b = false;
    // Frame 0 is this method and frame 1 its caller in StatService, so the scan starts at frame 2.
    // A StatService overload found there, such as onPause(Context) calling the three-argument
    // onPause, has a superclass chain that never reaches Activity or Fragment and is passed over.
    for (int i = 2; i < elements.length; ++i)
    {
      if (!elements[i].getMethodName().equals(methodName))
        continue;

      try
      {
        Class curClass = Class.forName(elements[i].getClassName());

        if (curClass == class1)
          return true;

        // Climb until the direct superclass is class1 or there is none; e.g. for MyActivity
        // extends BaseActivity extends Activity, curClass stops at BaseActivity, whose superclass
        // is Activity, so b becomes true.
        while ((curClass.getSuperclass() != null) && (curClass.getSuperclass() != class1)) {
          curClass = curClass.getSuperclass();
        }
        if (curClass.getSuperclass() == class1)
          b = true;
        else
          b = false;

        // b is recomputed for each frame with a matching method name; the first true ends the
        // search, and false moves on to the next frame.
        if (b)
          break;
      }
      catch (Exception e)
      {
        // A class name that Class.forName cannot load is logged, and that frame counts as no
        // match.
        LogUtil.logError("StatService checkCallName:" + e.toString());
      }

    }

    return b;
  }

  /**
   * Forwards activity teardown to ConfigLoader; there is no null check here, and any Exception is
   * swallowed.
   */
  public static synchronized void onDestroy(Context context)
  {
    try {
      ConfigLoader.getInstance().onActivityDestroyed(context);
    }
    catch (Exception e)
    {
    }
  }

  public static synchronized void onDestroy(Fragment f)
  {
    try {
      ConfigLoader.getInstance().removeFragment(f);
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Records with label and name set to empty strings.
   */
  public static void onEvent(Context context, String eventId, String category, int count, String kv, boolean forceReport)
  {
    onEvent(context, eventId, "", category, "", count, kv, forceReport);
  }

  public static void onEvent(Context context, String eventId, String category, int count, boolean forceReport)
  {
    onEvent(context, eventId, category, count, null, forceReport);
  }

  public static void onEvent(Context context, String eventId, String label, String category, String name, int count, String kv)
  {
    onEvent(context, eventId, label, category, name, count, kv, false);
  }

  /**
   * All onEvent overloads end here. An event with a null context or a null or empty eventId is
   * dropped without notice; the timestamp handed to recordEvent is read at call time, and any
   * Exception from the recorder is swallowed.
   */
  public static void onEvent(Context context, String eventId, String label, String category, String name, int count, String kv, boolean forceReport)
  {
    try
    {
      if ((context == null) || (eventId == null) || (eventId.equals("")))
        return;

      EventRecorder recorder = EventRecorder.getInstance();
      recorder.recordEvent(context, eventId, label, category, name, System.currentTimeMillis(), count, kv, forceReport);
    }
    catch (Exception e)
    {
    }
  }

  public static void onEvent(Context context, String eventId, String label, String category, String name, int count, boolean forceReport)
  {
    onEvent(context, eventId, label, category, name, count, null, forceReport);
  }

  /**
   * Count is fixed at 1, and the name argument is forwarded in the category position of the
   * five-argument overload, which then sets label and name to empty strings.
   */
  public static void onEvent(Context context, String eventId, String name, boolean forceReport)
  {
    onEvent(context, eventId, name, 1, forceReport);
  }

  public static void onEventDuration(Context context, String eventId, String category, long duration)
  {
    onEventDuration(context, eventId, category, duration, null);
  }

  /**
   * The trailing name argument lands in the label position of the seven-argument overload; name
   * and kv become empty strings.
   */
  public static void onEventDuration(Context context, String eventId, String category, long duration, String name)
  {
    onEventDuration(context, eventId, "", category, "", duration, name);
  }

  public static void onEventDuration(Context context, String eventId, String name, String category, String kv, long duration)
  {
    onEventDuration(context, eventId, name, category, kv, duration, null);
  }

  public static void onEventDuration(Context context, String eventId, String name, String category, String kv, long duration, String label)
  {
    onEventDuration(context, eventId, name, category, kv, duration, label, false);
  }

  /**
   * All onEventDuration overloads end here. Besides the context and eventId checks, a duration of
   * zero or less is dropped: 0 or -5 returns without recording, while 1 is recorded.
   */
  public static void onEventDuration(Context context, String eventId, String name, String category, String kv, long duration, String label, boolean forceReport)
  {
    try
    {
      if ((context == null) || (eventId == null) || (eventId.equals("")) || (duration <= 0L))
        return;

      EventRecorder recorder = EventRecorder.getInstance();
      recorder.recordTimedEvent(context, eventId, name, category, kv, System.currentTimeMillis(), duration, label, forceReport);
    }
    catch (Exception e)
    {
    }
  }

  public static void onEventEnd(Context context, String eventId, String category)
  {
    onEventEnd(context, eventId, category, null);
  }

  public static void onEventEnd(Context context, String eventId, String category, String label)
  {
    onEventEnd(context, eventId, "", category, "", label);
  }

  public static void onEventEnd(Context context, String eventId, String category, String name, String kv)
  {
    onEventEnd(context, eventId, category, name, kv, null);
  }

  public static void onEventEnd(Context context, String eventId, String category, String name, String kv, String label)
  {
    onEventEnd(context, eventId, category, name, kv, label, false);
  }

  /**
   * Same checks as onEvent; the end timestamp passed to recordEventEnd is read at call time, and
   * exceptions are swallowed.
   */
  public static void onEventEnd(Context context, String eventId, String category, String name, String kv, String label, boolean forceReport)
  {
    try
    {
      if ((context == null) || (eventId == null) || (eventId.equals("")))
        return;

      EventRecorder.getInstance().recordEventEnd(context, eventId, category, name, kv, System.currentTimeMillis(), label, forceReport);
    }
    catch (Exception e)
    {
    }
  }

  public static void onEventStart(Context context, String eventId, String category)
  {
    onEventStart(context, eventId, category, null);
  }

  public static void onEventStart(Context context, String eventId, String category, String label)
  {
    onEventStart(context, eventId, "", category, "", label);
  }

  public static void onEventStart(Context context, String eventId, String category, String name, String kv)
  {
    onEventStart(context, eventId, category, name, kv, null);
  }

  public static void onEventStart(Context context, String eventId, String category, String name, String kv, String label)
  {
    onEventStart(context, eventId, category, name, kv, label, false);
  }

  /**
   * Same checks as onEvent; the start timestamp passed to recordEventStart is read at call time.
   */
  public static void onEventStart(Context context, String eventId, String category, String name, String kv, String label, boolean forceReport)
  {
    try
    {
      if ((context == null) || (eventId == null) || (eventId.equals("")))
        return;

      EventRecorder.getInstance().recordEventStart(context, eventId, category, name, kv, System.currentTimeMillis(), label, forceReport);
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Only clears initialized, so the setters and setOn take effect again; nothing started by setOn
   * is stopped or reset here.
   */
  public static void onExit(Context context)
  {
    initialized = false;
  }

  /**
   * Drops calls with a null context or an empty target. Unlike onPageStart there is no try block,
   * so an exception from PageTracker reaches the caller.
   */
  public static synchronized void onPageEnd(Context context, String target, String source, boolean forceReport)
  {
    if ((context == null) || (target == null) || (target.equals("")))
      return;
    PageTracker.getInstance().trackPageEnd(context, System.currentTimeMillis(), target, source, forceReport);
  }

  public static synchronized void onPageEnd(Context context, String name, boolean forceReport)
  {
    onPageEnd(context, name, null, forceReport);
  }

  public static synchronized void onPageStart(Context context, String target, String source, boolean forceReport)
  {
    try
    {
      if ((context == null) || (target == null) || (target.equals("")))
        return;

      PageTracker.getInstance().trackPageStart(context, System.currentTimeMillis(), target, source, forceReport);
    }
    catch (Exception e)
    {
    }
  }

  public static synchronized void onPageStart(Context context, String name, boolean forceReport)
  {
    onPageStart(context, name, null, forceReport);
  }

  public static synchronized void onPause(Context context)
  {
    onPause(context, null, false);
  }

  /**
   * Records the page end only when an onPause of an Activity subclass is on the call stack;
   * otherwise an error is logged and nothing is recorded. So this must be called from inside
   * Activity.onPause, directly or through the shorter overloads.
   */
  public static synchronized void onPause(Context context, String name, boolean forceReport)
  {
    if (context == null)
      return;

    try
    {
      if (!isCalledFrom(Activity.class, "onPause")) {
        LogUtil.logError("onPause(Context context)不在Activity.onPause()中被调用||onPause(Context context)is not called in Activity.onPause().");
        return;
      }
      PageTracker.getInstance().trackPageEnd(context, System.currentTimeMillis(), name, forceReport);
    }
    catch (Exception e)
    {
    }
  }

  public static synchronized void onPause(Context context, boolean forceReport)
  {
    onPause(context, null, forceReport);
  }

  public static synchronized void onPause(Fragment f)
  {
    onPause(f, null, false);
  }

  /**
   * Same as the Context version, but the stack must hold onPause of a subclass of the support
   * Fragment.
   */
  public static synchronized void onPause(Fragment fragment, String name, boolean forceReport) {
    if (fragment == null)
      return;

    try
    {
      if (!isCalledFrom(Fragment.class, "onPause")) {
        LogUtil.logError("onPause(Context context)不在Activity.onPause()中被调用||onPause(Context context)is not called in Activity.onPause().");
        return;
      }
      PageTracker.getInstance().trackPageEnd(fragment, System.currentTimeMillis(), name, forceReport);
    }
    catch (Exception e)
    {
    }
  }

  public static synchronized void onPause(Fragment fragment, boolean forceReport)
  {
    onPause(fragment, null, forceReport);
  }

  public static synchronized void onPause(Object obj)
  {
    onPause(obj, null, false);
  }

  /**
   * For any other object, the stack must hold onPause of obj's own class or a subclass of it. A
   * frame's class is the one declaring the running method, so if obj only inherits onPause from a
   * superclass, that frame does not match.
   */
  public static synchronized void onPause(Object obj, String name, boolean forceReport)
  {
    if (obj == null)
      return;

    try
    {
      if (!isCalledFrom(obj.getClass(), "onPause")) {
        LogUtil.logError("android.app.Fragment onPause(Context context)不在android.app.Fragment.onPause()中被调用||onPause(Context context)is not called in android.app.Fragment.onPause().");
        return;
      }
      PageTracker.getInstance().trackPageEnd(obj, System.currentTimeMillis(), name, forceReport);
    }
    catch (Exception e)
    {
    }
  }

  public static synchronized void onPause(Object obj, boolean forceReport)
  {
    onPause(obj, null, forceReport);
  }

  public static synchronized void onResume(Context context)
  {
    onResume(context, null, false);
  }

  /**
   * No call-stack check is made here, unlike onPause(Context). The page start is tracked first,
   * then ConfigLoader is told the activity resumed; an exception in the first skips the second.
   */
  public static synchronized void onResume(Context context, String name, boolean forceReport)
  {
    if (context == null)
      return;
    try
    {
      PageTracker.getInstance().trackPageStart(context, System.currentTimeMillis(), name, forceReport);
      ConfigLoader.getInstance().onActivityResumed(context);
    }
    catch (Exception e)
    {
    }
  }

  public static synchronized void onResume(Context context, boolean forceReport)
  {
    onResume(context, null, forceReport);
  }

  public static synchronized void onResume(Fragment f)
  {
    onResume(f, null, false);
  }

  /**
   * Requires onResume of a support Fragment subclass on the stack, then tracks the page start and
   * reports the resumed fragment to ConfigLoader.
   */
  public static synchronized void onResume(Fragment fragment, String name, boolean forceReport) {
    if (fragment == null)
      return;

    try
    {
      if (!isCalledFrom(Fragment.class, "onResume")) {
        LogUtil.logError("onResume(Context context)不在Activity.onResume()中被调用||onResume(Context context)is not called in Activity.onResume().");
        return;
      }
      PageTracker.getInstance().trackPageStart(fragment, System.currentTimeMillis(), name, forceReport);
      ConfigLoader.getInstance().onFragmentResumed(fragment);
    }
    catch (Exception e)
    {
    }
  }

  public static synchronized void onResume(Fragment fragment, boolean forceReport)
  {
    onResume(fragment, null, forceReport);
  }

  public static synchronized void onResume(Object obj)
  {
    onResume(obj, null, false);
  }

  /**
   * Stack check as in onPause(Object). The page start is tracked under the context
   * PageTracker.getContext finds for obj; if it finds none, nothing is recorded, and ConfigLoader
   * is not notified in either case.
   */
  public static synchronized void onResume(Object obj, String name, boolean forceReport)
  {
    if (obj == null)
      return;
    try
    {
      if (!isCalledFrom(obj.getClass(), "onResume")) {
        LogUtil.logError("onResume(Context context)不在Activity.onResume()中被调用||onResume(Context context)is not called in Activity.onResume().");
        return;
      }
      Context ctx = PageTracker.getContext(obj);
      if (ctx != null) {
        PageTracker.getInstance().trackPageStart(ctx, System.currentTimeMillis(), name, forceReport);
      }

    }
    catch (Exception e)
    {
    }
  }

  public static synchronized void onResume(Object obj, boolean forceReport)
  {
    onResume(obj, null, forceReport);
  }

  public static void sendDeviceInfo(Context context)
  {
    if (context == null)
      return;
    try
    {
      // Hands DeviceReporter the application context instead of the caller's context, which may be
      // an activity.
      DeviceReporter.getInstance().reportDeviceInfo(context.getApplicationContext());
    }
    catch (Exception e)
    {
    }
  }

  public static void sendUserId(Context context, String peopleId)
  {
    try
    {
      // A user id of "0" is rejected, just like null or empty.
      if ((context == null) || (peopleId == null) || ("".equals(peopleId)) || ("0".equals(peopleId)))
        return;
      DeviceReporter.getInstance().sendUserId(context.getApplicationContext(), peopleId);
    }
    catch (Exception e)
    {
    }
  }

  public static void setAppKey(String appKey)
  {
    try
    {
      if (!initialized) {
        SenderConfig.getInstance().setAppKey(appKey);
      }
    }
    catch (Exception e)
    {
    }
  }

  public static void setDebugOn(boolean on)
  {
    try
    {
      if (!initialized)
        StatConfig.enabled = on;
    }
    catch (Exception e)
    {
    }
  }

  public static void setLogSenderDelayed(int delay)
  {
    try
    {
      if (!initialized)
        SenderConfig.getInstance().setLogSenderDelayed(delay);
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Starts reporting once: on == 1 turns sending on, and any other value, e.g. 0 or 2, turns it
   * off. initialized is set before the components start, so if one throws, the exception is
   * swallowed and later setOn calls still do nothing until onExit.
   */
  public static void setOn(Context context, int on)
  {
    if (context == null)
      return;

    try
    {
      if (!initialized) {
        initialized = true;
        SenderConfig config = SenderConfig.getInstance();

        config.setOn(on == 1);

        SdkInitializer.getInstance().init(context.getApplicationContext());
        DeviceReporter.getInstance().initialize(context.getApplicationContext());
        // Called with a null user id, which this class's own sendUserId would reject, so it goes
        // straight to DeviceReporter.
        DeviceReporter.getInstance().sendUserId(context.getApplicationContext(), null);

        // Exception monitoring starts only when the stored flag is true; a missing flag counts as
        // false.
        if (ConfigStore.getInstance().getBoolean(context, "HuaweiMobMI_USE", false))
          ExceptionMonitor.getInstance().start(context.getApplicationContext());
      }
    }
    catch (Exception e)
    {
    }
  }

  public static void setOnlyWifi(boolean on)
  {
    try
    {
      if (!initialized)
        SenderConfig.getInstance().setOnlyWifi(on);
    }
    catch (Exception e)
    {
    }
  }

  public static void setSendLogStrategy(ReportPolicy policy, int i, boolean wifiOnly)
  {
    try
    {
      if (!initialized)
        SenderConfig.getInstance().setSendLogStrategy(policy, i, wifiOnly);
    }
    catch (Exception e)
    {
    }
  }

  public static void setSendStrategy(ReportPolicy policy)
  {
    try
    {
      if (!initialized)
        SenderConfig.getInstance().setSendStrategy(policy);
    }
    catch (Exception e)
    {
    }
  }
}
