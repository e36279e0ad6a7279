package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Caches the row's child views so binding does not look them up each time. tvGoal is held as
 * statusView, and iFirst, iSecond and iThird as the menu, copy and share buttons. An id missing
 * from the row layout leaves its field null.
 */
public final class EventViewHolder extends RecyclerView.ViewHolder {
    TextView titleView;
    TextView dateHeader;
    SimpleDraweeView iconView;
    TextView colorBadge;
    TextView statusView;
    ImageView menuButton;
    ImageView copyButton;
    ImageView shareButton;
    RelativeLayout headerLayout;

    public EventViewHolder(View itemView) {

        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.tvName);
        dateHeader = (TextView) itemView.findViewById(R.id.tvDate);
        colorBadge = (TextView) itemView.findViewById(R.id.tvCount);
        statusView = (TextView) itemView.findViewById(R.id.tvGoal);
        iconView = (SimpleDraweeView) itemView.findViewById(R.id.ivImage);
        headerLayout = (RelativeLayout) itemView.findViewById(R.id.rlContainer);
        menuButton = (ImageView) itemView.findViewById(R.id.iFirst);
        copyButton = (ImageView) itemView.findViewById(R.id.iSecond);
        shareButton = (ImageView) itemView.findViewById(R.id.iThird);
    }
}
