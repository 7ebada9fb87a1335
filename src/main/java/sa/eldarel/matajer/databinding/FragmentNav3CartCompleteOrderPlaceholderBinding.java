/*
 * Wraps the inflated fragment_nav3_cart_complete_order_placeholder layout, whose root must be a
 * FrameLayout, and exposes that root through getRoot. Both inflate overloads end in bind, which
 * only checks the view for null and casts it; no child views are looked up.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import sa.eldarel.matajer.R;

public final class FragmentNav3CartCompleteOrderPlaceholderBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	private FragmentNav3CartCompleteOrderPlaceholderBinding(@NonNull FrameLayout rootView) {
		this.rootView = rootView;
	}

	@NonNull
	@Override
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentNav3CartCompleteOrderPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentNav3CartCompleteOrderPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		// The parent is passed only so the root gets the parent's layout params; with false the
		// inflater returns the root itself, and the optional attach happens next.
		View root = inflater.inflate(R.layout.fragment_nav3_cart_complete_order_placeholder, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentNav3CartCompleteOrderPlaceholderBinding bind(@NonNull View rootView) {
		Objects.requireNonNull(rootView, "rootView");
		return new FragmentNav3CartCompleteOrderPlaceholderBinding((FrameLayout) rootView);
	}
}
