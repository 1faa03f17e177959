/*
 * Contract LogFile uses to turn each "w" log segment into bytes.
 */
package com.huawei.shop.utils.log;

/**
 * FileName   ：IEncryptLog.java
 * <p> ====================文件注解====================
 * Description:加密类接口
 * =============================================
 */
public interface IEncryptLog {
	
	byte[] encrypt(String content);

	void crash();
}
