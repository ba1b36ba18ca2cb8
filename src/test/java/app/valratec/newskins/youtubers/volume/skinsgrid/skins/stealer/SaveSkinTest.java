/*
 * Drives the save button on the skin screen, opened for skin index 2, through the storage
 * permission flow. The tests check what lands in Download/Skins under external storage and which
 * dialog or toast follows. Permission requests are captured and answered by hand, and the storage
 * state is switched through Robolectric shadows, so each path (granted, unmounted, write failure,
 * refused) is reached on purpose. assertDialog reads the latest alert dialog and checks its title
 * and message.
 */
package app.valratec.newskins.youtubers.volume.skinsgrid.skins.stealer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import app.valratec.newskins.youtubers.AppStart;
import app.valratec.newskins.youtubers.R;
import app.valratec.newskins.youtubers.YoutuberSkins;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveSkinTest {

    /**
     * Both storage permissions, in the order the save button is expected to request them;
     * assertArrayEquals fails if the order differs.
     */
    private static final String[] STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private File skins;

    /**
     * Runs before each test, so every test starts with storage mounted and the expected folder set
     * to Download/Skins under the external storage root.
     */
    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        skins = new File(Environment.getExternalStorageDirectory(), "Download/Skins");
    }

    @Test
    public void grantedSaveWritesTheSkinAsPngInDownloadSkins() throws Exception {
        ActivitySkinStealers screen = (ActivitySkinStealers) AppStart.openSkin(2);

        screen.findViewById(R.id.fab_save).performClick();
        // The click only asks for permission: the request is captured here and answered by hand
        // below.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // Before any answer nothing is written, not even the folder.
        assertFalse(skins.exists());

        // The grant goes into the shadow application first, so later permission checks see it, and
        // then the result the activity waits for is delivered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        screen.onRequestPermissionsResult(request.requestCode, STORAGE,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        File[] saved = skins.listFiles();
        assertEquals(1, saved.length);
        // The name must be the skin's name followed by one to four digits, for example the name
        // plus "37.png". The file name is passed as the message so that a mismatch shows it.
        assertTrue(saved[0].getName(), saved[0].getName().matches(YoutuberSkins.skinNames[2] + "\\d{1,4}\\.png"));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes only the header, which gives the MIME type and width without loading pixels; 64
        // is the skin's width.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), options);
        assertEquals("image/png", options.outMimeType);
        assertEquals(64, options.outWidth);
        assertDialog(R.string.file_saved, R.string.skin_saved_to_gallery);
    }

    @Test
    public void storageNotMountedAndAFailedWriteEachShowTheirDialog() throws Exception {
        // Permission is granted before the screen opens, so each click below goes straight to the
        // save attempt with no request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ActivitySkinStealers screen = (ActivitySkinStealers) AppStart.openSkin(2);

        // With storage unmounted the save stops before writing and shows the second error text.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        screen.findViewById(R.id.fab_save).performClick();
        assertDialog(R.string.file_not_saved, R.string.error_download_description2);

        // A file where the folder should be: the skin can't be written
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // mkdirs creates Download, then a plain file takes the name Skins. Because of &&, the file
        // is only created if mkdirs succeeded, so the assertion proves the blocking file exists.
        assertTrue(skins.getParentFile().mkdirs() && skins.createNewFile());
        screen.findViewById(R.id.fab_save).performClick();
        assertDialog(R.string.file_not_saved, R.string.error_download_description);
    }

    @Test
    public void refusedPermissionShowsPermissionDenied() throws Exception {
        ActivitySkinStealers screen = (ActivitySkinStealers) AppStart.openSkin(2);

        screen.findViewById(R.id.fab_save).performClick();
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, STORAGE,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        // A refusal shows only a toast: no dialog appears and no folder is made.
        assertEquals(screen.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(skins.exists());
    }

    /**
     * Compares the latest dialog's title and message with the given string resources, resolved
     * through the dialog's own context. It also requires the dialog to still be showing.
     */
    private static void assertDialog(int title, int message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(dialog.getContext().getString(title), shadowOf(dialog).getTitle().toString());
        assertEquals(dialog.getContext().getString(message), shadowOf(dialog).getMessage().toString());
    }
}
