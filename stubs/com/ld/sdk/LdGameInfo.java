/*
 * Stand-in for the LD channel SDK (a sign-in and billing service, not rebuilt here): the role that
 * enters the game.
 */
package com.ld.sdk;

public class LdGameInfo {

    public String uid;
    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public String roleType;
    public String level;
    public String money;
    public String partyName;
}
