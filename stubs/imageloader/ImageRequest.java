// Stand-in for Picasso's RequestCreator: see README.
package imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ImageRequest {
    public int placeholderResId;
    public int errorResId;
    private final String url;
    private final List<Transformation> transformations = new ArrayList<>();

    ImageRequest(String url) {
        this.url = url;
    }

    public void transform(Transformation t) {
        transformations.add(t);
    }

    /**
     * Unlike Picasso, there is no memory cache, and an earlier request into the same view is not
     * cancelled, so each call downloads again.
     */
    public void into(ImageView view) {
        if (placeholderResId != 0) view.setImageResource(placeholderResId);
        Handler main = new Handler(Looper.getMainLooper());
        ImageLoader.EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setConnectTimeout(10000);
                c.setReadTimeout(10000);
                try (InputStream in = c.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                for (Transformation t : transformations) if (bitmap != null) bitmap = t.transform(bitmap);
            } catch (Exception e) {
                bitmap = null;
            }
            Bitmap result = bitmap;
            if (result != null) main.post(() -> view.setImageBitmap(result));
            else if (errorResId != 0) main.post(() -> view.setImageResource(errorResId));
        });
    }
}
