/*
 * Same shape as EventMsg, a path plus an int photo flag, but a distinct class. The two are
 * therefore not interchangeable wherever one specific type is expected.
 */
package com.huawei.shop.bean;

/**
 * @Description magngerFragment EventBus消息
 */

public class ManagerEventMsg {
    private String path;
    private int toShowPhoto;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getToShowPhoto() {
        return toShowPhoto;
    }

    public void setToShowPhoto(int toShowPhoto) {
        this.toShowPhoto = toShowPhoto;
    }
}
