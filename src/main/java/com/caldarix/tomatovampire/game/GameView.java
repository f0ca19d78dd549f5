package com.caldarix.tomatovampire.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.caldarix.tomatovampire.Game;
import com.caldarix.tomatovampire.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The play field. The loop ticks on the UI thread's handler every TICK_MS while a run goes on. The
 * player waits for a touch to start the run, or to go on with it after a pause or a game over (from
 * the safe place); each touch lifts it, and otherwise it falls. Obstacles, a top and a bottom column
 * around a gap, come in from the right and move left.
 */
public class GameView extends View implements Runnable {
    public static final long TICK_MS = 30;
    /** Fractions of the field height per tick (squared for gravity), or of its width for SPEED. */
    private static final float GRAVITY = 0.002f;
    private static final float LIFT = -0.025f;
    private static final float SPEED = -0.008f;
    private static final float GAP = 0.3f;
    private static final int SPAWN_TICKS = 60;

    private final Game game;
    private final Handler handler = new Handler();
    private final Random random = new Random();
    private final Paint paint = new Paint();
    private final Bitmap obstacleArt;
    public final Sprite player;
    /** Top and bottom columns in pairs: even indices are tops, odd ones bottoms. */
    public final List<Sprite> obstacles = new ArrayList<Sprite>();
    private Bitmap obstacleBitmap;
    private int ticks;
    private boolean started;
    private boolean running;

    public GameView(Game game) {
        super(game);
        this.game = game;
        setBackgroundColor(Color.rgb(40, 10, 40));
        this.paint.setColor(Color.WHITE);
        this.paint.setTextSize(48);
        this.player = new Sprite(Sprite.createBitmap(getResources().getDrawable(R.drawable.tomato), game), 0, 0);
        this.obstacleArt = Sprite.createBitmap(getResources().getDrawable(R.drawable.obstacle), game);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.obstacleBitmap = Bitmap.createScaledBitmap(this.obstacleArt, this.obstacleArt.getWidth(), h, false);
        placePlayer();
    }

    /** The safe place: the player still, at mid height, and no obstacles. */
    private void placePlayer() {
        this.player.x = getWidth() / 4f;
        this.player.y = getHeight() / 2f;
        this.player.speedY = 0;
        this.obstacles.clear();
        this.ticks = 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && this.obstacleBitmap != null) {
            if (!this.running) {
                this.started = true;
                this.game.musicShouldPlay = true;
                Game.musicPlayer.start();
                resume();
            }
            this.player.speedY = LIFT * getHeight();
        }
        return true;
    }

    @Override
    public void run() {
        this.player.speedY += GRAVITY * getHeight();
        this.player.move();
        if (this.ticks++ % SPAWN_TICKS == 0) {
            float gapTop = getHeight() * (0.1f + random.nextFloat() * (0.9f - GAP - 0.1f));
            addObstacle(gapTop - getHeight());
            addObstacle(gapTop + GAP * getHeight());
        }
        for (int i = this.obstacles.size() - 1; i >= 0; i--) {
            Sprite obstacle = this.obstacles.get(i);
            boolean ahead = obstacle.x + obstacle.bitmap.getWidth() >= this.player.x;
            obstacle.move();
            if (i % 2 == 0 && ahead && obstacle.x + obstacle.bitmap.getWidth() < this.player.x) {
                this.game.obstaclePassed();
            }
            if (obstacle.x + obstacle.bitmap.getWidth() < 0) {
                this.obstacles.remove(i);
            }
        }
        invalidate();
        if (this.player.y + this.player.bitmap.getHeight() < 0 || this.player.y > getHeight() || isHit()) {
            pause();
            this.started = false;
            placePlayer();
            this.game.gameOver();
        } else if (this.running) {
            this.handler.postDelayed(this, TICK_MS);
        }
    }

    private void addObstacle(float y) {
        Sprite obstacle = new Sprite(this.obstacleBitmap, getWidth(), y);
        obstacle.speedX = SPEED * getWidth();
        this.obstacles.add(obstacle);
    }

    private boolean isHit() {
        for (Sprite obstacle : this.obstacles) {
            if (this.player.isColliding(obstacle)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sprite obstacle : this.obstacles) {
            obstacle.draw(canvas);
        }
        this.player.draw(canvas);
        canvas.drawText(String.valueOf(this.game.accomplishmentBox.points), getWidth() / 2f, 60, this.paint);
    }

    /** Stops the loop; resume goes on from where it stopped. */
    public void pause() {
        this.running = false;
        this.handler.removeCallbacks(this);
    }

    public void resume() {
        if (this.started && !this.running) {
            this.running = true;
            this.handler.postDelayed(this, TICK_MS);
        }
    }
}
