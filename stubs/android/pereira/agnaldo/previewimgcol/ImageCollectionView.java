// Stand-in for PreviewImageCollection (pereira.agnaldo.previewimgcol), written for this project; not the library's code.
// Shows the added images in rows of at most maxImagePerRow, at most maxRows rows, each row baseImageHeight high.
package pereira.agnaldo.previewimgcol;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ImageCollectionView extends LinearLayout {

    private final List<Bitmap> images = new ArrayList<>();
    private int baseImageHeight;
    private int maxImagePerRow = 3;
    private int maxRows = 3;

    public ImageCollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        baseImageHeight = Math.round(100 * getResources().getDisplayMetrics().density);
    }

    /** Kept for the Kotlin synthetic-view call sites of the original library; there is no view cache here. */
    public void _$_clearFindViewByIdCache() {
    }

    public void clearImages() {
        images.clear();
        layoutImages();
    }

    public void addImage(Bitmap bitmap) {
        images.add(bitmap);
        layoutImages();
    }

    public void setBaseImageHeight(int baseImageHeight) {
        this.baseImageHeight = baseImageHeight;
        layoutImages();
    }

    public void setMaxImagePerRow(int maxImagePerRow) {
        this.maxImagePerRow = maxImagePerRow;
        layoutImages();
    }

    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
        layoutImages();
    }

    private void layoutImages() {
        removeAllViews();
        int shown = Math.min(images.size(), maxImagePerRow * maxRows);
        for (int start = 0; start < shown; start += maxImagePerRow) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = start; i < Math.min(start + maxImagePerRow, shown); i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageBitmap(images.get(i));
                row.addView(imageView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, baseImageHeight));
        }
    }
}
