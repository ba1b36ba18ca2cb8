/*
 * Gives activities a storage permission flow: requestStoragePermission checks the write permission
 * and, if it is not granted, asks for both read and write. The answer arrives later through
 * onRequestPermissionsResult, which calls the onPermissionGranted hook or shows a denial toast. A
 * subclass overrides that hook to do the work that needs storage.
 */
package app.valratec.newskins.youtubers.volume.skinsgrid.skins.stealer;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import app.valratec.newskins.youtubers.R;

public class PermissionActivity extends AppCompatActivity {

	public boolean permissionRequested = false;
	public final int requestCode = 200; // PERMISSION CODE
	public String[] permissions = {
			"android.permission.READ_EXTERNAL_STORAGE",
			"android.permission.WRITE_EXTERNAL_STORAGE"
	};

	public boolean requestStoragePermission(Activity context) {
		// Check if the storage permission has been granted
		if (ActivityCompat.checkSelfPermission(context,
				"android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
			// request
			ActivityCompat.requestPermissions(context,
					permissions,
					requestCode);
			// false means a request is now pending, not that it was refused; the work waits for
			// onRequestPermissionsResult.
			return false;
		}

		return true;
	}

	public void setupFullscreen() {

		// Applied only on API 21 and above, and must run before setContentView because of
		// requestWindowFeature.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window w = getWindow();
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	/**
	 * True on API 23 and above, where storage permissions are granted at run time.
	 */
	public boolean needsRuntimePermission() {
		// Runtime permissions start at API 23.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
			return true;
		else
			return false;
	}

	public void onPermissionGranted() {

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		try {
			if (requestCode == this.requestCode) {
				// If request is cancelled, the result arrays are empty.
				if (permissions.length != 0) {
					// Only the first result decides, which for this request is the read
					// permission.
					boolean exStoreStatus = grantResults[0] == PackageManager.PERMISSION_GRANTED;

					if (exStoreStatus) {
						// Permission granted
						onPermissionGranted();

					} else {
						// Permission denied
						Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_SHORT).show();
					}
				}
			}
		} catch (Resources.NotFoundException exception) {
		}
	}
}
