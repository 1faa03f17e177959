/*
 * Routes calls and messages from the caller to named plugin bundles, looking each one up in a
 * local cache and otherwise asking a router service to find it. A singleton holds the cache, the
 * router connection, the bundle factory and a shared thread pool; init must run before any bundle
 * is registered or called. Every call goes through an invoker whose loadBundleInfo steps from
 * cache lookup to router connection, router lookup and bundle connection, re-entering itself after
 * each asynchronous step until the bundle is loaded or fails. Sync invokers poll for that end
 * state on the caller's thread, while async invokers report through a callback. A broadcast
 * receiver lets outside commands reach the registered handler when they name a cached bundle.
 */
package com.huawei.hae.mcloud.rt.mbus.access;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.rt.MCloudRunTime;
import com.huawei.hae.mcloud.rt.lib.BuildConfig;
import com.huawei.hae.mcloud.rt.mbus.mbusrouter.service.BusRouterService;
import com.huawei.hae.mcloud.rt.mbus.mbusrouter.service.IBusRouterCallback;
import com.huawei.hae.mcloud.rt.mbus.mbusrouter.service.IBusRouterService;
import com.huawei.hae.mcloud.rt.pluginloader.ApkPluginManager;
import com.huawei.hae.mcloud.rt.pluginloader.CodeScanUtils;
import com.huawei.hae.mcloud.rt.pluginloader.PluginClassLoader;
import com.huawei.hae.mcloud.rt.pluginloader.utils.PluginUtils;
import com.huawei.hae.mcloud.rt.utils.ThreadUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * MBus接入类, 单例
 * 
 */
public class MBusAccess implements MBusErrorCode {

	private static final String TAG = "BusAccess";

	private static final String RUNTIME_ROUTER_PACKAGE_NAME = "com.huawei.hae.mcloud.rt";

	private static final String RUNTIME_ROUTER_CLASS_NAME = "com.huawei.hae.mcloud.rt.mbus.mbusrouter.service.BusRouterService";

	public static final String RUNTIME_COMMAND_EXIT = "EXIT";

	/**
	 * runtime 命令广播标识
	 */
	private static final String ACTION_RUNTIME_COMMAND = "com.huawei.hae.mcloud.rt.COMMAND";
	private static final String ACTION_ADD_BUNDLE = "com.huawei.hae.mcloud.rt.ADD_BUNDLE";
	private static final String ACTION_UPDATE_BUNDLE = "com.huawei.hae.mcloud.rt.UPDATE_BUNDLE";
	private static final String ACTION_REMOVE_BUNDLE = "com.huawei.hae.mcloud.rt.REMOVE_BUNDLE";
	private static final String EXTRA_RUNTIME_COMMAND = "COMMAND";
	/**
	 * Created lazily by getInstance; all bundle calls share this one instance and its cache.
	 */
	private static MBusAccess sInstance;
	private Intent mRouterIntent;
	private RemoteServiceConnector<IBusRouterService> mRouterService;
	private Context mContext;
	/**
	 * Names already passed to preLoadBundle, so each bundle is preloaded at most once per process.
	 */
	private Set<String> mPreLoadBundleSet = new HashSet<String>();
	private BundleInfoFactory mBundleFactory;

	/**
	 * Used to post async callbacks back to the main thread when the call was started there.
	 */
	private Handler mMainHandler = new Handler(Looper.getMainLooper());

	private static final String METHOD_NAME_HANDLE_MESSAGE = "handleMessage";

	/**
	 * runtime命令处理接口
	 */
	public static interface RuntimeCommandHandler {

		/**
		 * 处理命令
		 */
		void handleCommand(String cmd, String[] bundles);
	}

	/**
	 * Default handler: exits the process on the exit command and ignores every other command.
	 */
	private RuntimeCommandHandler mRuntimeCommandHandler = new RuntimeCommandHandler() {

		@Override
		public void handleCommand(String cmd, String[] bundles) {
			if (cmd.equals(RUNTIME_COMMAND_EXIT)) {
				System.exit(0);
			}
		}
	};
	/**
	 * 强制指定的bundle进程名, key: 包名, value: 进程名
	 */
	final Map<String, String> mOverridedBundleProcessNames = new HashMap<String, String>();

	/**
	 * 已加载的服务Map key: Bundle name, value : BaseBundle
	 */
	private final Map<String, BaseBundle> mBundles = new HashMap<String, BaseBundle>();

