/*
 * Replacement for the Play Games samples' BaseGameUtils: a dialog showing a text with an OK button.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public class BaseGameUtils {

	public static Dialog makeSimpleDialog(Activity activity, String text) {
		return new AlertDialog.Builder(activity).setMessage(text).setNeutralButton(android.R.string.ok, null).create();
	}
}
