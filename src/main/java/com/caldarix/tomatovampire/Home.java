/*
 * Launcher menu screen. It loads an interstitial ad only when the network is up, the API level is
 * high enough and Play services are present, and each time that ad is closed it loads another and
 * credits Game.coinsAdv to the stored coins. The play button starts Game. The menu button builds a
 * fresh dialog on each click, wiring a volume toggle, a best-score medal, a coin-earning promo and
 * link buttons; every one of these dismisses the dialog. Coins earned here go only to preferences
 * through Game.saveCoins, so a Game sees them when its onCreate reads the total.
 */
package com.caldarix.tomatovampire;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.caldarix.tomatovampire.game.AccomplishmentBox;
import com.caldarix.tomatovampire.game.Sprite;
import com.caldarix.tomatovampire.support.AdvSupport;
import com.caldarix.tomatovampire.support.Data;
import com.caldarix.tomatovampire.support.CaldaRixSupport;
import com.caldarix.tomatovampire.support.Utils;

public class Home extends Activity {
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
		// SET UP THE INTERSTITIAL AD ONLY WITH NETWORK AND GOOGLE PLAY SERVICES
        if (Utils.checkNetworkStatus(this) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) && AdvSupport.isGooglePlayServiceInstalled(this)) {
            // When the condition fails, mInterstitialAd stays null; the promo button checks for
            // this.
            this.mInterstitialAd = new InterstitialAd(this);
            this.mInterstitialAd.setAdUnitId(getString(R.string.admobinterstitialad));
            // The first load starts before the listener is attached; the listener only matters
            // once an ad has been shown and closed.
            requestNewInterstitial();
            this.mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // A shown interstitial cannot be shown again, so a new load begins as soon as
                    // it closes. Each close also pays coinsAdv.
                    requestNewInterstitial();
                    Game.saveCoins(Home.this, Game.coinsAdv);
                    Toast t = Toast.makeText(Home.this, R.string.coinsearned, Toast.LENGTH_SHORT);
                    t.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
                    t.show();
                }
            });
        }
        ((ImageButton) findViewById(R.id.play_button)).setImageBitmap(Sprite.createBitmap(getResources().getDrawable(R.drawable.play_button), this));

        findViewById(R.id.play_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Game opens on top of Home, which stays on the back stack.
                Intent intent = new Intent(Home.this, Game.class);
                Home.this.startActivity(intent);
            }
        });

        findViewById(R.id.ibMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on every click; final so the inner listeners can dismiss
                // it.
                final Dialog myDialog = new Dialog(Home.this);
                myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                WindowManager.LayoutParams WMLP = myDialog.getWindow().getAttributes();
                // Bottom-right gravity with zero margins is meant to place the dialog in the
                // corner of the screen.
                WMLP.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                WMLP.verticalMargin = 0;
                WMLP.horizontalMargin = 0;

                myDialog.setContentView(R.layout.menu_dialog);
                myDialog.setCancelable(true);

                final ImageView ivVolume = (ImageView) myDialog.findViewById(R.id.ivVolume);
                // Any non-zero volume counts as on for the icon.
                if (Data.volume != 0) {
                    ivVolume.setImageResource(R.drawable.volume_on);
                } else {
                    ivVolume.setImageResource(R.drawable.volume_off);
                }
                ivVolume.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Toggles between 0 and on, then closes the menu.
                        if (Data.volume != 0) {
                            Data.volume = 0;
                            ivVolume.setImageResource(R.drawable.volume_off);
                        } else {
                            // Turning sound back on always sets 0.3, whatever it was before. Each
                            // Game that starts applies Data.volume to its shared player.
                            Data.volume = .3f;
                            ivVolume.setImageResource(R.drawable.volume_on);
                        }
                        myDialog.dismiss();
                    }
                });
				// BEST SCORE
                final ImageView ivMedaille = (ImageView) myDialog
                        .findViewById(R.id.ivMedaille);
                final SharedPreferences saves = getSharedPreferences(Data.medaille_save, MODE_PRIVATE);
                // A one-element array lets the later click listener read the label the switch
                // picks. It stays nomedal for any stored value other than 1, 2 or 3, including the
                // default 0.
                final int[] medal = new int[]{R.string.nomedal};
                switch (saves.getInt(Data.medaille_key, 0)) {
                    case 1:
					// BRONZE MEDAL
                        ivMedaille
                                .setImageResource(R.drawable.menumedaillebronze);
                        medal[0] = R.string.bronzemedal;
                        break;
                    case 2:
					// SILVER MEDAL
                        ivMedaille
                                .setImageResource(R.drawable.menumedaillesilver);
                        medal[0] = R.string.silvermedal;
                        break;
                    case 3:
					// GOLD MEDAL
                        ivMedaille.setImageResource(R.drawable.menumedaillegold);
                        medal[0] = R.string.goldmedal;
                        break;
                    default:
					// NO MEDAL
                        ivMedaille
                                .setImageResource(R.drawable.menumedailleneutral);
                        break;
                }
                ivMedaille.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The best score is read at click time, not when the menu is opened.
                        int oldPoints = getSharedPreferences(AccomplishmentBox.score_save, MODE_PRIVATE).getInt(AccomplishmentBox.score_key, 0);
                        StringBuilder sb = new StringBuilder(getString(R.string.best_score));
                        sb.append(": ");
                        Toast t = Toast.makeText(Home.this, sb
                                        .append(oldPoints).append(" - ")
                                        .append(getString(medal[0])).toString(),
                                Toast.LENGTH_SHORT);
                        t.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
                        t.show();
                        myDialog.dismiss();
                    }
                });
                ImageView ivCaldaRix = (ImageView) myDialog
                        .findViewById(R.id.ivCaldaRix);
                ivCaldaRix.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        CaldaRixSupport.startCaldaRixMultipleChoices(Home.this);
                        myDialog.dismiss();
                    }
                });
                ImageView ivPomo = (ImageView) myDialog.findViewById(R.id.ivPomo);
                ivPomo.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // With Play services, an interstitial is shown only if it has loaded, and
                        // the coins come later in onAdClosed. Without them, the market search
                        // opens and coinsAdv is credited at once, but only while the network is
                        // up.
                        if (AdvSupport.isGooglePlayService) {
                            // Null when onCreate skipped the ad setup; not yet loaded right after
                            // a request.
                            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            } else {
                                Toast t = Toast.makeText(Home.this, R.string.coinsnoearned, Toast.LENGTH_SHORT);
                                t.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
                                t.show();
                            }
                        } else {
                            if (Utils.checkNetworkStatus(Home.this)) {
                                Utils.startMarketSearchCaldaRix(Home.this);
                                Game.saveCoins(Home.this, Game.coinsAdv);
                                Toast t = Toast.makeText(Home.this, R.string.coinsearned, Toast.LENGTH_SHORT);
                                t.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
                                t.show();
                            } else {
                                Toast t = Toast.makeText(Home.this, R.string.no_network, Toast.LENGTH_SHORT);
                                t.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
                                t.show();
                            }
                        }
                        myDialog.dismiss();
                    }
                });
                ImageView ivFacebook = (ImageView) myDialog.findViewById(R.id.ivFacebook);
                ivFacebook.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Opens the game's social page; the menu closes afterwards.
                        Utils.startSocialPageWebsite(Home.this, "https://social.example/game");
                        myDialog.dismiss();
                    }
                });
                ImageView ivOnOff = (ImageView) myDialog.findViewById(R.id.ivOnOff);
                ivOnOff.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // This button only closes the menu.
                        myDialog.dismiss();
                    }
                });
                myDialog.show();
            }

        });

    }

    private void requestNewInterstitial() {
        // Only called once mInterstitialAd exists: from onCreate after it is built, and from its
        // own close listener.
        AdRequest adRequest = new AdRequest.Builder()
            .build();

        mInterstitialAd.loadAd(adRequest);
    }

}
