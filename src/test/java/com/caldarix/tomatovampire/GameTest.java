/*
 * Drives whole runs of Game by touch and by stepping the main looper's clock: starting, scoring,
 * dying by falling or by a hit, saving the best score and the medal, reviving with coins, pausing,
 * the banner, and the volume reaching later games. Most checks go through the game over dialog's
 * text, which GameView triggers when a run ends.
 */
package com.caldarix.tomatovampire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldarix.tomatovampire.game.GameView;
import com.caldarix.tomatovampire.game.Sprite;
import com.caldarix.tomatovampire.support.Data;
import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GameTest extends AppTest {

    private static void tick(int ticks) {
        // The loop reposts itself every TICK_MS, so advancing the clock by ticks × TICK_MS runs
        // that many ticks; tick(10) is 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameView.TICK_MS * ticks));
    }

    private static void touch(Game game) {
        // A down event at (10, 10); GameView acts only on ACTION_DOWN, starting the loop when it
        // is stopped and lifting the player.
        game.view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    /** Lets the player fall out of the field and returns the game over dialog's text of view id. */
    private static String fallToGameOver(Game game, int id) {
        touch(game);
        // From mid height, with a lift of −0.025 and gravity of 0.002 of the height per tick, the
        // player passes the bottom edge after about 38 ticks; the run stops there, so the
        // remaining ticks do nothing.
        tick(200);
        assertSame(game.gameOverDialog, ShadowDialog.getLatestDialog());
        assertTrue(game.gameOverDialog.isShowing());
        return ((TextView) game.gameOverDialog.findViewById(id)).getText().toString();
    }

    /** Checks that the music and the player stand still; returns where the player stands. */
    private static float assertPaused(Game game) {
        // Ten more ticks must leave y unchanged, since a loop still posted would add gravity to
        // the speed and move the player.
        assertFalse(Game.musicPlayer.isPlaying());
        float y = game.view.player.y;
        tick(10);
        assertEquals(y, game.view.player.y, 0f);
        return y;
    }

    private static boolean reviveOffered(Game game) {
        return game.gameOverDialog.findViewById(R.id.bRevive).getVisibility() == View.VISIBLE;
    }

    @Test
    public void firstTouchStartsTheRunAndMusicAndFallingEndsIt() {
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        float startY = game.view.player.y;
        // Before any touch the loop is not running, so the player stays at the mid height the safe
        // place gives it.
        tick(10);
        assertEquals(startY, game.view.player.y, 0f);
        touch(game);
        assertTrue(game.musicShouldPlay);
        assertTrue(Game.musicPlayer.isPlaying());
        assertEquals("Points: 0", fallToGameOver(game, R.id.tvPoints));
    }

    @Test
    public void passingObstaclesScoresAndTouchingOneEndsTheRun() {
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        GameView view = game.view;
        touch(game);
        // Each tick, the player is placed in the middle of the gap of the first pair whose top
        // column has not fully passed it, with no speed, so it threads the gap; the loop ends at 2
        // points or after 400 ticks.
        for (int i = 0; i < 400 && game.accomplishmentBox.points < 2; i++) {
            for (int o = 0; o < view.obstacles.size(); o += 2) {
                Sprite top = view.obstacles.get(o);
                if (top.x + top.bitmap.getWidth() >= view.player.x) {
                    // The top column ends where the gap starts and the bottom column starts GAP ×
                    // height lower; with a height of 1000 and a gap from 300 to 600, y is 450 less
                    // half the player's height.
                    view.player.y = (top.y + top.bitmap.getHeight() + view.obstacles.get(o + 1).y) / 2
                            - view.player.bitmap.getHeight() / 2f;
                    view.player.speedY = 0;
                    break;
                }
            }
            tick(1);
        }
        // Only top columns count a pass, so each pair scores once.
        assertEquals(2, game.accomplishmentBox.points);
        assertFalse(game.gameOverDialog.isShowing());

        // The last obstacle is a bottom column; putting the player on it makes the next tick's hit
        // check end the run with the points unchanged.
        Sprite bottom = view.obstacles.get(view.obstacles.size() - 1);
        view.player.x = bottom.x;
        view.player.y = bottom.y;
        tick(1);
        assertTrue(game.gameOverDialog.isShowing());
        assertEquals(2, game.accomplishmentBox.points);
    }

    @Test
    public void gameOverStoresBeatenScoreAndMedalForHomeAndKeepsABetterScore() {
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        // 30 is at least SILVER_POINTS (25) and below GOLD_POINTS (50), so the medal stored for
        // Home is 2, silver.
        game.accomplishmentBox.points = 30;
        assertEquals("Best score: 30", fallToGameOver(game, R.id.tvBestScore));
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.ibMenu).performClick();
        ImageView ivMedaille = (ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.ivMedaille);
        assertEquals(R.drawable.menumedaillesilver, shadowOf(ivMedaille.getDrawable()).getCreatedFromResId());
        ivMedaille.performClick();
        assertEquals("Best score: 30 - Silver medal", ShadowToast.getTextOfLatestToast());

        Game later = Robolectric.buildActivity(Game.class).setup().get();
        // 12 earns bronze (1), below the stored 2 and below the best of 30, so neither stored
        // value changes.
        later.accomplishmentBox.points = 12;
        assertEquals("Best score: 30", fallToGameOver(later, R.id.tvBestScore));
        assertEquals(2, app.getSharedPreferences(Data.medaille_save, 0).getInt(Data.medaille_key, 0));
    }

    @Test
    public void reviveSpendsCoinsAndGoesOnOnlyWhenAffordableAndOkLeaves() {
        Game.saveCoins(app, 15);
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        game.accomplishmentBox.points = 3;
        assertEquals("Coins: 15", fallToGameOver(game, R.id.tvCoins));
        // numberOfRevive starts at 1 here, so the first revive costs 10 × 1 = 10 and leaves 5; a
        // second would cost 20, so Revive is then hidden.
        assertTrue(reviveOffered(game));
        game.gameOverDialog.findViewById(R.id.bRevive).performClick();
        assertFalse(game.gameOverDialog.isShowing());
        assertEquals(5, storedCoins());
        assertEquals(5, game.coins);
        assertEquals(2, game.numberOfRevive);

        // The points survive the revive and the second fall.
        assertEquals("Points: 3", fallToGameOver(game, R.id.tvPoints));
        assertFalse(reviveOffered(game));
        game.gameOverDialog.findViewById(R.id.bOk).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void pauseStopsTheRunAndResumeGoesOn() {
        ActivityController<Game> controller = Robolectric.buildActivity(Game.class).setup();
        Game game = controller.get();
        touch(game);
        tick(3);
        // The controller's pause must stop both the music and the loop, and resume must start both
        // again.
        controller.pause();
        float y = assertPaused(game);
        controller.resume();
        assertTrue(Game.musicPlayer.isPlaying());
        tick(1);
        assertNotEquals(y, game.view.player.y, 0f);
    }

    @Test
    @Config(shadows = PlayServicesShadow.class)
    public void bannerAboveTheGamePausesItAndItsCoinsCountInTheGameOver() {
        installPlayServices();
        Robolectric.buildActivity(Home.class).setup();
        Game.saveCoins(app, 5);
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        LinearLayout layout = (LinearLayout) game.view.getParent();
        AdView banner = (AdView) layout.getChildAt(0);
        assertSame(game.view, layout.getChildAt(1));
        touch(game);
        tick(3);
        banner.performClick();
        assertPaused(game);
        assertEquals(10, storedCoins());

        // 10 coins cover the first revive's price of 10 × 1, so Revive is offered.
        assertEquals("Coins: 10", fallToGameOver(game, R.id.tvCoins));
        assertTrue(reviveOffered(game));
    }

    @Test
    public void soundSwitchedInTheMenuAfterAGameReachesTheNextGame() {
        // A full game lifecycle runs first, so the switch has to reach games built after an
        // earlier one: the first click gives volume 0, the second 0.3.
        Robolectric.buildActivity(Game.class).setup().pause().stop().destroy();
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        for (float expected : new float[]{0f, .3f}) {
            home.findViewById(R.id.ibMenu).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ivVolume).performClick();
            Robolectric.buildActivity(Game.class).setup();
            assertEquals(expected, shadowOf(Game.musicPlayer).getLeftVolume(), 0f);
        }
    }
}
