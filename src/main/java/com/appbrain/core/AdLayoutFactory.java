/*
 * Builds the Android views that show an ad card. The fixed tables of color schemes and card styles
 * are public and indexed directly by callers, so indices must stay in range. buildCardLayout
 * assembles the card: an icon, a title and a description on the left, and a clickable action
 * section on the right. createPlayIcon draws a vector icon in an 88-unit square. wrapWithOverlay
 * and styleActionText set up overlay and action text views. Each click handler created here gets a
 * LayoutWrapper around the part of the layout it works on.
 */
package com.appbrain.core;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.support.AutoSizeTextView;
import app.support.DisplayUtil;
import app.support.ImageLoader;
import support.ServiceRegistry;
import java.util.Arrays;
import ui.LayoutWrapper;

/**
 * Templates for building the views that display ad content.
 */
public final class AdLayoutFactory {

    /**
     * Indexed by a request's color index, as AdViewBuilder does with data.getColorIndex(). Each
     * row is eight color ints passed to ColorScheme, whose textColor and actionTextColor feed
     * setTextColor. Valid indices are 0 to 13; any other throws ArrayIndexOutOfBoundsException.
     */
    public static final ColorScheme[] colorSchemes;

    static {
        colorSchemes = new ColorScheme[]{
                new ColorScheme(-12303292, -15658735, -1118482, -12207149, -12736838, -1, -1, -10967038), //0
                new ColorScheme(-1, -1118482, -13421773, -12207149, -12736838, -1, -1, -10967038), //1
                new ColorScheme(-2565928, -2565928, -13421773, -10967038, -10967038, -1, -1, -10967038), //2
                new ColorScheme(-13224394, -13224394, -1, -16738603, -16738603, 0, -1, -37373), //3
                new ColorScheme(-16738603, -16738603, -1, -2796288, -2796288, -1, -1, -10967038), //4

                new ColorScheme(-1, -1, -16777216, -10967038, -10967038, -1, -1, -37373), //5
                new ColorScheme(-34304, -2135038, -1, -2031540, -2031540, -1, -1, -13824), //6
                new ColorScheme(-5869824, -4223184, -1, -22016, -22016, -1, -1, -12173), //7
                new ColorScheme(-5895168, -4244944, -1, -60672, -60672, -1, -1, -4105646), //8
                new ColorScheme(-16744682, -14314952, -1, -15897058, -15897058, -1, -1, -13049514), //9

                new ColorScheme(-15252318, -13876104, -1, -16308633, -16308633, -1, -1, -10057779), //10
                new ColorScheme(-12384921, -10868616, -1, -9695070, -9695070, -1, -1, -6004531), //11
                new ColorScheme(-1710619, -3618873, -12435134, -1, -1, -1, -12435134, -3223858), //12
                new ColorScheme(-1, -1, -12435134, -856091, -856091, -4609383, -12435134, -1645868), //13

        };
    }

    /**
     * Indexed by a request's style index, so valid indices are 0 to 3. The two BannerRenderer
     * entries differ only in typeface and in their three float arguments.
     */
    public static final CardStyle[] styles = {
            new BannerRenderer(Typeface.DEFAULT, 1 / 3f, 1, 1),
            new BannerRenderer(Typeface.SERIF, 0.3f, 0.5f, 1.5f),
            new PlainStyle(),
            new OutlineStyle(),};

    /**
     * AdViewBuilder uses this style when the size mapping yields case 2, and then writes style id
     * 7 into its tracking code instead of an index into styles.
     */
    public static final CardStyle defaultStyle = new DefaultCardStyle();

    public static final ViewFactory defaultFactory = new DefaultViewFactory();

    /**
     * Must stay sorted ascending because isSpecialType searches it with Arrays.binarySearch. With
     * a single entry, only type 3 counts as special.
     */
    private static final int[] specialIds = new int[]{3};

