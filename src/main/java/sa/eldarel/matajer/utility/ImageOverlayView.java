/*
 * Overlay layout holding a close button. The constructor inflates the overlay binding into this
 * view, and each click on the button is passed to whichever listener is set at that moment. With
 * no listener set, the click does nothing, and setting a new listener replaces the old one.
 */
package sa.eldarel.matajer.utility;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import sa.eldarel.matajer.databinding.ViewImageOverlayBinding;

// drawn over the full-screen image viewer: a close button
public class ImageOverlayView extends RelativeLayout {

    private OnCloseButtonListener onCloseButtonListener;

    public ImageOverlayView(Context context) {
        super(context);
        ViewImageOverlayBinding binding = ViewImageOverlayBinding.inflate(LayoutInflater.from(context), this, true);
        binding.closeIv.setOnClickListener(v -> {
            if (onCloseButtonListener != null)
                onCloseButtonListener.onClick();
        });
    }

    public void setOnCloseButtonListener(OnCloseButtonListener onCloseButtonListener) {
        this.onCloseButtonListener = onCloseButtonListener;
    }

    public interface OnCloseButtonListener {
        void onClick();
    }
}
