/*
 * Describes one document menu option: its label and two int image ids, one for the normal state
 * and one for the pressed state.
 */
package com.huawei.shop.bean;

/**
 * @Description 单据菜单选项
 */

public class DocumentMenuItemBean {

    private String itemName;///选项名字
    /**
     * Images are stored as int ids that read 0 until set. The class never resolves or checks them.
     */
    private int nomalImage; //常态下背景
    private int pressImage;//焦点下背景

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getNomalImage() {
        return nomalImage;
    }

    public void setNomalImage(int nomalImage) {
        this.nomalImage = nomalImage;
    }

    public int getPressImage() {
        return pressImage;
    }

    public void setPressImage(int pressImage) {
        this.pressImage = pressImage;
    }


}
