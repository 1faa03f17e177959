/*
 * A Serializable group of models under one product series, holding a key code, the series code and
 * name, and a model list. The public fields are also reached through accessors whose names differ
 * from the fields'.
 */
package com.huawei.shop.bean.assistant;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductModelListBean implements Serializable {

    public int keyCode; // KEYCODE (integer): 主键代码
    public String productserieCode;
    public String productserieName;
    public ArrayList<ModelListBean> modelList;

    public int getKeyCode() {
        return keyCode;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    /**
     * getProductSeriesCode and setProductModelCode read and write the same productserieCode field
     * despite their different names.
     */
    public String getProductSeriesCode() {
        return productserieCode ;
    }

    public void setProductModelCode(String productModelCode) {
        this.productserieCode = productModelCode;
    }

    public String getProductSeriesName() {
        return productserieName ;
    }

    public void setProductModelName(String productModelName) {
        this.productserieName = productModelName;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean; it is null until
     * set.
     */
    public ArrayList<ModelListBean> getModelListBean() {
        return modelList;
    }

    public void setModelListBean(ArrayList<ModelListBean> modelListBean) {
        this.modelList = modelListBean;
    }
}
