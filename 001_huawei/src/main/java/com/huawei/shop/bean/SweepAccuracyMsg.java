/*
 * A message carrying one int startId, which reads 0 until setStartId is called.
 */
package com.huawei.shop.bean;

/**
 * @Description 用于保存重启扫码
 */

    public class SweepAccuracyMsg {
        private int startId;

        public int getStartId() {
            return startId;
        }

        public void setStartId(int startId) {
            this.startId = startId;
        }
    }
