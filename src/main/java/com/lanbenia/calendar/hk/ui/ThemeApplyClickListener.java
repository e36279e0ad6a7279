/*
 * Resets the main screen's theme to its defaults and then dismisses the dialog. It fills every
 * color field of owner.mainCategory from default string resources and copies the today-animation
 * settings from General. It parses each color with General.parseColor, applies it to views held by
 * owner and mainCategory, and recolors the nine ExpButtons. Finally it replays the today animation
 * when it has repeats and invalidates the buttons. Any exception silently ends the handler, so a
 * failure partway through leaves some views recolored and the dialog open.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ThemeApplyClickListener implements View.OnClickListener {

    final Dialog dialog;
    final ThemeDialogViews owner;

    ThemeApplyClickListener(ThemeDialogViews owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The nine buttons and the moon view are read into locals at the start, so the
        // setButtonColor calls and the invalidate calls at the end act on the same references.
        ExpButton fbButton;
        ExpButton rateButton;
        ExpButton shareButton;
        ExpButton themeButton;
        ExpButton filterButton;
        ExpButton settingButton;
        ExpButton addEventButton;
        ExpButton menuButton;
        ExpButton calButton;
        MoonDayView moonView;
        MainCategory category;
        try {
            // category and mainCategory are both read from owner.mainCategory, so they are the
            // same object. Only the status bar field is written through the name category.
            category = owner.mainCategory;
            fbButton = owner.fbButton;
            rateButton = owner.rateButton;
            shareButton = owner.shareButton;
            themeButton = owner.themeButton;
            filterButton = owner.filterButton;
            settingButton = owner.settingButton;
            addEventButton = owner.addEventButton;
            menuButton = owner.menuButton;
            calButton = owner.calButton;
            moonView = owner.moonDayView;
            MainCategory mainCategory = owner.mainCategory;
            // Each default is first stored as a string on mainCategory, and the views are colored
            // afterwards from those stored fields. Code that later reads these fields therefore
            // sees the reset theme.
            category.statusBarColor = category.getResources().getString(R.string.default_main_page_statusbar_backcolor);
            mainCategory.mainBackgroundColor = mainCategory.getResources().getString(R.string.default_main_page_backcolor);
            mainCategory.headerTextColor = mainCategory.getResources().getString(R.string.default_main_page_swipe_header_textcolor);
            mainCategory.contentTextColor = mainCategory.getResources().getString(R.string.default_main_page_swipe_content_textcolor);
            mainCategory.mainLineColor = mainCategory.getResources().getString(R.string.default_main_page_linecolor);
            mainCategory.calStatusBarColor = mainCategory.getResources().getString(R.string.default_calendar_statusbar_backcolor);
            mainCategory.monthTitleBackColor = mainCategory.getResources().getString(R.string.default_calendar_month_year_title_backcolor);
            mainCategory.monthTitleTextColor = mainCategory.getResources().getString(R.string.default_calendar_month_year_title_textcolor);
            mainCategory.todayTextColor = mainCategory.getResources().getString(R.string.default_calendar_today_textcolor);
            mainCategory.calLineColor = mainCategory.getResources().getString(R.string.default_calendar_linecolor);
            mainCategory.otherMonthBackColor = mainCategory.getResources().getString(R.string.default_calendar_cell_other_month_backcolor);
            mainCategory.pastDateBackColor = mainCategory.getResources().getString(R.string.default_calendar_cell_past_date_backcolor);
            mainCategory.todayBackColor = mainCategory.getResources().getString(R.string.default_calendar_cell_today_backcolor);
            // Moon fill and stroke take pendingDefaultColor instead of a resource, so their
            // default is whatever that field holds when the click happens.
            mainCategory.moonFillColor = mainCategory.pendingDefaultColor;
            mainCategory.moonStrokeColor = mainCategory.pendingDefaultColor;
            mainCategory.dowTitleBackColor = mainCategory.getResources().getString(R.string.default_calendar_dow_title_backcolor);
            mainCategory.dowTitleTextColor = mainCategory.getResources().getString(R.string.default_calendar_dow_title_textcolor);
            mainCategory.calButtonColor = mainCategory.getResources().getString(R.string.default_main_page_cal_button_backcolor);
            mainCategory.menuButtonColor = mainCategory.getResources().getString(R.string.default_main_page_menu_button_backcolor);
            mainCategory.searchTextColor = mainCategory.getResources().getString(R.string.default_calendar_search_button_textcolor);
            mainCategory.shareTextColor = mainCategory.getResources().getString(R.string.default_calendar_share_button_textcolor);
            mainCategory.drawerHandleColor = mainCategory.getResources().getString(R.string.default_calendar_drawer_handle_textcolor);
            mainCategory.addEventButtonColor = mainCategory.getResources().getString(R.string.default_calendar_add_event_button_backcolor);
            mainCategory.filterButtonColor = mainCategory.getResources().getString(R.string.default_main_page_filter_button_backcolor);
            mainCategory.settingButtonColor = mainCategory.getResources().getString(R.string.default_main_page_setting_button_backcolor);
            mainCategory.themeButtonColor = mainCategory.getResources().getString(R.string.default_main_page_theme_button_backcolor);
            mainCategory.shareButtonColor = mainCategory.getResources().getString(R.string.default_main_page_share_button_backcolor);
            mainCategory.rateButtonColor = mainCategory.getResources().getString(R.string.default_main_page_rate_button_backcolor);
            mainCategory.fbButtonColor = mainCategory.getResources().getString(R.string.default_main_page_fb_button_backcolor);
            // The animation effect and repeat count come from General's start values rather than
            // from resources.
            mainCategory.todayAnimEffect = General.todayStartEffect;
            mainCategory.todayAnimRepeat = General.todayStartRepeat;
            // Each stored string goes through parseColor at the point of use, and the resulting
            // int sets either a background color or a text color.
            int statusBarColorInt = General.parseColor(mainCategory.statusBarColor);
            owner.statusBar.setBackgroundColor(statusBarColorInt);
            owner.mainBackground.setBackgroundColor(General.parseColor(mainCategory.mainBackgroundColor));
            owner.headerText.setTextColor(General.parseColor(mainCategory.headerTextColor));
            owner.contentText.setTextColor(General.parseColor(mainCategory.contentTextColor));
            owner.calStatusBar.setBackgroundColor(General.parseColor(mainCategory.calStatusBarColor));
            owner.monthTitleBack.setBackgroundColor(General.parseColor(mainCategory.monthTitleBackColor));
            owner.monthTitleText.setTextColor(General.parseColor(mainCategory.monthTitleTextColor));
            owner.todayText.setTextColor(General.parseColor(mainCategory.todayTextColor));
            // todayIcon is tinted with the today text color rather than a color of its own, so
            // icon and text stay matched.
            mainCategory.todayIcon.setColorFilter(General.parseColor(mainCategory.todayTextColor));
            owner.dowTitleBack.setBackgroundColor(General.parseColor(mainCategory.dowTitleBackColor));
            owner.otherMonthBack.setBackgroundColor(General.parseColor(mainCategory.otherMonthBackColor));
            // A parsed value of 0 skips the round background, so the view keeps the background it
            // had before.
            int pastDateColorInt = General.parseColor(mainCategory.pastDateBackColor);
            if (pastDateColorInt != 0) {
                General.setRoundBackground(owner.pastDateView, pastDateColorInt);
            }
            int todayColorInt = General.parseColor(mainCategory.todayBackColor);
            if (todayColorInt != 0) {
                // The today background is drawn as a circle on animationEffectView, the same view
                // that shows the effect number and plays the animation further down.
                General.setCircleBackground(mainCategory.animationEffectView, todayColorInt, -1);
            }
            int calLineColorInt = General.parseColor(mainCategory.calLineColor);
            ImageView calLineView = owner.calLineView;
            if (calLineColorInt != 0) {
                General.setRoundBackground(calLineView, calLineColorInt);
            }
            // mainLineColor colors two views here: the owner's image with a round background and
            // mainLineView with a plain background color. Both are set only when the parsed value
            // is nonzero.
            int mainLineColorInt = General.parseColor(mainCategory.mainLineColor);
            ImageView mainLineImage = owner.mainLineImage;
            if (mainLineColorInt != 0) {
                General.setRoundBackground(mainLineImage, mainLineColorInt);
                mainCategory.mainLineView.setBackgroundColor(mainLineColorInt);
            }
            int moonFillColorInt = General.parseColor(mainCategory.moonFillColor);
            // If the fill parses to 0, the int is taken from pendingDefaultColor instead.
            if (moonFillColorInt == 0) {
                moonFillColorInt = General.parseColor(mainCategory.pendingDefaultColor);
            }
            // The moon is set up in its own try, so a failure there is printed and the remaining
            // steps still run.
            try {
                moonView.setFillColor(moonFillColorInt);
                // The stroke is given the fill int rather than the parsed moonStrokeColor, so fill
                // and stroke always come out the same color.
                moonView.setStrokeColor(moonFillColorInt);
                String moonHemisphereSouth = mainCategory.moonHemisphere;
                moonView.configure(3.2221, -1, moonHemisphereSouth);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // All seven day-of-week titles share the single dowTitleTextColor.
            mainCategory.dowTitle1.setTextColor(General.parseColor(mainCategory.dowTitleTextColor));
            mainCategory.dowTitle2.setTextColor(General.parseColor(mainCategory.dowTitleTextColor));
            mainCategory.dowTitle3.setTextColor(General.parseColor(mainCategory.dowTitleTextColor));
            mainCategory.dowTitle4.setTextColor(General.parseColor(mainCategory.dowTitleTextColor));
            mainCategory.dowTitle5.setTextColor(General.parseColor(mainCategory.dowTitleTextColor));
            mainCategory.dowTitle6.setTextColor(General.parseColor(mainCategory.dowTitleTextColor));
            mainCategory.dowTitle7.setTextColor(General.parseColor(mainCategory.dowTitleTextColor));
            // dayColors is reloaded from a string-array resource and indexed by each view's tag
            // minus one; for example, tag 1 reads dayColors[0]. Each tag must be an Integer from 1
            // to the array length. A null tag, a non-Integer tag or an out-of-range tag throws and
            // ends the handler here.
            mainCategory.dayColors = mainCategory.getResources().getStringArray(R.array.default_calendar_cell_backcolor);
            mainCategory.applyDayBackground(mainCategory.dayColorView1, General.parseColor(mainCategory.dayColors[(Integer) mainCategory.dayColorView1.getTag() - 1]));
            mainCategory.applyDayBackground(mainCategory.dayColorView2, General.parseColor(mainCategory.dayColors[(Integer) mainCategory.dayColorView2.getTag() - 1]));
            mainCategory.applyDayBackground(mainCategory.dayColorView3, General.parseColor(mainCategory.dayColors[(Integer) mainCategory.dayColorView3.getTag() - 1]));
            mainCategory.applyDayBackground(mainCategory.dayColorView4, General.parseColor(mainCategory.dayColors[(Integer) mainCategory.dayColorView4.getTag() - 1]));
            mainCategory.applyDayBackground(mainCategory.dayColorView5, General.parseColor(mainCategory.dayColors[(Integer) mainCategory.dayColorView5.getTag() - 1]));
            mainCategory.applyDayBackground(mainCategory.dayColorView6, General.parseColor(mainCategory.dayColors[(Integer) mainCategory.dayColorView6.getTag() - 1]));
            mainCategory.applyDayBackground(mainCategory.dayColorView7, General.parseColor(mainCategory.dayColors[(Integer) mainCategory.dayColorView7.getTag() - 1]));
            // Each cell's text color is contrastTextColor of that cell's own parsed background, so
            // the text follows its background.
            mainCategory.dayColorView1.setTextColor(General.contrastTextColor(General.parseColor(mainCategory.dayColors[(Integer) mainCategory.dayColorView1.getTag() - 1])));
            mainCategory.dayColorView2.setTextColor(General.contrastTextColor(General.parseColor(mainCategory.dayColors[(Integer) mainCategory.dayColorView2.getTag() - 1])));
            mainCategory.dayColorView3.setTextColor(General.contrastTextColor(General.parseColor(mainCategory.dayColors[(Integer) mainCategory.dayColorView3.getTag() - 1])));
            mainCategory.dayColorView4.setTextColor(General.contrastTextColor(General.parseColor(mainCategory.dayColors[(Integer) mainCategory.dayColorView4.getTag() - 1])));
            mainCategory.dayColorView5.setTextColor(General.contrastTextColor(General.parseColor(mainCategory.dayColors[(Integer) mainCategory.dayColorView5.getTag() - 1])));
            mainCategory.dayColorView6.setTextColor(General.contrastTextColor(General.parseColor(mainCategory.dayColors[(Integer) mainCategory.dayColorView6.getTag() - 1])));
            mainCategory.dayColorView7.setTextColor(General.contrastTextColor(General.parseColor(mainCategory.dayColors[(Integer) mainCategory.dayColorView7.getTag() - 1])));
            // The search, share and drawer-handle icons are tinted through color filters rather
            // than given background colors.
            owner.searchIcon.setColorFilter(General.parseColor(mainCategory.searchTextColor));
            owner.shareIcon.setColorFilter(General.parseColor(mainCategory.shareTextColor));
            owner.drawerHandleIcon.setColorFilter(General.parseColor(mainCategory.drawerHandleColor));
            // Unlike the guarded calls above, these calls apply calLineColor, the day backgrounds
            // and mainLineColor even when the parsed int is 0.
            General.setRoundBackground(calLineView, General.parseColor(mainCategory.calLineColor));
            mainCategory.applyDayBackground(mainCategory.dayColorView1, General.parseColor(mainCategory.dayColors[(Integer) mainCategory.dayColorView1.getTag() - 1]));
            mainCategory.applyDayBackground(mainCategory.dayColorView2, General.parseColor(mainCategory.dayColors[(Integer) mainCategory.dayColorView2.getTag() - 1]));
            mainCategory.applyDayBackground(mainCategory.dayColorView3, General.parseColor(mainCategory.dayColors[(Integer) mainCategory.dayColorView3.getTag() - 1]));
            mainCategory.applyDayBackground(mainCategory.dayColorView4, General.parseColor(mainCategory.dayColors[(Integer) mainCategory.dayColorView4.getTag() - 1]));
            mainCategory.applyDayBackground(mainCategory.dayColorView5, General.parseColor(mainCategory.dayColors[(Integer) mainCategory.dayColorView5.getTag() - 1]));
            mainCategory.applyDayBackground(mainCategory.dayColorView6, General.parseColor(mainCategory.dayColors[(Integer) mainCategory.dayColorView6.getTag() - 1]));
            mainCategory.applyDayBackground(mainCategory.dayColorView7, General.parseColor(mainCategory.dayColors[(Integer) mainCategory.dayColorView7.getTag() - 1]));
            General.setRoundBackground(mainLineImage, General.parseColor(mainCategory.mainLineColor));
            mainCategory.mainLineView.setBackgroundColor(General.parseColor(mainCategory.mainLineColor));
            // The last argument is 11 for the calendar, menu and add-event buttons and 0 for the
            // rest. Each call pairs a button with its own icon (as in showMainMenu) and color field, and these must
            // stay matched.
            mainCategory.setButtonColor(calButton, 2131230862, mainCategory.calButtonColor, 11);
            // The resource id, color field and last argument must stay paired with the same button
            // as in the line above.
            mainCategory.setButtonColor(menuButton, 2131230957, mainCategory.menuButtonColor, 11);
            mainCategory.setButtonColor(addEventButton, 2131231022, mainCategory.addEventButtonColor, 11);
            mainCategory.setButtonColor(settingButton, 2131231031, mainCategory.settingButtonColor, 0);
            mainCategory.setButtonColor(filterButton, 2131230912, mainCategory.filterButtonColor, 0);
            mainCategory.setButtonColor(themeButton, 2131231053, mainCategory.themeButtonColor, 0);
            mainCategory.setButtonColor(shareButton, 2131231034, mainCategory.shareButtonColor, 0);
            mainCategory.setButtonColor(rateButton, 2131230932, mainCategory.rateButtonColor, 0);
            mainCategory.setButtonColor(fbButton, 2131230911, mainCategory.fbButtonColor, 0);
            // The switch mirrors General.grayedPastDate, which this handler does not reset.
            owner.grayedPastSwitch.setChecked(General.grayedPastDate);
            // The effect number is shown one-based, so effect index 0 displays as 1. The repeat
            // count is shown as stored.
            mainCategory.animationEffectView.setText(String.valueOf(mainCategory.todayAnimEffect + 1));
            mainCategory.animationRepeatView.setText(String.valueOf(mainCategory.todayAnimRepeat));
            // A repeat count of 0 or less updates both labels but plays no animation.
            if (mainCategory.todayAnimRepeat > 0) {
                TextView animEffectView = mainCategory.animationEffectView;
                int todayAnimEffectValue = mainCategory.todayAnimEffect;
                int todayAnimRepeatValue = mainCategory.todayAnimRepeat;
                General.playAnimation(animEffectView, todayAnimEffectValue, todayAnimRepeatValue);
            }
            // invalidate makes each button redraw with the color just given to it by
            // setButtonColor.
            calButton.invalidate();
            menuButton.invalidate();
            addEventButton.invalidate();
            settingButton.invalidate();
            filterButton.invalidate();
            themeButton.invalidate();
            shareButton.invalidate();
            rateButton.invalidate();
            fbButton.invalidate();
            // The dialog closes only when every step above has succeeded, because dismiss sits at
            // the end of the try.
            dialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
