/*
 * Image loader transformation that draws the source through a clamped shader as a rounded
 * rectangle into a new bitmap of the same size. The source bitmap is only read here, never
 * changed.
 */
package transforms;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import imageloader.Transformation;

/**
 * Rounds the corners of a loaded cover by 8 dp.
 */
public final class ImageTransform implements Transformation {
    private final float radius;

    public ImageTransform(Context context) {
        // The radius is in pixels: 8 dp times the display density, e.g. 16 px at density 2.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // ARGB_8888 keeps an alpha channel, so the cut-off corners stay transparent.
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return output;
    }
}
