/*
 * Contract for switching the search screen to a numbered page.
 */
package com.huawei.shop.fragment.search.presenter;

public interface SearchPageChangePresenter {
    void toPage(int pageNumber);
}
