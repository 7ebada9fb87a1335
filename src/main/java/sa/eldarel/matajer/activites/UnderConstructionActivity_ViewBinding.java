/*
 * Connects UnderConstructionActivity to its layout. The constructor finds each annotated view by
 * id, casts it, and stores it in the activity's fields. It also sends clicks on the six contact
 * cards to onViewClicked. Each clickable view is also kept here, so unbind can detach its listener
 * after clearing the activity's fields.
 */
package sa.eldarel.matajer.activites;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sa.eldarel.matajer.R;

public class UnderConstructionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the bindings as already cleared.
   */
  private UnderConstructionActivity target;

  private View instaView;
  private View twitterView;
  private View facebookView;
  private View callView;
  private View whatsappView;
  private View snapchatView;

  /**
   * With no explicit root, views are looked up from the window's decor view, so setContentView
   * must already have run.
   */
  public UnderConstructionActivity_ViewBinding(UnderConstructionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnderConstructionActivity_ViewBinding(final UnderConstructionActivity target,
      View source) {
    this.target = target;

    View view;
    // The "field ..." text only labels the error raised when a required view is missing or has the
    // wrong type.
    target.stopStoreTxt1 = Utils.findRequiredViewAsType(source, R.id.stop_store_txt1, "field 'stopStoreTxt1'", TextView.class);
    target.stopStoreTxt2 = Utils.findRequiredViewAsType(source, R.id.stop_store_txt2, "field 'stopStoreTxt2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.insta, "field 'insta' and method 'onViewClicked'");
    target.insta = Utils.castView(view, R.id.insta, "field 'insta'", CardView.class);
    instaView = view;
    // A debouncing listener drops repeated taps that arrive before the next frame, so one fast
    // double tap opens one intent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter, "field 'twitter' and method 'onViewClicked'");
    target.twitter = Utils.castView(view, R.id.twitter, "field 'twitter'", CardView.class);
    twitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook, "field 'facebook' and method 'onViewClicked'");
    target.facebook = Utils.castView(view, R.id.facebook, "field 'facebook'", CardView.class);
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'onViewClicked'");
    target.call = Utils.castView(view, R.id.call, "field 'call'", CardView.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.whatsapp, "field 'whatsapp' and method 'onViewClicked'");
    target.whatsapp = Utils.castView(view, R.id.whatsapp, "field 'whatsapp'", CardView.class);
    whatsappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.snapchat, "field 'snapchat' and method 'onViewClicked'");
    target.snapchat = Utils.castView(view, R.id.snapchat, "field 'snapchat'", CardView.class);
    snapchatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views have no click handler, so they are only found and cast, and no view
    // reference is kept for them.
    target.socialButtonLayout = Utils.findRequiredViewAsType(source, R.id.social_button_layout, "field 'socialButtonLayout'", LinearLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ImageView.class);
  }

  @Override
  public void unbind() {
    UnderConstructionActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw.
    this.target = null;

    target.stopStoreTxt1 = null;
    target.stopStoreTxt2 = null;
    target.insta = null;
    target.twitter = null;
    target.facebook = null;
    target.call = null;
    target.whatsapp = null;
    target.snapchat = null;
    target.socialButtonLayout = null;
    target.footer = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped.
    instaView.setOnClickListener(null);
    instaView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    callView.setOnClickListener(null);
    callView = null;
    whatsappView.setOnClickListener(null);
    whatsappView = null;
    snapchatView.setOnClickListener(null);
    snapchatView = null;
  }
}
