/*
 * Shares one event as plain text. The stored date text is brought to eight yyyyMMdd characters and
 * rewritten as a full date in the adapter's locale. The note follows on a new line, and the result
 * goes through the system chooser with the app name as subject.
 */
package com.lanbenia.calendar.hk.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class ShareClickListener implements View.OnClickListener {
    final EventListAdapter owner;
    final String dateText;
    final String prefix;
    final String note;

    ShareClickListener(EventListAdapter owner, String dateText, String prefix, String note) {
        this.owner = owner;
        this.dateText = dateText;
        this.prefix = prefix;
        this.note = note;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public final void onClick(final View v) {
        EventListAdapter owner = this.owner;
        Context context = owner.context;
        String leftText = dateText;
        // A four-character date gets prefix placed in front of it, so a four-character prefix
        // gives the eight characters the parser below reads.
        if (leftText.length() == 4) {
            StringBuilder builder = new StringBuilder();
            builder.append(prefix);
            builder.append(leftText);
            leftText = builder.toString();
        }
        // Anything past the first eight characters is cut off before parsing.
        if(leftText.length() > 8)
        { leftText = leftText.substring(0, 8).trim(); }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
        sdf.setTimeZone(General.timeZone);
        Date dtCurrent = null;
        try {
            // Parsing and formatting both use General.timeZone, so the day does not shift. If
            // parsing throws, the unparsed text is shared as it is.
            dtCurrent = sdf.parse(leftText);
            DateFormat df = DateFormat.getDateInstance(DateFormat.FULL, owner.locale);
            df.setTimeZone(General.timeZone);
            leftText = df.format(dtCurrent);
        } catch (Exception e) {
        }


        // A null note appears as "null", since String.format prints null that way.
        String pop = String.format("%s\n%s", leftText, note);

        // create the send intent
        Intent shareIntent =
                new Intent(android.content.Intent.ACTION_SEND);
        // set the type
        shareIntent.setType("text/plain");
        // add a subject
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, General.appName);
        // build the body of the message to be shared
        String shareMessage = pop;
        // add the message
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
        // start the chooser for sharing
        context.startActivity(Intent.createChooser(shareIntent, context.getResources().getText(R.string.share)));
    }
}