	/**
	 * Shared by every async invoker to run bundle methods that return their result directly, so
	 * they don't run on the caller's thread.
	 */
	private final Executor mExecutor = ThreadUtils.newAutoResizeExecutor(1, 16, 60 * 1000);

	/**
	 * 获取实例
	 * 
	 * @return
	 */
	public static MBusAccess getInstance() {
		// Lazy creation with a class-level lock; the second null check stops two threads that both
		// saw null from creating two instances.
		if (sInstance == null) {
			synchronized (MBusAccess.class) {
				if (sInstance == null) {
					sInstance = new MBusAccess();
				}
			}
		}
		return sInstance;
	}

	/**
	 * 设置BundleInfo的工厂类, 并传入router所在的包名
	 * 
	 * @param factory
	 */
	public void setBundleInfoFactory(BundleInfoFactory factory) {
		// Before init the router intent is still null, so a factory set early gets no runtime
		// package name here; init calls this method again to supply it.
		if (mRouterIntent != null) {
			factory.setRuntimePackageName(mRouterIntent.getComponent().getPackageName());
		}
		this.mBundleFactory = factory;
	}

	/**
	 * bundle是否已在缓存中
	 */
	public boolean isBundleUsing(String bundleName) {
		synchronized (mBundles) {
			return mBundles.containsKey(bundleName);
		}
	}

	/**
	 * 初始化, 只执行一次
	 */
	public void init(Context context) {

		// Only the first call does anything, because mContext is set here and never cleared.
		if (mContext == null) {
			mContext = context.getApplicationContext();
			// Resolved before the connector is built, since the connector, the plugin manager and
			// the bundle factory all rely on the same router component.
			mRouterIntent = getRouterIntent(context);
			ApkPluginManager.getInstance().setRouterIntent(mRouterIntent);
			mRouterService = new RemoteServiceConnector<IBusRouterService>(context, mRouterIntent) {
				@Override
				protected IBusRouterService createService(IBinder service) {
					return IBusRouterService.Stub.asInterface(service);
				}
			};

			// 注册Runtime命令广播监听器
			IntentFilter runtimeCmdFilter = new IntentFilter();
			runtimeCmdFilter.addAction(ACTION_RUNTIME_COMMAND);
			// Commands arrive as broadcasts carrying a command string and a list of bundle names.
			CodeScanUtils.registerReceiverSafe(mContext, new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					String command = intent.getStringExtra(EXTRA_RUNTIME_COMMAND);
					// The handler runs only if the command is non-empty and at least one listed
					// bundle is in this process's cache; with names ["a","b"] and only "b" cached,
					// it receives the command and the full array.
					if (mRuntimeCommandHandler != null && !TextUtils.isEmpty(command)) {
						boolean isEffected = false;
						String[] bundleNames = intent.getStringArrayExtra("services_alias");
						if (bundleNames != null && bundleNames.length != 0) {
							synchronized (mBundles) {
								for (String bundleName : bundleNames) {
									if (mBundles.containsKey(bundleName)) {
										isEffected = true;
										break;
									}
								}
							}
						}
						if (isEffected) {
							mRuntimeCommandHandler.handleCommand(command, bundleNames);
						}
					}
				}
			}, runtimeCmdFilter);

