// Stand-in for SpinKit's WanderingCubes (com.github.ybq.android.spinkit.style): two squares that
// go round the bounds as the ProgressBar animates the drawable's level.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Moves two plain orange squares round the bounds only as the drawable level changes; SpinKit's
 * WanderingCubes runs its own animator and also rotates and scales its cubes.
 */
public class WanderingCubes extends Drawable {
    private final Paint paint = new Paint();

    public WanderingCubes() {
        paint.setColor(0xFFFF9800);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int size = Math.min(bounds.width(), bounds.height()) / 3;
        for (int cube = 0; cube < 2; cube++) {
            float turn = (getLevel() / 10000f + cube / 2f) % 1f;
            float side = (turn * 4) % 1f;
            float travel = (Math.min(bounds.width(), bounds.height()) - size) * side;
            float[][] corners = {{travel, 0}, {size * 2, travel}, {size * 2 - travel, size * 2}, {0, size * 2 - travel}};
            float[] at = corners[(int) (turn * 4) % 4];
            canvas.drawRect(bounds.left + at[0], bounds.top + at[1], bounds.left + at[0] + size,
                    bounds.top + at[1] + size, paint);
        }
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
