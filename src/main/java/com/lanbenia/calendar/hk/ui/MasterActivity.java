/*
 * A base activity that adds feedback, about and update entries to the options menu and handles
 * them. Feedback and about show an alert whose HTML is built from format strings and values held
 * in General; about also appends licenses.html from the assets. Update opens the store page for
 * this package. onResume reloads both format strings into General, so the handlers depend on it
 * having run first.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.util.Locale;

public class MasterActivity extends AppCompatActivity 
{
	@Override
	public final boolean onOptionsItemSelected(MenuItem item)
	{
		// The dialog is built before the switch, but the update and default cases return without
		// showing it.
		AlertDialog prompt = new AlertDialog.Builder(this).create(); 
		String message = "";
		prompt.setButton(Dialog.BUTTON_POSITIVE, getString(R.string.ok), new DismissClickListener());

		switch(item.getItemId())
		{
			case 1:
				prompt.setTitle(getResources().getString(R.string.menu_feedback_text));
				prompt.setIcon(android.R.drawable.ic_menu_send);
				// Spaces become &#160; so these values do not wrap when rendered as HTML.
				// Locale.US keeps numbers unlocalized.
				message = String.format(Locale.US, General.spareText, General.appName, General.versionName, General.strPendingDisplay.replace(" ", "&#160;"), General.strPendingKey.replace(" ", "&#160;"));
				// Raw newlines are dropped, so line breaks come only from the HTML markup.
				message = message.replace("\n", "");
				break;

			case 2:
				prompt.setTitle(getResources().getString(R.string.menu_about_text));
				prompt.setIcon(android.R.drawable.ic_menu_info_details);
				message = String.format(Locale.US, General.lastMessage, General.appName, General.displayWidth, General.displayHeight, General.itemWidth, General.itemHeight, General.versionName);
				message = message.replace("\n", "");

				String components = "";

				try 
				{
					InputStream inputStream = General.assetManager.open("licenses.html");
					// The whole asset is read in one buffer sized by available(). Any exception
					// leaves components empty, and the about text then shows without licenses.
					int length = inputStream.available();
					byte [] buffer = new byte[length];
					inputStream.read(buffer);
					inputStream.close();
					components = new String(buffer);
				} 
				catch (Exception ignored) {}

				message = message + components;
				break;

			case 3:
				Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
				startActivity(marketIntent);
				return true;

			default:
				return true;
		}

		prompt.setMessage(Html.fromHtml(message));
		prompt.show();
		((TextView)prompt.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
		return true;
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		// Item ids 1–3 match the cases in onOptionsItemSelected.
		menu.add(1, 1, 2, getResources().getString(R.string.menu_feedback_text)).setIcon(android.R.drawable.ic_menu_send);
		menu.add(1, 2, 3, getResources().getString(R.string.menu_about_text)).setIcon(android.R.drawable.ic_menu_info_details);
		menu.add(1, 3, 3, getResources().getString(R.string.menu_update_text)).setIcon(android.R.drawable.ic_menu_manage);
		return true;
	}

	@Override
	protected void onResume()
	{
		System.gc();
		super.onResume();
		// Refreshed on every resume, so the format strings follow the current resources.
		General.spareText = getResources().getString(R.string.menu_feedback_content);
		General.lastMessage = getResources().getString(R.string.menu_about_content);
	}
}
