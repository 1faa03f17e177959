/*
 * A message carrying a file path and an int flag about showing a photo. The flag is 0 and the path
 * null until each is set.
 */
package com.huawei.shop.bean;

/**
 * @Description EventBus消息
 */

public class EventMsg {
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
