/*
 * Plain data holder for one report's device snapshot: network type, report time, device
 * identifiers, model, screen, OS, locale, carrier, network addresses, app version, channel and
 * session fields. It only stores and returns values. Nothing here checks or converts them, so
 * callers must fill each field before the object is used.
 */
package com.huawei.it.hwa.android.model;

/**
 * 当前设备终端信息
 */
public class DeviceInfo {

	/**
	 * 终端的网络制式
	 */
	private int netType;
	
	/**
	 * 此次上报时间的毫秒钟
	 */
	private long timestamp;
	
	/**
	 * 设备底层的唯一标识
	 */
	private String deviceId;

	/**
	 * 设备手机型号
	 */
	private String deviceModel;
	/**
	 * 分辨率, 如 320*480
	 */
	private String resolution;
	/**
	 * 终端屏幕密度
	 */
	private int screenDensity;
	/**
	 * 终端操作系统版本, 如2.1, 1.6<br>
	 */
	private String osVersion;
	/**
	 * 终端网络user agent<br>
	 */
	private String userAgent;
	/**
	 * 运营商信息<br>
	 */
	private String carrier;
	/**
	 * 国家编码
	 */
	private String country;
	
	/**
	 * 系统语言<br>
	 */
	private String language;

	/**
	 *  设备imei信息
	 */
	private String imei;
	/**
	 *  设备imsi信息
	 */
	private String imsi;
	/**
	 * 手机的mac地址
	 */
	private String macAddress;
	/**
	 * 手机连网ip
	 */
	private String ipAddress;

	/**
	 * 当前应用 的app版本号
	 */
	private String appVersion;
	
	/**
	 * 渠道id
	 */
	private String channel;
	/**
	 * 会话
	 */
	private String sessionId;
	/**
	 * 会话的状态
	 */
	private int status;
	/**
	 * 令牌
	 */
	private String token;
	/**
	 * Network type is kept as a bare int, so this class does not tie its value to the NetworkType
	 * enum.
	 */
	public int getNetType() {
		return netType;
	}
	public void setNetType(int netType) {
		this.netType = netType;
	}
	/**
	 * The timestamp is in milliseconds and stays 0 until set, so a report built without calling
	 * this carries time 0.
	 */
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public String getDeviceModel() {
		return deviceModel;
	}
	/**
	 * Screen density is an int with default 0, which is also what a reader sees if it was never
	 * set.
	 */
	public void setScreenDensity(int screenDensity) {
		this.screenDensity = screenDensity;
	}
	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}
	public String getOsVersion() {
		return osVersion;
	}
	/**
	 * Session status is a plain int; this class gives no meaning to its values and applies no
	 * range check.
	 */
	public void setStatus(int status) {
		this.status = status;
	}
	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}
	public long getTimestamp() {
		return timestamp;
	}
	public void setImei(String imei) {
		this.imei = imei;
	}
	public String getImei() {
		return imei;
	}
	public void setImsi(String imsi) {
		this.imsi = imsi;
	}
	public String getImsi() {
		return imsi;
	}
	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}
	public String getMacAddress() {
		return macAddress;
	}
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
	public String getIpAddress() {
		return ipAddress;
	}
	/**
	 * App version and channel are stored here as well as in AppInfo, and nothing in this class
	 * keeps the two copies in step.
	 */
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
	public String getAppVersion() {
		return appVersion;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public String getChannel() {
		return channel;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public String getLanguage() {
		return language;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public String getCountry() {
		return country;
	}
	public void setResolution(String resolution) {
		this.resolution = resolution;
	}
	public String getCarrier() {
		return carrier;
	}
	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}
	public String getResolution() {
		return resolution;
	}
	/**
	 * The token is stored as given, including null.
	 */
	public void setToken(String token) {
		this.token = token;
	}
	public int getScreenDensity() {
		return screenDensity;
	}
	public String getUserAgent() {
		return userAgent;
	}
	public String getSessionId() {
		return sessionId;
	}
	public int getStatus() {
		return status;
	}
	public String getToken() {
		return token;
	}
	
	
}
