/*
 * Wraps an AlertDialog around a padded single-line EditText. The OK button gets its click handler
 * only in show, after the dialog exists, so a press calls OnConfirmListener with the current text
 * and leaves the dialog open until the listener calls dismiss.
 */
package com.drarirex.cloudmusicedit;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A dialog with one text field. OK hands the text to the listener and leaves closing the dialog
 * to it; cancel closes the dialog.
 */
public class InputDialog {

    public interface OnConfirmListener {
        void onConfirm(InputDialog dialog, String text);
    }

    private final AlertDialog dialog;
    private final EditText editText;
    private final OnConfirmListener listener;

    public InputDialog(Context context, String title, String hint, String text, String ok, String cancel,
                       OnConfirmListener listener) {
        this.listener = listener;
        editText = new EditText(context);
        // A fixed id lets the view state, and so the typed text, be saved and restored.
        editText.setId(android.R.id.edit);
        editText.setSingleLine(true);
        editText.setHint(hint);
        editText.setText(text);
        if (text != null) {
            // Puts the cursor after the preset text; skipped for null, which setText shows as
            // empty.
            editText.setSelection(text.length());
        }
        FrameLayout box = new FrameLayout(context);
        // 20dp in pixels, e.g. 40 on a density-2 screen; the sides get the full amount and the top
        // half of it.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad / 2, pad, 0);
        box.addView(editText);
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(box)
                .setPositiveButton(ok, null)
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                    }
                })
                .create();
    }

    /**
     * Open the dialog only through this method, since getButton gives the OK button only once the
     * dialog is shown.
     */
    public void show() {
        dialog.show();
        // Set after show, so a press does not close the dialog by itself.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener OK does nothing and the dialog stays open; cancel still
                // closes it.
                if (listener != null) {
                    listener.onConfirm(InputDialog.this, editText.getText().toString());
                }
            }
        });
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
