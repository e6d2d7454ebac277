/*
 * Builds a fixed vertical layout of title, message and a confirm button in the constructor and
 * installs it in onCreate. The caller attaches the confirm action before show. Since the dialog
 * cannot be cancelled, that action alone decides when it goes away.
 */
package com.veldeza.game.common.sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.kkk.tools.DensityUtils;

/**
 * A title and a message over a confirm button; the adapters show it when init fails and run init
 * again from the confirm button. It stays until confirmed.
 */
public class MessageDialog extends Dialog {

    /**
     * Built in the constructor so setOnConfirmClickListener works before the dialog is shown.
     */
    private final LinearLayout rootLayout;
    private final Button confirmButton;

    public MessageDialog(Activity activity, String title, String message) {
        super(activity);
        // Back and outside taps cannot close it. The button does not dismiss by itself either, so
        // the listener must call dismiss when the dialog should close.
        setCancelable(false);
        // 16dp converted to pixels for this screen's density, used on all four sides and above and
        // below the message.
        int padding = DensityUtils.dip2px(activity, 16f);
        rootLayout = new LinearLayout(activity);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setPadding(padding, padding, padding, padding);

        TextView titleText = new TextView(activity);
        titleText.setTextSize(18f);
        titleText.setText(title);
        rootLayout.addView(titleText);

        TextView messageText = new TextView(activity);
        messageText.setPadding(0, padding, 0, padding);
        messageText.setText(message);
        rootLayout.addView(messageText);

        confirmButton = new Button(activity);
        confirmButton.setText("确定");
        rootLayout.addView(confirmButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android throws when a window feature is requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(rootLayout);
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }
}
