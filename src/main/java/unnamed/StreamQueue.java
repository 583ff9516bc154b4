/*
 * Hands a playback queue from the code that builds it to the code that later starts playback.
 * setQueue stores the player, the entry list and a clamped start index in static volatile fields;
 * takeQueueItem reads them and clears them, so a stored queue can be taken at most once. Both
 * methods are synchronized on the class, so a take never sees a queue that is only half written.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public abstract class StreamQueue {

   public static volatile Channel player;
   public static volatile int queueIndex;
   public static volatile Long currentChannelId;
   public static volatile List queue = CollectionsKt.emptyList();

   public static synchronized void setQueue(Channel player, List items, int startIndex) {
      StreamQueue.player = player;
      queue = items;
      int lastIndex = items.size() - 1;
      // The start index is clamped into the list: 7 on 5 items gives 4, and an empty list gives 0
      // even though it has no entry there.
      queueIndex = RangesKt.coerceIn(startIndex, 0, lastIndex < 0 ? 0 : lastIndex);
      // Any remembered channel id is dropped along with the old queue.
      currentChannelId = null;
   }

   // Consumes the pending queue; returns null when nothing is queued or the stream is not in it.
   public static synchronized TakenSelection takeQueueItem(String streamId) {
      Channel player = StreamQueue.player;
      List items = queue;
      int startIndex = queueIndex;
      // The fields are cleared before the checks, so even a take that returns null discards the
      // queue.
      StreamQueue.player = null;
      queue = CollectionsKt.emptyList();
      queueIndex = 0;
      // With a null streamId, the URL check is skipped and the saved index is used as it is.
      if (player != null && !items.isEmpty()) {
         int index = RangesKt.coerceIn(startIndex, 0, items.size() - 1);
         // If the entry at the saved index has another URL, the list is searched by URL instead.
         if (streamId != null && !Objects.equals(((ChannelEntry)items.get(index)).url, streamId)) {
            // The search returns the first entry with an equal url: urls [a, b, b] with streamId b
            // give 1.
            Iterator iterator = items.iterator();
            int position = 0;
            index = -1;

            while (iterator.hasNext()) {
               ChannelEntry entry = (ChannelEntry)iterator.next();
               if (Objects.equals(entry.url, streamId)) {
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
