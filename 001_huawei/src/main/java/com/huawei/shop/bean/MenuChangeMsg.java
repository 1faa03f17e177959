/*
 * Carries one step number as a plain int, which reads 0 until setMenuId is called.
 */
package com.huawei.shop.bean;

/**
 * @Description EventBus消息：切换受理单步骤菜单（menuId 0..6）
 */

public class MenuChangeMsg {
    private int menuId;

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

}
