/*
 * Stand-in for the LD channel SDK (a sign-in and billing service, not rebuilt here): an order for
 * the charge view.
 */
package com.ld.sdk;

public class LdPayInfo {

    public String orderId;
    public String amount;
    public String productId;
    public String productName;
    public String productDesc;
    public String roleId;
    public String roleName;
    public String serverId;
    public String serverName;
}
