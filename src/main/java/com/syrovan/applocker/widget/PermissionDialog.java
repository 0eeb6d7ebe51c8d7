/*
 * Shows a dialog with one button. Tapping it dismisses the dialog first and then calls the
 * listener, if one is set; the listener can be set or replaced at any time before the tap.
 */
package com.syrovan.applocker.widget;

import android.app.Dialog;
import android.content.Context;

import com.syrovan.applocker.R;

/**
 * Tells the user that usage access is needed. Its button closes it and runs the listener.
 */
public class PermissionDialog extends Dialog {
    private OnClickListener onClickListener;

    public PermissionDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_permission);
        findViewById(R.id.btn_permission).setOnClickListener(v -> {
            dismiss();
            // Without a listener the button only closes the dialog.
            if (onClickListener != null) {
                onClickListener.onClick();
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick();
    }
}
