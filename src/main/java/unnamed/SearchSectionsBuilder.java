/*
 * Fills a Compose lazy list when invoked with its LazyListScope, choosing the body by kind. Kind 0
 * emits one item per entry of a plain list, each rendered by ItemsBlock with the channel,
 * repository, set, scope and theme. Any other kind builds search results: an optional correction
 * row, then either one header plus item run per returned section, or, when there are no sections,
 * a not-found block followed by filtered closest and live suggestions. The constructor arguments
 * are untyped and only gain meaning through the casts in invoke, so callers must pass them in the
 * order that branch expects.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import tv.dalritix.app.data.SearchNotFound;
import tv.dalritix.app.data.SearchResponse;
import tv.dalritix.app.data.SearchSection;

public final class SearchSectionsBuilder implements Function1 {

   // Selects which list body is built
   public final byte kind;
   /**
    * first through sixth carry the captured inputs for the chosen branch; their types differ per
    * kind and are fixed only by the casts in invoke, so a wrong type fails at invocation rather
    * than at construction.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;
   /**
    * Typed Function, but cast to ThemeConfig or Function1 depending on kind.
    */
   public final Object last;

   public SearchSectionsBuilder(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object last, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.last = last;
   }

   @Override
   public final Object invoke(Object arg) {
      Unit unit = Unit.INSTANCE;
      switch(this.kind) {
      case 0: {
         List items = (List)this.first;
         Channel channel = (Channel)this.second;
         StreamRepository actions = (StreamRepository)this.third;
         HashSet set = (HashSet)this.fourth;
         CoroutineScope scope = (CoroutineScope)this.fifth;
         AppStateRepository repository = (AppStateRepository)this.sixth;
         ThemeConfig config = (ThemeConfig)this.last;
         LazyListScope listScope = (LazyListScope)arg;
         int size = items.size();
         ItemKeyMapper contentType = new ItemKeyMapper(items, (byte)7);
         ItemsBlock block = new ItemsBlock(items, channel, actions, set, scope, repository, items, config);
         // No key function is passed, so these items are keyed by position and any saved item
         // state follows the index rather than the entry.
         listScope.items(size, null, contentType, new ComposableLambda(802480018, true, block));
         return unit;
      }
      default: {
         String correction = (String)this.first;
         ArrayList sections = (ArrayList)this.second;
         SearchResponse response = (SearchResponse)this.third;
         Function1 filter = (Function1)this.fourth;
         String query = (String)this.fifth;
         Function2 itemAction = (Function2)this.sixth;
         Function1 itemCallback = (Function1)this.last;
         LazyListScope listScope = (LazyListScope)arg;
         // The correction row is emitted first, so it stays above both the not-found block and the
         // result sections.
         if (correction != null) {
            CorrectionContent correctionContent = new CorrectionContent(correction, (byte)1);
            listScope.item("correction", null, new ComposableLambda(1395145887, true, correctionContent));
         }

         if (sections.isEmpty()) {
            // No sections: show the not-found block with closest and live suggestions
            SearchNotFound notFound = response.getNotFound();
            NotFoundContent notFoundContent = new NotFoundContent(notFound, query, (byte)0);
            listScope.item("none", null, new ComposableLambda(-1664167978, true, notFoundContent));
            // A missing not-found payload and a null list both fall back to an empty list, so the
            // filter loops below never iterate null.
            Iterable closest = null;
            if (notFound != null) {
               closest = notFound.getClosest();
            }

            if (closest == null) {
               closest = CollectionsKt.emptyList();
            }

            ArrayList closestMatches = new ArrayList();
            for (Object item : closest) {
               // The filter's result is unboxed to boolean, so it must return a non-null Boolean
               // for every item.
               if ((Boolean)filter.invoke(item)) {
                  closestMatches.add(item);
               }
            }

            Iterable liveNow = null;
            if (notFound != null) {
               liveNow = notFound.getLiveNow();
            }

            if (liveNow == null) {
               liveNow = CollectionsKt.emptyList();
            }

            ArrayList liveMatches = new ArrayList();
            for (Object item : liveNow) {
               if ((Boolean)filter.invoke(item)) {
                  liveMatches.add(item);
               }
            }

            // The hint row appears only when filtering left both groups empty, even if the
            // response held suggestions the filter rejected.
            if (closestMatches.isEmpty() && liveMatches.isEmpty()) {
               listScope.item("hint", null, ContextUtils.HINT_ITEM);
            }

            // Each group pairs a key suffix with a (title, items) pair. The loop emits a header
            // keyed "h:closest" or "h:live_now", then that group's items, and skips empty groups
            // entirely, so closest matches always come before live ones.
            Pair[] groups = new Pair[2];
            Pair titled = new Pair("Closest matches", closestMatches);
            groups[0] = new Pair("closest", titled);
            titled = new Pair("Live now", liveMatches);
            groups[1] = new Pair("live_now", titled);
            Iterator groupIterator = ((List)CollectionsKt.listOf(groups)).iterator();

            while(groupIterator.hasNext()) {
               Pair group = (Pair)groupIterator.next();
               String groupKey = (String)group.getFirst();
               Pair groupTitled = (Pair)group.getSecond();
               String title = (String)groupTitled.getFirst();
               List groupItems = (List)groupTitled.getSecond();
               if (!groupItems.isEmpty()) {
                  String headerKey = "h:".concat(groupKey);
                  HeaderContent header = new HeaderContent(title, groupItems, (byte)0);
                  listScope.item(headerKey, null, new ComposableLambda(578096786, true, header));
                  // The same group key feeds both the header key and the item keys, so the two
                  // groups stay apart in the lazy list's key space.
                  SectionKey sectionKey = new SectionKey(groupKey, (byte)2);
                  int size = groupItems.size();
                  KeyProvider itemKey = new KeyProvider(sectionKey, groupItems, (byte)16);
                  ItemKeyMapper contentType = new ItemKeyMapper(groupItems, (byte)9);
                  ResultItemContent content = new ResultItemContent(groupItems, itemAction, groupItems, itemCallback, (byte)0);
                  listScope.items(size, itemKey, contentType, new ComposableLambda(2039820996, true, content));
               }
            }
         } else {
            Iterator sectionIterator = sections.iterator();

            while(sectionIterator.hasNext()) {
               Pair entry = (Pair)sectionIterator.next();
               SearchSection section = (SearchSection)entry.getFirst();
               List sectionItems = (List)entry.getSecond();
               // The id falls back to the title, then to the empty string; for example, a null id
               // with the title "Movies" gives header key "h:Movies". Lazy list keys must be
               // unique, so two sections that resolve to the same id would clash.
               String id = section.getId();
               if (id == null) {
                  id = section.getTitle();
                  if (id == null) {
                     id = "";
                  }
               }

               String headerKey = "h:".concat(id);
               SeriesRowContent header = new SeriesRowContent(section, sectionItems, (byte)3);
               listScope.item(headerKey, null, new ComposableLambda(-527987370, true, header));
               SectionKey sectionKey = new SectionKey(id, (byte)3);
               int size = sectionItems.size();
               KeyProvider itemKey = new KeyProvider(sectionKey, sectionItems, (byte)17);
               ItemKeyMapper contentType = new ItemKeyMapper(sectionItems, (byte)10);
               // Kind byte 1 is passed here where the not-found groups pass 0; SectionKey,
               // KeyProvider and ItemKeyMapper likewise get different kind bytes per branch.
               ResultItemContent content = new ResultItemContent(sectionItems, itemAction, sectionItems, itemCallback, (byte)1);
               listScope.items(size, itemKey, contentType, new ComposableLambda(2039820996, true, content));
            }
         }

         // Both branches return Unit; their only effects are the items registered on listScope.
         return unit;
      }
      }
   }
}
