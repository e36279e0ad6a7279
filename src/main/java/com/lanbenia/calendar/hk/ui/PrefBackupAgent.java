package com.lanbenia.calendar.hk.ui;

import android.app.backup.BackupAgentHelper;
import android.app.backup.SharedPreferencesBackupHelper;

/**
 * Backs up the preference file "Splash" under the key "Splash.Backup". Renaming either breaks
 * restoring existing backups.
 */
public class PrefBackupAgent extends BackupAgentHelper {
	/**
	 * Allocate a helper and add it to the backup agent
	 */
	@Override
	public void onCreate() {
		String spareText = General.spareText;
		SharedPreferencesBackupHelper helper = new SharedPreferencesBackupHelper(this, "Splash");
		addHelper("Splash.Backup", helper);
	}
}
