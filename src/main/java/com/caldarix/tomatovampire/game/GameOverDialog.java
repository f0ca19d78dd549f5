package com.caldarix.tomatovampire.game;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.caldarix.tomatovampire.Game;
import com.caldarix.tomatovampire.R;

/**
 * Shown when a run ends. OK leaves the game; Revive, offered only when the coins cover its price,
 * spends them and lets the player go on with the points kept.
 */
public class GameOverDialog extends Dialog {
    /** A revive costs this many coins times the number of the revive. */
    public static final int REVIVE_PRICE = 10;

    private final Game game;
    private final TextView tvPoints;
    private final TextView tvBestScore;
    private final TextView tvCoins;
    private final Button bRevive;

    public GameOverDialog(Game game) {
        super(game);
        this.game = game;
        setTitle(R.string.game_over);
        setContentView(R.layout.game_over_dialog);
        setCancelable(false);
        this.tvPoints = (TextView) findViewById(R.id.tvPoints);
        this.tvBestScore = (TextView) findViewById(R.id.tvBestScore);
        this.tvCoins = (TextView) findViewById(R.id.tvCoins);
        this.bRevive = (Button) findViewById(R.id.bRevive);
        this.bRevive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int price = getRevivePrice();
                Game.saveCoins(GameOverDialog.this.game, -price);
                GameOverDialog.this.game.coins -= price;
                GameOverDialog.this.game.numberOfRevive++;
                dismiss();
            }
        });
        findViewById(R.id.bOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                GameOverDialog.this.game.finish();
            }
        });
    }

    private int getRevivePrice() {
        return REVIVE_PRICE * this.game.numberOfRevive;
    }

    /** Stores the accomplishments and fills in the points, the best score and the coins. */
    public void init() {
        int points = this.game.accomplishmentBox.points;
        int best = this.game.accomplishmentBox.save(getContext());
        this.tvPoints.setText(getContext().getString(R.string.points, points));
        this.tvBestScore.setText(getContext().getString(R.string.best_score) + ": " + best);
        this.tvCoins.setText(getContext().getString(R.string.coins, this.game.coins));
        this.bRevive.setText(getContext().getString(R.string.revive, getRevivePrice()));
        this.bRevive.setVisibility(this.game.coins >= getRevivePrice() ? View.VISIBLE : View.GONE);
    }
}
