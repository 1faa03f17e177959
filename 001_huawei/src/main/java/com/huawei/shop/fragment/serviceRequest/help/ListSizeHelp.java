/*
 * Holds three record counts in one lazily created singleton: pending, closed and document lists.
 * Every caller of getInstance reads and writes the same fields. Each count is a plain int that
 * starts at zero and keeps its value until a setter overwrites it.
 */
package com.huawei.shop.fragment.serviceRequest.help;

public class ListSizeHelp {

    private int  pendingSize;     // 我的待办 的 记录数
    private int closeSize;      // 我的关闭 的 记录数
    private int documentSize;   // 我的单据 的 记录数

    public int getPendingSize() {
        return pendingSize;
    }

    public void setPendingSize(int pendingSize) {
        this.pendingSize = pendingSize;
    }

    public int getCloseSize() {
        return closeSize;
    }

    public void setCloseSize(int closeSize) {
        this.closeSize = closeSize;
    }

    public int getDocumentSize() {
        return documentSize;
    }

    public void setDocumentSize(int documentSize) {
        this.documentSize = documentSize;
    }

    private static ListSizeHelp instance;
    private ListSizeHelp() {

    }
    /**
     * The first call creates the instance and later calls return that same object, so a count set
     * by one screen is what every other reader sees.
     */
    public static ListSizeHelp getInstance() {
        if (instance == null) {
            instance = new ListSizeHelp();
        }
        return instance;
    }
}
