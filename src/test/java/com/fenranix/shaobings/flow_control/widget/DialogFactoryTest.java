/*
 * Builds dialogs from DialogFactory on a resumed Activity. Clicks are followed by draining the
 * main looper before showing state and callback effects are asserted.
 */
package com.fenranix.shaobings.flow_control.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.utils.async.Callback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The dialogs of DialogFactory: LoadingDialog shows the layout, fills it, and a button closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class DialogFactoryTest {
    /**
     * A created and resumed Activity gives the dialogs a window to attach to.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).create().resume().get();

    @Test
    public void confirmButtonRunsItsCallbackAndCloses() {
        // A one-element array lets the anonymous callbacks record which button ran, since they
        // cannot assign a local.
        final String[] pressed = new String[1];
        DialogFactory.showTwoButtonDialog(activity, "提示", "每玩一次转盘游戏会扣您5流量币，是否继续?", "确定", "取消",
                new Callback<String>() {
                    @Override
                    public void onHandle(String r) {
                        pressed[0] = "confirmed";
                    }
                }, new Callback<String>() {
                    @Override
                    public void onHandle(String r) {
                        pressed[0] = "cancelled";
                    }
                });
        // The two-button dialog comes back as a LoadingDialog, so it is taken as the latest dialog
        // Robolectric saw shown.
        LoadingDialog dialog = (LoadingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.dialog_common_title)).getText().toString());
        assertEquals("确定", ((TextView) dialog.findViewById(R.id.dialog_common_ok)).getText().toString());
        dialog.findViewById(R.id.dialog_common_ok).performClick();
        // Work the click posted to the main looper runs here, before the callback and the dialog's
        // state are checked.
        ShadowLooper.idleMainLooper();
        assertEquals("confirmed", pressed[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void spinnerTurnsWhileShownAndStopsWhenClosed() {
        LoadingDialog spinner = DialogFactory.createSpinner(activity);
        assertFalse(spinner.isShowing());
        spinner.show();
        // The spinner view gets its animation once the dialog is shown, not when it is created.
        assertTrue(spinner.findViewById(R.id.dialog_spinner).getAnimation() != null);
        spinner.dismiss();
        // Anything dismiss posted runs before checking that the animation was cleared.
        ShadowLooper.idleMainLooper();
        assertTrue(spinner.findViewById(R.id.dialog_spinner).getAnimation() == null);
    }
}
