/*
 * Shows at most one dialog at a time through a single shared instance that remembers the dialog it
 * last showed. show and showWithCancelable bind a DialogView and pass its placement settings to
 * showDialog, which dismisses the remembered dialog, builds a new one with createDialog, stores it
 * and shows it. createDialog sizes and places the window through applyWindowParams. The back key
 * handler and the default button listener both call dismiss, so they close whichever dialog is
 * stored, not necessarily the one they belong to.
 */
package io.daltavan.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public enum DialogManager {
    INSTANCE;

    /**
     * Set by showDialog and set back to null by dismiss; null before the first show.
     */
    private Dialog currentDialog;

    /**
     * Default click handler that DialogView puts on its cancel and confirm buttons when no
     * listener is given; it closes the stored dialog.
     */
    View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DialogManager.this.dismiss();
        }
    };

    private void applyWindowParams(Context context, Dialog dialog, int gravity, float widthRatio,
                                   int offsetX, int offsetY, float horizontalMargin,
                                   float verticalMargin, float horizontalWeight, float verticalWeight) {

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Example: on a display 1080 pixels wide with a ratio of 0.85, the width is (int) 918.0 =
        // 918, and the cast drops any fraction.
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        //defining width using ratio
        lp.width = (int) (d.widthPixels * widthRatio);
        lp.gravity = gravity;
        lp.x = offsetX;
        lp.y = offsetY;
        lp.horizontalMargin = horizontalMargin;
        lp.verticalMargin = verticalMargin;
        lp.horizontalWeight = horizontalWeight;
        lp.verticalWeight = verticalWeight;
        // Changes made to the attribute object take effect only once they are written back to the
        // window.
        dialogWindow.setAttributes(lp);
    }

    public Dialog createDialog(final Context context, View dialogView, int style, final int gravity,
                               final float widthRatio, final int offsetX, final int offsetY,
                               final float horizontalMargin, final float verticalMargin,
                               final float horizontalWeight, final float verticalWeight, final boolean cancelOutside) {
        final Dialog dialog = new Dialog(context, style);
        // A dismissed or replaced dialog still holds a view shown before; take it out to show it again.
        if (dialogView.getParent() != null) {
            ((ViewGroup) dialogView.getParent()).removeView(dialogView);
        }
        dialog.setContentView(dialogView);
        // Touching outside never closes the dialog; cancelOutside only decides what the back key
        // does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key is always consumed, so the platform never cancels the dialog on its
                // own, and the dialog closes only when cancelOutside is true.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (cancelOutside) {
                        DialogManager.this.dismiss();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        applyWindowParams(context, dialog, gravity, widthRatio, offsetX, offsetY, horizontalMargin,
                verticalMargin, horizontalWeight, verticalWeight);
        return dialog;
    }

    public void dismiss() {
        // dismissDialog skips null, so calling dismiss with nothing shown does nothing.
        dismissDialog(currentDialog);
        currentDialog = null;
    }

    public void dismissDialog(final Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * bind fills and returns the same root view on every call, so showing one DialogView again
     * reuses that view, and createDialog detaches it from its earlier dialog.
     */
    public void showOptions(Context context, DialogView dialogView, boolean cancelOutside) {
        showDialog(context, dialogView.bind(), dialogView.getStyleId(), dialogView.getGravity(),
                dialogView.getWidthRatio(), dialogView.offsetX,
                dialogView.offsetY, dialogView.horizontalMargin, dialogView.verticalMargin,
                dialogView.horizontalWeight, dialogView.verticalWeight, cancelOutside);
    }

    /**
     * Uses the DialogView's own context and lets the back key close the dialog.
     */
    public void show(DialogView dialogView) {
        showWithCancelable(dialogView, true);
    }

    public void showWithCancelable(DialogView dialogView, boolean cancelOutside){
        showOptions(dialogView.getContext(), dialogView, cancelOutside);
    }

    public void showDialog(Context context, View dialogView, int style, int gravity, float widthRatio,
                           int offsetX, int offsetY, float horizontalMargin, float verticalMargin,
                           float horizontalWeight, float verticalWeight, boolean cancelOutside) {
        // Closing the previous dialog first keeps a single dialog on screen before its only
        // reference is replaced.
        dismiss();
        currentDialog = createDialog(context, dialogView, style, gravity, widthRatio,
                offsetX, offsetY, horizontalMargin, verticalMargin, horizontalWeight, verticalWeight,
                cancelOutside);
        currentDialog.show();
    }
}
