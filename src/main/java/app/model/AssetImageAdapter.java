package app.model;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanbenia.calendar.hk.ui.General;
import com.lanbenia.calendar.hk.ui.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public final class AssetImageAdapter extends BaseAdapter {
    /**
     * Holds only the path part of each entry that passed the filter, in input order; getItem and
     * getAssetPaths return these.
     */
    private String[] assetPaths;
    private LayoutInflater inflater;

    public AssetImageAdapter(Context context, String[] entries, String filter) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ArrayList arrayList = new ArrayList();
        // Each entry must hold at least three '|'-separated fields, or the split indexing below
        // throws.
        for (int i = 0; i < entries.length; i++) {
            // each entry is "path|word|word"; the two words are matched against the filter
            String[] split = entries[i].split("\\|");
            String path = split[0];
            // With filter " rose ", the entry "img/a.png|Red|Flower" checks "red flower" against
            // "rose" and is dropped; the filter "flow" would keep it.
            String lowerCase = String.format("%s %s", split[1], split[2]).toLowerCase();
            // A null or empty filter keeps every entry. A blank filter such as " " trims to "",
            // and every string contains "", so it also keeps every entry.
            if (filter != null && filter.length() > 0) {
                if (lowerCase.contains(filter.toLowerCase().trim())) {
                    arrayList.add(path);
                }
            } else {
                arrayList.add(path);
            }
        }
        int size = arrayList.size();
        this.assetPaths = (String[]) arrayList.toArray(new String[size]);
    }

    public final String[] getAssetPaths() {
        return this.assetPaths;
    }

    @Override
    public final int getCount() {
        return this.assetPaths.length;
    }

    @Override
    public final Object getItem(int i) {
        return this.assetPaths[i];
    }

    @Override
    public final long getItemId(int i) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ImageViewHolder imageViewHolder;
        // A row is inflated only when no recycled view is passed in; recycled rows carry their
        // holder in the tag.
        if (view == null) {
            ImageViewHolder newHolder = new ImageViewHolder();
            View inflate = this.inflater.inflate(R.layout.holder_image_preview, (ViewGroup) null);
            newHolder.image = (SimpleDraweeView) inflate.findViewById(R.id.image_preview_asset);
            inflate.setTag(newHolder);
            view = inflate;
            imageViewHolder = newHolder;
        } else {
            imageViewHolder = (ImageViewHolder) view.getTag();
        }

        imageViewHolder.image.setImageURI(Uri.parse("asset:///" + this.assetPaths[i]));
        int size;
        // Pixel heights must match exactly: 1920 gives 320, while 1080, which is not listed, falls
        // to the default 200.
        switch (General.displayHeight) {
            case 0:
                size = 120;
                break;
            case 240:
                size = 60;
                break;
            case 320:
                size = 80;
                break;
            case 400:
                size = 90;
                break;
            case 480:
                size = 100;
                break;
            case 728:
                size = 128;
                break;
            case 752:
                size = 132;
                break;
            case 764:
                size = 135;
                break;
            case 800:
                size = 140;
                break;
            case 854:
                size = 160;
                break;
            case 888:
                size = 165;
                break;
            case 960:
            case 976:
                size = 180;
                break;
            case 1024:
                size = 185;
                break;
            case 1184:
                size = 190;
                break;
            case 1205:
                size = 195;
                break;
            case 1232:
                size = 198;
                break;
            case 1280:
                size = 230;
                break;
            case 1776:
            case 1920:
                size = 320;
                break;
            default:
                size = 200;
                break;
        }
        Point imageSize = new Point();
        imageSize.x = size;
        imageSize.y = size;

        // Only the height comes from the table; the width comes from the layout.
        imageViewHolder.image.getLayoutParams().height = imageSize.y;

        return view;
    }
}
