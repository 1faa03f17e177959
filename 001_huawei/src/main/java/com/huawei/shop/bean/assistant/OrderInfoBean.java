package com.huawei.shop.bean.assistant;

public class OrderInfoBean {

    public String userid;  //关联的用户id
    public String ss_id;   //相应的渠道编号
    public String order_id; //订单id
    /**
     * Status, type and amount are all strings. The pay_* fields stay empty until the order reaches
     * a paid state.
     */
    public String order_status; //订单状态   1-待支付; 2-已支付; 3-待确认签收; 4-签收完成; 5-已撤单; 6-用户放弃支付; 7-已拒收
    public String pay_type; // 付款方式  1-微信支付; 2-支付宝支付; 3-易宝支付; 4-银联支付; 5-华为余额支付   付款方式只有在已支付后才有值
    public String pay_time; // 付款时间   付款时间只有在已支付后才有值
    public String pay_amount; //支付金额  支付金额只有在已支付后才有值
    public String spend_time; //下单时间
    public String update_time; //最后订单更新时间
}
