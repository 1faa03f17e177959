/*
 * Groups one transaction record into four parts: payment, delivery, product list and order info.
 * The fields are public and also have getters and setters, so both routes reach the same
 * references. Nothing in the class copies them.
 */
package com.huawei.shop.bean;

import com.huawei.shop.bean.assistant.DeliveryInfoBean;
import com.huawei.shop.bean.assistant.OrderInfoBean;
import com.huawei.shop.bean.assistant.ProductInfoBean;
import com.huawei.shop.bean.assistant.ReceiptInfoBean;

import java.util.ArrayList;

/**
 * @Description 交易记录
 */

public class TradesRecordBean {
    public ReceiptInfoBean receipt_info;//付款信息
    public DeliveryInfoBean delivery_info;//配送信息
    /**
     * Products are held as a list, so one record can carry several of them. The list is null, not
     * empty, until it is set.
     */
    public ArrayList<ProductInfoBean> product_info;//商品信息
    public OrderInfoBean order_info;//订单信息

    public DeliveryInfoBean getDelivery_info() {
        return delivery_info;
    }

    public void setDelivery_info(DeliveryInfoBean delivery_info) {
        this.delivery_info = delivery_info;
    }

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderInfoBean order_info) {
        this.order_info = order_info;
    }

    public ArrayList<ProductInfoBean> getProduct_info() {
        return product_info;
    }

    public void setProduct_info(ArrayList<ProductInfoBean> product_info) {
        this.product_info = product_info;
    }

    public ReceiptInfoBean getReceipt_info() {
        return receipt_info;
    }

    public void setReceipt_info(ReceiptInfoBean receipt_info) {
        this.receipt_info = receipt_info;
    }
}
