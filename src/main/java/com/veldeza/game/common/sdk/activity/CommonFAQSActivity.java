/*
 * Shows a web page under a black title bar whose back button closes the activity; the page comes
 * from the "url" intent extra, or a fixed fallback address when that extra is empty. File-upload
 * requests from the page open a system chooser. Older single-file requests use request code 5173
 * and filePathCallback, while onShowFileChooser uses 5174 and filePathCallbacks. onActivityResult
 * matches the code, hands the chosen file or null back to the stored callback and clears it, so
 * each pending upload is answered once.
 */
package com.veldeza.game.common.sdk.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.kkk.tools.CustomWebView;
import cn.kkk.tools.DensityUtils;
import cn.kkk.tools.LogUtils;

public class CommonFAQSActivity extends Activity {

	/**
	 * Pending page callbacks are set when a chooser starts and cleared once its result is
	 * delivered.
	 */
	private ValueCallback<Uri> filePathCallback;
	private ValueCallback<Uri[]> filePathCallbacks;

	private LinearLayout rootLayout;
	private RelativeLayout titleBar;
	private TextView titleText;
	private TextView backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		rootLayout = new LinearLayout(this);
		rootLayout.setOrientation(LinearLayout.VERTICAL);

		// -------------------------------------------------标题栏 start
		// ----------------------------------------------------------
		titleBar = new RelativeLayout(this);
		titleBar.setBackgroundColor(Color.BLACK);
		// The title and the back button share a 33 dp height; the title is centered in the bar and
		// the back text is pinned to its left.
		RelativeLayout.LayoutParams relativeLayoutParamsTitle = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				DensityUtils.dip2px(this, 33f));
		relativeLayoutParamsTitle.addRule(RelativeLayout.CENTER_IN_PARENT);
		{
			titleText = new TextView(this);
			titleText.setTextColor(Color.WHITE);
			titleText.setText("客服中心");
			titleText.setGravity(Gravity.CENTER);
			titleBar.addView(titleText, relativeLayoutParamsTitle);
		}

		{
			RelativeLayout.LayoutParams relativeLayoutParamsBack = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					DensityUtils.dip2px(this, 33f));
			relativeLayoutParamsBack.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			backButton = new TextView(this);
			backButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					finish();
				}
			});
			backButton.setTextColor(Color.WHITE);
			backButton.setText("返回");
			backButton.setGravity(Gravity.CENTER);
			titleBar.addView(backButton, relativeLayoutParamsBack);
		}
		// -------------------------------------------------标题栏 end
		// ----------------------------------------------------------

		CustomWebView webView = new CustomWebView(this);
		String url = getIntent().getStringExtra("url");
		if (TextUtils.isEmpty(url)) {
			url = "http://www.service.example/";
		}
		LogUtils.d("客服中心url = " + url);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Any SSL error cancels the load, so a page with a certificate problem is not
				// shown.
				handler.cancel();
			}
		});
		webView.setWebChromeClient(new WebChromeClient() {

			// These overloads are not overrides; each shorter one forwards to the three-argument
			// form, which ignores acceptType and capture and always asks for any file type.
			public void openFileChooser(ValueCallback<Uri> uploadMessage) {
				openFileChooser(uploadMessage, "*/*");
			}

			public void openFileChooser(ValueCallback<Uri> uploadMessage, String acceptType) {
				openFileChooser(uploadMessage, acceptType, null);
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
				filePathCallback = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("*/*");
				startActivityForResult(Intent.createChooser(i, "File Browser"), 5173);
			}

			@TargetApi(Build.VERSION_CODES.LOLLIPOP)
			@Override
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
					FileChooserParams fileChooserParams) {
				// Callback used to send a selected file
				// back to the JavaScript side.
				// Make sure there is no existing message.
				if (filePathCallbacks != null) {
					// An older unanswered callback first gets null, so that earlier page request
					// is closed before the new one is stored.
					filePathCallbacks.onReceiveValue(null);
					filePathCallbacks = null;
				}
				filePathCallbacks = filePathCallback;
				Intent intent = fileChooserParams.createIntent();
				try {
					startActivityForResult(intent, 5174);
				} catch (ActivityNotFoundException ex) {
					// No application can handle it.
					filePathCallbacks = null;
					// With no app to pick files, the callback is dropped and false goes back to
					// WebView, meaning this handler will not answer it.
					return false;
				}
				return true;
			}
		});
		webView.loadUrl(url);

		// A height of 0 with weight 1 lets the web view take all the vertical space left below the
		// title bar.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f);
		rootLayout.addView(titleBar);
		rootLayout.addView(webView, layoutParams);
		setContentView(rootLayout);
	}

	// 将文件选择结果回传给网页
	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == 5173) {
			if (null == filePathCallback) {
				return;
			}
			Uri result = null;
			// A cancelled pick or a missing intent still sends null, so the page's upload request
			// is not left open.
			if (intent != null && resultCode == RESULT_OK) {
				result = intent.getData();
			}
			filePathCallback.onReceiveValue(result);
			filePathCallback = null;
		} else if (requestCode == 5174) {
			if (null == filePathCallbacks) {
				return;
			}
			// parseResult turns the result code and intent into the Uri array the page expects,
			// including the cancelled case.
			filePathCallbacks.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
			filePathCallbacks = null;
		}
	}
}
