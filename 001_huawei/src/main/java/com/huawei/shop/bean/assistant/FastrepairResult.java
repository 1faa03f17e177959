/*
 * Pairs a numeric fast-repair result id, defaulting to 0, with its display name.
 */
package com.huawei.shop.bean.assistant;

public class FastrepairResult {
    public int fastrepairResultId;
    public String fastrepairResultName;
}
