/*
 * Saves an event from the editor to shared preferences and runs on the background thread that
 * SaveEventClickListener starts. It first removes any old entry key, then stores the event in one
 * of two ways. Single and ranged events go through General.addEvents. For a counted repeat, the
 * task writes each occurrence itself and keeps a counter under each day's yyyyMMdd key, which
 * numbers the next event slot for that day. When it finishes, it posts a runnable that dismisses
 * the wait dialog, followed by DismissProgressRunnable.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

final class EventSaveTask implements Runnable {
	final SaveEventClickListener saveListener;
	/**
	 * The mode from the inline labels and branches: 0 is a single event, 1 steps by days, 2 by
	 * weeks, 3 by months and 4 by years.
	 */
	final int mode;
	
	
	/**
	 * The gap between occurrences, counted in the unit the mode sets.
	 */
	final int step;
	final String note;
	final String tag;
	/**
	 * 0 stores a date range; 1 stores a fixed number of repetitions.
	 */
	final int repeatType;
	final int repeatCount;

	EventSaveTask(SaveEventClickListener listener, int mode, int step, String note, String tag,
			int repeatType, int repeatCount) {
		saveListener = listener;
		this.mode = mode;
		this.step = step;
		this.note = note;
		this.tag = tag;
		this.repeatType = repeatType;
		this.repeatCount = repeatCount;
	}

	@Override
	public final void run() {
		
		SharedPreferences.Editor editor = General.preferences.edit();
        
        int currentYear;
		int currentMonth;
		int currentDay;
        
        Calendar cal = Calendar.getInstance(General.timeZone);
    	                  
    	// A non-empty entryDescription is used as a preference key, which is removed and committed
    	// before any new data is written.
    	if (saveListener.parent.activity.entryDescription.length() > 0) {
    		editor.remove(saveListener.parent.activity.entryDescription);
    		
    		editor.commit();
    		
    	}
    		
		String tempNote = saveListener.noteField.getText().toString().trim();
		
		String interval = saveListener.intervalField.getText().toString();

		boolean monthEnd = saveListener.endOfMonthBox.isChecked();
		
					
		// A single event passes the start date as both ends of the range.
		if (mode == 0) {	//単発イベント			
			
			
				General.addEvents(saveListener.parent.activity.startDate, saveListener.parent.activity.startDate, mode, step, monthEnd, saveListener.parent.activity.entryTitle, tempNote, saveListener.parent.activity.colorName, note, tag);
			
		}else {
			switch (repeatType) {
				case 0:		//日付範囲を設定	
						General.addEvents(saveListener.parent.activity.startDate, saveListener.parent.activity.endDate,mode, step, monthEnd, saveListener.parent.activity.entryTitle, tempNote, saveListener.parent.activity.colorName, note, tag);
						break;
				case 1:		//繰り返し回数を設定												
					
					Date baseDate = saveListener.parent.activity.startDate;
					
					String	saveTitle = saveListener.parent.activity.entryTitle;
					String	saveColor = saveListener.parent.activity.colorName;
			        
					Calendar savCal = Calendar.getInstance(General.timeZone);
					SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMdd", Locale.US);
					dateformat.setTimeZone(General.timeZone);
			        String baseDateString = dateformat.format(baseDate);
					// Badge counters are updated only for the first occurrence's date.
					General.updateBadgeCounters(baseDateString);
			        
			        // All occurrences go into this one editor, which is committed once at the end.
			        // So the day counters read from General.preferences inside the loops do not
			        // see this pass's own uncommitted writes.
			        SharedPreferences.Editor tempEditor = General.preferences.edit();

					// 全ての繰り返しで同じ登録時刻を使う
					String nowDate = Long.valueOf(System.currentTimeMillis()).toString();
			        
					String baseKey;
					String eventKey;
					
					String colorKey;
					String colorValue;
					
					int realOccurTimes;
					String title = saveTitle.trim();
					String information = tempNote.trim();
					String colorName = saveColor.trim();
		    		
					savCal.setTime(baseDate);		
		    		currentYear = savCal.get(Calendar.YEAR);
		        	currentMonth = savCal.get(Calendar.MONTH);
		        	currentDay = savCal.get(Calendar.DAY_OF_MONTH);
		        
		        	
		        	// Sets the time of day to 00:00:01 and keeps the date; the milliseconds field
		        	// is not touched by this set call.
		        	savCal.set(currentYear, currentMonth, currentDay,00, 00, 01);
		        	baseDate = savCal.getTime();
					
					// The day step for the default branch: step days for mode 1 and seven times
					// step for mode 2. For example, step 2 in mode 2 moves 14 days.
					int increaseDays = 0;
					if (mode == 0) {
						increaseDays = 1;
					} else if (mode == 1) {	//日
						increaseDays = step;	//そのまま日数が加算される
					} else if (mode == 2) {	  //週
						increaseDays = step * 7;
					}
					String configValue = "";
					int configValueInteger;
					colorKey = "";
					colorValue = "";
					
					int thisDay;
					switch (mode) {
						case 3:		//月
							int monthstep = step;
							savCal.setTime(baseDate);
							for (int i = 0; i < repeatCount; i++) {
								baseKey = dateformat.format(savCal.getTime());
								// The day's counter defaults to 1 when it is absent. Its value
								// numbers this event's slot and is then stored plus one.
								configValue = General.preferences.getString(baseKey, "1");
								configValueInteger = Integer.valueOf(configValue);
								realOccurTimes = configValueInteger;
								eventKey = General.buildEventKey(savCal.getTime(), realOccurTimes);			
								colorKey = title + "|" + information  + "|" + colorName;
								colorValue = colorKey  + "|" + nowDate + "|" + note + "|" + tag;
								tempEditor.putString(eventKey, colorValue);
								//配置データ格納
								configValue = String.valueOf(configValueInteger + 1);
								tempEditor.putString(baseKey, configValue);
								
								// With monthEnd, a month shorter than the start day clamps to its
								// last day: a monthly repeat from Jan 31 gives Feb 28 or 29, then
								// Mar 31. Without it, short months are skipped and do not count,
								// so Jan 31 goes straight to Mar 31.
								savCal.add(Calendar.MONTH, monthstep);
								thisDay = savCal.getActualMaximum(Calendar.DAY_OF_MONTH);
								if (monthEnd) {
									if (thisDay < currentDay) {
										savCal.set(Calendar.DAY_OF_MONTH, thisDay);
									} else {
										savCal.set(Calendar.DAY_OF_MONTH,currentDay);
									}
									
								} else {
									while (thisDay < currentDay) {
										savCal.add(Calendar.MONTH, monthstep);
										thisDay = savCal.getActualMaximum(Calendar.DAY_OF_MONTH);
									}
									savCal.set(Calendar.DAY_OF_MONTH,currentDay);
								}
								
							}	
							
						
							break;
						case 4:		//年
							int yearStep = step;
							savCal.setTime(baseDate);
							for (int i = 0; i < repeatCount; i++) {
								baseKey = dateformat.format(savCal.getTime());
								configValue = General.preferences.getString(baseKey, "1");
								configValueInteger = Integer.valueOf(configValue);
								realOccurTimes = configValueInteger;
								eventKey = General.buildEventKey(savCal.getTime(), realOccurTimes);			
								colorKey = title + "|" + information  + "|" + colorName;
								colorValue = colorKey  + "|" + nowDate + "|" + note + "|" + tag;
								tempEditor.putString(eventKey, colorValue);
								//配置データ格納
								configValue = String.valueOf(configValueInteger + 1);
								tempEditor.putString(baseKey, configValue);
								
								// The same rule applies by year. From Feb 29 with monthEnd, common
								// years land on Feb 28. Without it, only later leap years reached
								// by whole steps are used.
								savCal.add(Calendar.YEAR, yearStep);
								thisDay = savCal.getActualMaximum(Calendar.DAY_OF_MONTH);
								
								if (monthEnd) {
									if (thisDay < currentDay) {
										savCal.set(Calendar.DAY_OF_MONTH, thisDay);
									} else {
										savCal.set(Calendar.DAY_OF_MONTH,currentDay);
									}
									
								} else {
									while (thisDay < currentDay) {
										savCal.add(Calendar.YEAR, yearStep);
										thisDay = savCal.getActualMaximum(Calendar.DAY_OF_MONTH);
									}
									savCal.set(Calendar.DAY_OF_MONTH,currentDay);
								}
							
							}								
							break;
						default:		//日,週
							savCal.setTime(baseDate);		
				        	for (int i = 0; i < repeatCount; i++) {
				        	
				        		baseKey = dateformat.format(savCal.getTime());
								//参照データ取得
								configValue = General.preferences.getString(baseKey, "1");
								configValueInteger = Integer.valueOf(configValue); 				
				        		realOccurTimes = configValueInteger;
				        	
								eventKey = General.buildEventKey(savCal.getTime(), realOccurTimes);			
								colorKey = title + "|" + information  + "|" + colorName;
								colorValue = colorKey  + "|" + nowDate + "|" + note + "|" + tag;
								tempEditor.putString(eventKey, colorValue);
								//配置データ格納
								configValue = String.valueOf(configValueInteger + 1);
								tempEditor.putString(baseKey, configValue);
								
								// Adding to the day of the year rolls over into later months and
								// years.
								savCal.add(Calendar.DAY_OF_YEAR, increaseDays);		        
				        	
							}
					}												
					
					tempEditor.commit();
					
			
					break;
				
			}
		}
		
		
		// Both runnables are posted in order, so the wait dialog is dismissed before the refresh
		// runnable runs.
		Runnable finished_runnable = new Runnable() {
			
			public void run() {
								
				saveListener.parent.activity.waitDialog.dismiss();			
			}
		};
		saveListener.parent.activity.runOnUiThread(finished_runnable);
		// then the day's list, badge, widgets and panels are refreshed
		saveListener.parent.activity.runOnUiThread(new DismissProgressRunnable(this));
	}
}
