/*
 * Single callback that passes an int visibility value for the implementer to apply.
 */
package com.huawei.shop.interfac;

public interface HintViewListener {

	public abstract void setViewVisibility(int visibility);
}
