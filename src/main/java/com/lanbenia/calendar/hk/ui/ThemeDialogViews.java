/*
 * Click handler that opens a title-less confirmation dialog over MainCategory, titled from
 * reset_theme_colors. It keeps the editor's preview views and its past-date checkbox. It passes
 * itself to the ThemeApplyClickListener on the Yes button, so that listener reaches those views
 * through these fields. The No button gets a DialogDismissClickListener2.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Reset button of the theme editor. It holds the editor's preview views and asks for confirmation;
 * Yes runs ThemeApplyClickListener, which restores the default colours into them.
 */
final class ThemeDialogViews implements View.OnClickListener {
    /**
     * Owner activity, used as the dialog's context and for inflating its layout.
     */
    final MainCategory mainCategory;
    final RelativeLayout statusBar;
    final LinearLayout mainBackground;
    final TextView headerText;
    final TextView contentText;
    final RelativeLayout calStatusBar;
    final RelativeLayout monthTitleBack;
    final TextView monthTitleText;
    final TextView todayText;
    final LinearLayout dowTitleBack;
    final LinearLayout otherMonthBack;
    final ImageView pastDateView;
    final ImageView calLineView;
    final ImageView mainLineImage;
    final MoonDayView moonDayView;
    final ImageView searchIcon;
    final ImageView shareIcon;
    final ImageView drawerHandleIcon;
    /**
     * ExpButton previews, nine of them, from calButton through fbButton.
     */
    final ExpButton calButton;
    final ExpButton menuButton;
    final ExpButton addEventButton;
    final ExpButton settingButton;
    final ExpButton filterButton;
    final ExpButton themeButton;
    final ExpButton shareButton;
    final ExpButton rateButton;
    final ExpButton fbButton;
    /**
     * The grayed-past-date checkbox, kept alongside the colour previews.
     */
    final CheckBox grayedPastSwitch;

    /**
     * Each final field is set only here, one per parameter and in the same order. With 28
     * parameters of repeating types, a caller that swaps two of the same type still compiles but
     * fills the wrong field.
     */
    ThemeDialogViews(MainCategory mainCategory, RelativeLayout statusBar, LinearLayout mainBackground, TextView headerText,
                     TextView contentText, RelativeLayout calStatusBar, RelativeLayout monthTitleBack, TextView monthTitleText,
                     TextView todayText, LinearLayout dowTitleBack, LinearLayout otherMonthBack, ImageView pastDateView,
                     ImageView calLineView, ImageView mainLineImage, MoonDayView moonDayView, ImageView searchIcon,
                     ImageView shareIcon, ImageView drawerHandleIcon, ExpButton calButton, ExpButton menuButton,
                     ExpButton addEventButton, ExpButton settingButton, ExpButton filterButton, ExpButton themeButton,
                     ExpButton shareButton, ExpButton rateButton, ExpButton fbButton, CheckBox grayedPastSwitch) {
        this.mainCategory = mainCategory;
        this.statusBar = statusBar;
        this.mainBackground = mainBackground;
        this.headerText = headerText;
        this.contentText = contentText;
        this.calStatusBar = calStatusBar;
        this.monthTitleBack = monthTitleBack;
        this.monthTitleText = monthTitleText;
        this.todayText = todayText;
        this.dowTitleBack = dowTitleBack;
        this.otherMonthBack = otherMonthBack;
        this.pastDateView = pastDateView;
        this.calLineView = calLineView;
        this.mainLineImage = mainLineImage;
        this.moonDayView = moonDayView;
        this.searchIcon = searchIcon;
        this.shareIcon = shareIcon;
        this.drawerHandleIcon = drawerHandleIcon;
        this.calButton = calButton;
        this.menuButton = menuButton;
        this.addEventButton = addEventButton;
        this.settingButton = settingButton;
        this.filterButton = filterButton;
        this.themeButton = themeButton;
        this.shareButton = shareButton;
        this.rateButton = rateButton;
        this.fbButton = fbButton;
        this.grayedPastSwitch = grayedPastSwitch;
    }

    @Override
    public final void onClick(View view) {
        // A new dialog is built on each click. Unlike the confirmation in OptionClickListener, it
        // keeps the default cancelable setting, so the back button can close it without either
        // listener running. Its window size and dim are left at the theme's defaults.
        Dialog dialog = new Dialog(mainCategory);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This is the same confirm_dialog layout OptionClickListener uses, inflated with a null
        // parent. FEATURE_NO_TITLE is requested before setContentView, as it has to be.
        dialog.setContentView(View.inflate(mainCategory, R.layout.confirm_dialog, null));
        ((TextView) dialog.findViewById(R.id.tvConfirmTitle)).setText(R.string.reset_theme_colors);
        ((Button) dialog.findViewById(R.id.btnConfirmYes)).setOnClickListener(new ThemeApplyClickListener(this, dialog));
        ((Button) dialog.findViewById(R.id.btnConfirmNo)).setOnClickListener(new DialogDismissClickListener2(dialog));
        dialog.show();
    }
}
