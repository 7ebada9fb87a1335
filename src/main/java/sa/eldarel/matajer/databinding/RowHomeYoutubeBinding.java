/*
 * Binds the row_home_youtube layout, a CardView root containing a YouTubePlayerView, to typed
 * fields. inflate creates the tree and hands it to bind, which finds the player by ID and throws
 * naming that ID if it is absent. Callers reach the player through youtubePlayerView and the card
 * through getRoot.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import sa.eldarel.matajer.R;

public final class RowHomeYoutubeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private RowHomeYoutubeBinding(@NonNull CardView rootView,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHomeYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. The explicit addView step does, only when requested, and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.row_home_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeYoutubeBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the missing-view exception can only name youtube_player_view. A root
    // that is not a CardView fails the cast at the constructor call instead.
    missingId: {
      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = (YouTubePlayerView) rootView.findViewById(id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      return new RowHomeYoutubeBinding((CardView) rootView, youtubePlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
