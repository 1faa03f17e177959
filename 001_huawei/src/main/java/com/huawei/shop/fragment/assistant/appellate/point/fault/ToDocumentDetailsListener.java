/*
 * Callback contract for opening a document's details by its service number.
 */
package com.huawei.shop.fragment.assistant.appellate.point.fault;

public interface ToDocumentDetailsListener {
    void TurnDocumentDetails(String srno);
}
