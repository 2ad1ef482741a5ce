/*
 * Wraps a Dialog that holds only a spinning ProgressBar, shown before a network call and dismissed
 * in its callbacks.
 */
package com.galvetia.patanartsincollege.custem;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class CustomLoadingDialog {

    private final Dialog dialog;

    public CustomLoadingDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        // Not cancelable, so Back and taps outside cannot close it; only dismiss can.
        dialog.setCancelable(false);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
