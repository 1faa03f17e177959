package com.huawei.shop.common;

/** Convenience class that exposes resources stronger typed. */
public final class R {

  public static final class string {
    public static final int app_name = 0x7f0a02c1;
  }
}
