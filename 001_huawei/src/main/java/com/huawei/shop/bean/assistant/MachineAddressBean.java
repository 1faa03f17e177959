/*
 * Wraps one public string with no accessors, so callers read and write it directly.
 */
package com.huawei.shop.bean.assistant;

public class MachineAddressBean {
    public String machineAddress;//: 机器寄回地址
}
