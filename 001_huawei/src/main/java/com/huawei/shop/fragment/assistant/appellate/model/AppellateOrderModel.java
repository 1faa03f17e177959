/*
 * Declares the data operations behind the appeal-order screens. Each method takes the caller's
 * Context, usually a user id and token, plus a query value, and returns nothing: the outcome goes
 * to a listener type nested in AppellateOrderModelImpl, so callers must handle results inside that
 * listener rather than after the call. User ids are typed int for some calls (business types,
 * numbering creation, material descriptions) and String for others, so each caller must match the
 * exact signature it uses.
 */
package com.huawei.shop.fragment.assistant.appellate.model;

import android.content.Context;

import com.huawei.shop.bean.CreateNumberingBean;
import com.huawei.shop.bean.assistant.CreateSrBean;

public interface AppellateOrderModel {
    /**
     * 获取业务类型列表
     */
    void GetBussTypeList(Context context, int userId, String token, AppellateOrderModelImpl.OnGetBussinessTypeListener onGetBussinessTypeListener);

    /**
     * 获取用户信息
     */
    void GetContactInfo(Context context, String userId, String token, String phone, AppellateOrderModelImpl.OnGetContactInfoListener onGetContactInfoListener);

    /**
     * 获取权益列表数据
     */
    void GetRightsListData(Context context, String userId, String token, AppellateOrderModelImpl.OnGetRightsListListener onGetRightsListListener);

    /**
     * 获取权益SN
     */
    void GetRightsBaseData(Context context, String userId, String token, String sn, AppellateOrderModelImpl.OnGetRightsBaseListener onGetRightsBaseListener);
    /**
     * 通过IMEI获取权益SN
     */
    void GetRightsBaseDataByImei(Context context, String userId, String token, String imei, AppellateOrderModelImpl.OnGetRightsBaseListener onGetRightsBaseListener);
    /**
     * 通过SN获取权益SN
     */
    void GetRightsBaseDataBySn(Context context, String userId, String token, String sn, AppellateOrderModelImpl.OnGetRightsBaseListener onGetRightsBaseListener);

    /**
     * 获取历史维修记录
     */
    void GetRepairHistory(final Context context, String userId, String token ,String deviceVersionCode, AppellateOrderModelImpl.OnGetRepairHistoryListener onGetRepairHistoryListener);

    /**
     * 获取历史交易数据
     */
    void GetTradesRecordData(Context context, String userId, String token , AppellateOrderModelImpl.OnGetTradesRecordListener onGetTradesRecordListener);

    /**
     * 获取发票信息
     */
    void GetInvoiceInfo(Context context, String numberingId, String token , String sn, AppellateOrderModelImpl.GetInvoiceInfoListener onGetInvoiceInfoListener);

    /**
     * 创建取号
     */
    void CreateNumbering(Context context, int userId, String token , CreateNumberingBean createNumberingBean, AppellateOrderModelImpl.OnCreateNumberingListener onCreateNumberingListener);

    /**
     * 获取历史流水
     */
    void GetIncidentHistoryData(final Context context, String userId, String token, String serviceType, AppellateOrderModelImpl.OnGetIncidentHistoryListener onGetIncidentHistoryListener);

    /**
     * 获取SC System
     */
    void GetScsentencestate(final Context context, String userId, String token , AppellateOrderModelImpl.OnGetScsentencestateListener onGetScsentencestateListener);

    /**
     * 获取预约信息
     */
    void GetReservation(Context context, String userId, String token, String queryStr, AppellateOrderModelImpl.OnGetReservationListener getReservationListener);


    /**
     * 获取取号信息
     */
    void GetNumberingInfo(Context context, String model, String token, String queryStr, AppellateOrderModelImpl.OnGetNumberingInfoListener getNumberingInfoListener);

    /**
     * Looks up engineers for the given modelSelect value and delivers them to the
     * GetEngineersListener; unlike most lookups here it takes only a token, with no user id.
     */
    void GetEngineers(Context context, String token, String modelSelect, AppellateOrderModelImpl.GetEngineersListener onGetEngineersListener);

    /**
     * Submits a CreateSrBean and reports back through the listener; no user id or token is passed
     * separately, so any identity the request carries can only come from the bean or the context.
     */
    void CreateAcceptIncidentData(Context context, CreateSrBean createSrBean, AppellateOrderModelImpl.OnCreateAcceptIncidentListener onCreateAcceptIncidentListener);

    /**
     * Fetches requirement types for the given type key using only the token, and delivers them to
     * the GetRequiRementTypeListener.
     */
    void GetRequiRementType(Context context, String token, String type, AppellateOrderModelImpl.GetRequiRementTypeListener getRequiRementTypeListener);

    /**
     * Fetches reasons for giving up a repair, filtered by the type argument, and delivers them to
     * the GetGiveUpRepairReasonListener.
     */
    void GetGiveuprepairreason(Context context, String token, String type, AppellateOrderModelImpl.GetGiveUpRepairReasonListener getGiveUpRepairReasonListener);

    /**
     * Fetches user fault types matching the given key and hands them to the
     * GetUserFaultTypeListener.
     */
    void GetUserFaultType(Context context, String token, String key, AppellateOrderModelImpl.GetUserFaultTypeListener getUserFaultTypeListener);

    /**
     * 獲得產品信息，產品名稱型號等
     */
    void getProductModel(Context context, String token, String psn, AppellateOrderModelImpl.SetOnProductModelListener getProductModelListener);

    /**
     * 获取料件描述
     */
    void getMaterialDesc(Context context, int uid, String token, String materialid, AppellateOrderModelImpl.OnGetMaterialDescListener onGetMaterialDescListener);

    /**
     * 通过料件编码获取料件描述
     */
    void getMaterialDescByItemCode(Context context, int uid, String token, String itemcode, AppellateOrderModelImpl.OnGetMaterialDescByItemCodeListener onGetMaterialDescByItemCodeListener);
}
