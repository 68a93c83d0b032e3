/*
 * Confirm dialogs built through a chained Builder that collects a title, a message and two click
 * listeners. build() turns them into one AndroidX AlertDialog with 确定 and 取消 buttons. The returned
 * DialogUtil keeps that dialog, so show() and cancel() act on the same instance.
 */
package com.company.yijiayi.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Confirm dialog: a message with "确定" (yes listener) and "取消" (cancel listener, if set).
 * Both dialog types show these two buttons.
 */
public class DialogUtil {

    public enum DialogType {TYPE_NO_PIC_BTN, TYPE_TWO_BTN}

    public interface OnYesClickListener {
        void onYesClick();
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    private final AlertDialog dialog;

    private DialogUtil(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void cancel() {
        dialog.cancel();
    }

    /**
     * Each setter stores a value and returns this, so calls can be chained in any order. A later
     * call to the same setter overwrites the earlier value.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String msg;
        private OnYesClickListener onYesClickListener;
        private OnCancelClickListener onCancelClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setDialogType(DialogType dialogType) {
            return this;
        }

        public Builder setOnYesClickListener(OnYesClickListener listener) {
            onYesClickListener = listener;
            return this;
        }

        public Builder setOnCancelClickListener(OnCancelClickListener listener) {
            onCancelClickListener = listener;
            return this;
        }

        /**
         * The button lambdas read the Builder's listener fields when a button is pressed, not when
         * build runs. A listener set after build() is therefore still the one called.
         */
        public DialogUtil build() {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(msg)
                    .setPositiveButton("确定", (d, which) -> onYesClickListener.onYesClick())
                    .setNegativeButton("取消", (d, which) -> {
                        // The cancel listener is optional: with none set, 取消 only closes the
                        // dialog.
                        if (onCancelClickListener != null) {
                            onCancelClickListener.onCancelClick();
                        }
                    })
                    .create();
            return new DialogUtil(dialog);
        }
    }
}
