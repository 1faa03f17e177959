package com.huawei.shop.bean.assistant;

/**
 * end_distime is only filled once receipt_status is "3".
 */
public class ReceiptInfoBean {
    public String receipt_name;//: 配送收货人
    public String receipt_mobile;//: 配送收货人联系方式  实际为11位手机号
    public String detail_address;//: 配送详细地址
    public String receipt_status;//: 物流订单状态  1-待配送; 2-配送中; 3-已签收
    public String end_distime;//: 配送完成时间  receipt_status为3时有值
}
