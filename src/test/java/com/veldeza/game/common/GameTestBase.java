/*
 * Base for the channel and request tests. Each test gets a fresh fusion server on host type 0 and
 * a plain Activity, and a proxy callback records every answer in got by method name. Helpers move
 * Robolectric's fake clock so repeated actions pass the guard, and they run the main looper until
 * a condition holds. Other helpers find and click views by their text and build fixed role and
 * product beans whose values the tests assert against. Answer captures a single RequestCallback
 * result for the request tests.
 */
package com.veldeza.game.common;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldeza.game.common.sdk.channel.SdkChannel;
import com.veldeza.game.common.sdk.core.CommonSDKApiCallBack;
import com.veldeza.game.common.sdk.entity.CommonInitBean;
import com.veldeza.game.common.sdk.entity.CommonPayInfoBean;
import com.veldeza.game.common.sdk.entity.CommonRoleBean;
import com.veldeza.game.common.sdk.ysdk.RequestCallback;

import fusionserver.FusionServer;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** A game's activity against the fusion server stand-in on host type 0, and helpers to follow the answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

    /**
     * Static and never reset, so each tap's target time is later than that of any earlier tap,
     * even across tests in one JVM.
     */
    private static long taps;

    protected FusionServer server;
    protected Activity activity;

    /** What the game's CommonSDKApiCallBack received, by method name. */
    protected final Map<String, String> got = new ConcurrentHashMap<>();
    /**
     * A dynamic proxy answers every CommonSDKApiCallBack method the same way, so a new interface
     * method needs no change here. It reads args[0], so every callback must take at least one
     * argument. A null result is stored as the string "null".
     */
    protected final CommonSDKApiCallBack callBack = (CommonSDKApiCallBack) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {CommonSDKApiCallBack.class},
            (proxy, method, args) -> {
                got.put(method.getName(), String.valueOf(args[0]));
                return null;
            });

    @Before
    public void startServer() throws Exception {
        // A server for host type 0 runs for each test. RequestTest starts a second server for host
        // type 1 to check the host switch.
        server = FusionServer.start(RuntimeEnvironment.getApplication(), 0);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This first tap moves the clock to one day, so even a test's first action is clear of the
        // guard interval.
        tap();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A later tap of the player: moves the clock past ActionGuard's interval since any earlier one. */
    protected static void tap() {
        taps++;
        // advanceBy takes the difference from the current clock, so the clock lands exactly on
        // taps days of elapsed realtime. For example, on the third tap with the clock at
        // 90,000,000 ms, it advances by 259,200,000 − 90,000,000 = 169,200,000 ms.
        ShadowSystemClock.advanceBy(Duration.ofMillis(taps * 86_400_000L - SystemClock.elapsedRealtime()));
    }

    /** Runs the main looper until the condition holds, while the answers come from the server. */
    protected static void await(BooleanSupplier condition) {
        // 1000 rounds of idling plus a 10 ms real sleep give the roughly 10 s named in the failure
        // message. The sleep lets server threads answer between rounds, and idle then runs the
        // callbacks they post to the main looper.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 10 s");
    }

    /** Clicks the view showing the text, under root. */
    protected static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            fail("no view shows " + text);
        }
        view.performClick();
    }

    /**
     * Searches depth-first in child order and returns the first TextView, including subclasses
     * such as Button, whose text equals the string exactly. Returns null when no view matches.
     */
    protected static View find(View root, String text) {
        // contentEquals compares characters with any CharSequence, so styled text matches on its
        // plain characters.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The game's start: the adapter's onApplicationCreate, then init until initFinish. */
    protected SdkChannel startGame(SdkChannel channel) {
        channel.setDebug(true);
        // The application hook runs before init, and init is given the recording proxy as the
        // game's callback.
        channel.onApplicationCreate(RuntimeEnvironment.getApplication());
        channel.init(activity, new CommonInitBean(), callBack);
        // Returns only once initFinish is in got, so callers can call pay or reportRole right
        // away. The test fails after about 10 s if init never finishes.
        await(() -> got.containsKey("initFinish"));
        return channel;
    }

    /**
     * The tests assert these exact values, such as "r9", "Server 1", "12" and "30.5", in what
     * reaches the SDK or the server.
     */
    protected static CommonRoleBean role(int type) {
        CommonRoleBean role = new CommonRoleBean();
        role.setType(type);
        role.setServerId("s1");
        role.setServerName("Server 1");
        role.setRoleId("r9");
        role.setRoleName("Hero");
        role.setRoleLevel("12");
        role.setBalance("30.5");
        role.setVipLevel("2");
        return role;
    }

    /**
     * "gem60", "6.00", "cp-order-7" and "Hero" reappear in the tests' payment and order
     * assertions.
     */
    protected static CommonPayInfoBean product() {
        CommonPayInfoBean payInfo = new CommonPayInfoBean();
        payInfo.setCpProductId("gem60");
        payInfo.setProductName("60 gems");
        payInfo.setProductDesc("a pouch of gems");
        payInfo.setAmount("6.00");
        payInfo.setCallbackInfo("cp-order-7");
        payInfo.setRoleId("r9");
        payInfo.setRoleName("Hero");
        payInfo.setServerId("s1");
        payInfo.setServerName("Server 1");
        return payInfo;
    }

    protected static void awaitToast(String text) {
        // Matches only the latest toast, and only on an exact text match, so an earlier toast with
        // the same text does not count.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for a shown dialog that shows the text and returns its root view. */
    protected static View awaitDialog(String text) {
        // The latest dialog must still be showing and must contain the text somewhere in its decor
        // view. A dialog that has been dismissed does not count.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Records a request's answer. */
    protected static class Answer implements RequestCallback {
        /**
         * The fields are volatile because the callback may run on another thread than the test's
         * check. success stays null until an answer arrives, and that null is what the tests wait
         * on.
         */
        public volatile String code;
        public volatile String message;
        public volatile Boolean success;

        @Override
        public void onSuccess(String code, String message) {
            this.code = code;
            this.message = message;
            success = true;
        }

        @Override
        public void onFailure(String code, String message) {
            this.code = code;
            this.message = message;
            success = false;
        }
    }
}
