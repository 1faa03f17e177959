package com.huawei.it.hwa.android.model;

/**
 * 上报策略
 * 它定义了SDK何时向服务端进行上报
 * APP_START：在程序启动后上报<br>
 * ONCE_A_DAY：每天发送一次<br>
 * SET_TIME_INTERVAL：按设置的时间间隔上报<br>
 * 
 */
public enum ReportPolicy{
    /**
     * Ordinals follow declaration order: APP_START 0, ONCE_A_DAY 1, SET_TIME_INTERVAL 2.
     */
    APP_START,
    ONCE_A_DAY,
    
    SET_TIME_INTERVAL;
}
