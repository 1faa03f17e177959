/*
 * Wraps a list of clerks. Serializing it also needs the actual List implementation to be
 * serializable.
 */
package com.huawei.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 店员
 */

public class ClerkListBean implements Serializable {
    public List<ClerkInfoBean> clerkListBean;
}
