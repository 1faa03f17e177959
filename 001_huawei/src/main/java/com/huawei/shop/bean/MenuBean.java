/*
 * Wraps the main menu as a list of ItemBean entries; the list is null until setMenu is called.
 */
package com.huawei.shop.bean;

import java.util.ArrayList;

/**
 * @Description 主菜单实体类
 */

public class MenuBean {
    private ArrayList<ItemBean> menu;

    public ArrayList<ItemBean> getMenu() {
        return menu;
    }

    public void setMenu(ArrayList<ItemBean> menu) {
        this.menu = menu;
    }


}
