/*
 * Function1 callback that opens the LiveStream it receives through ComposablesKt.openLiveStream,
 * using the scope, repository, UI state and screen owner fixed at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tv.dalritix.app.data.LiveStream;

/**
 * Both kinds pass the stream together with config.streams to openLiveStream and return Unit.INSTANCE.
 */
public final class LiveStreamHandler implements Function1 {
   public final byte kind;
   public final CategoryLiveStreams config;
   public final StreamRepository target;
   public final Channel scope;
   public final ThemeConfig owner;

   public LiveStreamHandler(byte i, ThemeConfig screenOwner, CategoryLiveStreams uiState, Channel scope, StreamRepository playback) {
      this.kind = i;
      this.scope = scope;
      this.target = playback;
      this.config = uiState;
      this.owner = screenOwner;
   }

   @Override
   public final Object invoke(Object p1) {
      // An argument that is not a LiveStream throws ClassCastException.
      LiveStream it = (LiveStream) p1;
      Object var3;
      switch (kind) {
         case 0:
            // config.streams is read on each call rather than captured at construction.
            ComposablesKt.openLiveStream(this.scope, this.target, this.config.streams, it, this.owner);
            var3 = Unit.INSTANCE;
            break;
         default:
            ComposablesKt.openLiveStream(this.scope, this.target, this.config.streams, it, this.owner);
            var3 = Unit.INSTANCE;
      }

      return var3;
   }
}
