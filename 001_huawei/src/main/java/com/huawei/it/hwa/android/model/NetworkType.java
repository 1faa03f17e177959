/*
 * Lists four network classes: no connection, 2G, 3G and Wi-Fi.
 */
package com.huawei.it.hwa.android.model;

/**
 * 网络制式类型
 *
 */
public enum NetworkType {
	NotReachable,TwoG,ThreeG,Wifi;
}
