/*
 * Three callbacks, one per target page: document, attachment and inviolabler.
 */
package com.huawei.shop.fragment.search.view;

public interface SearchPageChangeView {
    void toDocumentPage();

    void toAttachMentPage();

    void toInviolablerPage();

}
