/*
 * Maps a page number to one of three navigation calls on the search page view.
 */
package com.huawei.shop.fragment.search.presenter;

import android.content.Context;

import com.huawei.shop.fragment.search.view.SearchPageChangeView;

public class SearchPageChangePresenterImpl implements SearchPageChangePresenter {
    private Context context;
    private SearchPageChangeView searchPageChangeView;

    public SearchPageChangePresenterImpl(Context context, SearchPageChangeView searchPageChangeView) {
        this.context = context;
        this.searchPageChangeView = searchPageChangeView;
    }

    @Override
    public void toPage(int pageNumber) {
        if (pageNumber == 0) {
            searchPageChangeView.toDocumentPage();          //去物料和SN的界面
        } else if (pageNumber == 1) {   //去权益查询界面
            searchPageChangeView.toInviolablerPage();
        } else if (pageNumber == 2) {   //去零件和附表界面
            searchPageChangeView.toAttachMentPage();
        }
    }
}
