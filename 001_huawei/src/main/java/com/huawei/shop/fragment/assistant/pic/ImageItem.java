/*
 * Pairs an image's file path with its name; as a Serializable, it can be placed in a Bundle or
 * Intent.
 */
package com.huawei.shop.fragment.assistant.pic;

import java.io.Serializable;

public class ImageItem implements Serializable{
	private static final long serialVersionUID = 1L;
	public String path;
	public String imgName;
	
	public ImageItem(String path, String imgName){
		this.path = path;
		this.imgName = imgName;
	}
}
