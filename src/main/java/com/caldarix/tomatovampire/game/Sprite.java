package com.caldarix.tomatovampire.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A bitmap on the field with a position and a speed, in pixels and pixels per tick.
 */
public class Sprite {
    public Bitmap bitmap;
    public float x;
    public float y;
    public float speedX;
    public float speedY;

    public Sprite(Bitmap bitmap, float x, float y) {
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
    }

    public void move() {
        this.x += this.speedX;
        this.y += this.speedY;
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(this.bitmap, this.x, this.y, null);
    }

    public RectF getBounds() {
        return new RectF(this.x, this.y, this.x + this.bitmap.getWidth(), this.y + this.bitmap.getHeight());
    }

    public boolean isColliding(Sprite other) {
        return RectF.intersects(getBounds(), other.getBounds());
    }

    /**
     * Draws the drawable into a new bitmap of its own size; one without a size gets a 48dp square.
     */
    public static Bitmap createBitmap(Drawable drawable, Context context) {
        int fallback = (int) (48 * context.getResources().getDisplayMetrics().density);
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : fallback;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : fallback;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
