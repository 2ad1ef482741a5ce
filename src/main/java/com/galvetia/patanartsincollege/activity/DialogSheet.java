package com.galvetia.patanartsincollege.activity;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DialogSheet {

    public interface OnPositiveClickListener {
        void onClick(View v);
    }

    public interface OnNegativeClickListener {
        void onClick(View v);
    }

    private final AlertDialog.Builder builder;

    public DialogSheet(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public DialogSheet setTitle(int titleRes) {
        builder.setTitle(titleRes);
        return this;
    }

    public DialogSheet setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public DialogSheet setPositiveButton(int textRes, final OnPositiveClickListener listener) {
        builder.setPositiveButton(textRes, (dialog, which) -> {
            if (listener != null) {
                listener.onClick(null);
            }
        });
        return this;
    }

    public DialogSheet setNegativeButton(int textRes, final OnNegativeClickListener listener) {
        builder.setNegativeButton(textRes, (dialog, which) -> {
            if (listener != null) {
                listener.onClick(null);
            }
        });
        return this;
    }

    public void show() {
        builder.show();
    }
}
