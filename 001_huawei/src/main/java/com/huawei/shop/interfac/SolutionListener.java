/*
 * Single callback that hands the implementer a file name through downLoadPic.
 */
package com.huawei.shop.interfac;

public interface SolutionListener {
	public void downLoadPic(String fileName);
}
