/*
 * Inflates the dialog layout once, finds its views by id through a cache, and fills them from the
 * inherited options in bind. bind returns the same root view every time, so options changed
 * between shows update that one view.
 */
package io.daltavan.android.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class DialogView extends DialogOptions {

    private Context context;
    private SparseArray<View> viewCache;
    private View rootView;

    public DialogView(Context context, int layoutId) {
        super(layoutId);
        this.context = context;
        viewCache = new SparseArray<>();
    }

    /**
     * Null text leaves whatever the view already shows, such as text from the layout or from an
     * earlier bind.
     */
    private void setTextIfNotNull(TextView textView, CharSequence text) {
        if (text != null) {
            textView.setText(text);
        }
    }

    private <T extends View> T findView(int id) {
        return this.inflate().findViewById(id);
    }

    private View inflate() {
        if (rootView == null) {
            rootView = LayoutInflater.from(this.context).inflate(this.getLayoutId(), null);
        }

        return rootView;
    }

    /**
     * Unchecked cast: the caller's expected type must match the view at that id, or the assignment
     * throws ClassCastException. A missing id caches null, which reads back as a miss, so the
     * lookup repeats.
     */
    public <T extends View> T getView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findView(id);
            viewCache.put(id, view);
        }

        return (T) view;
    }

    /**
     * rootView is set by the first getView call, since the cache starts empty and every miss goes
     * through inflate.
     */
    View bind() {
        TextView tvTitle = getView(titleId);
        if (tvTitle != null) {
            setTextIfNotNull(tvTitle, titleText);
            tvTitle.setVisibility(hideTitle ? View.GONE : View.VISIBLE);
        }

        TextView tvContent = getView(contentId);
        if (tvContent != null) {
            setTextIfNotNull(tvContent, contentText);
        }

        Button btnCancel = getView(cancelButtonId);
        if (btnCancel != null) {
            setTextIfNotNull(btnCancel, this.cancelText);
            btnCancel.setOnClickListener(cancelListener == null ?
                    DialogManager.INSTANCE.cancelClickListener :
                    cancelListener);
            // hideButtons hides the cancel button and the divider line; the confirm button's
            // visibility is left unchanged.
            btnCancel.setVisibility(hideButtons ? View.GONE : View.VISIBLE);
        }

        View line = getView(lineId);
        if (line != null) {
            line.setVisibility(hideButtons ? View.GONE : View.VISIBLE);
        }

        Button btnConfirm = getView(confirmButtonId);
        if (btnConfirm != null) {
            setTextIfNotNull(btnConfirm, confirmText);
            btnConfirm.setOnClickListener(confirmListener == null ?
                    DialogManager.INSTANCE.cancelClickListener :
                    confirmListener);
        }

        return rootView;
    }

    public Context getContext() {
        return context;
    }
}
