/*
 * Wraps one of four player-activity actions in a no-argument callback selected by kind. Kind 0 and
 * any unknown kind finish the activity, 1 toggles play and pause, 2 hides the overlay or shows
 * controls, and 3 starts playback. invoke and getContent run the same action and return Unit.
 */
package unnamed;

import kotlin.Unit;
import org.videolan.libvlc.MediaPlayer;

import tv.dalritix.app.feature.player.VlcPlayerActivity;

public final class VlcPlayerActions implements TrackAction, FlowSource {

   public final byte kind;
   public final VlcPlayerActivity activity;

   public VlcPlayerActions(VlcPlayerActivity activity, byte kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      return getContent();
   }

   @Override
   public final Object getContent() {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      VlcPlayerActivity activity = this.activity;
      MediaPlayer player;
      switch(kind) {
      case 0:
         activity.finish();
         break;
      case 1:
         // Toggle play/pause
         if ((player = activity.mediaPlayer) != null) {
            if (player.isPlaying()) {
               player.pause();
            } else {
               player.play();
            }

            activity.showControls();
         }
         break;
      case 2:
         // A visible overlay is hidden without calling showControls; a hidden one triggers
         // showControls instead.
         if ((Boolean)activity.overlayState.getValue()) {
            activity.overlayState.setValue(Boolean.FALSE);
         } else {
            activity.showControls();
         }
         break;
      case 3:
         activity.startPlayback();
         break;
      default:
         activity.finish();
      }

      return unit;
   }
}
