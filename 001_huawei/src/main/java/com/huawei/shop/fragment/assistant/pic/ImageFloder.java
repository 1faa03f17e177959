/*
 * Holds one album folder's path, its first image's path and its list of images.
 */
package com.huawei.shop.fragment.assistant.pic;

import java.util.ArrayList;

/**
 * 一个相册文件夹：路径、第一张图片及其中的图片
 */
public class ImageFloder {

	public ArrayList<ImageItem> images;
	private String dir;
	private String firstImagePath;

	public void setDir(String dir) {
		this.dir = dir;
	}

	public void setFirstImagePath(String firstImagePath) {
		this.firstImagePath = firstImagePath;
	}
}
