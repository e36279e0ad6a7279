package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Caches the row's child views so binding does not look them up each time. tvGoal is held as
 * labelView, and iFirst, iSecond and iThird as three icon slots. An id missing from the row layout
 * leaves its field null.
 */
public final class EventViewHolder extends RecyclerView.ViewHolder {
    TextView titleView;
    TextView dateView;
    SimpleDraweeView imageView;
    TextView countView;
    TextView labelView;
    ImageView firstIconView;
    ImageView secondIconView;
    ImageView thirdIconView;
    RelativeLayout container;

    public EventViewHolder(View itemView) {

        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.tvName);
        dateView = (TextView) itemView.findViewById(R.id.tvDate);
        countView = (TextView) itemView.findViewById(R.id.tvCount);
        labelView = (TextView) itemView.findViewById(R.id.tvGoal);
        imageView = (SimpleDraweeView) itemView.findViewById(R.id.ivImage);
        container = (RelativeLayout) itemView.findViewById(R.id.rlContainer);
        firstIconView = (ImageView) itemView.findViewById(R.id.iFirst);
        secondIconView = (ImageView) itemView.findViewById(R.id.iSecond);
        thirdIconView = (ImageView) itemView.findViewById(R.id.iThird);
    }
}
