/*
 * Checks the support class's dialogs row by row, and its timed animation, on a plain host
 * activity. assertRowsOpen turns what each row did into one string, so a single list of expected
 * strings covers rows that open an address, rows that start a screen and rows that show another
 * dialog.
 */
package com.caldarix.tomatovampire;

import static com.caldarix.tomatovampire.support.DataForCaldaRixSupport.AMAZON_MARKET;
import static com.caldarix.tomatovampire.support.DataForCaldaRixSupport.CALDARIX_WEBSITE;
import static com.caldarix.tomatovampire.support.DataForCaldaRixSupport.MASSIVE_SOCIAL_PAGE;
import static com.caldarix.tomatovampire.support.DataForCaldaRixSupport.PLAYSTORE_MARKET;
import static com.caldarix.tomatovampire.support.DataForCaldaRixSupport.SAMSUNG_MARKET;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.caldarix.tomatovampire.support.CaldaRixSupport;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class CaldaRixSupportTest extends AppTest {
    /**
     * A bare Activity, built through to resumed, hosts the dialogs, so no screen of the app runs
     * alongside them.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /** For each row in turn, opens the dialog, picks the row, presses yes and checks what opened:
     * an address, a screen's class name, or the title of a dialog that followed. */
    private void assertRowsOpen(Runnable open, String... expected) {
        for (int row = 0; row < expected.length; row++) {
            // A fresh dialog for each row keeps choose, which reads the latest dialog, working on
            // this one.
            open.run();
            Intent intent = choose(row);
            // With no intent, the row showed another dialog, so its title is compared. An intent
            // with data is compared by its address, and one without data by the full name of the
            // class it targets, as for the screen expected on row 1 of the multiple choices.
            String opened = intent == null
                    ? shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()
                    : intent.getData() != null ? intent.getDataString() : intent.getComponent().getClassName();
            assertEquals("row " + row, expected[row], opened);
        }
    }

    @Test
    public void caldaRixDialogOpensTheChosenRowAndNoOpensNothing() {
        assertRowsOpen(() -> CaldaRixSupport.startCaldaRixDialog(host),
                CALDARIX_WEBSITE, PLAYSTORE_MARKET, MASSIVE_SOCIAL_PAGE);
        CaldaRixSupport.startCaldaRixDialog(host);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // No is the negative button; it must close the dialog and start nothing, which nextStarted
        // shows by giving null.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(nextStarted());
    }

    @Test
    public void multipleChoicesOpenWebsiteProductsSocialPageAndCredits() {
        // Row 1 starts a screen instead of opening an address, and row 3 shows a dialog titled
        // Credits.
        assertRowsOpen(() -> CaldaRixSupport.startCaldaRixMultipleChoices(host),
                CALDARIX_WEBSITE, MassiveAdv.class.getName(), MASSIVE_SOCIAL_PAGE, "Credits");
    }

    @Test
    public void marketsDialogOpensTheChosenMarket() {
        assertRowsOpen(() -> CaldaRixSupport.startMarketsDialog(host),
                PLAYSTORE_MARKET, AMAZON_MARKET, SAMSUNG_MARKET);
    }

    @Test
    public void menuDialogOpensItsFiveRows() {
        // The social page is expected on both row 1 and row 3, so those two rows open the same
        // address.
        assertRowsOpen(() -> CaldaRixSupport.startMenuDialog(host), CALDARIX_WEBSITE, MASSIVE_SOCIAL_PAGE,
                MassiveAdv.class.getName(), MASSIVE_SOCIAL_PAGE, "Credits");
    }

    @Test
    public void tornfaseAnimationShowsTheViewThenStopsAndHidesItAfter1400Ms() {
        AnimationDrawable animation = new AnimationDrawable();
        animation.addFrame(new ColorDrawable(Color.RED), 100);
        animation.addFrame(new ColorDrawable(Color.BLUE), 100);
        ImageView view = new ImageView(host);
        view.setVisibility(View.GONE);
        // The handler is bound to the main looper, so idling that looper's clock below decides
        // when the delayed stop runs.
        CaldaRixSupport.startTornfaseAnimation(animation, view, new Handler(Looper.getMainLooper()));
        assertTrue(animation.isRunning());
        assertEquals(View.VISIBLE, view.getVisibility());
        // 1399 ms leaves the animation running and one more millisecond stops it, which pins the
        // delay at exactly 1400 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1399));
        assertTrue(animation.isRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(animation.isRunning());
        assertEquals(View.GONE, view.getVisibility());
    }
}
