package com.huawei.it.hwa.android.util;

/**
 * SDK数据特征收集的配置信息
 * 
 */

public class StatConfig {
	//数据文件的名称
	public static String statFileName = "hwa_sdk_stat";
	//多长时间不上报，就算生成新的会话
	public static long sessionTimeoutMillis = 30 * 60 * 1000;
	//是否启用统计
	public static boolean enabled = true;
	//线程同步锁
	public static final Object LOCK = new Object();

}
