/*
 * Checks the screen the launcher opens and its menu dialog: Play starts Game, and the menu's
 * volume, medal and coin icons act on the stored sound, score and coins, with and without play
 * services or a network.
 */
package com.caldarix.tomatovampire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ImageView;

import com.caldarix.tomatovampire.support.Data;
import com.caldarix.tomatovampire.support.DataForCaldaRixSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {

    private Home startHome() throws Exception {
        // Starts from the manifest's launcher intent; asSubclass throws when the launcher activity
        // is not Home or a subclass, which fails the test.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        return Robolectric.buildActivity(launcher.asSubclass(Home.class), launch).setup().get();
    }

    private Dialog openMenu(Home home) {
        // The menu is the latest dialog shown after the button's click.
        home.findViewById(R.id.ibMenu).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void launcherStartsHomeAndPlayStartsGame() throws Exception {
        Home home = startHome();
        home.findViewById(R.id.play_button).performClick();
        assertEquals(Game.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void volumeIconTurnsSoundOffAndOn() throws Exception {
        Home home = startHome();
        // The first click gives volume 0 and the second 0.3, and the icon follows each time; the
        // menu closes on each click, so it is reopened every round.
        for (float expected : new float[]{0f, .3f}) {
            Dialog menu = openMenu(home);
            ImageView ivVolume = (ImageView) menu.findViewById(R.id.ivVolume);
            ivVolume.performClick();
            assertEquals(expected, Data.volume, 0f);
            assertEquals(expected == 0 ? R.drawable.volume_off : R.drawable.volume_on,
                    shadowOf(ivVolume.getDrawable()).getCreatedFromResId());
            assertFalse(menu.isShowing());
        }
    }

    @Test
    public void medalIconShowsNoMedalWhenNothingIsStored() throws Exception {
        Dialog menu = openMenu(startHome());
        ImageView ivMedaille = (ImageView) menu.findViewById(R.id.ivMedaille);
        // With nothing stored, the best score and the medal both read as 0, which the icon and the
        // toast show as no medal.
        assertEquals(R.drawable.menumedailleneutral, shadowOf(ivMedaille.getDrawable()).getCreatedFromResId());
        ivMedaille.performClick();
        assertEquals("Best score: 0 - No medal", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void coinsIconWithoutPlayServicesOpensTheStoreAndPays() throws Exception {
        Home home = startHome();
        // Without the play services shadow, the coin icon opens the store listing and stores 5
        // coins.
        openMenu(home).findViewById(R.id.ivPomo).performClick();
        assertEquals(DataForCaldaRixSupport.PLAYSTORE_MARKET, nextStarted().getDataString());
        assertEquals(5, storedCoins());

        // With no active network, the same icon must only show the no-network toast, starting
        // nothing and leaving the 5 coins.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        openMenu(home).findViewById(R.id.ivPomo).performClick();
        assertEquals(home.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertEquals(5, storedCoins());
    }

    @Test
    @Config(shadows = PlayServicesShadow.class)
    public void coinsIconWithPlayServicesShowsTheInterstitialWhoseClosingPays() throws Exception {
        // With play services present, nothing is started; the coins-earned toast and 5 stored
        // coins show the reward came from the ad path instead of the store.
        installPlayServices();
        Home home = startHome();
        openMenu(home).findViewById(R.id.ivPomo).performClick();
        assertEquals(home.getString(R.string.coinsearned), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertEquals(5, storedCoins());
    }
}
