/*
 * Shows one radio button per PAY_TYPES row, with the first pre-checked, and on confirm maps the
 * checked button back to its row's code. The button ids carry the row index, so adding a row needs
 * no other change. The dialog is dismissed before the listener hears the choice.
 */
package com.veldeza.game.common.sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.kkk.tools.DensityUtils;

/**
 * Lets the player say which pay type a single-player purchase was paid with; confirming hands its
 * code to the PaySelectListener.
 */
public class PaySelectDialog extends Dialog {

    /** The pay types the fusion server knows: code, then the name shown. */
    private static final String[][] PAY_TYPES = {{"alipay", "支付宝"}, {"wechat", "微信支付"}};

    /**
     * Built in the constructor and only attached as content in onCreate.
     */
    private final LinearLayout rootLayout;
    /**
     * Optional; with none set, confirming only closes the dialog.
     */
    private PaySelectListener paySelectListener;

    public PaySelectDialog(Activity activity) {
        // It stays cancelable, so back closes it without calling the listener.
        super(activity);
        int padding = DensityUtils.dip2px(activity, 16f);
        rootLayout = new LinearLayout(activity);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setPadding(padding, padding, padding, padding);

        TextView titleText = new TextView(activity);
        titleText.setTextSize(18f);
        titleText.setText("请选择支付方式");
        rootLayout.addView(titleText);

        final RadioGroup payTypeGroup = new RadioGroup(activity);
        for (int i = 0; i < PAY_TYPES.length; i++) {
            RadioButton payTypeButton = new RadioButton(activity);
            // Ids start at 1, not 0, so id - 1 indexes PAY_TYPES: the second button, id 2, maps to
            // row 1.
            payTypeButton.setId(i + 1);
            payTypeButton.setText(PAY_TYPES[i][1]);
            payTypeGroup.addView(payTypeButton);
        }
        // Pre-checks the first row so a checked id always exists. With none checked,
        // getCheckedRadioButtonId gives -1 and the index below would be -2.
        payTypeGroup.check(1);
        rootLayout.addView(payTypeGroup);

        Button confirmButton = new Button(activity);
        confirmButton.setText("确定");
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the listener runs, so the listener can open another dialog or
                // start a request at once.
                dismiss();
                if (paySelectListener != null) {
                    // Example: checking the second button gives id 2, index 1, and the code
                    // wechat.
                    paySelectListener.onSelect(PAY_TYPES[payTypeGroup.getCheckedRadioButtonId() - 1][0]);
                }
            }
        });
        rootLayout.addView(confirmButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(rootLayout);
    }

    public void setPaySelectListener(PaySelectListener paySelectListener) {
        this.paySelectListener = paySelectListener;
    }

    public interface PaySelectListener {
        void onSelect(String payType);
    }
}
