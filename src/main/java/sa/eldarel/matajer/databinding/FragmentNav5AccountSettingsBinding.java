/*
 * Binds the nine views of the settings layout, under a LinearLayout root: two
 * android.widget.Switch views, two LinearLayout rows and five TextViews. The inflate overloads
 * inflate R.layout.fragment_nav5_account_settings and pass the result to bind. bind finds each
 * required id in a fixed order and constructs the object only when all nine are present. Otherwise
 * it throws, naming the first id that is absent. The fields are final, so the object reflects
 * exactly the tree it was bound to.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

/**
 * Exposes its root through the ViewBinding interface, so generic code can attach or inspect it
 * without knowing the concrete class.
 */
public final class FragmentNav5AccountSettingsBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch fingerprintSwitch;

  @NonNull
  public final LinearLayout fingerprintView;

  @NonNull
  public final TextView lblAboutUs;

  @NonNull
  public final TextView lblRateApp;

  @NonNull
  public final TextView lblReturnsAndRefunds;

  @NonNull
  public final TextView lblTermsAndCondations;

  @NonNull
  public final TextView lblVersion;

  @NonNull
  public final LinearLayout notificationView;

  @NonNull
  public final Switch switchButton;

  /**
   * Private so that instances exist only after bind has confirmed every view is present.
   */
  private FragmentNav5AccountSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Switch fingerprintSwitch, @NonNull LinearLayout fingerprintView,
      @NonNull TextView lblAboutUs, @NonNull TextView lblRateApp,
      @NonNull TextView lblReturnsAndRefunds, @NonNull TextView lblTermsAndCondations,
      @NonNull TextView lblVersion, @NonNull LinearLayout notificationView,
      @NonNull Switch switchButton) {
    this.rootView = rootView;
    this.fingerprintSwitch = fingerprintSwitch;
    this.fingerprintView = fingerprintView;
    this.lblAboutUs = lblAboutUs;
    this.lblRateApp = lblRateApp;
    this.lblReturnsAndRefunds = lblReturnsAndRefunds;
    this.lblTermsAndCondations = lblTermsAndCondations;
    this.lblVersion = lblVersion;
    this.notificationView = notificationView;
    this.switchButton = switchButton;
  }

  /**
   * Returns the view given to bind, not a fresh inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root is not attached, and its XML layout attributes are left
   * without a container to be applied against.
   */
  @NonNull
  public static FragmentNav5AccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNav5AccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is always the layout's root. The parent, if
    // given, only shapes the root's layout parameters at this step.
    View root = inflater.inflate(R.layout.fragment_nav5_account_settings, parent, false);
    // Requesting attachment with a null parent makes addView throw a NullPointerException. The
    // root is added before bind, so it remains in the parent even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any tree that contains these ids can be bound, not only one from inflate. Each found view is
   * cast to its local's type, so, for instance, a non-Switch view under R.id.fingerprintSwitch
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentNav5AccountSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in constructor-argument order and stop at the first miss. For example, if
    // fingerprintSwitch, fingerprintView and lbl_aboutUs are found but lbl_rate_app is not, id is
    // left at R.id.lbl_rate_app, and the five later ids are never searched.
    missingId: {
      id = R.id.fingerprintSwitch;
      Switch fingerprintSwitch = rootView.findViewById(id);
      if (fingerprintSwitch == null) {
        break missingId;
      }

      id = R.id.fingerprintView;
      LinearLayout fingerprintView = rootView.findViewById(id);
      if (fingerprintView == null) {
        break missingId;
      }

      id = R.id.lbl_aboutUs;
      TextView lblAboutUs = rootView.findViewById(id);
      if (lblAboutUs == null) {
        break missingId;
      }

      id = R.id.lbl_rate_app;
      TextView lblRateApp = rootView.findViewById(id);
      if (lblRateApp == null) {
        break missingId;
      }

      id = R.id.lbl_returnsAndRefunds;
      TextView lblReturnsAndRefunds = rootView.findViewById(id);
      if (lblReturnsAndRefunds == null) {
        break missingId;
      }

      id = R.id.lbl_termsAndCondations;
      TextView lblTermsAndCondations = rootView.findViewById(id);
      if (lblTermsAndCondations == null) {
        break missingId;
      }

      id = R.id.lbl_version;
      TextView lblVersion = rootView.findViewById(id);
      if (lblVersion == null) {
        break missingId;
      }

      id = R.id.notificationView;
      LinearLayout notificationView = rootView.findViewById(id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.switch_button;
      Switch switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      // Only reached with all nine views found. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new FragmentNav5AccountSettingsBinding((LinearLayout) rootView, fingerprintSwitch,
          fingerprintView, lblAboutUs, lblRateApp, lblReturnsAndRefunds, lblTermsAndCondations,
          lblVersion, notificationView, switchButton);
    }
    // Turns the id into its package:id/entry resource name, so the exception message identifies
    // the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never receive a partly filled binding; they get either a complete one or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
