/*
 * Turns banner request data into a rendered ad for a given width and height. It picks a card style
 * from the size class, packs the style, color, animation and state indices into one tracking code,
 * and resolves localized texts for the animation and state. The chosen style then builds the
 * layout, which is paired with a URL string built from the code and the ad info. Sizes that map to
 * case 3 produce null.
 */
package com.appbrain.core;

import android.content.Context;
import android.widget.RelativeLayout;

import api.AdInfo;
import util.EnumHelper;

public final class AdViewBuilder extends ViewProvider {

    final Context context;
    final BannerRequestData data;

    private AdViewBuilder(Context context, BannerRequestData data) {
        this.context = context;
        this.data = data;
    }

    public static AdViewBuilder create(Context context, BannerRequestData data) {
        return new AdViewBuilder(context, data);
    }

    @Override
    public final RenderedAd createView(int width, int height) {
        int sizeType = getSizeType(width, height);

        // The ordinal of the size type returned by getSizeType indexes SizeSwitchMap.mapping. Any
        // value other than 2 or 3 uses the request's own style index.
        int ordinalOf = EnumHelper.ordinalOf(sizeType);
        int styleId;
        CardStyle style;
        switch (SizeSwitchMap.mapping[ordinalOf]) {
            default:
                styleId = data.getStyleIndex();
                style = AdLayoutFactory.styles[styleId];
                break;
            case 2:
                styleId = 7;
                style = AdLayoutFactory.defaultStyle;
                break;
            case 3:
                return null;
        }

        AdInfo adInfo = data.getAdInfo();
        // Packs code = state*1024 + animation*128 + style*16 + color. For example, style 1, color
        // 3, animation 2 and state 1 give 1024 + 256 + 16 + 3 = 1299. The fields stay separate
        // while color < 16, style < 8 and animation < 8; style 7 from case 2 still fits.
        int code = styleId * 16 + data.getColorIndex();
        code = data.getAnimationIndex() * 128 + code;
        code = data.getStateIndex() * 1024 + code;

        ClickCallback clickCallback = new ClickCallback(this, adInfo, code);
        ColorScheme colors = AdLayoutFactory.colorSchemes[data.getColorIndex()];
        Context context = this.context;
        String language = context.getResources().getConfiguration().locale.getLanguage();
        // The animation index must be 0 to 3 and the state index 0 to 2, or these lookups throw.
        String animationText = LocalizedTexts.getText(AdViewBuilder.animationIds[data.getAnimationIndex()], language);
        String stateText = LocalizedTexts.getText(AdViewBuilder.stateIds[data.getStateIndex()], language);

        CardData cardData = new CardData(animationText, stateText, colors, width, height, clickCallback);
        RelativeLayout layout = style.build(context, cardData);
        UrlBuilder urlBuilder = new UrlBuilder();
        urlBuilder.setCode(code);
        // Without AdInfo, the URL carries only the code.
        if (adInfo != null) {
            urlBuilder.setInfo(adInfo.getId());
            urlBuilder.setData(Encoder.encode(data.getData()));
        }

        return new RenderedAd(layout, urlBuilder.toString());
    }
    static final int[] animationIds = new int[]{0, 1, 2, 3};

    static {
        stateIds = new int[]{
                23, 4, 24
        };
    }

    static final int[] stateIds;
}
