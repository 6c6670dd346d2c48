// Stand-in for Picasso's entry point: see README.
package imageloader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();
    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "image-loader");
        t.setDaemon(true);
        return t;
    });

    public static ImageLoader get() {
        return INSTANCE;
    }

    /**
     * Unlike Picasso, nothing is cached.
     */
    public ImageRequest load(String url) {
        return new ImageRequest(url);
    }
}
