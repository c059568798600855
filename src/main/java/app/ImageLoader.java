/*
 * Loads remote images into ImageViews with Picasso, trying a main URL first and a reserve URL
 * second. The category, collection and preview helpers differ only in which URL pair they prefix
 * to the file name, and in whether a request configurer and a result callback are passed on to
 * loadImage. createBitmapFromPixels stands apart and turns four colour values into a 2×2 bitmap.
 */
package app;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jalsario.relax.color.api.AmazonApi;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ImageLoader {
    private static final String mainPreviewUrl = AmazonApi.MAIN_PREVIEW_URL;
    /**
     * Only the preview reserve URL gets an extra preview/ segment. The category and collection
     * reserve URLs are used as given.
     */
    private static final String reservePreviewUrl = AmazonApi.RESERVE_PREVIEW_URL + "preview/";

    private static final String mainCategoryUrl = AmazonApi.MAIN_CATEGORY_URL;
    private static final String reserveCategoryUrl = AmazonApi.RESERVE_CATEGORY_URL;
    private static final String mainCollectionUrl = AmazonApi.MAIN_COLLECTION_URL;
    private static final String reserveCollectionUrl = AmazonApi.RESERVE_COLLECTION_URL;

    /**
     * Pixels are placed row by row: index 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right.
     * Null or any length other than 4 returns null instead of a bitmap.
     */
    public static Bitmap createBitmapFromPixels(int[] pixels) {
        if (pixels == null || pixels.length != 4) {
            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(0, 0, pixels[0]);
        bitmap.setPixel(1, 0, pixels[1]);
        bitmap.setPixel(0, 1, pixels[2]);
        bitmap.setPixel(1, 1, pixels[3]);

        return bitmap;
    }

    public static void loadCategoryPreview(String fileName, ImageView imageView) {
        loadImage(
                mainCategoryUrl + fileName,
                reserveCategoryUrl + fileName,
                imageView,
                null,
                null
        );
    }

    public static void loadCollectionPreview(String fileName, ImageView imageView) {
        loadImage(
                mainCollectionUrl + fileName,
                reserveCollectionUrl + fileName,
                imageView,
                null,
                null
        );
    }

    public static void loadPreview(String fileName, ImageView imageView) {
        loadImage(
                mainPreviewUrl + fileName,
                reservePreviewUrl + fileName,
                imageView,
                null,
                null
        );
    }

    public static void loadPreviewConfigured(String fileName, ImageView imageView, ImageRequestConfigurer configurer) {
        loadImage(
                mainPreviewUrl + fileName,
                reservePreviewUrl + fileName,
                imageView,
                configurer,
                null
        );
    }

    public static void loadPreviewWithCallbacks(String fileName, ImageView imageView, ImageRequestConfigurer configurer, Callback callback) {
        loadImage(
                mainPreviewUrl + fileName,
                reservePreviewUrl + fileName,
                imageView,
                configurer,
                callback
        );
    }

    // Loads from the main URL and falls back to the reserve URL on failure.
    public static void loadImage(String mainUrl, String reserveUrl, ImageView imageView, ImageRequestConfigurer configurer, Callback callback) {
        // The configurer is applied to this request and again to the reserve request, because each
        // load builds a new RequestCreator.
        RequestCreator creator =  Picasso.get().load(mainUrl);
        if (configurer != null) {
            configurer.configure(creator);
        }
        creator.into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Exception e) {
                // A failure on the main URL is never reported to the caller. The reserve load is
                // attempted instead.
                RequestCreator creator =  Picasso.get().load(reserveUrl);
                if (configurer != null) {
                    configurer.configure(creator);
                }
                creator.into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // Only a failure of the reserve load reaches the caller, carrying the
                        // reserve request's exception.
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                });
            }
        });
    }

    /**
     * Lets a caller adjust each request before it is handed to into. Any of the helpers may pass
     * null to skip this step.
     */
    public interface ImageRequestConfigurer {
        void configure(RequestCreator request);
    }
}
