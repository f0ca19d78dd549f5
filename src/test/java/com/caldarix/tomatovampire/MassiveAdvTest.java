/*
 * Checks the screen that lists the app, the studio and the markets. Started plainly it runs in a
 * close mode, and with ADV_ACTION set to 0 in a start mode. Its rows open Visit or Markets
 * dialogs, and the tvStart row either finishes the screen or starts Home.
 */
package com.caldarix.tomatovampire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.caldarix.tomatovampire.support.DataForCaldaRixSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class MassiveAdvTest extends AppTest {

    private MassiveAdv startMode() {
        // ADV_ACTION set to 0 selects the start mode, whose label reads Start.
        Intent intent = new Intent(app, MassiveAdv.class).putExtra(DataForCaldaRixSupport.ADV_ACTION, 0);
        return Robolectric.buildActivity(MassiveAdv.class, intent).setup().get();
    }

    private String titleAfterClicking(MassiveAdv adv, int id) {
        adv.findViewById(id).performClick();
        // The row must show an alert dialog; its title tells which one.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    @Test
    public void appRowOpensTheVisitDialogWhoseYesOpensItsPageOrStorePage() {
        MassiveAdv adv = Robolectric.buildActivity(MassiveAdv.class).setup().get();
        assertEquals("Visit", titleAfterClicking(adv, R.id.tvNeonBlox));
        // Row 0 of the Visit dialog opens the app's social page, and row 1 the store page made of
        // the app page prefix and the package constant.
        assertEquals("https://social.example/app-six", choose(0).getDataString());
        // A new dialog is opened for the second row, since choose pressed yes on the first.
        titleAfterClicking(adv, R.id.tvNeonBlox);
        assertEquals(DataForCaldaRixSupport.PLAYSTORE_APP_PAGE + DataForCaldaRixSupport.NEONBLOX_PKG,
                choose(1).getDataString());
    }

    @Test
    public void studioAndMarketsRowsOpenTheirDialogs() {
        MassiveAdv adv = Robolectric.buildActivity(MassiveAdv.class).setup().get();
        assertEquals("Visit", titleAfterClicking(adv, R.id.tvCaldaRix));
        assertEquals("Markets", titleAfterClicking(adv, R.id.tvMarkets));
    }

    @Test
    public void closeModeCloses() {
        MassiveAdv adv = Robolectric.buildActivity(MassiveAdv.class).setup().get();
        TextView tvStart = (TextView) adv.findViewById(R.id.tvStart);
        assertEquals("Close", tvStart.getText().toString());
        tvStart.performClick();
        // Close mode only finishes; nextStarted gives null.
        assertTrue(adv.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void startModeStartsHomeByStartAndByBack() {
        MassiveAdv adv = startMode();
        TextView tvStart = (TextView) adv.findViewById(R.id.tvStart);
        assertEquals("Start", tvStart.getText().toString());
        tvStart.performClick();
        assertTrue(adv.isFinishing());
        assertEquals(Home.class.getName(), nextStarted().getComponent().getClassName());

        // A fresh instance shows that back in start mode also starts Home.
        startMode().onBackPressed();
        assertEquals(Home.class.getName(), nextStarted().getComponent().getClassName());
    }
}
