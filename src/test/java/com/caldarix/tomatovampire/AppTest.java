/*
 * Base for the app's Robolectric tests. Before each test it resets the statics that the game, the
 * sound setting and the ad support keep, and it gives every media source a playable length. It
 * also offers helpers that fake play services, drain the main looper, read started intents and
 * stored coins, and drive single-choice dialogs.
 */
package com.caldarix.tomatovampire;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.caldarix.tomatovampire.support.AdvSupport;
import com.caldarix.tomatovampire.support.Data;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Host setup shared by the tests: fresh statics, the music medium, dialogs and started intents. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();

    /** Play services as a device that has them answers; use with installPlayServices(). */
    @Implements(GooglePlayServicesUtil.class)
    public static class PlayServicesShadow {
        @Implementation
        protected static int isGooglePlayServicesAvailable(Context context) {
            // SUCCESS makes availability checks pass as on a device with play services, once a
            // test applies it through @Config.
            return ConnectionResult.SUCCESS;
        }
    }

    @Before
    public void resetStatics() {
        // These statics live across tests, so without the reset a value set by one test would
        // reach the next.
        Game.musicPlayer = null;
        Data.volume = Data.DEFAULT_VOLUME;
        AdvSupport.isGooglePlayService = false;
        // Every data source reports 1000 ms of length and no preparation delay, so the music
        // player can be prepared and started under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    protected void installPlayServices() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Intent nextStarted() {
        // Each call removes one started intent, oldest first, and gives null when none is left.
        return shadowOf(app).getNextStartedActivity();
    }

    protected int storedCoins() {
        return app.getSharedPreferences(Game.coin_save, 0).getInt(Game.coin_key, 0);
    }

    /** Picks a row of the latest single-choice dialog, presses yes and returns what it started. */
    protected Intent choose(int row) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(row);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work that the click posted, so an activity it starts is there to read; null
        // means the row started nothing.
        idle();
        return nextStarted();
    }
}
