package app.valratec.newskins.youtubers.volume.skinsgrid.skins.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A message with one button that closes it, shown as soon as it is made.
 */
public class MessageDialog {
	public MessageDialog(Context context, int titleRes, int messageRes, int buttonRes, boolean cancelable) {
		new AlertDialog.Builder(context)
				.setTitle(titleRes)
				.setMessage(messageRes)
				.setPositiveButton(buttonRes, null)
				.setCancelable(cancelable)
				.show();
	}
}
