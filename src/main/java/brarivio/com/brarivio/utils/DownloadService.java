/*
 * Runs one download per intent on the IntentService worker thread. onHandleIntent checks the
 * extras and builds a file name, then runs the Retrofit call synchronously and picks the folder
 * and extension. writeFile then streams the body to disk, and sendProgress broadcasts each step.
 * showToast posts every user message to the main looper. A failed request, stream or file write
 * all end in the same "Download failed" toast.
 */
package brarivio.com.brarivio.utils;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Downloads the file at the "downloadUrl" extra into the app's download folder, naming it after
 * the "timeStamp" extra, and reports the progress with the local broadcast "message_progress"
 * carrying a Download under "download".
 */
public class DownloadService extends IntentService {

    private static final String TAG = "DownloadService";

    /**
     * The name given to super names the worker thread that runs onHandleIntent.
     */
    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing URL ends the intent silently, with no toast and no broadcast.
        if (intent == null || intent.getStringExtra("downloadUrl") == null) {
            return;
        }
        String downloadUrl = intent.getStringExtra("downloadUrl");
        String name = intent.getStringExtra("timeStamp");
        if (name == null || name.trim().isEmpty()) {
            // The fallback name is Unix time in seconds, e.g. 1700000000123 ms gives "1700000000".
            name = String.valueOf(System.currentTimeMillis() / 1000);
        }
        // Every character other than a letter, digit, dot, underscore or hyphen becomes "_", so
        // "12:30 01/02" gives "12_30_01_02" and the name cannot hold a path separator.
        name = name.trim().replaceAll("[^A-Za-z0-9._-]", "_");
        try {
            ApiInterface api = ApiClient.getClient(this).create(ApiInterface.class);
            // execute() blocks this worker thread until the response arrives; the body itself is
            // read later, in writeFile.
            Response<ResponseBody> response = api.downloadFile(downloadUrl).execute();
            // A non-2xx status or an absent body gives the same toast as an exception, without a
            // stack trace.
            if (!response.isSuccessful() || response.body() == null) {
                showToast("Download failed");
                return;
            }
            ResponseBody body = response.body();
            // For example, name "abc" and address ".../report.PDF?v=2" give "abc.pdf" in the
            // download folder.
            File file = new File(getDownloadFolder(), name + "." + extension(downloadUrl, body.contentType()));
            writeFile(body, file);
            Log.e(TAG, "saved: " + file.getAbsolutePath());
            showToast("Downloaded " + file.getName());
        } catch (Exception e) {
            e.printStackTrace();
            showToast("Download failed");
        }
    }

    private File getDownloadFolder() {
        // getExternalFilesDir returns null when external storage is unavailable, and then an
        // internal "downloads" folder is used instead.
        File folder = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (folder == null) {
            folder = new File(getFilesDir(), "downloads");
        }
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    private void writeFile(ResponseBody body, File file) throws Exception {
        // contentLength is -1 when the server sends no length, and then every in-loop progress
        // value is 0.
        long total = body.contentLength();
        long done = 0;
        int lastProgress = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                int progress = total > 0 ? (int) (done * 100 / total) : 0;
                // A broadcast goes out only when the whole percentage changes and is below 100,
                // e.g. total 200000 and done 8192 give 4. So at most 100 messages go out however
                // many buffers are read.
                if (progress != lastProgress && progress < 100) {
                    lastProgress = progress;
                    sendProgress(progress, done, total);
                }
            }
        }
        // The single 100% message goes out after both streams are closed. When the length was
        // unknown, the bytes written stand in as the total.
        sendProgress(100, done, total > 0 ? total : done);
    }

    private void sendProgress(int progress, long current, long total) {
        Download download = new Download();
        download.setProgress(progress);
        // Sizes go out in whole KiB, truncated: 8191 bytes gives 7.
        download.setCurrentFileSize((int) (current / 1024));
        download.setTotalFileSize((int) (total / 1024));
        Intent intent = new Intent(Constant.MESSAGEPROGRESS);
        intent.putExtra("download", download);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * The file's extension from the address, else from the content type, else "pdf".
     */
    private static String extension(String url, MediaType type) {
        // The query is cut off first, then the text after the last "/" is checked. A 2 to 4
        // character suffix after a dot that is not the first character is used, lowercased. So
        // "a/report.PDF?v=2" gives "pdf", while "a/data.backup" falls through to the content type.
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String last = path.substring(path.lastIndexOf('/') + 1);
        int dot = last.lastIndexOf('.');
        if (dot > 0 && last.length() - dot - 1 >= 2 && last.length() - dot - 1 <= 4) {
            return last.substring(dot + 1).toLowerCase();
        }
        if (type != null) {
            if ("image".equals(type.type())) {
                // image/jpeg gives "jpg"; other image subtypes pass as they are, e.g. image/png
                // gives "png".
                return "jpeg".equals(type.subtype()) ? "jpg" : type.subtype();
            }
            if ("text".equals(type.type()) && "html".equals(type.subtype())) {
                return "html";
            }
        }
        return "pdf";
    }

    private void showToast(final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The application context is used because the service may already be destroyed
                // when the posted runnable runs.
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
