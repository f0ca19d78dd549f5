/*
 * Hosts the game screen. It stacks an optional banner ad above the GameView in a vertical layout,
 * starts a looping music player that every Game shares through a static field, and reads the coin
 * balance from preferences. Coins live in two places: the stored total, which saveCoins adds to,
 * and the coins field, which is read once in onCreate and then kept in step by hand. A game over
 * goes through gameOver, which posts message 0 to MyHandler so that the dialog is set up and shown
 * from the handler's queue rather than inside the caller. The obstacle callbacks add points to
 * accomplishmentBox.
 */
package com.caldarix.tomatovampire;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.caldarix.tomatovampire.game.AccomplishmentBox;
import com.caldarix.tomatovampire.game.GameOverDialog;
import com.caldarix.tomatovampire.game.GameView;
import com.caldarix.tomatovampire.support.AdvSupport;
import com.caldarix.tomatovampire.support.Data;

public class Game extends FragmentActivity {
    public static final String coin_key = "tmt_coin_key";
    public static final String coin_save = "tmt_coin_save";
    public static MediaPlayer musicPlayer = null;
    /**
     * Static, so it is created when the class loads and every Game plays through the same pool: up
     * to 5 streams at once on the music stream.
     */
    public static SoundPool soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
    /**
     * Coins paid for each ad interaction, both here and in Home.
     */
    public static int coinsAdv = 5;
    public AccomplishmentBox accomplishmentBox;
    public int coins;
    public GameOverDialog gameOverDialog;
    private MyHandler handler;
    private int WHICH_AD = 0;
    public boolean musicShouldPlay = false;
    public int numberOfRevive = 1;
    public GameView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.accomplishmentBox = new AccomplishmentBox();
        this.view = new GameView(this);
        this.gameOverDialog = new GameOverDialog(this);
        this.handler = new MyHandler(this);
        // Must run after the view is constructed, because setLayouts adds this.view to the layout.
        setLayouts();
        initMusicPlayer();
        loadCoins();
    }

    public void initMusicPlayer() {
        // Only the first call creates the player. Every Game applies the current Data.volume to it,
        // so the menu's sound switch reaches the next game.
        if (musicPlayer == null) {
            musicPlayer = MediaPlayer.create(this, R.raw.angelsong);
            musicPlayer.setLooping(true);
            musicPlayer.seekTo(0);
        }
        musicPlayer.setVolume(Data.volume, Data.volume);
    }

    private void setLayouts() {
        LinearLayout mainLayout = new LinearLayout(this);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        // The banner goes in first, so it sits above the game in the vertical layout.
        if (AdvSupport.isGooglePlayService) {
            mainLayout.addView(createAdMob());
        }
        mainLayout.addView(this.view);
        setContentView(mainLayout);
    }

    private AdView createAdMob() {
        AdView adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.admobbannerad));
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdListener(new AdListener() {
            // Runs each time the banner is opened, so every open pays again. It pauses play and
            // music, then credits both the stored total and the field. For example, a stored total
            // of 20 becomes 25, and this.coins goes from 20 to 25.
            @Override
            public void onAdOpened() {
                Game.this.view.pause();
                if (Game.musicPlayer.isPlaying()) {
                    Game.musicPlayer.pause();
                }
                Game.saveCoins(Game.this, Game.coinsAdv);
                Game.this.coins += Game.coinsAdv;
                Toast t = Toast.makeText(Game.this, R.string.coinsearned, Toast.LENGTH_SHORT);
                t.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
                t.show();
            }
        });
        // Loading is asynchronous; the view is returned right away and fills in once an ad
        // arrives.
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    private void loadCoins() {
        // Read once in onCreate; saveCoins updates preferences only, so each credit or spend that
        // this Game makes updates this field beside it.
        this.coins = getSharedPreferences(coin_save, MODE_PRIVATE).getInt(coin_key, 0);
    }

    /**
     * Adds the argument to the stored total rather than overwriting it, so a negative value lowers
     * it. For example, a stored 12 plus saveCoins(ctx, 5) gives 17. commit writes synchronously
     * before returning.
     */
    public static void saveCoins(Context context, int coins) {
        SharedPreferences saves = context.getSharedPreferences(coin_save, Context.MODE_PRIVATE);
        int oldCoins = saves.getInt(coin_key, 0);
        int newCoins = oldCoins + coins;
        SharedPreferences.Editor editor = saves.edit();
        editor.putInt(coin_key, newCoins);
        editor.commit();
    }

    @Override
    protected void onPause() {
        // The game view pauses first; the music is paused only if it is actually playing.
        this.view.pause();
        if (musicPlayer.isPlaying()) {
            musicPlayer.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        this.view.resume();
        // Music restarts only when musicShouldPlay is set; the view resumes either way.
        if (this.musicShouldPlay) {
            musicPlayer.start();
        }
        super.onResume();
    }

    private long backPressed;

    private static final long DOUBLE_BACK_TIME = 1000;

    // Leaves only on a second back press within DOUBLE_BACK_TIME
    @Override
    public void onBackPressed() {
        // backPressed starts at 0, so the first press always falls into the else branch. With a
        // first press at t, a second press at t+800 ms exits, while one at t+1200 ms just resets
        // the timer and shows the toast again.
        if (System.currentTimeMillis() - backPressed < DOUBLE_BACK_TIME) {
            super.onBackPressed();
        } else {
            backPressed = System.currentTimeMillis();
            Toast.makeText(this, this.getResources().getString(R.string.on_back_press), Toast.LENGTH_SHORT).show();
        }
    }

    public void gameOver() {
        // what = 0 is the only code MyHandler acts on.
        this.handler.sendMessage(Message.obtain(this.handler, 0));
    }

    /**
     * Static nested class, so it refers to its Game only through the field it is given.
     */
    static class MyHandler extends Handler {
        private Game game;

        public MyHandler(Game game) {
            this.game = game;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // init comes before show so the dialog is filled in before it appears.
                    this.game.gameOverDialog.init();
                    this.game.gameOverDialog.show();
                    return;
                default:
                    return;
            }
        }
    }

    public void obstaclePassed() {
        // Each ordinary obstacle is worth 1 point.
        this.accomplishmentBox.points++;
    }

    public void obstaclePassedNyanCat() {
        // This obstacle kind is worth 2 points.
        this.accomplishmentBox.points += 2;
    }
}
