package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class StreamQueue {

   public static volatile Channel player;
   public static volatile int queueIndex;
   public static volatile Long pendingId;
   public static volatile List queue = EmptyListHolder.INSTANCE;

   /**
    * An empty list clamps to 0. With 3 items, startIndex 7 becomes 2.
    */
   public static void setQueue(Channel player, ArrayList items, int startIndex) {
      StreamQueue.player = player;
      queue = items;
      int lastIndex = items.size() - 1;
      queueIndex = ErrorBackoff.clamp(startIndex, 0, lastIndex < 0 ? 0 : lastIndex);
      pendingId = null;
   }

   // Consumes the pending queue; returns null when nothing is queued or the stream is not in it.
   public static TakenSelection takeQueueItem(String streamId) {
      // State is cleared before any check, so a queue can be taken at most once, even when null is
      // returned.
      Channel player = StreamQueue.player;
      List items = queue;
      int startIndex = queueIndex;
      StreamQueue.player = null;
      queue = EmptyListHolder.INSTANCE;
      queueIndex = 0;
      if (player != null && !items.isEmpty()) {
         int index = ErrorBackoff.clamp(startIndex, 0, items.size() - 1);
         // If the entry at the saved index has another id, the list is searched by id instead.
         if (streamId != null && !ComposeUtils.safeEquals(((ChannelEntry)items.get(index)).id, streamId)) {
            Iterator iterator = items.iterator();
            int position = 0;
            index = -1;

            while (iterator.hasNext()) {
               ChannelEntry entry = (ChannelEntry)iterator.next();
               if (ComposeUtils.safeEquals(entry.id, streamId)) {
                  index = position;
                  break;
               }

               ++position;
            }

            if (index < 0) {
               return null;
            }
         }

         return new TakenSelection(player, items, index);
      } else {
         return null;
      }
   }
}
