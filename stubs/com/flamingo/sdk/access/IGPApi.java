/*
 * Stand-in for the Flamingo channel SDK (a sign-in and billing service, not rebuilt here): the API
 * a game calls.
 */
package com.flamingo.sdk.access;

import android.app.Activity;
import android.content.Context;

public interface IGPApi {

    void setLogOpen(boolean open);

    void onCreate(Activity activity);

    void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer);

    void initSdk(Activity activity, String appId, String appKey, IGPSDKInitObsv observer);

    void login(Context context, IGPUserObsv observer);

    String getLoginUin();

    String getLoginToken();

    void buy(GPSDKGamePayment payment, IGPPayObsv observer);

    void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv observer);

    String getVersion();

    void exit(IGPExitObsv observer);

    void logout();
}
