/*
 * Stand-in for the maker's tool library (cn.kkk.tools), which no registry serves: a WebView with
 * JavaScript and DOM storage on, as the customer-service pages need.
 */
package cn.kkk.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

public class CustomWebView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public CustomWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
