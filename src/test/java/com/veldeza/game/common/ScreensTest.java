/*
 * Robolectric tests that drive the game's screens the way a player meets them: the splash
 * activity, the customer-service web activity with its file picker, and two dialogs. The helpers
 * find views by their position in the content frame rather than by id, so they depend on the
 * layout order of those screens. ShadowFileChooserParams supplies the WebView result parsing that
 * the file-picker test needs. Each test builds its own activities through ActivityController, so
 * tests share no fields.
 */
package com.veldeza.game.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.veldeza.game.common.sdk.activity.CommonFAQSActivity;
import com.veldeza.game.common.sdk.activity.WelComeActivity;
import com.veldeza.game.common.sdk.ui.MessageDialog;
import com.veldeza.game.common.sdk.ui.PaySelectDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The screens as a player meets them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreensTest.ShadowFileChooserParams.class)
public class ScreensTest {

    /** The WebView provider's parseResult, which Robolectric lacks: the picked uri, null when cancelled. */
    @Implements(WebChromeClient.FileChooserParams.class)
    public static class ShadowFileChooserParams {
        /**
         * Only RESULT_OK with an intent that carries a data uri gives a one-element array. A
         * cancel, a null intent or an intent without data all give null, which the page callback
         * then receives.
         */
        @Implementation
        protected static Uri[] parseResult(int resultCode, Intent data) {
            return resultCode == Activity.RESULT_OK && data != null && data.getData() != null ? new Uri[] {data.getData()} : null;
        }
    }

    /**
     * Action that the splash must start the game with. assertWentOnToMain compares the next
     * started intent's action against it.
     */
    private static final String MAIN = "com.rentafen.yzrj.vivo.MAIN";

    /** Starts the splash: it shows the drawable, fading in over 1500 ms before it goes on. */
    private WelComeActivity splash(String drawable) {
        // Only create() runs here, not start or resume, so the layout and its animation can be
        // inspected before the splash has any chance to move on. The null check on the next
        // started activity below relies on this.
        ActivityController<WelComeActivity> controller = Robolectric.buildActivity(WelComeActivity.class).create();
        WelComeActivity welcome = controller.get();
        // The splash layout is taken as the first child of the content frame, and its background
        // is the logo being checked.
        View layout = ((ViewGroup) welcome.findViewById(android.R.id.content)).getChildAt(0);
        // The drawable is resolved by name, so the assertion shows which variant was inflated for
        // the current orientation, not just that some drawable was.
        int id = welcome.getResources().getIdentifier(drawable, "drawable", welcome.getPackageName());
        assertEquals(id, shadowOf(layout.getBackground()).getCreatedFromResId());
        assertEquals(1500, layout.getAnimation().getDuration());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        // The activity is brought to visible so the fade animation and whatever the splash posts
        // after it can run.
        controller.start().resume().visible();
        // 1600 ms is the 1500 ms fade plus 100 ms of margin, so whatever the splash schedules at
        // the end of the fade has already run when this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        return welcome;
    }

    /**
     * Going on needs both halves: the game is started with MAIN, and the splash finishes itself so
     * Back does not return to it.
     */
    private static void assertWentOnToMain(Activity welcome) {
        assertEquals(MAIN, shadowOf(welcome).getNextStartedActivity().getAction());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void splashFadesInThenStartsTheGameInEitherOrientation() {
        assertWentOnToMain(splash("console_game_common_welcome"));
        // "+land" adds landscape to the current configuration, so the second splash must pick the
        // _land drawable. The portrait case has to run first, because the qualifier stays set for
        // the rest of the test.
        RuntimeEnvironment.setQualifiers("+land");
        assertWentOnToMain(splash("console_game_common_welcome_land"));
    }

    @Test
    public void splashGoesStraightOnWithoutLogoAndOnlyFinishesWhenBroughtToFront() throws Exception {
        // When the activity is relaunched with FLAG_ACTIVITY_BROUGHT_TO_FRONT, the splash only
        // finishes and starts nothing, so the game is not launched a second time.
        Activity front = Robolectric.buildActivity(WelComeActivity.class,
                new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)).setup().get();
        assertTrue(front.isFinishing());
        assertNull(shadowOf(front).getNextStartedActivity());

        // With the logo flag turned off in the app's metadata, the splash starts the game straight
        // from setup(), with no looper idling for a fade.
        RuntimeEnvironment.getApplication().getPackageManager()
                .getApplicationInfo("com.rentafen.yzrj.vivo", PackageManager.GET_META_DATA)
                .metaData.putBoolean("CONSOLE_GAME_HAS_LOGO", false);
        assertWentOnToMain(Robolectric.buildActivity(WelComeActivity.class).setup().get());
    }

