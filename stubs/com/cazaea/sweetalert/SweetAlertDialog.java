// Stand-in for the alert dialog library: a plain AlertDialog; confirm calls the listener without dismissing.
package com.cazaea.sweetalert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

public class SweetAlertDialog extends AlertDialog {

    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    private OnSweetClickListener confirmListener;

    /**
     * The alert type is ignored in this stub, so no type icon is shown, unlike the library, which
     * draws an error, success or warning icon for the matching type.
     */
    public SweetAlertDialog(Context context, int alertType) {
        super(context);
    }

    public SweetAlertDialog setTitleText(String text) {
        setTitle(text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        setMessage(text);
        return this;
    }

    /** The cancel button dismisses. */
    public SweetAlertDialog setCancelText(String text) {
        setButton(BUTTON_NEGATIVE, text, (DialogInterface.OnClickListener) null);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        setButton(BUTTON_POSITIVE, text, (DialogInterface.OnClickListener) null);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button confirm = getButton(BUTTON_POSITIVE);
        if (confirm != null) {
            // Replaces the dialog's own handler, which would dismiss after the click.
            confirm.setOnClickListener(v -> {
                if (confirmListener != null) {
                    confirmListener.onClick(this);
                } else {
                    dismiss();
                }
            });
        }
    }
}
