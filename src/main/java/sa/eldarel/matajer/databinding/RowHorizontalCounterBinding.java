/*
 * Binds the row_horizontal_counter layout, a LinearLayout root holding two ImageButtons, minus and
 * plus, and an EditText named value, to typed fields. inflate creates the tree and passes it to
 * bind, which resolves the three children by ID and throws naming the first missing one. The
 * horizontalCounter field is the root itself, so it and getRoot return the same LinearLayout.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class RowHorizontalCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout horizontalCounter;

  @NonNull
  public final ImageButton minus;

  @NonNull
  public final ImageButton plus;

  @NonNull
  public final EditText value;

  private RowHorizontalCounterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout horizontalCounter, @NonNull ImageButton minus,
      @NonNull ImageButton plus, @NonNull EditText value) {
    this.rootView = rootView;
    this.horizontalCounter = horizontalCounter;
    this.minus = minus;
    this.plus = plus;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHorizontalCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHorizontalCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only. The root is added below, and only when asked, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.row_horizontal_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHorizontalCounterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // horizontalCounter is the root itself and is taken before any ID is assigned. The compiler
      // allows this because every break below follows an assignment to id, so id is always set
      // when the exception is built.
      LinearLayout horizontalCounter = (LinearLayout) rootView;

      id = R.id.minus;
      ImageButton minus = (ImageButton) rootView.findViewById(id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.plus;
      ImageButton plus = (ImageButton) rootView.findViewById(id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.value;
      EditText value = (EditText) rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // Both horizontalCounter and the rootView argument are the same view, cast to LinearLayout,
      // so a root of another type fails here with ClassCastException.
      return new RowHorizontalCounterBinding((LinearLayout) rootView, horizontalCounter, minus,
          plus, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
