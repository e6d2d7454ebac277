/*
 * Holds the two ids RebateRequest sends; either one left null is left out of the request.
 */
package com.veldeza.game.common.sdk.entity;

/**
 * The role whose rebate is asked.
 */
public class CommonRebateBean {

    private String serverId;
    private String roleId;

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
