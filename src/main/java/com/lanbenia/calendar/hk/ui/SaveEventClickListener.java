package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.Date;

/**
 * Checks the event dialog inputs and starts an EventSaveTask on a new thread.
 */
final class SaveEventClickListener implements View.OnClickListener {
	
	final CalendarHolder parent;

	final MaterialSpinner repeatTypeSpinner;
	
	final MaterialSpinner intervalSpinner;
	
	final MaterialSpinner weekSpinner;
	
	final MaterialSpinner unitSpinner;
	
	final EditText intervalField;

	final EditText noteField;

	final EditText repeatCountField;

	final CheckBox endOfMonthBox;

	final Date date;

	final RelativeLayout repeatRow;

	final LinearLayout unitRow;

	final LinearLayout weekRow;

	final RelativeLayout startDateRow;

	final RelativeLayout endDateRow;

	final RelativeLayout colorRow;

	final RelativeLayout noteRow;

	final RelativeLayout iconRow;

	final TextView dateLabel;

	final ImageView iconView;

	final ImageView clearView;	

	/**
	 * Spinner parameters are not in field order: spinner is the repeat type, unitSpin the unit,
	 * typeSpin the interval.
	 */
	SaveEventClickListener(CalendarHolder dialog, MaterialSpinner spinner, MaterialSpinner unitSpin, MaterialSpinner typeSpin, MaterialSpinner weekSpin,
						   EditText intField, EditText noteField1, EditText txRepeatTimes, CheckBox checkbox1, Date date1,
                           RelativeLayout row1, LinearLayout row2, LinearLayout row3, RelativeLayout row4, RelativeLayout row5,
                           RelativeLayout row6, RelativeLayout row7, RelativeLayout row8, TextView tx,
                           ImageView imgView1, ImageView imgView2) {
		super();
		parent = dialog;
		
		repeatTypeSpinner = spinner;
		
		unitSpinner = unitSpin;
		
		intervalSpinner = typeSpin;
		
		weekSpinner = weekSpin;
		
		intervalField = intField;
		
		noteField = noteField1;
		
		repeatCountField = txRepeatTimes;

		endOfMonthBox = checkbox1;

		this.date = date1;

		repeatRow = row1;

		unitRow = row2;

		weekRow = row3;

		startDateRow = row4;

		endDateRow = row5;

		colorRow = row6;

		noteRow = row7;

		this.iconRow = row8;

		dateLabel = tx;

		iconView = imgView1;

		clearView = imgView2;
		
	}

	@Override
	public final void onClick(View view) {
		int occurTimes;
		int repeatType;
		int interval;
		String intervalType;
		String days;
		String tempNote;
		
		// This index becomes the task's mode: 0 one-off, 1 days, 2 weeks, 3 months, 4 years. The
		// unitSpinner index becomes its repeatType.
		occurTimes = repeatTypeSpinner.getSelectedIndex();
		
		repeatType = unitSpinner.getSelectedIndex();
		
		// The strings picked from these General arrays are passed to the task as note and tag.
		intervalType = General.entryTypeValues[intervalSpinner.getSelectedIndex()];
		
		days = General.entryStatusValues[weekSpinner.getSelectedIndex()];
		
		EditText editText1 = intervalField;
		String intervalTemp = editText1.getText().toString().trim();
		
		try
		{
			// Non-numeric input resets the field to "1" but uses 0, so a repeating event is
			// refused below.
			interval = Integer.parseInt(intervalTemp);
		}
		catch (NumberFormatException e)
		{
			editText1.setText("1");
			interval = 0;
		}		
		
		EditText editText2 = noteField;
		tempNote = editText2.getText().toString().trim();
		// An empty or blank note blocks saving: the field shakes and a message is shown.
		if (tempNote.length() == 0) {
			
			YoYo.with(Techniques.Shake)
					.duration(700)
					.playOn(editText2);			
						
			com.sdsmdg.tastytoast.h.a(2, parent.activity.getApplicationContext(), parent.activity.getString(R.string.please_specify_icon_and_note));
						
			return;
		}
		
		boolean run = true;
				
		// The interval must be positive unless mode is 0.
		if (((occurTimes != 0) && (interval <= 0)) && (occurTimes != 0)){		//単発のイベントには周期回数は不要
			com.sdsmdg.tastytoast.h.a(2, parent.activity.getApplicationContext(), parent.activity.getString(R.string.invalid_interval));
			run = false;
		} else {			
			int repeatTimes = 0;
			// Only repeatType 1 reads a count; other types pass 0, which EventSaveTask does not
			// use.
			if (repeatType == 1) {		//繰り返しのイベント
							
				EditText editText3 = repeatCountField;
				String repeatTimesTemp = editText3.getText().toString().trim();
				
				
				try
				{
					repeatTimes = Integer.parseInt(repeatTimesTemp);
				}
				catch (NumberFormatException e)
				{
					// Non-numeric count resets the field to "1" but counts as 0, so it is refused.
					editText3.setText("1");
					repeatTimes = 0;
				}	
			
				if (repeatTimes <= 0) {
					com.sdsmdg.tastytoast.h.a(2, parent.activity.getApplicationContext(), parent.activity.getString(R.string.invalid_repeat_times));
					run = false;
				}
					
			}
			if (run) {
				// Shown before the thread starts; EventSaveTask closes it when done.
				parent.activity.waitDialog.show(); 
				
				
				Thread background = new Thread(new EventSaveTask(this, occurTimes, interval, intervalType, days, repeatType, repeatTimes));
				background.start();
			}
		}
		
		
	}
}
