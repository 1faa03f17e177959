/*
 * Callback contract for changing the selected menu entry between two values.
 */
package com.huawei.shop.fragment.assistant;

/**
 * 通过接口来修改 选中的树形目录
 */
public interface ChangeMenuStypeListener {

    public void ChangeMenuStype(String brfore,String after);
}
