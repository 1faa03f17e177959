/*
 * Single callback that hands a string-to-string map to the implementer.
 */
package com.huawei.shop.interfac;

import java.util.Map;

public interface CountryMapInterface {
	public void callback(Map<String, String> data);

}
