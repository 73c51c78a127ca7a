/*
 * Builds a dialog view on the standard layout, shows it through the shared DialogManager, then
 * reads the bound title and content back from the dialog that Robolectric reports as latest and
 * clicks confirm. It prints instead of asserting, so it runs as an example, and its last line
 * should print false.
 */
package io.daltavan.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.w138app.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shows a dialog on the standard layout and confirms it: mvn -q test -Dtest=DialogExample
 */
@RunWith(RobolectricTestRunner.class)
public class DialogExample {

    @Test
    public void showAndConfirm() {
        // The host's part: an Activity to show the dialog over.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        DialogView dialogView = new DialogView(activity, R.layout.app_dialog);
        // The setters chain, so title, content and listener are all set before show binds them
        // into the layout.
        dialogView.setTitle("Update").setContent("A new version is ready.")
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        System.out.println("Confirm listener: update started, dialog dismissed");
                        // A view with its own confirm listener stays open after a click, as
                        // DialogManagerTest shows, so the listener must dismiss the dialog itself.
                        DialogManager.INSTANCE.dismiss();
                    }
                });
        DialogManager.INSTANCE.show(dialogView);

        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Title: " + ((TextView) dialog.findViewById(R.id.tvDialogTitle)).getText());
        System.out.println("Content: " + ((TextView) dialog.findViewById(R.id.tvDialogContent)).getText());
        dialog.findViewById(R.id.btnDialogConfirm).performClick();
        System.out.println("Showing after confirm: " + dialog.isShowing());
    }
}
