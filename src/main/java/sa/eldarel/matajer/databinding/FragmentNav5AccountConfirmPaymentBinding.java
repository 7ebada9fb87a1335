/*
 * Binds the fragment_nav5_account_confirm_payment layout, whose root is a FrameLayout, to fifteen
 * typed final fields. The fields include a SwipeRefreshLayout, a RecyclerView, the shimmer
 * library's ShimmerFrameLayout, four EditTexts and several buttons, text views and LinearLayouts.
 * Both inflate methods end in bind, which looks up the ids in order. The first id that is missing
 * causes a NullPointerException naming it; otherwise the private constructor stores every view
 * found.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import sa.eldarel.matajer.R;

public final class FragmentNav5AccountConfirmPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is a LinearLayout, not a Button, and bind casts it as one. Code that needs Button
   * methods on it would not compile against this field.
   */
  @NonNull
  public final LinearLayout btnConfirm;

  @NonNull
  public final Button btnConfirm1;

  /**
   * Typed as TextView, so any TextView subclass under btn_skip passes the cast in bind.
   */
  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final LinearLayout layoutNoBanks;

  @NonNull
  public final LinearLayout layoutSendConfirmationContent;

  @NonNull
  public final LinearLayout pageContent;

  /**
   * The binding only holds this reference and registers no refresh listener. Handling a refresh
   * and clearing its indicator is left to the caller.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView rvBankAccounts;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * These four inputs are plain EditText, unlike the TextInputEditText fields of the
   * change-password binding. The binding neither reads nor validates their text.
   */
  @NonNull
  public final EditText txtAccountOwnerName;

  @NonNull
  public final EditText txtAmount;

  @NonNull
  public final EditText txtBankName;

  @NonNull
  public final EditText txtDate;

  /**
   * This field is typed as TextView, unlike the EditText fields above. The cast in bind accepts
   * any TextView subclass, so the field type only limits what callers can use without a cast.
   */
  @NonNull
  public final TextView txtNumber;

  /**
   * The constructor stores its arguments without checks, so every field is non-null only because
   * bind checked each view first. Several parameters share a type, such as the four EditTexts, so
   * swapped arguments would still compile.
   */
  private FragmentNav5AccountConfirmPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnConfirm, @NonNull Button btnConfirm1, @NonNull TextView btnSkip,
      @NonNull ImageView imgFile, @NonNull LinearLayout layoutNoBanks,
      @NonNull LinearLayout layoutSendConfirmationContent, @NonNull LinearLayout pageContent,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView rvBankAccounts,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull EditText txtAccountOwnerName,
      @NonNull EditText txtAmount, @NonNull EditText txtBankName, @NonNull EditText txtDate,
      @NonNull TextView txtNumber) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnConfirm1 = btnConfirm1;
    this.btnSkip = btnSkip;
    this.imgFile = imgFile;
    this.layoutNoBanks = layoutNoBanks;
    this.layoutSendConfirmationContent = layoutSendConfirmationContent;
    this.pageContent = pageContent;
    this.pullToRefresh = pullToRefresh;
    this.rvBankAccounts = rvBankAccounts;
    this.shimmerViewContainer = shimmerViewContainer;
    this.txtAccountOwnerName = txtAccountOwnerName;
    this.txtAmount = txtAmount;
    this.txtBankName = txtBankName;
    this.txtDate = txtDate;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNav5AccountConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNav5AccountConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, and parent only supplies layout parameters. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_nav5_account_confirm_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNav5AccountConfirmPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break leaves this block with id set to the failed lookup and falls through to the throw.
    // For example, if only txt_date were missing, the first thirteen checks would pass and the
    // message would name txt_date.
    missingId: {
      id = R.id.btn_confirm;
      LinearLayout btnConfirm = (LinearLayout) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_confirm1;
      Button btnConfirm1 = (Button) rootView.findViewById(id);
      if (btnConfirm1 == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      TextView btnSkip = (TextView) rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.img_file;
      ImageView imgFile = (ImageView) rootView.findViewById(id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.layout_no_banks;
      LinearLayout layoutNoBanks = (LinearLayout) rootView.findViewById(id);
      if (layoutNoBanks == null) {
        break missingId;
      }

      id = R.id.layout_send_confirmation_content;
      LinearLayout layoutSendConfirmationContent = (LinearLayout) rootView.findViewById(id);
      if (layoutSendConfirmationContent == null) {
        break missingId;
      }

      id = R.id.page_content;
      LinearLayout pageContent = (LinearLayout) rootView.findViewById(id);
      if (pageContent == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.rv_bankAccounts;
      RecyclerView rvBankAccounts = (RecyclerView) rootView.findViewById(id);
      if (rvBankAccounts == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      // The cast needs the shimmer library's ShimmerFrameLayout, or a subclass of it, under this
      // id. Any other view class throws ClassCastException.
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.txt_account_owner_name;
      EditText txtAccountOwnerName = (EditText) rootView.findViewById(id);
      if (txtAccountOwnerName == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      EditText txtAmount = (EditText) rootView.findViewById(id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_bank_name;
      EditText txtBankName = (EditText) rootView.findViewById(id);
      if (txtBankName == null) {
        break missingId;
      }

      id = R.id.txt_date;
      EditText txtDate = (EditText) rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_number;
      TextView txtNumber = (TextView) rootView.findViewById(id);
      if (txtNumber == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups. The argument order must stay
      // in step with the constructor's parameter list.
      return new FragmentNav5AccountConfirmPaymentBinding((FrameLayout) rootView, btnConfirm,
          btnConfirm1, btnSkip, imgFile, layoutNoBanks, layoutSendConfirmationContent, pageContent,
          pullToRefresh, rvBankAccounts, shimmerViewContainer, txtAccountOwnerName, txtAmount,
          txtBankName, txtDate, txtNumber);
    }
    // Reached only through a break; the resource name turns the numeric id into a readable one for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
