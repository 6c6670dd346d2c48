// Stand-in for Picasso's Transformation: see README.
package imageloader;

import android.graphics.Bitmap;

/**
 * No key() method, unlike Picasso's Transformation.
 */
public interface Transformation {
    Bitmap transform(Bitmap source);
}
