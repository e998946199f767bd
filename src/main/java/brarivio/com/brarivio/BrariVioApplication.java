/*
 * Only onCreate does eager work: it records the instance, starts Firebase and configures the image
 * loader. The Volley queue, the Retrofit service and the socket are each built on their first
 * getter call and then kept in a field, so later calls return the same object. Screens reach all
 * of this through getInstance, which returns null until the system has created the application and
 * run onCreate. The three option builders make a new DisplayImageOptions on each call;
 * getDefaultOptions also becomes the loader's default for any display call that passes no options.
 */
package brarivio.com.brarivio;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.firebase.FirebaseApp;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.net.URISyntaxException;

import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.utils.Constant;
import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * The application object: one Volley queue, one Retrofit client, the help-desk chat socket, the
 * shared image-loader options and two toast helpers. Every URL the queue, the Retrofit client and
 * the socket use goes through ApiClient.serverUrl, which applies the "brarivio.server" setting.
 */
public class BrariVioApplication extends Application {

    /**
     * Set once in onCreate; any static access before that sees null.
     */
    private static BrariVioApplication mInstance;

    /**
     * Each of these three stays null until its getter runs for the first time.
     */
    private RequestQueue mRequestQueue;
    private ApiInterface mApiInterface;
    private Socket mSocket;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        FirebaseApp.initializeApp(this);
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(getDefaultOptions())
                .build();
        // Runs init only when the loader has no configuration yet, so the options from
        // getDefaultOptions take effect unless the loader was already set up.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(config);
        }
    }

    /**
     * The lock only guards reading the field; it returns whatever onCreate stored, or null if
     * onCreate has not run yet.
     */
    public static synchronized BrariVioApplication getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Volley hands every request URL to this rewriter just before it connects. If the
            // rewriter returns null, HurlStack refuses the request with an IOException instead of
            // sending it.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    return ApiClient.serverUrl(originalUrl);
                }
            }));
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }

    /**
     * Built from ApiClient with the application as context and cached, so all callers share one
     * service instance.
     */
    public ApiInterface getRetrofitAPIClient() {
        if (mApiInterface == null) {
            mApiInterface = ApiClient.getClient(this).create(ApiInterface.class);
        }
        return mApiInterface;
    }

    /**
     * The help-desk chat socket, created on first use from Constant.SocketURL and not yet
     * connected; the chat screens connect and disconnect it.
     */
    public Socket getSocket() {
        if (mSocket == null) {
            try {
                // The address goes through the same serverUrl mapping as the HTTP traffic.
                mSocket = IO.socket(ApiClient.serverUrl(Constant.SocketURL));
            } catch (URISyntaxException e) {
                // A malformed address becomes an unchecked exception, so the first caller fails
                // immediately and mSocket stays null for the next try.
                throw new RuntimeException(e);
            }
        }
        return mSocket;
    }

    /**
     * Short toast; printToastA below is the same with the long duration.
     */
    public void printToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void printToastA(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Memory and disk cache, no placeholder.
     */
    public DisplayImageOptions getDefaultOptions() {
        // resetViewBeforeLoading(false) keeps a reused view's old bitmap on screen until the new
        // one is ready. EXACTLY decodes the image to the target view's size.
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .resetViewBeforeLoading(false)
                .build();
    }

    /**
     * The grey placeholder while loading, on failure and for an empty address.
     */
    public DisplayImageOptions getCustomDefaultOption() {
        // Caching and scaling match getDefaultOptions; only the three placeholder states are
        // added.
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnLoading(R.drawable.placeholder)
                .showImageOnFail(R.drawable.placeholder)
                .showImageForEmptyUri(R.drawable.placeholder)
                .build();
    }

    /**
     * Like getCustomDefaultOption, with the white placeholder.
     */
    public DisplayImageOptions getCustomDefaultOptionW() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnLoading(R.drawable.placeholder_white)
                .showImageOnFail(R.drawable.placeholder_white)
                .showImageForEmptyUri(R.drawable.placeholder_white)
                .build();
    }
}