    /**
     * Index 1 assumes the title bar sits at index 0 above the page. If that order changes, every
     * test that uses this helper breaks.
     */
    private static WebView webView(Activity activity) {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (WebView) root.getChildAt(1);
    }

    @Test
    public void customerServiceShowsTitleBarOverThePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonFAQSActivity.class)
                .putExtra("url", "http://127.0.0.1:18780/faq?ct=faq");
        Activity faq = Robolectric.buildActivity(CommonFAQSActivity.class, intent).setup().get();
        // The url extra is loaded exactly as passed.
        assertEquals("http://127.0.0.1:18780/faq?ct=faq", shadowOf(webView(faq)).getLastLoadedUrl());
        assertNotNull(GameTestBase.find(faq.getWindow().getDecorView(), "客服中心"));
        // Clicking the back text in the title bar must finish the activity.
        GameTestBase.click(faq.getWindow().getDecorView(), "返回");
        assertTrue(faq.isFinishing());

        // An empty url extra makes the page fall back to a fixed default address instead of
        // loading nothing.
        Activity fallback = Robolectric.buildActivity(CommonFAQSActivity.class,
                new Intent().putExtra("url", "")).setup().get();
        assertEquals("http://www.service.example/", shadowOf(webView(fallback)).getLastLoadedUrl());
    }

    @Test
    public void pickedFileReachesThePageOnce() throws Exception {
        // No url extra is given here, because only the chrome client's file-picker handling is
        // under test.
        ActivityController<CommonFAQSActivity> controller = Robolectric.buildActivity(CommonFAQSActivity.class).setup();
        CommonFAQSActivity faq = controller.get();
        WebChromeClient chrome = shadowOf(webView(faq)).getWebChromeClient();
        List<Object> answers = new ArrayList<>();
        Uri picked = Uri.parse("content://files/1");
        Intent result = new Intent().setData(picked);

        // The params' createIntent returns a GET_CONTENT intent, and the activity is expected to
        // start exactly that intent for a result.
        chrome.onShowFileChooser(webView(faq), value -> answers.add(value), new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[] {"*/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
        });
        Intent chooser = shadowOf(faq).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        // The same result is delivered twice. The callback must be used up after the first
        // delivery, so answers holds one entry, not two.
        shadowOf(faq).receiveResult(chooser, Activity.RESULT_OK, result);
        shadowOf(faq).receiveResult(chooser, Activity.RESULT_OK, result);
        assertEquals(1, answers.size());
        assertArrayEquals(new Uri[] {picked}, (Uri[]) answers.get(0));

        ValueCallback<Uri> legacy = value -> answers.add(value);
        // The single-argument openFileChooser is not part of the public WebChromeClient API, so it
        // is looked up on the runtime class. setAccessible is still needed when that class is not
        // public, such as an anonymous class in another package.
        java.lang.reflect.Method open = chrome.getClass().getMethod("openFileChooser", ValueCallback.class);
        open.setAccessible(true);
        open.invoke(chrome, legacy);
        Intent legacyChooser = shadowOf(faq).getNextStartedActivityForResult().intent;
        // The legacy path wraps its request in an ACTION_CHOOSER intent rather than starting
        // GET_CONTENT directly.
        assertEquals(Intent.ACTION_CHOOSER, legacyChooser.getAction());
        // A cancel with no data must still answer the legacy callback, exactly once and with null.
        // That makes answers grow from 1 to 2, with a null second entry.
        shadowOf(faq).receiveResult(legacyChooser, Activity.RESULT_CANCELED, null);
        assertEquals(2, answers.size());
        assertNull(answers.get(1));
    }

    @Test
    public void dialogsShowTheirTextAndAnswerTheirButtons() {
        // A bare Activity is enough as a host, because the dialogs build their own windows.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> clicks = new ArrayList<>();

        MessageDialog message = new MessageDialog(activity, "提示", "登录失败");
        message.setOnConfirmClickListener(v -> clicks.add("confirm"));
        message.show();
        View root = message.getWindow().getDecorView();
        assertNotNull(GameTestBase.find(root, "提示"));
        assertNotNull(GameTestBase.find(root, "登录失败"));
        // Confirming the message dialog adds "confirm" through the listener set above.
        GameTestBase.click(root, "确定");

        PaySelectDialog paySelect = new PaySelectDialog(activity);
        paySelect.setPaySelectListener(payType -> clicks.add(payType));
        paySelect.show();
        root = paySelect.getWindow().getDecorView();
        assertNotNull(GameTestBase.find(root, "微信支付"));
        // Confirming without changing the selection reports "alipay", so that is the default
        // choice, even though the WeChat option is shown. The dialog also dismisses itself.
        GameTestBase.click(root, "确定");
        assertFalse(paySelect.isShowing());
        assertEquals(List.of("confirm", "alipay"), clicks);
    }
}
