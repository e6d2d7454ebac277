/*
 * RoleReportRequest reads its type, server, role and level fields, and GiftExchangeRequest its
 * server id, role id and role name. balance, partyname and profession are read by neither request.
 */
package com.veldeza.game.common.sdk.entity;

/**
 * The game's role as the adapters report it. type: 1 login, 2 level up, 3 and others as each
 * channel maps them.
 */
public class CommonRoleBean {

    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    /**
     * An int, so it is 0 until set, and RoleReportRequest sends it as a number.
     */
    private int type;
    /**
     * Levels are strings and reach the server as text.
     */
    private String roleLevel;
    private String balance;
    private String vipLevel;
    private String partyname;
    private String profession;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getPartyname() {
        return partyname;
    }

    public void setPartyname(String partyname) {
        this.partyname = partyname;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }
}
