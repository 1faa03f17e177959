package com.huawei.it.hwa.android.mobstat;

import android.content.Context;

import com.huawei.it.hwa.android.model.NetworkType;
import com.huawei.it.hwa.android.model.ReportPolicy;
import com.huawei.it.hwa.android.util.Base64Coder;
import com.huawei.it.hwa.android.util.StatPoster;
import com.huawei.it.hwa.android.util2.LogUtil;
import com.huawei.it.hwa.model.Batch;
import com.huawei.shop.utils.configuration.AppConfiguration;
import com.huawei.shop.utils.proxy.ShopProxyUrl;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Send settings and the sender: the kept records go to the shop server's statistics path as one
 * Batch, when the policy says, and at once for records reported with force.
 */
public class SenderConfig extends PreferenceStore {

	/** Statistics path on the shop server (ShopProxyUrl.getProxy(), setting proxy_url). */
	public static final String STAT_PATH = "/hwa/stat";

	private static SenderConfig instance = new SenderConfig();
	public static SenderConfig getInstance() {
		return instance;
	}

	// A daemon thread, so a pending send never keeps the process alive.
	private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "hwa-sender");
			thread.setDaemon(true);
			return thread;
		}
	});
	private String appKey;
	private int delaySeconds;
	// Exception logs are recorded only while this is on (StatService.EXCEPTION_LOG).
	private boolean on;
	private boolean onlyWifi;
	private ReportPolicy policy = ReportPolicy.APP_START;
	// Hours between sends for SET_TIME_INTERVAL.
	private int interval = 1;
	// Set by start; nothing is sent before.
	private volatile Context context;

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getAppKey() {
		return appKey;
	}

	/** Seconds from start to the first send. */
	public void setLogSenderDelayed(int delay) {
		this.delaySeconds = delay;
	}

	public void setOn(boolean on) {
		this.on = on;
	}

	public boolean isOn() {
		return on;
	}

	public void setOnlyWifi(boolean onlyWifi) {
		this.onlyWifi = onlyWifi;
	}

	public void setSendLogStrategy(ReportPolicy policy, int interval, boolean wifiOnly) {
		this.policy = policy;
		this.interval = interval;
		this.onlyWifi = wifiOnly;
	}

	public void setSendStrategy(ReportPolicy policy) {
		this.policy = policy;
	}

	public String getStatUrl(Context context) {
		try {
			AppConfiguration.getInstance().loadSystemConfig(context);
		} catch (IOException e) {
			LogUtil.logError("container.properties:" + e.toString());
		}
		return ShopProxyUrl.getProxy() + STAT_PATH;
	}

	/**
	 * APP_START sends once after the delay; ONCE_A_DAY checks hourly and sends on a day not yet
	 * sent; SET_TIME_INTERVAL sends every interval hours.
	 */
	synchronized void start(Context context) {
		if (this.context != null)
			return;
		this.context = context;
		Runnable send = new Runnable() {
			@Override
			public void run() {
				send(SenderConfig.this.context, policy == ReportPolicy.ONCE_A_DAY);
			}
		};
		if (policy == ReportPolicy.APP_START)
			executor.schedule(send, delaySeconds, TimeUnit.SECONDS);
		else
			executor.scheduleWithFixedDelay(send, delaySeconds, TimeUnit.HOURS.toSeconds(
					policy == ReportPolicy.ONCE_A_DAY ? 1 : Math.max(interval, 1)), TimeUnit.SECONDS);
	}

	/** For records reported with force; kept until start when reported before. */
	void sendNow(final Context context) {
		if (this.context == null)
			return;
		executor.execute(new Runnable() {
			@Override
			public void run() {
				send(context, false);
			}
		});
	}

	private void send(Context context, boolean onceADay) {
		String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
		if (onceADay && today.equals(getString(context, "last_send_day", null)))
			return;
		if (onlyWifi && DeviceReporter.getNetworkType(context) != NetworkType.Wifi)
			return;
		Batch batch = EventRecorder.getInstance().load(context);
		int count = batch.getItems().size();
		if (count == 0)
			return;
		// The Batch goes as Base64 text; StatPoster sends that text Base64-encoded once more.
		String data = new Base64Coder().encode(batch.toByteArray());
		if (StatPoster.postData(getStatUrl(context), data).isSuccess()) {
			EventRecorder.getInstance().remove(context, count);
			putString(context, "last_send_day", today);
		}
	}
}
