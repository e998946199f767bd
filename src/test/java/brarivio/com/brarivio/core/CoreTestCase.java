package brarivio.com.brarivio.core;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import brarivio.com.brarivio.AppTestCase;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.SplashActivity;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.SignInActivity;
import brarivio.com.brarivio.utils.AlertDialogManager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the core jobs' tests: company sign-in, relaunch, the app's dialogs, list rows, a photo gallery. */
abstract class CoreTestCase extends AppTestCase {

    /** The seeded company account itself (role "Company"). */
    static final String COMPANY_EMAIL = "company@example.com", COMPANY_PASSWORD = "company123";

    MainActivity signInAsCompany() {
        SignInActivity signIn = launchToSignIn();
        type(signIn, R.id.editUserNameET, COMPANY_EMAIL);
        type(signIn, R.id.editPasswordET, COMPANY_PASSWORD);
        click(signIn, R.id.btnSignIn);
        return next(signIn, MainActivity.class);
    }

    /** Starts the app again from the launcher, as a user does with a stored sign-in. */
    SplashActivity relaunch() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        waitFor("the version check", () -> shadowOf(getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
        advance(2000);
        return splash;
    }

    /** The message of the latest showing dialog built on dialog_alert / dialog_yes_no, or "". */
    static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return "";
        TextView tv = d.findViewById(R.id.txtMessageTV);
        return tv == null ? "" : tv.getText().toString();
    }

    /** Waits until a dialog showing this text (in part) is up. */
    void waitForDialog(String part) {
        waitFor("a dialog saying " + part, () -> dialogMessage().contains(part));
    }

    /** Waits until no request keeps the app's progress dialog up. */
    void settle() {
        waitFor("the progress dialog to close", () -> AlertDialogManager.progressDialog == null || !AlertDialogManager.progressDialog.isShowing());
    }

    /** Clicks a button of the latest dialog. */
    static void clickInDialog(int id) {
        View v = ShadowDialog.getLatestDialog().findViewById(id);
        assertNotNull("no button in the dialog", v);
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Lays out a list and returns the row at a position. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The phone's photo gallery: one picture, found by its content address as MediaStore would. */
    public static class Gallery extends ContentProvider {
        static File photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.ImageColumns.DATA});
            cursor.addRow(new Object[] {photo.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Opens the camera/gallery choice with a click, picks the gallery and hands back a photo. */
    void pickFromGallery(Activity screen, int openId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(Gallery.class, "media");
        Gallery.photo = new File(app.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(Gallery.photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(screen, openId);
        clickInDialog(R.id.txt_gallery);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
    }

    /** Hands back the gallery's photo from a document provider: a picture with an address but no file path. */
    void pickFromDocuments(Activity screen, String document) throws Exception {
        Uri uri = Uri.parse("content://com.android.providers.media.documents/document/" + document);
        shadowOf(screen.getContentResolver()).registerInputStream(uri, new FileInputStream(Gallery.photo));
        click(screen, R.id.layoutAddImagesLL);
        clickInDialog(R.id.txt_gallery);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));
    }
}
