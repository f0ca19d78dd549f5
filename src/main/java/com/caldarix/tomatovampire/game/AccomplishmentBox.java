package com.caldarix.tomatovampire.game;

import android.content.Context;
import android.content.SharedPreferences;

import com.caldarix.tomatovampire.support.Data;

/**
 * The points of one run, and the best score and medal that Home's menu reads.
 */
public class AccomplishmentBox {
    public static final String score_save = "tmt_score_save";
    public static final String score_key = "tmt_score";
    public static final int BRONZE_POINTS = 10;
    public static final int SILVER_POINTS = 25;
    public static final int GOLD_POINTS = 50;

    public int points;

    /**
     * Stores the points when they beat the best score, and the medal they earn when it beats the
     * stored one (1 bronze, 2 silver, 3 gold). Returns the best score.
     */
    public int save(Context context) {
        SharedPreferences scores = context.getSharedPreferences(score_save, Context.MODE_PRIVATE);
        int best = scores.getInt(score_key, 0);
        if (this.points > best) {
            best = this.points;
            scores.edit().putInt(score_key, best).commit();
        }
        int medal = this.points >= GOLD_POINTS ? 3 : this.points >= SILVER_POINTS ? 2 : this.points >= BRONZE_POINTS ? 1 : 0;
        SharedPreferences medals = context.getSharedPreferences(Data.medaille_save, Context.MODE_PRIVATE);
        if (medal > medals.getInt(Data.medaille_key, 0)) {
            medals.edit().putInt(Data.medaille_key, medal).commit();
        }
        return best;
    }
}
