/*
 * Holds state that every fragment of this appellate order flow shares through static fields: an
 * order cache bean, an AcceptCheck object and a list position. onCreate creates the two objects
 * only when they are still null, so the first subclass created allocates them and later ones reuse
 * the same instances until other code clears them.
 */
package com.huawei.shop.fragment.assistant.appellate;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.huawei.shop.bean.AcceptCheck;
import com.huawei.shop.bean.assistant.AppellateOrderCacheBean;
import com.huawei.shop.fragment.PicBaseFragment;

public class AppellateOrderBaseFragment extends PicBaseFragment {

    public static AppellateOrderCacheBean appellateOrderCacheBean;
    public static AcceptCheck acceptCheck;
    private static int listPosition;

    public int getListPosition() {
        return listPosition;
    }

    /**
     * The position is static, so setting it through any instance changes what getListPosition
     * returns on every other instance.
     */
    public void setListPosition(int listPosition) {
        AppellateOrderBaseFragment.listPosition = listPosition;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initdata();
        initAcceptCheck();
    }


    private AppellateOrderCacheBean initdata(){
        if (appellateOrderCacheBean==null){
            appellateOrderCacheBean = new AppellateOrderCacheBean();
        }
        return appellateOrderCacheBean;
    }

    private AcceptCheck initAcceptCheck(){
        if (acceptCheck==null){
            acceptCheck = new AcceptCheck();
        }
        return acceptCheck;
    }
}
