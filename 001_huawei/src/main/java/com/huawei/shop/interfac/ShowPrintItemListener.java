package com.huawei.shop.interfac;

/**
 * Single boolean callback; true means the print item should be shown.
 */
public interface ShowPrintItemListener {

	/**
	 * 是否显示检测单
	 * 
	 * @param isShowPrintItem 是否显示
	 */
	public void isShowDetectioned(boolean isShowPrintItem);
}
