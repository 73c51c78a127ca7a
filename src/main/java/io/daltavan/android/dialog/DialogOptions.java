/*
 * Holds the settings a dialog is built from: texts, visibility flags, the view ids inside the
 * layout, window placement and style, and click listeners. Setters return the same object so calls
 * can be chained. Fields without setters are package-private and can be set only by code in this
 * package. DialogView reads these fields when binding, and DialogManager passes the placement
 * values to the window.
 */
package io.daltavan.android.dialog;

import android.view.Gravity;
import android.view.View;

import com.w138app.app.R;

public class DialogOptions {
    /** Dialog Content Text  */
    CharSequence contentText;
    /** Dialog Title Text  */
    CharSequence titleText;
    /** Cancel button text */
    CharSequence cancelText;
    /** Confirm button text */
    CharSequence confirmText;

    boolean hideButtons;
    boolean hideTitle;

    /**
     * Offsets, margins and weights start at zero and go straight into the window layout
     * parameters.
     */
    int offsetX;
    int offsetY;

    float horizontalMargin;
    float verticalMargin;
    float horizontalWeight;
    float verticalWeight;

    /**
     * Ids looked up inside the inflated layout; if the layout lacks one, DialogView.bind skips
     * that view.
     */
    int titleId = R.id.tvDialogTitle;
    int contentId = R.id.tvDialogContent;
    int cancelButtonId = R.id.btnDialogCancel;
    int confirmButtonId = R.id.btnDialogConfirm;
    int lineId = R.id.line;

    /** Dialog style resource  */
    int styleId = R.style.app_dialog;
    /**
     * Fraction of the display width given to the dialog window.
     */
    float widthRatio = 0.85F;
    int gravity = Gravity.NO_GRAVITY;
    /**
     * When null, the matching button falls back to the manager's dismiss listener.
     */
    View.OnClickListener cancelListener;
    View.OnClickListener confirmListener;

    /** Dialog layout resource */
    int layoutId;

    public DialogOptions(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getGravity() {
        return gravity;
    }

    public DialogOptions setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public DialogOptions setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public DialogOptions setHideButtons(boolean hideButtons) {
        this.hideButtons = hideButtons;
        return this;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public DialogOptions setContent(CharSequence contentText) {
        this.contentText = contentText;
        return this;
    }

    /**
     * Get dialog style resource
     */
    public int getStyleId() {
        return styleId;
    }

    /**
     * set Title Text
     */
    public DialogOptions setTitle(CharSequence titleText) {
        this.titleText = titleText;
        return this;
    }

    public float getWidthRatio() {
        return widthRatio;
    }
}
