/*
 * Pairs an engineer identifier with a display name as two public strings set directly.
 */
package com.huawei.shop.bean.assistant;

public class EngineerBean {
    public String engineerId;
    public String engineerName;
}
