/*
 * Holds settings for a paged indicator: the ViewPager, the dot count, size, spacing and color for
 * normal and selected dots, a title, a page count, first and last indexes, a container and
 * previous and next ImageViews. Each setter stores its argument as given. No method here validates
 * or relates the values, so a rule such as firstIndex not exceeding lastIndex is not enforced in
 * this class.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

final class PageIndicator {

    /**
     * The fields are package-private, so other classes in this package can also read or write them
     * directly, bypassing the setters.
     */
    ViewPager pager;
    int lastIndex;
    int dotCount;
    int firstIndex;
    int dotSize;
    int selectedDotSize;
    int dotSpacing;
    int dotColor;
    int selectedDotColor;
    String title;
    int pageCount;
    ViewGroup container;
    ImageView previousButton;
    ImageView nextButton;

    final void setLastIndex(int index) {
        lastIndex = index;
    }

    final void setPager(ViewPager pagerParam) {
        pager = pagerParam;
    }

    final void setDotColor(int dotColorParam) {
        dotColor = dotColorParam;
    }

    final void setTitle(String titleParam) {
        title = titleParam;
    }

    final void setPageCount(int pageCountParam) {
        pageCount = pageCountParam;
    }

    final void setFirstIndex(int indexParam) {
        firstIndex = indexParam;
    }

    final void setDotSize(int sizeParam) {
        dotSize = sizeParam;
    }

    final void setContainer(ViewGroup containerParam) {
        container = containerParam;
    }

    final void setDotSpacing(int spacingParam) {
        dotSpacing = spacingParam;
    }

    final void setDotCount(int countParam) {
        dotCount = countParam;
    }

    final void setPreviousButton(ImageView imageParam) {
        previousButton = imageParam;
    }

    final void setSelectedDotSize(int sizeParam) {
        selectedDotSize = sizeParam;
    }

    final void setNextButton(ImageView imageParam) {
        nextButton = imageParam;
    }

    final void setSelectedDotColor(int colorParam) {
        selectedDotColor = colorParam;
    }
}
