/*
 * A team, held as an id and a name in two public mutable fields.
 */
package com.huawei.shop.bean.assistant;

public class TeamBean {

    public String teamId;
    public String teamName;
}
