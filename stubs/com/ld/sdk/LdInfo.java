/*
 * Stand-in for the LD channel SDK (a sign-in and billing service, not rebuilt here): the game's ids
 * for init.
 */
package com.ld.sdk;

public class LdInfo {

    public String gameId;
    public String channel;
    public String sunChannel;
    public String appSecret;
}
