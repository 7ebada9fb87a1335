/*
 * Application class that sets up logging and Hawk storage when the process starts and lazily holds
 * shared objects: the Dagger component, one Volley request queue and an image loader built on that
 * queue. onCreate runs before any activity, so Hawk reads elsewhere, such as CurrencyController's,
 * find Hawk already initialised. getInstance returns null until onCreate has run. USER is a static
 * slot that any code can read or replace.
 */
package sa.eldarel.matajer.utility;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import sa.eldarel.matajer.injection.component.ApplicationComponent;
import sa.eldarel.matajer.injection.component.DaggerApplicationComponent;
import sa.eldarel.matajer.injection.module.ApplicationModule;
import sa.eldarel.matajer.models.User.User;
import timber.log.Timber;

public class MyApp extends Application {

    public static User USER;
    private static MyApp instance;
    private ApplicationComponent component;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Timber.plant(new Timber.DebugTree());
        Logger.addLogAdapter(new AndroidLogAdapter());
        Hawk.init(this).build();
    }

    public static MyApp get(Context context) {
        // The cast holds only when the manifest names MyApp as the application class.
        return (MyApp) context.getApplicationContext();
    }

    public static MyApp getInstance() {
        return instance;
    }

    public ApplicationComponent getComponent() {
        // Built on the first call and reused afterwards, so every caller shares one component.
        if (component == null) {
            component = DaggerApplicationComponent.builder()
                    .applicationModule(new ApplicationModule(this))
                    .build();
        }
        return component;
    }

    private RequestQueue getRequestQueue() {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(this);
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }

    public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = new ImageLoader(getRequestQueue(), new ImageLoader.ImageCache() {
                // sizeOf is not overridden, so this LruCache counts entries: it keeps the 20 most
                // recently used bitmaps, whatever their size in bytes.
                private final LruCache<String, Bitmap> cache = new LruCache<>(20);

                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return imageLoader;
    }
}
