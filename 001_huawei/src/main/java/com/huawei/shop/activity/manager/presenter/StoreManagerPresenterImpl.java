/*
 * Turns a clicked view id from the store manager screen into the matching switch call on the view
 * it was built with. The presenter holds only that view reference. Each listed id reaches exactly
 * one view method, and any other id returns without touching the view.
 */
package com.huawei.shop.activity.manager.presenter;

import com.huawei.shop.activity.manager.view.StoreManagerView;
import com.huawei.shop.main.R;

public class StoreManagerPresenterImpl implements StoreManagerPresenter{

    private StoreManagerView storeManagerView;

    /**
     * The view is dereferenced directly when an id matches, so it must be non-null before
     * switchChosePager runs with a known id.
     */
    public StoreManagerPresenterImpl(StoreManagerView view){
        storeManagerView = view;
    }

    @Override
    public void switchChosePager(int id) {
        if(id ==R.id.store_manager_head_area){
            storeManagerView.switchOneselfInfo();
        }else if(id ==R.id.store_manage_service_request){
            storeManagerView.switchServiceRequest();
         }else if(id ==R.id.store_manage_dashboard){
            storeManagerView.switchDashboard();
        }else if(id ==R.id.store_manage_member_info){
            storeManagerView.switchEmployeeInfo();
        } else if(id ==R.id.store_manage_store_search){
            storeManagerView.switchSearch();
        }else if(id ==R.id.store_manage_sweep){
            storeManagerView.switchSweepAccuracy();
        }else if(id ==R.id.store_setting){
            storeManagerView.switchSettings();
        }
    }
}
