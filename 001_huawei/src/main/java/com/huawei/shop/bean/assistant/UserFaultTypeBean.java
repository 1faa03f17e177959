/*
 * A user fault type's name and code, both public and initially null.
 */
package com.huawei.shop.bean.assistant;

public class UserFaultTypeBean {

    /*用户故障类别名称*/
    public String faulttypeName;
    /*用户故障类别代码*/
    public String faulttypeCode;
}
