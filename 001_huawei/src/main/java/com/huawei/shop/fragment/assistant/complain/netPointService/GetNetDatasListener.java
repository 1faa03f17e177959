package com.huawei.shop.fragment.assistant.complain.netPointService;

import android.content.Context;

/**
 * 描 述：获取数据监听器
 */

public interface GetNetDatasListener {

    /**
     * 获取服务大类和服务类型
     * @param context
     * @param langId
     * @param validate
     * @param onCategoryAndTypeListener
     */
    void getSrCategoryAndType(Context context, String langId, String validate, SetOrSavaDatas.SetOnCategoryAndTypeListener onCategoryAndTypeListener);

    /**
     * 获取产品型号
     * @param context
     * @param langId
     * @param validate
     * @param onProductModelListener
     */

    void getProductModel(Context context, String langId, String validate, SetOrSavaDatas.SetOnProductModelListener onProductModelListener);

    /**
     * 根据物料编码获取物料信息
     * @param context
     * @param langId
     * @param Token
     * @param materialCode
     * @param onGetMaterialDescListener
     */

    void getMaterialDescByItemCode(Context context, int langId, String Token, String materialCode, SetOrSavaDatas.OnGetMaterialDescByItemCodeListener onGetMaterialDescListener);
}
