/*
 * Drives one scripted play session under Robolectric and prints each step instead of asserting.
 * The splash activity hands off to the main activity, and a channel is then set up and
 * initialized. A role report, a purchase, a pay-history query, the FAQ page and exit follow in
 * that order. Answers from the channel reach the game callback and land in the shared got map,
 * while await polls that map or the latest toast as the main looper runs. A tap comes before each
 * later action so the repeat-action guard lets it through.
 */
package com.veldeza.game.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.flamingo.sdk.access.GPApiFactory;
import com.veldeza.game.common.channels.flamingo.FlamingoChannel;
import com.veldeza.game.common.sdk.activity.CommonFAQSActivity;
import com.veldeza.game.common.sdk.activity.WelComeActivity;
import com.veldeza.game.common.sdk.channel.SdkChannel;
import com.veldeza.game.common.sdk.core.CommonSDKApiCallBack;
import com.veldeza.game.common.sdk.entity.CommonInitBean;
import com.veldeza.game.common.sdk.entity.CommonPayInfoBean;
import com.veldeza.game.common.sdk.entity.CommonRoleBean;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: a game's part, run under Robolectric as the Android host, against the fusion server
 * stand-in (started by GameTestBase) and the Flamingo SDK stand-in. Not in the default test run:
 * mvn -B -q test -Dtest=ExampleGame
 */
public class ExampleGame extends GameTestBase {

    /**
     * The "[game]" prefix makes the session trace easy to pick out of the test output.
     */
    private static void print(String what, Object value) {
        System.out.println("[game] " + what + ": " + value);
    }

    /**
     * Every callback method goes through answer, which prints the result and stores it in got
     * under the method's name. A second call with the same name overwrites the earlier result, so
     * await can only tell that some answer has arrived.
     */
    private final CommonSDKApiCallBack game = new CommonSDKApiCallBack() {
        private void answer(String name, String result) {
            print(name, result);
            got.put(name, result);
        }

        @Override public void initFinish(String result) { answer("initFinish", result); }
        @Override public void changeAccount(String result) { answer("changeAccount", result); }
        @Override public void exchangeGift(String result) { answer("exchangeGift", result); }
        @Override public void payHistory(String result) { answer("payHistory", result); }
        @Override public void rebateComplete(String result) { answer("rebateComplete", result); }
        @Override public void payComplete(String result) { answer("payComplete", result); }
        @Override public void adAwardSuccess(String result) { answer("adAwardSuccess", result); }
    };

    @Test
    public void playTheGame() {
        // Android launches the splash; after its fade-in it starts the game's MAIN activity.
        WelComeActivity splash = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        // Runs the main looper through 1600 ms of fake time so the splash's delayed start has
        // fired. Before that, getNextStartedActivity returns null and the next line would throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent main = shadowOf(splash).getNextStartedActivity();
        print("splash went on to", main.getAction());
        // The intent the splash started is used to build a plain Activity, which then serves as
        // the game activity for every channel call below.
        Activity gameActivity = Robolectric.buildActivity(Activity.class, main).setup().get();

        SdkChannel channel = new FlamingoChannel();
        // startGame in the base class turns debug on, but this session runs with debug off.
        channel.setDebug(false);
        channel.onApplicationCreate(gameActivity.getApplication());
        // init answers asynchronously, so the next line blocks for up to about 10 s until
        // initFinish is in got.
        channel.init(gameActivity, new CommonInitBean(), game);
        await(() -> got.containsKey("initFinish"));
        print("common user id", channel.getCommonUserId(gameActivity));

        CommonRoleBean role = new CommonRoleBean();
        role.setType(1);
        role.setServerId("7");
        role.setServerName("Lakeside");
        role.setRoleId("70012");
        role.setRoleName("Mirela");
        role.setRoleLevel("18");
        role.setBalance("120");
        role.setVipLevel("1");
        channel.reportRole(gameActivity, role);
        // The effect of reportRole is read back from the static lastPlayerInfo that the SDK class
        // keeps, so the print shows the type the channel mapped common type 1 to.
        print("SDK got player", GPApiFactory.lastPlayerInfo.mPlayerNickName + " (type " + GPApiFactory.lastPlayerInfo.mType + ")");

        CommonPayInfoBean product = new CommonPayInfoBean();
        product.setCpProductId("crystal_300");
        product.setProductName("300 crystals");
        product.setProductDesc("Crystals for the shop");
        product.setAmount("30.00");
        product.setCallbackInfo("order-of-70012");
        product.setRoleId(role.getRoleId());
        product.setRoleName(role.getRoleName());
        product.setServerId(role.getServerId());
        product.setServerName(role.getServerName());
        channel.pay(gameActivity, product);
        // Waits for any toast rather than a particular text, because the outcome of the purchase
        // is only printed.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        print("SDK asked to buy", GPApiFactory.lastPayment.mSerialNumber + " at " + GPApiFactory.lastPayment.mItemPrice);
        print("pay toast", ShadowToast.getTextOfLatestToast());

        // Each tap moves the fake clock a full day further, so the next channel action is not
        // rejected as a repeat of the purchase just made.
        tap();
        channel.queryPayHistory(gameActivity, product);
        await(() -> got.containsKey("payHistory"));

        tap();
        channel.showFaq(gameActivity);
        // showFaq only records a start intent and Robolectric does not launch it, so the intent is
        // taken here and the FAQ activity is built by hand.
        Intent faq = shadowOf(gameActivity).getNextStartedActivity();
        CommonFAQSActivity faqScreen = Robolectric.buildActivity(CommonFAQSActivity.class, faq).setup().get();
        // Relies on the FAQ layout's root being the first child of the content view, with the
        // WebView as that root's second child. Any other layout order makes these casts throw.
        ViewGroup faqLayout = (ViewGroup) ((ViewGroup) faqScreen.findViewById(android.R.id.content)).getChildAt(0);
        print("customer service page loads", shadowOf((WebView) faqLayout.getChildAt(1)).getLastLoadedUrl());

        channel.exit(gameActivity);
        // Robolectric records the kill instead of ending the test JVM, so both the finishing state
        // and the kill can be printed afterwards.
        print("exit: finishing", gameActivity.isFinishing() + ", process killed " + ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
