/*
 * No-argument callback that plays the current VOD stream. It builds the stream URL from the
 * channel and the stream held in streamState, then passes that URL, the stream's name, a false
 * flag and the two stored texts to ThemeConfig.play.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tv.dalritix.app.data.VodStream;

public final class VodStreamActionHandler implements Function0 {

   public final byte kind;
   public final ThemeConfig config;
   public final Channel channel;
   public final String firstText;
   public final String secondText;
   public final State streamState;

   public VodStreamActionHandler(ThemeConfig config, StreamRepository actions, Channel channel, String firstText, String secondText, State streamState, byte kind) {
      this.kind = kind;
      this.config = config;
      this.channel = channel;
      this.firstText = firstText;
      this.secondText = secondText;
      this.streamState = streamState;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      ThemeConfig config = this.config;
      State state = this.streamState;
      Channel channel = this.channel;
      switch(kind) {
      case 0:
         // streamState is read when the callback runs, not when it is built, so the latest stream
         // is played; its value must be non-null for the name lookup.
         config.play(StreamRepository.vodStreamUrl(channel, (VodStream)state.getValue()), ((VodStream)state.getValue()).getName(), false, this.firstText, this.secondText);
         return unit;
      default:
         config.play(StreamRepository.vodStreamUrl(channel, (VodStream)state.getValue()), ((VodStream)state.getValue()).getName(), false, this.firstText, this.secondText);
         return unit;
      }
   }
}
