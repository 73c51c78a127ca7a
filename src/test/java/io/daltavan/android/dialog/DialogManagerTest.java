/*
 * Checks DialogManager's show and dismiss against a real Activity under Robolectric, reading each
 * shown dialog back through ShadowDialog.getLatestDialog. DialogManager.INSTANCE is one shared
 * object that holds the current dialog, so every test ends with dismiss to keep a dialog from
 * carrying into the next test. The helpers build a standard-layout view, read a TextView's text
 * and send a full back-key press. The tests cover text binding, window width, button behaviour,
 * cancelability, replacement of an earlier dialog and reuse of a view.
 */
package io.daltavan.android.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.w138app.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogManagerTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Dismiss may run when nothing is showing, as the repeated-dismiss test shows, so tearDown
        // needs no check first.
        DialogManager.INSTANCE.dismiss();
    }

    private DialogView showStandard() {
        DialogView view = new DialogView(activity, R.layout.app_dialog);
        DialogManager.INSTANCE.show(view);
        return view;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void pressBack(Dialog dialog) {
        // Sends both halves of the press, down then up, as a real back key would.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void showBindsTextsAndSizesTheWindow() {
        DialogView view = new DialogView(activity, R.layout.app_dialog);
        view.setTitle("Title").setContent("Content").setConfirmText("Yes");
        DialogManager.INSTANCE.show(view);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Title", text(dialog, R.id.tvDialogTitle));
        assertEquals("Content", text(dialog, R.id.tvDialogContent));
        assertEquals("Yes", text(dialog, R.id.btnDialogConfirm));
        // The window width is 85% of the display width, cast to int; on a 320-pixel-wide display
        // that gives 272.
        assertEquals((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85F),
                dialog.getWindow().getAttributes().width);
    }

    @Test
    public void confirmRunsItsListenerAndButtonsWithoutOneDismiss() {
        final boolean[] confirmed = {false};
        DialogView view = new DialogView(activity, R.layout.app_dialog);
        view.setConfirmListener(v -> confirmed[0] = true);
        DialogManager.INSTANCE.show(view);
        view.getView(R.id.btnDialogConfirm).performClick();
        assertTrue(confirmed[0]);
        // With its own confirm listener, a confirm click runs the listener and leaves the dialog
        // showing; the lines below show that without one, both confirm and cancel dismiss.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        showStandard().getView(R.id.btnDialogConfirm).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        showStandard().getView(R.id.btnDialogCancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void hideButtonsHidesCancelAndLine() {
        DialogView view = new DialogView(activity, R.layout.app_dialog);
        view.setHideButtons(true);
        DialogManager.INSTANCE.show(view);
        assertEquals(View.GONE, view.getView(R.id.btnDialogCancel).getVisibility());
        assertEquals(View.GONE, view.getView(R.id.line).getVisibility());
        assertEquals(View.VISIBLE, view.getView(R.id.btnDialogConfirm).getVisibility());
    }

    @Test
    public void backDismissesOnlyWhenCancelable() {
        showStandard();
        pressBack(ShadowDialog.getLatestDialog());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Passing false stops the back key from dismissing, while plain show, in the first half,
        // stays cancelable.
        DialogManager.INSTANCE.showWithCancelable(new DialogView(activity, R.layout.app_dialog), false);
        pressBack(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void showingAnotherDismissesTheEarlierAndDismissIsRepeatable() {
        showStandard();
        Dialog first = ShadowDialog.getLatestDialog();
        showStandard();
        Dialog second = ShadowDialog.getLatestDialog();
        // Showing a second view dismisses the first, so only one dialog is showing at a time.
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());

        DialogManager.INSTANCE.dismiss();
        DialogManager.INSTANCE.dismiss();
        assertFalse(second.isShowing());
    }

    @Test
    public void layoutWithoutTheDefaultIdsShowsUnbound() {
        // simple_list_item_1 has none of the default ids, so setTitle has nothing to bind and
        // getView returns null, yet show still succeeds.
        DialogView view = new DialogView(activity, android.R.layout.simple_list_item_1);
        view.setTitle("Title");
        DialogManager.INSTANCE.show(view);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(view.getView(R.id.tvDialogTitle));
    }

    @Test
    public void sameViewShowsAgainAfterDismiss() {
        DialogView view = showStandard();
        View title = view.getView(R.id.tvDialogTitle);
        DialogManager.INSTANCE.dismiss();

        DialogManager.INSTANCE.show(view);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Showing the same DialogView again reuses its inflated views rather than inflating anew,
        // so the earlier title view is found in the new dialog.
        assertSame(title, dialog.findViewById(R.id.tvDialogTitle));

        View plain = new TextView(activity);
        for (int i = 0; i < 2; i++) {
            // The second call shows a view that may still be attached to the first dialog; the
            // assertion checks that it ends up in the latest dialog's window.
            DialogManager.INSTANCE.showDialog(activity, plain, R.style.app_dialog, Gravity.CENTER,
                    0.85F, 0, 0, 0, 0, 0, 0, true);
        }
        assertSame(plain.getRootView(), ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }
}
