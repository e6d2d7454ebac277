/*
 * Stand-in for the Flamingo channel SDK (a sign-in and billing service, not rebuilt here): a
 * purchase as a game asks it.
 */
package com.flamingo.sdk.access;

import android.app.Activity;

public class GPSDKGamePayment {

    public float mRate;
    public String mItemName;
    public String mPaymentDes;
    public float mItemPrice;
    public int mItemCount;
    public Activity mCurrentActivity;
    public String mSerialNumber;
    public String mItemId;
    public String mReserved;
    public String mPlayerId;
    public String mPlayerNickName;
    public String mServerId;
    public String mServerName;
}