    /**
     * Builds a RelativeLayout with two layers: the content section with the ad
     * icon, title and description, and on the right the action section with the
     * call-to-action text and the play icon.
     */
    static RelativeLayout buildCardLayout(Context context,
                                          TextRequest textRequest,
                                          Dimens dimen,
                                          ColorScheme colors,
                                          ShapeDrawable rightIcon,
                                          Drawable rightButtonBg,
                                          int cardWidth,
                                          int rightIconPadding,
                                          int cardMargin,
                                          boolean smallText,
                                          boolean setBold,
                                          Drawable overlayBg) {
        // Only iconUrl, title, description and clickListener of the ad data are read below.
        NativeAdData resultDetail = textRequest.request;

        // Padding values in pixels for the sections of the view.
        int paddingSmall = dimen.toPx(4);
        int paddingMedium = dimen.toPx(8);
        // Sets the height basis of the play icon box: 50 dp minus two card margins. For example,
        // with toPx(50) = 100 and cardMargin = 6 the box is 88 px high.
        int defaultImageSize = dimen.toPx(50);

        // The icon is a 42 dp square, vertically centred, with a medium gap before the text.
        int iconSize = dimen.toPx(42);

        // Image view for Ad Icon.
        ImageView adIcon = new ImageView(context);

        // Load the ad icon into the image view.
        ImageLoader.getInstance().load(adIcon, resultDetail.iconUrl);

        // Set up the layout parameters of the Ad Icon
        LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(iconSize,
                iconSize);
        adParams.gravity = Gravity.CENTER_VERTICAL;
        adParams.rightMargin = paddingMedium;

        // Text view for the Title of the ad.
        AutoSizeTextView adTitle = new AutoSizeTextView(context);
        adTitle.setMaxLines(1);
        if (setBold) {
            adTitle.setTypeface(adTitle.getTypeface(), Typeface.BOLD);
        }
        adTitle.setText(resultDetail.title);
        // smallText picks 13 sp and 10 sp instead of 16 sp and 13 sp, and lets the description
        // take two lines instead of one.
        adTitle.setTextSize(dimen.toSp(smallText ? 13 : 16));
        adTitle.setTextColor(colors.textColor);

        // Text view for the description of the ad.
        AutoSizeTextView adDescription = new AutoSizeTextView(context);
        adDescription.setMaxLines(smallText ? 2 : 1);
        adDescription.setText(resultDetail.description);
        adDescription.setTextSize(dimen.toSp(smallText ? 10 : 13));
        adDescription.setTextColor(colors.textColor);

        LinearLayout textSection = new LinearLayout(context);
        textSection.setOrientation(LinearLayout.VERTICAL);
        textSection.addView(adTitle);
        textSection.addView(adDescription);
        LinearLayout.LayoutParams textSectionParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textSectionParams.gravity = Gravity.CENTER_VERTICAL;

        LinearLayout contentSection = new LinearLayout(context);
        contentSection.setOrientation(LinearLayout.HORIZONTAL);
        contentSection.setPadding(paddingSmall, paddingSmall, paddingSmall, paddingSmall);
        contentSection.addView(adIcon, adParams);
        contentSection.addView(textSection, textSectionParams);

        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The content fills the card except for cardWidth pixels on the right, where the
        // right-aligned action section sits, so the text never runs under it.
        contentParams.rightMargin = cardWidth;

        // Only the language code of the current locale selects the localized call-to-action
        // string.
        String pgName = context.getResources().getConfiguration().locale.getLanguage();

        TextView ctaTextView = new TextView(context);
        ctaTextView.setText(LocalizedTexts.getText(23, pgName));
        ctaTextView.setTextSize(dimen.toSp(16));
        ctaTextView.setTextColor(colors.actionTextColor);
        ctaTextView.setMaxLines(1);
        // The call-to-action text starts GONE. The only handle kept on it is the
        // ActionTextClickListener installed on the content section below.
        ctaTextView.setVisibility(View.GONE);
        ctaTextView.setPadding(dimen.toPx(16), 0, dimen.toPx(8), 0);

        ImageView adActionPlay = new ImageView(context);
        ShapeDrawable adImage = rightIcon;
        adActionPlay.setImageDrawable(adImage);
        adActionPlay.setPadding(rightIconPadding, rightIconPadding,
                rightIconPadding, rightIconPadding);

        // The icon box is cardWidth wide minus both horizontal card margins, which matches the
        // action section's left and right margins. For example, cardWidth 120 and cardMargin 6
        // give a 108 px wide box.
        LinearLayout.LayoutParams adActionPlayParams = new LinearLayout.LayoutParams(
                cardWidth - cardMargin * 2, defaultImageSize - cardMargin * 2);
        adActionPlay.setLayoutParams(adActionPlayParams);

        LinearLayout actionSection = new LinearLayout(context);
        actionSection.setOrientation(LinearLayout.HORIZONTAL);
        actionSection.setGravity(Gravity.CENTER_VERTICAL);

        actionSection.addView(ctaTextView);
        actionSection.addView(adActionPlay);

        // A LayoutWrapper around the action section, handed only to the content section's click
        // listener.
        LayoutWrapper controller = new LayoutWrapper(actionSection);

        contentSection.setOnClickListener(new ActionTextClickListener(ctaTextView, controller));

        // Clicks on the action section go straight to the ad's own listener. Clicks on the content
        // section go to ActionTextClickListener.
        actionSection.setOnClickListener(resultDetail.clickListener);
        ServiceRegistry.getInstance();
        actionSection.setBackground(rightButtonBg);

        // With a nonzero margin, the action section wraps its content and is centred vertically.
        // With zero margin, it fills the full card height.
        int actionHeight = cardMargin > 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;

        RelativeLayout.LayoutParams actionSectionParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, actionHeight);
        actionSectionParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        actionSectionParams.addRule(RelativeLayout.CENTER_VERTICAL);
        actionSectionParams.leftMargin = cardMargin;
        actionSectionParams.rightMargin = cardMargin;

