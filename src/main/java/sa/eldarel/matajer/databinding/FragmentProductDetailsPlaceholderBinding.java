/*
 * Binds the product details placeholder layout, a NestedScrollView root holding two plain views
 * found by ID. Inflation and binding follow the same path as the other bindings: inflate, then
 * bind, then the private constructor. A missing ID makes bind throw a NullPointerException with
 * that resource's name.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class FragmentProductDetailsPlaceholderBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Both fields are typed as plain View, so any widget class under these IDs passes the lookup.
     */
    @NonNull
    public final View viewbottom;

    @NonNull
    public final View viewtop;

    private FragmentProductDetailsPlaceholderBinding(@NonNull NestedScrollView rootView,
            @NonNull View viewbottom, @NonNull View viewtop) {
        this.rootView = rootView;
        this.viewbottom = viewbottom;
        this.viewtop = viewtop;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductDetailsPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductDetailsPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation so that root is the NestedScrollView itself.
        // If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_product_details_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductDetailsPlaceholderBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is not found.
        int id;
        missingId: {
            id = R.id.viewbottom;
            View viewbottom = rootView.findViewById(id);
            if (viewbottom == null) {
                break missingId;
            }

            // Checked after viewbottom, so when both IDs are missing the message names viewbottom.
            id = R.id.viewtop;
            View viewtop = rootView.findViewById(id);
            if (viewtop == null) {
                break missingId;
            }

            // The root is cast to NestedScrollView, so any other root class throws
            // ClassCastException here.
            return new FragmentProductDetailsPlaceholderBinding((NestedScrollView) rootView,
                    viewbottom, viewtop);
        }
        // id still holds the ID that failed, because it was set before that lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
