package brarivio.com.brarivio.retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import brarivio.com.brarivio.utils.Constant;

/**
 * Builds the one Retrofit instance of the app. Relative paths of ApiInterface resolve against
 * Constant.SERVER; absolute and @Url paths keep their own host.
 * <p>
 * serverUrl is the single place where the JVM system property "brarivio.server" (such as
 * "http://127.0.0.1:8099/") is applied: where it is set, a URL keeps its path and query and its
 * scheme, host and port are replaced by that base. The Volley queue, the OkHttp client below and
 * the chat socket all pass their URLs through it. Unset, every URL stays as the code names it.
 */
public class ApiClient {

    public static final String SERVER_PROPERTY = "brarivio.server";

    private static Retrofit retrofit;

    public static synchronized Retrofit getClient(Context context) {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        String url = request.url().toString();
                        String rewritten = serverUrl(url);
                        if (!rewritten.equals(url)) {
                            HttpUrl target = HttpUrl.parse(rewritten);
                            if (target != null) {
                                request = request.newBuilder().url(target).build();
                            }
                        }
                        return chain.proceed(request);
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constant.SERVER)
                    .client(client)
                    // Answers are handed to the main thread, as Retrofit does on Android.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                    .build();
        }
        return retrofit;
    }

    /**
     * Returns the URL unchanged when "brarivio.server" is unset or empty. Otherwise the part
     * after "scheme://host[:port]/" is appended to the configured base, e.g.
     * "https://api.example/Webservices/SignInAuthKey.php?x=1" becomes
     * "http://127.0.0.1:8099/Webservices/SignInAuthKey.php?x=1".
     */
    public static String serverUrl(String url) {
        String base = System.getProperty(SERVER_PROPERTY);
        if (url == null || base == null || base.trim().isEmpty()) {
            return url;
        }
        base = base.trim();
        int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return url;
        }
        int start = schemeEnd + 3;
        int end = url.length();
        for (int i = start; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                end = i;
                break;
            }
        }
        String rest = url.substring(end);
        if (rest.startsWith("/")) {
            rest = rest.substring(1);
        }
        return (base.endsWith("/") ? base : base + "/") + rest;
    }
}