        RelativeLayout cardLayout = new RelativeLayout(context);
        ServiceRegistry.getInstance();
        // overlayBg paints the whole card, while rightButtonBg paints only the action section.
        cardLayout.setBackground(overlayBg);

        // The action section is added last, so it draws above the content wherever the two
        // overlap.
        cardLayout.addView(contentSection, contentParams);
        cardLayout.addView(actionSection, actionSectionParams);

        return cardLayout;
    }

    /**
     * Draws all shapes as subpaths of one Path in an 88 x 88 coordinate space. PathShape scales
     * that space to the drawable's bounds, and the paint color fills every subpath.
     */
    static ShapeDrawable createPlayIcon(int color, Dimens dimens) {
        // Path holding the outline and the triangle.
        Path path = new Path();
        // rectangle used to draw arcs.
        final RectF r = new RectF();

        // top arc (180 degrees)
        path.moveTo(0f, 24f);
        r.set(22f, 2f, 66f, 46f /* left, top, right, bottom */);
        // The box 22..66 by 2..46 gives a circle of radius 22 centred at (44,24); sweeping 180
        // degrees from 180 traces its top half. Because forceMoveTo is false, arcTo first draws a
        // straight line from (0,24) to the arc start at (22,24).
        path.arcTo(r, 180f, 180f);

        // bottom-right corner arc (90 degrees)
        path.moveTo(88f, 24f);
        r.set(78f, 78f, 88f, 88f /* left, top, right, bottom */);
        path.arcTo(r, 0f, 90f);

        // bottom-left corner arc (90 degrees)
        r.set(0f, 78f, 10f, 88f /* left, top, right, bottom */);
        // arcTo first draws a line along the bottom from (83,88) to (5,88), then curves up to
        // (0,83).
        path.arcTo(r, 90f, 90f);

        // line back to origin
        path.lineTo(0f, 24f);
        // close joins (0,24) back to (88,24), the start of this contour, finishing a body with
        // rounded bottom corners.
        path.close();

        // inner half circle
        r.set(30, 10, 58, 38 /* left, top, right, bottom */);
        // After close, the pen sits at (88,24), so arcTo first draws a line to (58,24). The
        // negative sweep then traces the top of a radius-14 circle centred at (44,24), back to
        // (30,24).
        path.arcTo(r, 0f, -180f);
        path.close();

        // draw triangle in the center.
        path.moveTo(32, 40);
        // The triangle has a vertical left edge from y 40 to 73 and its tip at x 61, halfway down
        // at y 56.5.
        path.lineTo(32, 73);
        path.lineTo(61, 56.5f);
        path.close();

        ShapeDrawable playIcon = new ShapeDrawable(new PathShape(path, 88f, 88f));

        // Intrinsic size of 44 dp, using the given dimensions when present.
        if (dimens == null) {
            // Without Dimens, DisplayUtil converts the 44 dp instead; either way the icon is
            // square.
            playIcon.setIntrinsicHeight(DisplayUtil.dpToPixelSize(44));
            playIcon.setIntrinsicWidth(DisplayUtil.dpToPixelSize(44));
        } else {
            playIcon.setIntrinsicHeight(dimens.toPx(44));
            playIcon.setIntrinsicWidth(dimens.toPx(44));
        }

        playIcon.getPaint().setColor(color);
        return playIcon;
    }

    /**
     * The content fills a new RelativeLayout, and the content's click handler places the overlay
     * over the anchor's area inside that layout. Callers must add the returned container, not the
     * content.
     */
    static RelativeLayout wrapWithOverlay(LinearLayout content, AutoSizeTextView anchor, TextView overlay) {
        RelativeLayout container = new RelativeLayout(content.getContext());
        container.addView(content, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutWrapper controller = new LayoutWrapper(container);
        content.setOnClickListener(new OverlayClickHandler(overlay, anchor, container, controller));
        return container;
    }

    /**
     * Applies CardData's action text, action text color and click listener to the view, centred,
     * bold and limited to two lines.
     */
    static void styleActionText(TextView view, CardData cardData) {
        view.setMaxLines(2);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(cardData.colors.actionTextColor);
        view.setText(cardData.actionText);
        view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        view.setOnClickListener(cardData.clickListener);
    }

    public static boolean isSpecialType(int type) {
        return Arrays.binarySearch(specialIds, type) >= 0;
    }

    // Scales each color channel to two thirds and makes the color opaque.
    static int darken(int color) {
        // Because * and / bind tighter than &, and & tighter than |, each channel is scaled first
        // and then masked back into its own byte. The alpha is replaced by 0xff. For example,
        // 0x80996633 becomes 0xFF664422.
        int redGreen = 0xff0000 & (color & 0xff0000) * 2 / 3 | 0xff000000 | 0xff00 & (color & 0xff00) * 2 / 3;
        return (color & 0xff) * 2 / 3 & 0xff | redGreen;
    }
}
