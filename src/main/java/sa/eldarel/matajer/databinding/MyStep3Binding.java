/*
 * Wraps the my_step3 layout so code can use its root and eleven child views through typed fields.
 * The inflate overloads create the tree and then call bind on its root, and bind can also wrap an
 * existing tree directly. bind fetches each child by id in a fixed order and constructs the
 * binding only if none is missing; the first absent view stops the search and is named in a
 * NullPointerException. Every field is final and assigned once in the private constructor.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class MyStep3Binding implements ViewBinding {
  /**
   * Returned by getRoot; stepLayout3 holds this same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final ImageView step1;

  @NonNull
  public final TextView step1text;

  @NonNull
  public final ImageView step2;

  @NonNull
  public final TextView step2text;

  @NonNull
  public final ImageView step3;

  @NonNull
  public final TextView step3text;

  @NonNull
  public final ImageView step4;

  @NonNull
  public final TextView step4text;

  @NonNull
  public final ConstraintLayout stepLayout3;

  private MyStep3Binding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull ImageView step1,
      @NonNull TextView step1text, @NonNull ImageView step2, @NonNull TextView step2text,
      @NonNull ImageView step3, @NonNull TextView step3text, @NonNull ImageView step4,
      @NonNull TextView step4text, @NonNull ConstraintLayout stepLayout3) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.step1 = step1;
    this.step1text = step1text;
    this.step2 = step2;
    this.step2text = step2text;
    this.step3 = step3;
    this.step3text = step3text;
    this.step4 = step4;
    this.step4text = step4text;
    this.stepLayout3 = stepLayout3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent, so bind gets the view it
    // expects; the parent, if given, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.my_step3, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent; with attachToParent true and a null parent this
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyStep3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each null check breaks out of this labeled block, bypassing the return so control falls
    // through to the throw with id set to the failed lookup. If step2 is missing, the five lookups
    // before it succeeded and the message names step2.
    missingId: {
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.step1;
      ImageView step1 = rootView.findViewById(id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step1text;
      TextView step1text = rootView.findViewById(id);
      if (step1text == null) {
        break missingId;
      }

      id = R.id.step2;
      ImageView step2 = rootView.findViewById(id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step2text;
      TextView step2text = rootView.findViewById(id);
      if (step2text == null) {
        break missingId;
      }

      id = R.id.step3;
      ImageView step3 = rootView.findViewById(id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step3text;
      TextView step3text = rootView.findViewById(id);
      if (step3text == null) {
        break missingId;
      }

      id = R.id.step4;
      ImageView step4 = rootView.findViewById(id);
      if (step4 == null) {
        break missingId;
      }

      id = R.id.step4text;
      TextView step4text = rootView.findViewById(id);
      if (step4text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, else ClassCastException; stepLayout3 aliases the root
      // rather than naming a child.
      ConstraintLayout stepLayout3 = (ConstraintLayout) rootView;

      return new MyStep3Binding((ConstraintLayout) rootView, line1, line2, line3, step1, step1text,
          step2, step2text, step3, step3text, step4, step4text, stepLayout3);
    }
    // Runs only after a break, turning the numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
