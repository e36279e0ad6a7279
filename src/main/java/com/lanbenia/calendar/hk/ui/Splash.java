/*
 * Startup screen that sets up shared state in General before handing off to SplashLoadTask.
 * onCreate runs in order: the notification extra, language, ad SDK, a rotating image, device and
 * display figures, colours and title, preferences, assets and time zone, the banner ad, the
 * background service, the daily alarm, the time receiver and, from API 26, a 12-hour job. Most
 * steps swallow their own exceptions, so one failure does not stop the rest. onDestroy unregisters
 * the shared receiver.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.Activity;
import android.app.WallpaperManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public class Splash extends Activity {

	String eventDate = "";

	int retryCount = 3;

	private RelativeLayout rootLayout;
	private TextView titleView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		
		eventDate = "";
		final Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// When extras are present but lack this key, the concatenation yields the text "null",
			// not an empty string.
			final String v = "" + extras.getString("NOTIFY_INTENT_DATA_EVENT_DATE");
			eventDate = v.trim();
		}

		// Installs a VM policy with no checks enabled, replacing any policy set earlier.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		General.applyLanguage(this);
		// pre-load ad
		try {
			final EmptyCallback sdkInitializeCallback = new EmptyCallback();
			com.google.android.gms.ads.MobileAds.initialize(this,
					sdkInitializeCallback);
		} catch (Exception e) {

		}

		rootLayout = (RelativeLayout) findViewById(R.id.splashRootLayout);
		titleView = (TextView) findViewById(R.id.splashTitleView);

		final ImageView imgView = (ImageView) this.findViewById(R.id.imgZodiacIndicator);
		int duration = 15000;
		// One linear 360-degree turn over 15 seconds; it does not repeat.
		imgView.animate().rotationBy(360).setDuration(duration)
				.setInterpolator(new LinearInterpolator()).start();

		General.loadAppInfo(this);
		// the display metrics are skipped when the device info error cannot be reported
		deviceInfo: {
		try {
			General.strPendingDisplay = Build.BRAND;
			General.strPendingKey = Build.MODEL;
			String tmpStr = Build.VERSION.RELEASE;
			General.androidApiLevel = Build.VERSION.SDK_INT;		
			General.packageId = this.getPackageName();
		}catch(Exception e){
			try{
			e.printStackTrace();
		}catch(Exception localException1){
			break deviceInfo;
			}
		}
		// Screen pixels go to displayWidth and displayHeight, and the wallpaper's desired minimum
		// size goes to itemWidth and itemHeight. A failure leaves these values as they were.
		try{
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics); 
			String spareText = General.spareText;
			General.displayWidth = metrics.widthPixels;
			General.displayHeight = metrics.heightPixels; 
			WallpaperManager wp = WallpaperManager.getInstance(this);
			General.itemHeight = wp.getDesiredMinimumHeight();
			General.itemWidth = wp.getDesiredMinimumWidth();
		}catch(Exception localException2){

	}
		}
		
		
		
		int randomColor = General.randomColor();
		int textColor = General.contrastTextColor(randomColor);
		rootLayout.setBackgroundColor(randomColor);
		titleView.setTextColor(textColor);

		titleView.setText(General.versionName);

		// init preference
		General.initPreferences(this);				
		// init asset manager
		General.assetManager = this.getAssets();
		// apply local time
		General.applyTimeZone(this);
		
		General.calendarTypeCache = General.getCalendarType();
		// init ad banner
		try {
			// The container is inflated without a parent, so it shows only once some layout adds
			// it. General keeps both the container and the AdView.
			General.adContainer = (LinearLayout) this.getLayoutInflater().inflate(R.layout.adbuttonlayout, null,false);
			// Look up the AdView as a resource and load a request.
			General.adView = (AdView) General.adContainer.findViewById(R.id.adView);

			final com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
			General.adView.loadAd(adRequest);
			General.adView.setAdListener(new SplashAdListener(this, 1));


		} catch (final Exception e) {

		}

		// start background service
		try {
			// A refusal to start the service is ignored, and startup continues.
			Intent intent = new Intent(this, CalendarService.class);
			this.startService(intent);
		} catch (final Exception e) {
			// do not allow background service
		}

		// schedule daily alarm
		General.scheduleDailyAlarm(this);

		// register receiver
		General.registerTimeReceiver(this);


		// schedule jobs
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				final ComponentName mServiceComponent = new ComponentName(Splash.this, CalendarJobService.class);
				// Job id 3213 runs every 12 hours and is kept across reboots. Scheduling the same
				// id again replaces the earlier job, so repeated launches keep a single job.
				final JobInfo.Builder jobBuilder = new JobInfo.Builder(3213, mServiceComponent);
				jobBuilder.setPeriodic(DateUtils.HOUR_IN_MILLIS*12);
				jobBuilder.setPersisted(true);
				final JobInfo jobInfo = jobBuilder.build();
				JobScheduler scheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
				scheduler.schedule(jobInfo);
			}

		} catch (final Exception e) {
		}

		// Runs last, after every General setup step above.
		new SplashLoadTask(this).execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// unregisterReceiver throws if the receiver is not registered. That is ignored, and
			// the flag is cleared either way.
			if (General.broadcastListener != null) {
				this.unregisterReceiver(General.broadcastListener);
			}
		} catch (Exception e) {

		}
		General.receiverRegistered = false;
		System.gc();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

}
