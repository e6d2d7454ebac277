/*
 * Plain holder. PayOrderRequest reads all nine fields and PayHistoryRequest only the role and
 * server ids. Every field is a string, null until set, and a null field is left out of the request
 * JSON.
 */
package com.veldeza.game.common.sdk.entity;

/**
 * A product the game sells, with the role that buys it; the fusion server's order echoes it.
 */
public class CommonPayInfoBean {

    private String cpProductId;
    private String productName;
    private String productDesc;
    /**
     * Kept as text and sent unchanged; no parsing or unit conversion happens here.
     */
    private String amount;
    /**
     * Passed to the server with the order untouched.
     */
    private String callbackInfo;
    /**
     * roleId and serverId also pick the role whose orders PayHistoryRequest asks for.
     */
    private String roleId;
    private String roleName;
    private String serverId;
    private String serverName;

    public String getCpProductId() {
        return cpProductId;
    }

    public void setCpProductId(String cpProductId) {
        this.cpProductId = cpProductId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCallbackInfo() {
        return callbackInfo;
    }

    public void setCallbackInfo(String callbackInfo) {
        this.callbackInfo = callbackInfo;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
}
