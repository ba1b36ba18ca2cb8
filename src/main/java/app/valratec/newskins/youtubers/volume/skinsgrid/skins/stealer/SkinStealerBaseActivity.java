/*
 * Drives the skin screen: layoutSkinViews builds a GL view with a SkinRenderer for the drawable at
 * ActivitySkinStealers.skinIndex and sizes its container, onResume decodes that drawable and
 * passes it to the renderer, and three buttons save the skin as a PNG, add its index to a
 * favourites table, or open a store link. Saving goes through the PermissionActivity flow, whose
 * onPermissionGranted hook is overridden here to write the file. The subclass has to call
 * layoutSkinViews in onCreate, since onPause and onResume use glView.
 */
package app.valratec.newskins.youtubers.volume.skinsgrid.skins.stealer;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.valratec.newskins.youtubers.R;
import app.valratec.newskins.youtubers.YoutuberSkins;
import app.valratec.newskins.youtubers.volume.favourites.FavouritesDbHelper;
import app.valratec.newskins.youtubers.volume.skinsgrid.skins.dialog.DisplayUtils;
import app.valratec.newskins.youtubers.volume.skinsgrid.skins.dialog.MessageDialog;
import app.valratec.newskins.youtubers.volume.skinsgrid.skins.render.SkinGLSurfaceView;
import app.valratec.newskins.youtubers.volume.skinsgrid.skins.render.SkinImageUtils;
import app.valratec.newskins.youtubers.volume.skinsgrid.skins.render.SkinRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class SkinStealerBaseActivity extends PermissionActivity {
	public SkinGLSurfaceView glView;
	public SkinRenderer skinRenderer;
	public ProgressBar progressBar;
	public Button saveButton;

	private File skinDir;
	public Activity activity = this;
	private Button moreButton;
	private Button favouriteButton;
	private SQLiteDatabase database;
	int favouriteCount = 0;


	/**
	 * Decodes the current skin drawable, writes it under Download/Skins on external storage, and
	 * reports the outcome in a MessageDialog.
	 */
	private void saveSkinToGallery(Context context) {

		int skinID = YoutuberSkins.skinDrawables[ActivitySkinStealers.skinIndex];
		Bitmap skinBMP = BitmapFactory.decodeResource(getResources(), skinID);

		boolean isStorageAvailable = isStorageMounted();

		if (isStorageAvailable) {

			skinDir = Environment.getExternalStorageDirectory();
			File skinFolder = new File(skinDir.getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/Skins/");
			if (!skinFolder.exists()) {
				skinFolder.mkdirs();
			}
			Random r = new Random();
			// File name is the skin name plus 0 to 9999, e.g. "Name" and 42 give Name42.png. PNG keeps
			// the skin's transparent areas. A name clash replaces the older file.
			int rnd = r.nextInt(10000);
			String fileName = YoutuberSkins.skinNames[ActivitySkinStealers.skinIndex];
			String fileExt = ".png";
			File skinFile = new File(skinFolder, fileName + rnd + fileExt);
			if (skinFile.exists())
				skinFile.delete();

			// try-with-resources closes the stream even when compress or flush throws.
			try (FileOutputStream fos = new FileOutputStream(skinFile)) {
				// PNG is lossless, so the quality argument 90 has no effect.
				skinBMP.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.flush();
			} catch (Exception e) {
				new MessageDialog(context, R.string.file_not_saved,
										R.string.error_download_description, R.string.ok,true);

				e.printStackTrace();
				// Returning here skips the media scan and the success dialog.
				return;
			}
			// Scanning the new file makes it visible to gallery apps; the completion callback does
			// nothing.
			MediaScannerConnection.scanFile(this,
					new String[] { skinFile.getPath() }, null,
					new MediaScannerConnection.OnScanCompletedListener() {
						@Override
						public void onScanCompleted(String path, Uri uri) {
						}
					});
			new MessageDialog(context, R.string.file_saved,
					R.string.skin_saved_to_gallery, R.string.ok, true);

		} else {
			new MessageDialog(context, R.string.file_not_saved,
					R.string.error_download_description2, R.string.ok,true);
		}
	}

	/**
	 * Only MEDIA_MOUNTED counts; a read-only card, for example, gives false.
	 */
	private boolean isStorageMounted() {
		String mountState = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(mountState))
			return true;
		else
			return false;
	}

	public void setupSaveButton(Context context) {
		saveButton = (Button) findViewById(R.id.fab_save);
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Below API 23 it saves at once; from 23 on it saves only if already granted,
				// otherwise the request goes out and saving happens when the grant reaches
				// onRequestPermissionsResult.
				if (!needsRuntimePermission() || requestStoragePermission(activity)) {
					onPermissionGranted();
				}
			}
		});
	}
	//show skin rendered on glview
	public void showSkin(Bitmap bmpNewFile) {
		try {
			// A skin under 50 pixels high is first expanded to 64x64. The progress bar is hidden
			// only when the renderer accepts the bitmap; on an exception it stays visible.
			Bitmap bmpUse = SkinImageUtils.isLegacySkin(bmpNewFile) ? SkinImageUtils.composeSkin(bmpNewFile) : bmpNewFile;
			skinRenderer.setSkinBitmap(bmpUse);
			progressBar.setVisibility(View.INVISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setupFavouriteButton(Context context) {
		favouriteButton = (Button) findViewById(R.id.fab_favourite);
		favouriteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addToFavourites(SkinStealerBaseActivity.this);
			}
		});
	}

	public void setupMoreButton(Context context) {

		moreButton = (Button) findViewById(R.id.fab_more);
		moreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = getString(R.string.google_play_dev);
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});
	}

	/**
	 * Each tap opens the favourites database, inserts one row holding the skin index and closes
	 * it; nothing here checks whether that index is already stored.
	 */
	public void addToFavourites(Context context) {
		favouriteCount++;
		//add skin to favourites
		FavouritesDbHelper favouritesDbHelper = new FavouritesDbHelper(this);
		database = favouritesDbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("imageindex", ActivitySkinStealers.skinIndex);
		database.insert("Favourites", null, values);
		database.close();
		//show information
		Toast.makeText(this, "item added", Toast.LENGTH_SHORT).show();

	}

	@Override
	public void onPermissionGranted() {
		saveSkinToGallery(this);
	}

	public void layoutSkinViews() {

		// Any exception is swallowed, which can leave glView or progressBar null.
		try {
			glView = (SkinGLSurfaceView) findViewById(R.id.skins);
			skinRenderer = new SkinRenderer(this, YoutuberSkins.skinDrawables[ActivitySkinStealers.skinIndex], false);
			glView.setZOrderOnTop(true);
			// 8 bits each for red, green, blue and alpha, a 16-bit depth buffer and no stencil, so
			// the surface can hold transparency.
			glView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
			glView.getHolder().setFormat(PixelFormat.RGBA_8888);
			glView.setSkinRenderer(skinRenderer, this.getResources().getDisplayMetrics().density);
			glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
			// The translucent format and top Z order let the layout behind show through empty
			// parts of the surface.
			glView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
			glView.setZOrderOnTop(true);
			skinRenderer.model.setEnabled(true);

			progressBar = (ProgressBar) findViewById(R.id.progress);

			// Example on a 1080x1920 display: width = round(561.6) = 562, height = round(1305.6) =
			// 1306, so side = 1306.
			int width = (int) Math.round(DisplayUtils.getDisplayWidth(this) * 0.52);
			int height = (int) Math.round(DisplayUtils.getDisplayHeight(this) * 0.68);
			int side;
			RelativeLayout.LayoutParams layoutParams;

			if(width > height) {
				side = width;
			} else{
				side = height;
			}

			// The container gets side as its width and width as its height, so in the example it
			// is 1306 by 562.
			layoutParams = new RelativeLayout.LayoutParams(side, width);
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.CENTER_HORIZONTAL);

			// Margins scale with width: 562 gives a top of round(168.6) = 169 and a bottom of
			// round(224.8) = 225.
			int top = (int) Math.round(width * 0.3);
			int bottom = (int) Math.round(width * 0.4);
			layoutParams.setMargins(0, top, 0, bottom);
			RelativeLayout skinLayout = (RelativeLayout) findViewById(R.id.lnrr);
			skinLayout.setLayoutParams(layoutParams);
			progressBar.setVisibility(View.VISIBLE);
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Routes the toolbar home button through onBackPressed, so the subclass's version
			// runs.
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {

		super.onPause();
		// GLSurfaceView has to be told of pause and resume so it can stop and restart its render
		// thread.
		glView.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();
		glView.onResume();
		// The drawable is decoded again on every resume, so returning to the screen sends the skin
		// to the renderer again.
		InputStream skinStream = getResources().openRawResource(YoutuberSkins.skinDrawables[ActivitySkinStealers.skinIndex]);
		Bitmap skinBMP = BitmapFactory.decodeStream(skinStream);
		try {
			skinStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		showSkin(skinBMP);
	}
}
