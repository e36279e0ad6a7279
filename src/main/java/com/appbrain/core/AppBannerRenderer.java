/*
 * Picks a layout for an app banner ad, then renders it into a view at the size the host asks for.
 * create chooses between a single-ad factory and this renderer, settles on a layout index the ad
 * can support, and builds the matching ViewFactory and style. It passes the result, or null, to
 * the callback. render chooses a factory by size mode, builds the tracking parameters and click
 * URL, resolves the image URL and asks the factory for the view.
 */
package com.appbrain.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import util.EnumHelper;
import app.support.RandomUtil;
import app.support.RequestCallback;
import util.UrlUtil;

public final class AppBannerRenderer extends AdRenderer {
    final Context context;
    final AdConfig ad;
    private final boolean useDefaultSize;
    final BannerRequestData request;
    private final ViewFactory renderer;
    private final int rendererIndex;
    private final int styleIndex;

    /**
     * The callback is called exactly once unless an exception is thrown. It gets null when ads is
     * null or when no ad is found in a multi-ad list.
     */
    public static void create(RequestCallback requestCallback, Context context, BannerRequestData request, AdList ads) {
        AdRenderer result = null;
        if (ads != null) {
            // A list holding a single ad goes to SingleBannerFactory, and that result is passed on
            // unchanged.
            if (ads.isSingleAd()) {
                result = SingleBannerFactory.create(context, request, ads);
            } else {
                int count = ads.getCount();

                AdConfig ad = null;
                // A negative count leaves ad null, so the callback receives null.
                if (count >= 0) {
                    ad = ads.getAd(count);
                }

                if (ad != null) {
                    int rendererIndex = request.getRendererIndex();
                    boolean hasTracking = !TextUtils.isEmpty(ad.trackingId);
                    boolean special = AdLayoutFactory.isSpecialType(rendererIndex);

                    // Pick a random renderer when the requested one is invalid or doesn't fit the ad:
                    // a special layout needs a tracking id.
                    if (rendererIndex < 0 || rendererIndex >= 4 || (special && !hasTracking)) {
                        // Collects the indices 0 to 3 that this ad can use: all of them when it
                        // has a tracking id, otherwise only the non-special ones.
                        // RandomUtil.nextInt over the list size then picks one. For example, a
                        // requested index of 5 is out of range and is always replaced this way.
                        ArrayList list = new ArrayList();

                        for (int i = 0; i < 4; i++) {
                            if (hasTracking || !AdLayoutFactory.isSpecialType(i)) {
                                list.add(Integer.valueOf(i));
                            }
                        }
                        rendererIndex = (Integer) list.get(RandomUtil.nextInt(list.size()));
                    }

                    ViewFactory viewFactory;
                    // After the check above the index is always between 0 and 3, and each value
                    // maps to one of the four factories.
                    switch (rendererIndex) {
                        case 0:
                            viewFactory = new BannerViewFactory();
                            break;

                        case 1:
                            viewFactory = new CardViewFactory();
                            break;

                        case 2:
                            viewFactory = new LargeViewFactory();
                            break;

                        case 3:
                            viewFactory = new CompactViewFactory();
                            break;

                        default:
                            throw new IllegalStateException("Invalid index for SingleAppBannerRenderer: ".concat(String.valueOf(rendererIndex)));
                    }

                    // Factories without styles always use style 0. The colorSchemes lookup and the
                    // variant number in render therefore carry the requested style only when the
                    // layout supports styles.
                    int styleIndex = viewFactory.hasStyles() ? request.getStyleIndex() : 0;
                    result = new AppBannerRenderer(context, rendererIndex, styleIndex, viewFactory, request, ad);
                }
            }
        }
        requestCallback.accept(result);
    }

    private AppBannerRenderer(Context context, int rendererIndex, int styleIndex, ViewFactory renderer, BannerRequestData request, AdConfig ad) {
        this.context = context;
        this.rendererIndex = rendererIndex;
        this.styleIndex = styleIndex;
        this.renderer = renderer;
        this.request = request;
        this.ad = ad;
        this.useDefaultSize = false;
    }

    @Override
    public final RenderedAd render(int width, int height) {
        // Mode comes from AdRenderer.computeMode for the given size unless useDefaultSize is set,
        // which forces mode 1.
        int mode = this.useDefaultSize ? 1 : AdRenderer.computeMode(width, height);

        int adjusted;
        ViewFactory viewFactory;
        // The mode's ordinal is translated through SwitchMap. Case 2 swaps in the default factory
        // and reports layout 7. Case 3 means no banner for this size, so render returns null.
        // Every other case uses the layout chosen in create.
        switch (SwitchMap.modeIndex[EnumHelper.ordinalOf(mode)]) {
            case 2:
                viewFactory = AdLayoutFactory.defaultFactory;
                adjusted = 7;
                break;
            case 3:
                return null;
            default:
                adjusted = this.rendererIndex;
                viewFactory = this.renderer;
                break;
        }

        int adjustedStyle = this.styleIndex;
        BannerStyle style = AdLayoutFactory.colorSchemes[adjustedStyle];
        ParamBuilder params = new ParamBuilder();
        // The variant packs layout and style into one number. Layout 2 with style 1 gives 2 * 1000
        // + 4096 + 1 = 6097, and the default-factory fallback gives 7000 + 4096 + style.
        params.setVariant(adjusted * 1000 + 4096 + adjustedStyle);
        BannerRequestData request = this.request;
        // Placement name and encoded extras are added only when the request carries a placement.
        if (request.getPlacement() != null) {
            params.setPlacement(request.getPlacement().getName());
            params.setExtras(LayoutUtil.encode(request.getExtras()));
        }

        AdConfig ad = this.ad;
        // The parameter string is appended to the ad's click URL. The same URL goes to the click
        // handler and to the returned RenderedAd.
        String url = ad.clickUrl + params.toString();
        BannerClickHandler clickHandler = new BannerClickHandler(this, url);
        BannerContent content = new BannerContent(ad.description, ad.buttonText, ad.title, clickHandler);
        // The image is requested at the banner height. A result starting with a slash is a
        // relative path and is prefixed with Constants.baseUrl; any other result is used as is.
        String imageUrl = UrlUtil.sizedImageUrl(ad.trackingId, height, 3);
        String fullImageUrl = imageUrl.startsWith("/") ? Constants.baseUrl + imageUrl : imageUrl;
        AppBannerData data = new AppBannerData(content, fullImageUrl, style, width, height);

        View view = viewFactory.createView(this.context, data);

        return new RenderedAd(view, url);
    }
}