			// Re-setting an existing factory is needed so it receives the runtime package name
			// from the router intent resolved above.
			if (mBundleFactory == null) {
				setBundleInfoFactory(new BundleInfoFactory(mContext));
			} else {
				setBundleInfoFactory(mBundleFactory);
			}
		}
	}

	/**
	 * 设置自定义Runtime命令的处理器
	 */
	public void setRuntimeCommandHandler(RuntimeCommandHandler mRuntimeCommandHandler) {
		this.mRuntimeCommandHandler = mRuntimeCommandHandler;
	}

	public RuntimeCommandHandler getRuntimeCommandHandler() {
		return mRuntimeCommandHandler;
	}

	/**
	 * 获取ApplicationContext
	 * 
	 * @deprecated
	 */
	@Deprecated
	public Context getContext() {
		return mContext;
	}

	/**
	 * 强制指定bundle运行的进程
	 * 
	 * @param bundleService
	 * @param bundlePRO
	 */
	public void forceBundleProcess(String bundleService, String bundlePRO) {
		// The map is only written here; a second call for the same bundle replaces the earlier
		// process name.
		mOverridedBundleProcessNames.put(bundleService, bundlePRO);
	}

	/**
	 * 获取runtime中Router Service的Intent
	 * 
	 * @param context
	 * @return
	 */
	private Intent getRouterIntent(Context context) {
		// Starts from the fixed runtime package and changes it only when the manifest metadata of
		// the current package can be read.
		Intent routerIntent = new Intent().setComponent(new ComponentName(RUNTIME_ROUTER_PACKAGE_NAME,
				RUNTIME_ROUTER_CLASS_NAME));
		try {
			PackageManager packageManager = context.getPackageManager();
			String currentPackageName = context.getPackageName();
			
			PackageInfo packageInfo = packageManager.getPackageInfo(currentPackageName, PackageManager.GET_META_DATA);

			//检查是否设置了宿主的runtime
			if (packageInfo.applicationInfo.metaData != null) {
				// A metadata entry names the host package that provides the router, and it is used
				// without checking that the service resolves.
				String hostRT = packageInfo.applicationInfo.metaData
						.getString("com.huawei.hae.mcloud.BUNDLE_USER");
				if (hostRT != null) {
					PluginClassLoader.setRuntimePackageName(hostRT);
					routerIntent.setComponent(new ComponentName(hostRT, RUNTIME_ROUTER_CLASS_NAME));
				} else {
					// With no host entry, the current package is tried first and kept only if the
					// package manager resolves a service for it; otherwise the fixed runtime
					// package is used again.
					PluginClassLoader.setRuntimePackageName(currentPackageName);
					routerIntent.setComponent(new ComponentName(currentPackageName, RUNTIME_ROUTER_CLASS_NAME));
					// 判断当前intent是否存在
					List<ResolveInfo> queryIntentServices = context.getPackageManager().queryIntentServices(
							routerIntent, 0);
					if (null == queryIntentServices || queryIntentServices.isEmpty()) {
						routerIntent.setComponent(new ComponentName(RUNTIME_ROUTER_PACKAGE_NAME,
								RUNTIME_ROUTER_CLASS_NAME));
					}
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			LogTools.getInstance().e(TAG, e.getMessage(), e);
		}
		return routerIntent;
	}

	/**
	 * 注册bundle名对应到bundle路径
	 * 
	 * @param bundleName
	 * @param bundlePath
	 */
	public void registerBundle(String bundleName, String bundlePath) {
		// Needs a factory, so it must follow init or setBundleInfoFactory; an existing entry with
		// the same name is replaced.
		BaseBundle baseBundle = createBundleInfo(bundleName, bundlePath);
		synchronized (mBundles) {
			mBundles.put(bundleName, baseBundle);
		}
	}

	/**
	 * 注册静态Bundle
	 * 
	 * @param bundleName
	 */
	public void registerStaticBundle(final String bundleName) {
		Uri uri = new Uri.Builder().scheme("bundle").authority("staticapp").encodedPath(bundleName).build();
		BaseBundle baseBundle = createBundleInfo(bundleName, uri.toString());
		synchronized (mBundles) {
			mBundles.put(bundleName, baseBundle);
		}
	}

	/**
	 * 删除bundle的内存缓存
	 * 
	 * @param bundleName
	 */
	public void removeBundleCache(String bundleName) {
		synchronized (mBundles) {
			mBundles.remove(bundleName);
		}
	}

	/**
	 * 断开远程bundle的连接, 并清除其服务Intent
	 * 
	 * @param bundleName
	 */
	public void disConnectBundle(String bundleName) {
		// Only the lookup is locked; the disconnect runs outside the lock, and the cache entry is
		// kept.
		BaseBundle baseBundle = null;
		synchronized (mBundles) {
			baseBundle = mBundles.get(bundleName);
		}
		// Only remote bundles hold a connection; clearing their service intent means the next
		// connect must work it out again.
		if (baseBundle != null && baseBundle instanceof RemoteAppBundle) {
			((RemoteAppBundle) baseBundle).disConnect();
			((RemoteAppBundle) baseBundle).mServiceIntent = null;
		}
	}

	public void initService(String bundle, CallbackEx<Void> callbackEx) {
		// A null method with async mode runs the full load chain and then invokes nothing before
		// reporting success.
		CallServiceArguments<Void> serviceArguments = new CallServiceArguments<Void>(bundle, null, null);
		serviceArguments.useAsyncMode(callbackEx);
		callService(serviceArguments);
	}

	/**
	 * callService的调用参数, 可选择同步或异步模式
	 * 
	 */
	public static class CallServiceArguments<T> {

		/**
		 * Set only by useAsyncMode; sync mode leaves it unused.
		 */
		private CallbackEx<T> callback;
		private String bundle;
		private String method;
		private Class[] classes;
		private Object[] args;

		/**
		 * Chosen by whichever of useAsyncMode or useSyncMode ran last, since both overwrite this
		 * flag.
		 */
		private boolean syncMode;
		/**
		 * False means a sync call returns at once with error -103 unless the bundle is already
		 * cached and connected.
		 */
		private boolean waitForLoading;
		private T result;
		private Exception exception;

		public CallServiceArguments(String bundle, String method, Class[] classes, Object... args) {
			this.bundle = bundle;
			this.method = method;
			this.classes = classes;
			this.args = args;
		}

		public CallServiceArguments<T> useAsyncMode(CallbackEx<T> callback) {
			this.syncMode = false;
			this.waitForLoading = false;
			this.callback = callback;
			return this;
		}

		public CallServiceArguments<T> useSyncMode(boolean waitForLoading) {
			this.syncMode = true;
			this.waitForLoading = waitForLoading;
			return this;
		}

		/**
		 * Valid only after a sync-mode callService; an async call leaves both result and exception
		 * null.
		 */
		public T getSyncResult() throws Exception {
			if (exception != null) {
				throw exception;
			}
			return result;
		}
	}

	/**
	 * 按参数中设置的模式同步或异步调用bundle中的方法, 同步模式的结果和异常写回参数中
	 * 
	 * @param serviceArguments
	 */
	public <T> void callService(CallServiceArguments<T> serviceArguments) {

		// In sync mode nothing is thrown from here; the result or exception is written back into
		// the arguments for getSyncResult to read.
		if (serviceArguments.syncMode) {
			try {
				// Sync calls may block while polling, so from the main thread the call is refused
				// with code -4 instead.
				if (Looper.getMainLooper() == Looper.myLooper()) {
					serviceArguments.exception = new BusAccessException(-4,
							"callServiceSync cannot be called in main thread");
				} else {
					SyncServiceInvoker<T> invoker = new SyncServiceInvoker<T>(serviceArguments.bundle,
							serviceArguments.method, serviceArguments.classes, serviceArguments.args);
					serviceArguments.result = invoker.invoke(serviceArguments.waitForLoading);
				}
			} catch (Exception e) {
				serviceArguments.exception = e;
			}
		} else {
			// Async mode returns at once; the result reaches the callback set by useAsyncMode.
			new AsyncServiceInvoker<T>(serviceArguments.bundle, serviceArguments.method,
					serviceArguments.callback, serviceArguments.classes, serviceArguments.args).invoke();
		}
	}

	/**
	 * 向指定的Bundle发送消息
	 * 
	 * @param bundleToSearch
	 *            接收消息的bundle名
	 * @param message
	 * @param installIfRequired
	 *            为true时, 若bundle不存在则请求安装, 否则直接忽略
	 * @param callback
	 *            消息发送后的回调
	 */
	public <T> void sendMessage(final String bundleToSearch, final T message, boolean installIfRequired,
			final MessageCallback<T> callback) {

		// Sends the message as the only argument of the bundle's message-handling method; the
		// callback adapter passes on the bundle name, the result code and the original message.
		AsyncServiceInvoker<Void> invoker = new AsyncServiceInvoker<Void>(bundleToSearch, METHOD_NAME_HANDLE_MESSAGE,
				callback == null ? null : new CallbackEx<Void>() {
					@Override
					public void callResult(int result, Void notUsed) {
						callback.onMessageSent(bundleToSearch, result, message);
					}
				}, null, message);
		// This flag reaches the router's findService as the install request, so
		// installIfRequired=true asks the router to install a missing bundle.
		invoker.ignoreIfNotExist = !installIfRequired;
		invoker.invoke();
	}

	/**
	 * 预先加载bundle，但只加载
	 */
	public void preLoadBundle(String bundleName) {
		// Checking and adding under the same lock means two threads preloading the same name start
		// only one preload.
		synchronized (mPreLoadBundleSet) {
			if (mPreLoadBundleSet.contains(bundleName)) {
				return;
			}
			LogTools.getInstance().d(TAG, "Start to preload bundle: " + bundleName);
			mPreLoadBundleSet.add(bundleName);
		}
		// The preload method name stops the load chain once the bundle is connected, so no bundle
		// method runs.
		callService(bundleName, "mcloud_preload", null);
	}

	/**
	 * 调用bundle中的方法(异步执行)
	 * 
	 * @param bundle
	 *            bundle名或别名
	 * @param method
	 * @param callback
	 *            可以为null
	 * @param args
	 */
	public <T> void callService(String bundle, String method, Callback<T> callback, Object... args) {
		callService(bundle, method, callback, null, args);
	}

	public <T> void callService(String bundle, String method, final Callback<T> callback, Class[] classes,
			Object... args) {
		// Adapts the boolean-style callback: result code 0 becomes true, any other code false.
		callServiceEx(bundle, method, new CallbackEx<T>() {
			@Override
			public void callResult(int result, T resultData) {
				if (callback != null) {
					callback.callResult(result == 0, resultData);
				}
			}
		}, classes, args);
	}

	/**
	 * 调用bundle中的方法(异步执行)
	 * 
	 * @param bundle
	 * @param method
	 * @param callback
	 * @param args
	 */
	public <T> void callServiceEx(String bundle, String method, CallbackEx<T> callback, Object... args) {
		callServiceEx(bundle, method, callback, null, args);
	}

	/**
	 * 
	 * 使用Class[] 来指定参数类型，此方式适用于有多个重载方法时指定具体的重载方法
	 * 
	 * @param bundle
	 * @param method
	 * @param callback
	 * @param classes
	 * @param args
	 */
	public <T> void callServiceEx(String bundle, String method, CallbackEx<T> callback, Class[] classes, Object... args) {
		new AsyncServiceInvoker<T>(bundle, method, callback, classes, args).invoke();
	}

	/**
	 * 调用bundle中的方法并同步返回结果, 不能在主线程调用
	 * 
	 * @param bundle
	 *            bundle名或别名
	 * @param method
	 * @param args
	 * @return
	 * @throws Exception
	 */
	public <T> T callServiceSync(String bundle, String method, Object... args) throws Exception {
		return callServiceSync(bundle, method, null, args);
	}

	public <T> T callServiceSync(String bundle, String method, Class[] classes, Object... args) throws Exception {
		// Throws at once here, whereas the arguments-based path stores the same -4 error in the
		// arguments.
		if (Looper.getMainLooper() == Looper.myLooper()) {
			throw new BusAccessException(-4, "callServiceSync cannot be called in main thread");
		}

		SyncServiceInvoker<T> invoker = new SyncServiceInvoker<T>(bundle, method, classes, args);
		return invoker.invoke();
	}

	/**
	 * 调用bundle中的方法,并忽略调用前的加载等待
	 * 
	 * @param bundle
	 *            bundle名或别名
	 * @param method
	 * @param args
	 * @return
	 * @throws Exception
	 */
	public <T> T callServiceSyncNoWait(String bundle, String method, Object... args) throws Exception {
		return callServiceSyncNoWait(bundle, method, null, args);
	}

	public <T> T callServiceSyncNoWait(String bundle, String method, Class[] classes, Object... args) throws Exception {
		// Sync mode without waiting; the exception stored by callService is rethrown so callers
		// see the same behaviour as callServiceSync.
		CallServiceArguments<T> serviceArguments = new CallServiceArguments<T>(bundle, method, classes, args)
				.useSyncMode(false);
		callService(serviceArguments);
		if (serviceArguments.exception != null) {
			throw serviceArguments.exception;
		}
		return serviceArguments.result;
	}

	public <T> T callServiceDirectly(String bundle, String method, Object... args) {
		T resultData = null;
		// Starts an async preload the first time a name is seen, but the lookup below does not
		// wait for it.
		preLoadBundle(bundle);
		// Returns null when the bundle is not cached at this moment, when method is null, or when
		// invoke throws; the exception is only logged.
		BaseBundle baseBundle = mBundles.get(bundle);
		if (baseBundle != null) {
			if (method != null) {

				try {
					resultData = (T) baseBundle.invoke(method, args);
				} catch (Exception e) {
					LogTools.getInstance().e(TAG, "callServiceDirectly have an exception:", e);
				}
			}
		}
		return resultData;
	}

	/**
	 * 使用Class[] 来指定参数类型，此方式适用于有多个重载方法时指定具体的重载方法
	 */
	public <T> T callServiceDirectly(String bundle, String method, Class<?>[] classes, Object... args) {
		T resultData = null;
		preLoadBundle(bundle);
		BaseBundle baseBundle = mBundles.get(bundle);
		if (baseBundle != null) {
			if (method != null) {

				try {
					resultData = (T) baseBundle.invoke(method, classes, args);
				} catch (Exception e) {
					LogTools.getInstance().e(TAG, "callServiceDirectly have an exception:", e);
				}
			}
		}
		return resultData;
	}

	/**
	 * 将bundle的访问抽象出来，让使用者自定义bundle所属的classloader，和它实例化对象的方式
	 * 
	 * @param bundleName
	 *            bundleName
	 * @param bundlePath
	 *            bundlePath
	 */
	private BaseBundle createBundleInfo(String bundleName, String bundlePath) {
		// Delegates to the factory, which decides the bundle class and how the bundle path is
		// read.
		return mBundleFactory.createBundleInfo(bundleName, bundlePath);
	}

	/**
	 * 访问Bundle服务的基类, 需要实现如何加载一个bundle的过程
	 * 
	 */
	private abstract class AbstractServiceInvoker {
		/**
		 * Filled from the cache or by onFindBundleFinished and reused when loadBundleInfo
		 * re-enters after an asynchronous step.
		 */
		protected BaseBundle bundle;
		protected final String bundleName;
		protected final String method;
		protected final Class[] classes;
		protected final Object[] args;
		/**
		 * True asks the router only to find the bundle, false lets it install a missing one.
		 */
		public boolean ignoreIfNotExist;

		public AbstractServiceInvoker(String bundleName, String method, Class[] classes, Object... args) {
			this.bundleName = bundleName;
			this.method = method;
			this.classes = classes;
			this.args = args;
		}

		protected void loadBundleInfo() {
			// The cache is read only on the first pass; later passes keep the bundle already
			// found.
			if (bundle == null && mBundles != null) {
				synchronized (mBundles) {
					bundle = mBundles.get(bundleName);
				}
			}
			// A missing or invalid bundle sends the chain through the router; a valid one goes
			// straight to the connection check below.
			if ((bundle == null) || !bundle.isValidate()) {
				// 本地未发现Bundle, 需要连接远程获取
				IBusRouterService router = mRouterService.getService();
				// No router connection yet: either build the router in this process or connect to
				// it and retry once connected.
				if (router == null) {
					if (!PluginUtils.isPluginIndependentProcessMode()) {
						// 若不支持独立进程模式, 那么在本进程中创建router
						BusRouterService service = new BusRouterService();
						// Runs the service's lifecycle by hand so its binder can be used
						// in-process; the application context must be the runtime application
						// class for attachApplication.
						service.onCreate();
						service.attachApplication((MCloudRunTime) (mContext.getApplicationContext()));
						IBinder iservice = service.onBind(null);
						// A binder that is not the router stub fails the call with -2; otherwise
						// the connector stores it and loading starts again.
						if (iservice != null && (iservice instanceof IBusRouterService.Stub)) {
							mRouterService.setService(((IBusRouterService.Stub) iservice));
							loadBundleInfo();
						} else {
							onBundleLoadFaild(new BusAccessException(-2,
									"failed to connect with router"));
						}
					} else {
						// Any non-zero connect result is reported as -2, so callers see one code
						// for every router connection failure.
						mRouterService.connect(new CallbackEx<IBusRouterService>() {
							@Override
							public void callResult(int result, IBusRouterService resultData) {
								onConnectRouterResult(result == 0 ? 0 : -2);
							}
						});
					}
				} else {
					try {
						// The router answers through a binder callback, possibly on another
						// thread, which carries on in onFindBundleFinished.
						router.findService(bundleName, !ignoreIfNotExist, new IBusRouterCallback.Stub() {
							@Override
							public void onFindServiceResult(String path, int result) throws RemoteException {
								onFindBundleFinished(path, result);
							}
						});
					} catch (RemoteException e) {
						LogTools.getInstance().e(TAG, "failed to call findService from router", e);
						onFindBundleFinished(null, -2);
					}
				}
			} else {
				// Preload marks the bundle for smart loading before connecting; on success the
				// chain re-enters and reaches the loaded branch.
				if (!bundle.isConnected()) {
					// 尚未连接bundle, 连接成功后重新加载
					bundle.setIsSmartLoad("mcloud_preload".equals(method));
					bundle.connect(mContext, new CallbackEx<Void>() {
						@Override
						public void callResult(int result, Void resultData) {
							onConnectBundleResult(result);
						}
					});
				} else if (!"mcloud_preload".equals(method)) {
					// 预加载时只加载bundle, 不执行方法
					onBundleLoaded(bundle, method, classes, args);
				}
			}
		}

		/**
		 * 当连接到router时, 此方法中调用加载
		 * 
		 * @param result
		 */
		void onConnectRouterResult(int result) {
			// Success re-runs loadBundleInfo, which now has a router and goes on to findService.
			if (result == 0) {
				loadBundleInfo();
			} else {
				onBundleLoadFaild(new BusAccessException(result, "failed to connect with router"));
			}
		}

		/**
		 * A non-zero router result fails the call with that code and the bundle name.
		 */
		private void onFindBundleFinished(String bundlePath, int result) {
			if (result != 0) {
				onBundleLoadFaild(new BusAccessException(result, "failed to find bundle with name " + bundleName));
			} else {
				// 同步访问缓存, 避免并发回调重复创建bundle
				synchronized (mBundles) {
					// Another invoker may have cached the bundle meanwhile, so the entry is
					// re-read under the lock and created only if still missing.
					bundle = mBundles.get(bundleName);
					if (bundle == null) {
						// 缓存中没有, 创建新的bundle
						LogTools.getInstance().w(TAG,
								"creating bundle: " + bundleName + " from: " + bundlePath + " to: " + mBundles);
						bundle = createBundleInfo(bundleName, bundlePath);
						mBundles.put(bundleName, bundle);
					}
				}
				// Null here means the factory returned no bundle, reported as -1.
				if (bundle == null) {
					onBundleLoadFaild(new BusAccessException(-1, "failed to find bundle with name "
							+ bundleName));
				} else {
					loadBundleInfo();
				}
			}
		}

		private void onConnectBundleResult(int result) {
			if (result == 0) {
				loadBundleInfo();
			} else {
				onBundleLoadFaild(new BusAccessException(result, "failed to connect with bundle: " + bundleName));
			}
		}

		/**
		 * bundle加载失败时
		 * 
		 * @param result
		 */
		protected abstract void onBundleLoadFaild(BusAccessException result);

		/**
		 * bundle成功加载时
		 */
		protected abstract void onBundleLoaded(BaseBundle bundle, String method, Class[] classes, Object... args);
	}

	/**
	 * 同步调用bundle中的方法
	 * 
	 */
	private class SyncServiceInvoker<T> extends AbstractServiceInvoker {
		/**
		 * Shadows the base field: only onBundleLoaded sets it, so invoke waits for a fully loaded
		 * bundle, not for a cache hit.
		 */
		private volatile BaseBundle bundle;
		private volatile BusAccessException exception;

		public SyncServiceInvoker(String bundleName, String method, Class[] classes, Object... args) {
			super(bundleName, method, classes, args);
		}

		public T invoke() throws Exception {
			return invoke(true);
		}

		/**
		 * Starts the load chain, which may finish inside this call or later on other threads that
		 * set bundle or exception.
		 */
		public T invoke(boolean waitForRuntimeLoading) throws Exception {
			loadBundleInfo();
			// 等待bundle加载完成或失败
			while (waitForRuntimeLoading && bundle == null && exception == null) {
				// Polls every 50 ms with no time limit until the chain reports success or failure.
				Thread.sleep(50);
			}

			// Reached without waiting when the chain did not finish during loadBundleInfo;
			// reported as -103.
			if (bundle == null && exception == null) {
				exception = new BusAccessException(-103, "bundle [" + bundleName + "] not loaded");
			}

			if (exception != null) {
				throw exception;
			}

			// A null method only loads the bundle and returns null.
			if (method != null) {
				return (T) bundle.invoke(method, classes, args);
			}
			return null;
		}

		@Override
		protected void onBundleLoadFaild(BusAccessException result) {
			// A null failure is replaced with -1 so invoke always has an exception to throw.
			exception = result == null ? new BusAccessException(-1, "unknown") : result;
		}

		@Override
		protected void onBundleLoaded(BaseBundle bundle, String method, Class[] classes, Object... args) {
			// Only the bundle is kept; invoke uses its own method and arguments for the call.
			this.bundle = bundle;
		}

	}

	/**
	 * 异步调用bundle中的方法, 结果通过回调返回
	 * 
	 */
	private class AsyncServiceInvoker<T> extends AbstractServiceInvoker {
		private final CallbackEx<T> callback;
		/**
		 * Recorded at invoke time and decides whether notifyCallback posts to the main thread.
		 */
		private boolean calledInUIThread;
		private BusAccessException exception;

		public AsyncServiceInvoker(String bundleName, String method, CallbackEx<T> callback, Class[] classes,
				Object... args) {
			super(bundleName, method, classes, args);
			this.callback = callback;
		}

		private String mCallStack;

		/**
		 * In debug builds keeps the caller's stack, skipping this method's own frame, so a later
		 * load failure can be logged with where the call came from.
		 */
		public AsyncServiceInvoker<T> recordCallStack() {
			if (BuildConfig.DEBUG) {
				StringBuilder s = new StringBuilder();
				StackTraceElement[] trace = new Exception().getStackTrace();
				if (trace != null && trace.length > 1) {
					for (int i = 1; i < trace.length; i++) {
						s.append("\tat ").append(trace[i]).append('\n');
					}
				}
				mCallStack = s.toString();
			}
			return this;
		}

		public void invoke() {

			recordCallStack();
			// Must be set before loadBundleInfo, since the chain may notify the callback before
			// invoke returns.
			calledInUIThread = Looper.myLooper() == Looper.getMainLooper();

			loadBundleInfo();
		}

		@Override
		protected void onBundleLoadFaild(BusAccessException result) {
			exception = result;
			// Reports the failure code, or 0 when no exception is given.
			notifyCallback(result == null ? 0 : result.getErrorCode(), null);
			if (mCallStack != null) {
				LogTools.getInstance().i(
						TAG,
						"Failed to call bundle caused by [" + result.getErrorMessage() + "]\nOriginal Call Stack:\n"
								+ mCallStack);
			}
		}

		private BusAccessException recordException(Exception e) {
			String bundleInfo = bundleName + (bundle == null ? "" : ("(" + bundle.getClass().getSimpleName() + ")"));
			// Keeps the first exception; later failures are only logged, and the first one is
			// wrapped with code -201 and the bundle name.
			if (!(exception instanceof BusAccessException)) {
				exception = BusAccessException.from(e, -201, "failed to invoke method [" + method
						+ "] in bundle: " + bundleInfo);
			}
			LogTools.getInstance().e(TAG, "failed to callService: " + bundleInfo + ":" + method, e);
			return exception;
		}

		@Override
		protected void onBundleLoaded(final BaseBundle bundle, final String method, final Class[] classes,
				final Object... args) {

			// Methods the bundle marks as async get a callback as an extra first argument and
			// report their result themselves.
			if (bundle.hasAsyncMethod(method)) {
				// 异步方法, 将回调作为第一个参数传入
				try {
					// With args ("x", 3) the call receives (callback, "x", 3); the method runs on
					// the current thread.
					Object[] newArgs = new Object[args.length + 1];
					newArgs[0] = new CallbackEx<T>() {
						@Override
						public void callResult(int result, T resultData) {
							LogTools.getInstance().i(TAG,
									"callback notified by [" + bundleName + "::" + method + "]");
							notifyCallback(result, resultData);
						}
					};
					// If the call throws before the bundle calls back, the callback is notified
					// here with the recorded error code.
					System.arraycopy(args, 0, newArgs, 1, args.length);
					bundle.invoke(method, classes, newArgs);
				} catch (Exception e) {
					recordException(e);
					notifyCallback(exception.getErrorCode(), null);
				}
				return;
			}

			// 在线程池中执行方法, 并回调结果
			mExecutor.execute(new Runnable() {
				@Override
				public void run() {
					// Runs on the shared pool; a null method skips the invoke and reports success
					// with a null result.
					T resultData = null;
					try {
						if (method != null) {
							resultData = (T) bundle.invoke(method, classes, args);
						}
					} catch (Exception e) {
						recordException(e);
					}
					// Code 0 means success; any exception recorded by this invoker turns it into
					// that exception's error code.
					notifyCallback(exception != null ? exception.getErrorCode() : 0, resultData);
				}
			});
		}

		private void notifyCallback(final int result, final T notUsed) {
			// 所有操作, 该回调! 但有可能未提供回调(例如: preload)
			if (this.callback != null) {
				// Callers on the main thread get the result posted back to the main thread.
				if (calledInUIThread) {
					final int codeToPost = result;
					final T resultToPost = notUsed;
					mMainHandler.post(new Runnable() {
						@Override
						public void run() {
							callback.callResult(codeToPost, resultToPost);
						}
					});
				} else {
					// Otherwise the callback runs on whichever thread produced the result: the
					// caller, the pool, or a binder thread.
					callback.callResult(result, notUsed);
				}
			}
		}
	}
}
