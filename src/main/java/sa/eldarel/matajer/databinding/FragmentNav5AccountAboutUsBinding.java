/*
 * Holds typed references to the views of the fragment_nav5_account_about_us layout, whose root
 * must be a ScrollView. Inflating goes through bind, which resolves nine child views by id in
 * declaration order and hands them, with the cast root, to the private constructor. An instance
 * exists only when all nine were found, so its public fields are never null. A missing id makes
 * bind throw with that id's resource name.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import sa.eldarel.matajer.R;

public final class FragmentNav5AccountAboutUsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout companyLogo;

    @NonNull
    public final CardView framLogo;

    @NonNull
    public final RoundedImageView imgLogo;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final RelativeLayout layout1;

    @NonNull
    public final TextView lblAboutUs;

    @NonNull
    public final TextView lblEmail;

    @NonNull
    public final TextView lblMobile;

    @NonNull
    public final TextView lblWebsite;

    private FragmentNav5AccountAboutUsBinding(@NonNull ScrollView rootView,
            @NonNull LinearLayout companyLogo, @NonNull CardView framLogo,
            @NonNull RoundedImageView imgLogo, @NonNull LinearLayout layout,
            @NonNull RelativeLayout layout1, @NonNull TextView lblAboutUs,
            @NonNull TextView lblEmail, @NonNull TextView lblMobile,
            @NonNull TextView lblWebsite) {
        this.rootView = rootView;
        this.companyLogo = companyLogo;
        this.framLogo = framLogo;
        this.imgLogo = imgLogo;
        this.layout = layout;
        this.layout1 = layout1;
        this.lblAboutUs = lblAboutUs;
        this.lblEmail = lblEmail;
        this.lblMobile = lblMobile;
        this.lblWebsite = lblWebsite;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNav5AccountAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNav5AccountAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root, sized by the
        // parent's layout params when a parent is given; addView below attaches it only on
        // request.
        View root = inflater.inflate(R.layout.fragment_nav5_account_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNav5AccountAboutUsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // A break from this block skips the constructor call and falls through to the throw, with
        // id left at the lookup that failed; lookups after it are not run.
        missingId: {
            id = R.id.company_logo;
            LinearLayout companyLogo = (LinearLayout) rootView.findViewById(id);
            if (companyLogo == null) {
                break missingId;
            }

            id = R.id.fram_logo;
            CardView framLogo = (CardView) rootView.findViewById(id);
            if (framLogo == null) {
                break missingId;
            }

            id = R.id.img_logo;
            // RoundedImageView comes from a third-party library; the cast succeeds only if the
            // view found under img_logo is that class or a subclass.
            RoundedImageView imgLogo = (RoundedImageView) rootView.findViewById(id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout = (LinearLayout) rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.layout1;
            RelativeLayout layout1 = (RelativeLayout) rootView.findViewById(id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.lbl_aboutUs;
            TextView lblAboutUs = (TextView) rootView.findViewById(id);
            if (lblAboutUs == null) {
                break missingId;
            }

            id = R.id.lbl_email;
            TextView lblEmail = (TextView) rootView.findViewById(id);
            if (lblEmail == null) {
                break missingId;
            }

            id = R.id.lbl_mobile;
            TextView lblMobile = (TextView) rootView.findViewById(id);
            if (lblMobile == null) {
                break missingId;
            }

            id = R.id.lbl_website;
            TextView lblWebsite = (TextView) rootView.findViewById(id);
            if (lblWebsite == null) {
                break missingId;
            }

            // The root is cast, not looked up: bind accepts any View, so a root that is not a
            // ScrollView fails here with ClassCastException.
            return new FragmentNav5AccountAboutUsBinding((ScrollView) rootView, companyLogo, framLogo,
                    imgLogo, layout, layout1, lblAboutUs, lblEmail, lblMobile, lblWebsite);
        }
        // Example: if lbl_email is missing after the first six lookups succeed, id equals
        // R.id.lbl_email and the message names <package>:id/lbl_email.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
