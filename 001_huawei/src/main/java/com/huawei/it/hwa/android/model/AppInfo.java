/*
 * Plain bean holding an app's key, version, package name, channel id and an int sequence, with no
 * logic beyond field access.
 */
package com.huawei.it.hwa.android.model;

/**
 * App 属性基本信息对象
 */
public class AppInfo {

    	/**
    	 * app的key
    	 */
    	private String appKey;
    	/**
    	 * app 的版本
    	 */
        private String appVersion;
        /**
         * 应用包名
         */
        private String packageName;
        /**
         * 渠道号
         */
        private String channelId;
        /**
         * 统计版本
         */
        private int sequence;
        
		public String getAppKey() {
			return appKey;
		}
		
		/**
		 * Sequence is a primitive int, so it reads 0 until this setter is called.
		 */
		public void setSequence(int sequence) {
			this.sequence = sequence;
		}
		public void setAppKey(String appKey) {
			this.appKey = appKey;
		}
		public String getAppVersion() {
			return appVersion;
		}
		public void setAppVersion(String appVersion) {
			this.appVersion = appVersion;
		}
		public String getPackageName() {
			return packageName;
		}
		public String getChannelId() {
			return channelId;
		}
		public int getSequence() {
			return sequence;
		}
}
