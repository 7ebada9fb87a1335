/*
 * Binds the product details content layout, whose root is a LinearLayout, to seven typed view
 * fields. Both inflate overloads inflate R.layout.fragment_product_details_content and hand the
 * root to bind. bind finds each view by ID in a fixed order and throws a NullPointerException
 * naming the first one that is missing. Only bind calls the private constructor, so any instance
 * has all seven views.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class FragmentProductDetailsContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Although its name starts with lbl like the text labels, this field holds a WebView.
     */
    @NonNull
    public final WebView lblProductDescription;

    @NonNull
    public final TextView lblProductDescriptionHint;

    @NonNull
    public final TextView moreButton;

    @NonNull
    public final ImageView pic;

    @NonNull
    public final RecyclerView rvSpecification;

    @NonNull
    public final CardView tabbyCard;

    @NonNull
    public final TextView tabbyTextView;

    /**
     * The argument order must match the call in bind. Three parameters are TextViews, so swapping
     * them would compile without complaint.
     */
    private FragmentProductDetailsContentBinding(@NonNull LinearLayout rootView,
            @NonNull WebView lblProductDescription, @NonNull TextView lblProductDescriptionHint,
            @NonNull TextView moreButton, @NonNull ImageView pic,
            @NonNull RecyclerView rvSpecification, @NonNull CardView tabbyCard,
            @NonNull TextView tabbyTextView) {
        this.rootView = rootView;
        this.lblProductDescription = lblProductDescription;
        this.lblProductDescriptionHint = lblProductDescriptionHint;
        this.moreButton = moreButton;
        this.pic = pic;
        this.rvSpecification = rvSpecification;
        this.tabbyCard = tabbyCard;
        this.tabbyTextView = tabbyTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added by hand, so root stays the layout's own root. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_product_details_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductDetailsContentBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is not found.
        int id;
        missingId: {
            // id is assigned before each lookup, so that after a break it names the view that was
            // not found.
            id = R.id.lbl_product_description;
            WebView lblProductDescription = rootView.findViewById(id);
            if (lblProductDescription == null) {
                break missingId;
            }

            id = R.id.lbl_product_description_hint;
            TextView lblProductDescriptionHint = rootView.findViewById(id);
            if (lblProductDescriptionHint == null) {
                break missingId;
            }

            id = R.id.moreButton;
            TextView moreButton = rootView.findViewById(id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.pic;
            ImageView pic = rootView.findViewById(id);
            if (pic == null) {
                break missingId;
            }

            id = R.id.rv_specification;
            RecyclerView rvSpecification = rootView.findViewById(id);
            if (rvSpecification == null) {
                break missingId;
            }

            id = R.id.tabbyCard;
            CardView tabbyCard = rootView.findViewById(id);
            if (tabbyCard == null) {
                break missingId;
            }

            id = R.id.tabbyTextView;
            TextView tabbyTextView = rootView.findViewById(id);
            if (tabbyTextView == null) {
                break missingId;
            }

            // ClassCastException here if the root passed to bind is not a LinearLayout.
            return new FragmentProductDetailsContentBinding((LinearLayout) rootView,
                    lblProductDescription, lblProductDescriptionHint, moreButton, pic, rvSpecification,
                    tabbyCard, tabbyTextView);
        }
        // Reached only through a break. The stored ID is turned into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
