/*
 * Eager singleton that holds the list of base-data URLs for the cache service and the file cache.
 * Each entry is the current proxy prefix plus a fixed endpoint path and query. The list stays null
 * until init is called, and getBasicUrlList hands out the same live list to every caller.
 */
package com.huawei.shop.service;

import com.huawei.shop.utils.proxy.ShopNetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存数据url
 */
public class BasicDataSupport {
    /**
     * Created when the class loads, so getInstance never returns null, although basicUrlList may
     * still be null.
     */
    private static BasicDataSupport instance = new BasicDataSupport();
    /**
     * Package-visible and replaced by each init call. A caller that kept the old list keeps the
     * old proxy prefix.
     */
    List<String> basicUrlList;

    private BasicDataSupport() {
    }

    public static BasicDataSupport getInstance() {
        return instance;
    }

    /**
     * Rebuilds the list on every call, taking the proxy prefix as it is at that moment. Every
     * entry already carries a query starting "?&", which BasicDataService extends with
     * "&timespan=..." and the cache strips at "?" when matching.
     */
    protected void init() {
        basicUrlList = new ArrayList<String>();
        // 获取省市接口
        basicUrlList.add(ShopNetworkUtils.getShopProxy()
                + "services/dispatch/secured/ccp/EN/base/getProvinceAndCity/1?&langId=2052");


        // 获取国籍
        basicUrlList.add(ShopNetworkUtils.getShopProxy()
                + "services/dispatch/secured/ccp/EN/base/getCountry/1?&langId=2052");

        // 获取暂不修理原因Giveuprepairreason
        basicUrlList.add(ShopNetworkUtils.getShopProxy()
                + "services/dispatch/secured/ccp/EN/base/getGiveuprepairreason/1?&langId=2052");

        // 获取结单方式枚举
        basicUrlList.add(ShopNetworkUtils.getShopProxy()
                + "services/dispatch/secured/ccp/EN/base/getScsentencestate/1?&langId=2052");

        // Product model list.
        basicUrlList.add(ShopNetworkUtils.getShopProxy()
                + "services/dispatch/secured/ccp/EN/base/getProductModel/1?&langId=2052");

        //获取业务类别
        basicUrlList.add(ShopNetworkUtils.getShopProxy()
                + "services/dispatch/secured/ccp/EN/base/getSrCategoryAndType/1?&langId=2052&srCategoryCode=4");

        // Same endpoint and parameters as the entry above, in a different order. Cut at "?", both
        // give the same cache key, but BasicDataService fetches each one separately.
        basicUrlList.add(ShopNetworkUtils.getShopProxy()
                + "services/dispatch/secured/ccp/EN/base/getSrCategoryAndType/1?&srCategoryCode=4&langId=2052");

        // Fast repair result enumeration.
        basicUrlList.add(ShopNetworkUtils.getShopProxy()
                + "services/dispatch/secured/ccp/EN/base/getFastrepairResult/1?&langId=2052");

        //结单枚举

        basicUrlList.add(ShopNetworkUtils.getShopProxy()
                + "services/dispatch/secured/ccp/EN/base/getScsentencestateAndRepairplan/1?&langId=2052");

        // User fault type enumeration.
        basicUrlList.add(ShopNetworkUtils.getShopProxy()
                + "services/dispatch/secured/ccp/EN/base/getUserFaultType/1?&langId=2052");

        // Solution enumeration.
        basicUrlList.add(ShopNetworkUtils.getShopProxy()
                + "services/dispatch/secured/ccp/EN/base/getSolution/1?&langId=2052");

        //获取计费形态
        basicUrlList.add(ShopNetworkUtils.getShopProxy()
                + "services/dispatch/secured/ccp/EN/base/getChargeType/1?&langId=2052");
        //获取商业类型
        basicUrlList.add(ShopNetworkUtils.getShopProxy()
                + "services/dispatch/secured/ccp/EN/base/getBussinessType/1?&langId=2052");
    }

    /**
     * Returns the internal list itself, not a copy, and null before the first init.
     */
    public List<String> getBasicUrlList() {
        return basicUrlList;
    }
}
