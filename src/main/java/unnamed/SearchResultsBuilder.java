/*
 * Builds the rows of a lazy list in one of two layouts, picked by variant. Variant 0 emits up to
 * two sections, items then primary, each with a header row and one keyed row per element. Variant
 * 1 lays out search results: an optional correction row, then a header plus channel rows for each
 * group. Groups come from the response's sections or, when there are none, from filtered closest
 * and live-now lists shown after a not-found row. The constructors fill the shared Object fields
 * with different types, and invoke casts them back according to variant.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import tv.dalritix.app.data.SearchNotFound;
import tv.dalritix.app.data.SearchResponse;
import tv.dalritix.app.data.SearchSection;

public final class SearchResultsBuilder implements Function1 {
  /**
   * Set only by the constructors, to 0 or 1. It decides how every Object field is cast in invoke.
   */
  public final byte variant;
  public final Serializable primary;
  public final ArrayList items;
  public final Object source;
  public final Object filter;
  public final Object query;
  public final Object extra;
  public final Object callback;
  public final Object fallback;


  /**
   * Layout 0: both primary and items are lists. items becomes the first section and primary the
   * second.
   */
  public SearchResultsBuilder(ArrayList items, ArrayList primary, Channel source, StreamRepository arrangeHistoryState, ThemeConfig player, CoroutineScope homeState, AppStateRepository coroutineScope, State lambda0) {
    this.variant = (byte)0;
    this.items = items;
    this.primary = primary;
    this.source = source;
    this.filter = arrangeHistoryState;
    this.query = player;
    this.extra = homeState;
    this.callback = coroutineScope;
    this.fallback = lambda0;
  }

  /**
   * Layout 1: primary holds the optional correction text and items a list of Pair(SearchSection,
   * channel list). filter must return a Boolean for each not-found channel.
   */
  public SearchResultsBuilder(String correction, ArrayList sections, SearchResponse response, Function1 channelFilter, String query, SearchState state, Function2 itemAction, Function1 itemCallback) {
    this.variant = (byte)1;
    this.primary = correction;
    this.items = sections;
    this.source = response;
    this.filter = channelFilter;
    this.query = query;
    this.extra = state;
    this.callback = itemAction;
    this.fallback = itemCallback;
  }

  @Override
  public final Object invoke(Object scope) {
    switch (this.variant) {
      case 0: {
        ArrayList primaryList = (ArrayList)this.primary;
        LazyListScope scope1 = (LazyListScope)scope;
        // getClass acts as a null check: a null scope throws NullPointerException here.
        scope1.getClass();
        ArrayList items = this.items;
        // An empty list emits nothing, not even its header.
        if (!items.isEmpty()) {
          scope1.item(null, new DispatchFunction2((byte)25), null, Keys.firstHeader);
          DispatchFunction2 keyFunction = new DispatchFunction2((byte)26);
          int itemCount = items.size();
          KeyProvider lastKeyGenerator = new KeyProvider(keyFunction, items, (byte)9);
          ItemTypeProvider extractor = new ItemTypeProvider(items, (byte)2);
          // The two sections pass the shared dependencies to ItemContentFactory in different
          // parameter orders, the second adding the State. This selects different constructor
          // overloads.
          ItemContentFactory itemContent = new ItemContentFactory(items, items, (Channel)this.source, (StreamRepository)this.filter, (ThemeConfig)this.query, (CoroutineScope)this.extra, (AppStateRepository)this.callback);
          scope1.items(itemCount, lastKeyGenerator, extractor, new ComposableLambda(-1117249557, true, itemContent));
        }
        if (!primaryList.isEmpty()) {
          scope1.item(null, new DispatchFunction2((byte)27), null, Keys.secondHeader);
          DispatchFunction2 keyFunction = new DispatchFunction2((byte)28);
          int itemCount = primaryList.size();
          KeyProvider lastKeyGenerator = new KeyProvider(keyFunction, primaryList, (byte)10);
          ItemTypeProvider extractor = new ItemTypeProvider(primaryList, (byte)3);
          ItemContentFactory itemContent = new ItemContentFactory(primaryList, (CoroutineScope)this.extra, (AppStateRepository)this.callback, (ThemeConfig)this.query, (StreamRepository)this.filter, (Channel)this.source, (State)this.fallback);
          scope1.items(itemCount, lastKeyGenerator, extractor, new ComposableLambda(-1117249557, true, itemContent));
        }
        return Unit.INSTANCE;
      }
      default: {
        String correction = (String)this.primary;
        SearchResponse response = (SearchResponse)this.source;
        Function1 filter = (Function1)this.filter;
        String query = (String)this.query;
        SearchState state = (SearchState)this.extra;
        Function2 itemAction = (Function2)this.callback;
        Function1 itemCallback = (Function1)this.fallback;
        LazyListScope scope2 = (LazyListScope)scope;
        scope2.getClass();
        // A null correction skips the row. Otherwise the row is keyed "correction".
        if (correction != null) {
          CorrectionContent correctionContent = new CorrectionContent(correction, (byte)3);
          scope2.item("correction", null, new ComposableLambda(-331473901, true, correctionContent));
        }

        ArrayList sections = this.items;
        ArrayList groups;
        if (!sections.isEmpty()) {
            // collectionSizeOrDefault only presizes the list. Each section maps to Pair(title,
            // channels), with the title from searchSectionTitle on the section's id and title.
            groups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sections, 10));
            int sectionCount = sections.size();
            int position = 0;
            while (position < sectionCount) {
                Object element = sections.get(position);
                position++;
                Pair entry = (Pair)element;
                SearchSection section = (SearchSection)entry.getFirst();
                List sectionChannels = (List)entry.getSecond();
                String title = ComposablesKt.searchSectionTitle(section.getId(), section.getTitle());
                groups.add(new Pair(title, sectionChannels));
            }
        } else {
            // With no sections, the "none" row is emitted even when notFound is null, so
            // NotFoundContent must accept a null value.
            SearchNotFound notFound = response.getNotFound();

            byte lambdaVariant = 1;
            NotFoundContent noFoundEmitter =
                new NotFoundContent(notFound, query, lambdaVariant);
            scope2.item("none", null, new ComposableLambda(915957891, true, noFoundEmitter));

            // A null notFound, or a null closest or live-now list, is treated as an empty list.
            Iterable closestChannels = notFound != null ? notFound.getClosest() : null;
            Iterable emptyChannels = CollectionsKt.emptyList();
            List closestValid = new ArrayList();
            for (Object ch : closestChannels != null ? closestChannels : emptyChannels) {
                // A null result from filter throws NullPointerException on unboxing, and a
                // non-Boolean result throws ClassCastException.
                if ((Boolean)filter.invoke(ch)) {
                    closestValid.add(ch);
                }
            }
            Pair closeGroup = new Pair("Closest matches", closestValid);

            Iterable liveNowChannels = notFound != null ? notFound.getLiveNow() : null;
            List liveNowValid = new ArrayList();
            for (Object ch : liveNowChannels != null ? liveNowChannels : emptyChannels) {
                if ((Boolean)filter.invoke(ch)) {
                    liveNowValid.add(ch);
                }
            }
            Pair liveGroup = new Pair("Live now", liveNowValid);

            // Example: if two closest channels pass the filter and no live-now ones do, groups
            // holds only the "Closest matches" pair, giving one header and two rows.
            Iterable fallbackGroups = CollectionsKt.listOf(new Pair[]{closeGroup, liveGroup});

            // only groups that have at least one channel are shown
            groups = new ArrayList();
            for (Object group : fallbackGroups) {
                if (!((Collection)((Pair)group).getSecond()).isEmpty()) {
                    groups.add(group);
                }
            }
        }

        int currentIndex = 0;
        int groupCount = groups.size();
        int position = 0;
        while (position < groupCount) {
            Object element = groups.get(position);
            position++;
            int nextIndex = currentIndex + 1;
            // currentIndex is the zero-based group position. It can only be negative after int
            // overflow, which throwIndexOverflow reports.
            if (currentIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            Pair group = (Pair)element;
            String title = (String)group.getFirst();
            List groupChannels = (List)group.getSecond();

            // Lazy list keys must be unique, so each header is keyed by its group position: "h:0",
            // "h:1", and so on.
            String headerKey = "h:" + currentIndex;
            HeaderContent titleFormatter = new HeaderContent(title, groupChannels, (byte)1);
            scope2.item(headerKey, null, new ComposableLambda(-1413673807, true, titleFormatter));

            // SectionKey and SectionItemContent both receive the group index, and the channel
            // count sets how many rows follow the header.
            SectionKey keyFunction = new SectionKey(currentIndex, (byte)0);
            int channelCount = groupChannels.size();
            KeyProvider lastKeyGenerator = new KeyProvider(keyFunction, groupChannels, (byte)27);
            ItemKeyMapper typeMapper = new ItemKeyMapper(groupChannels, (byte)22);
            SectionItemContent itemContent = new SectionItemContent(groupChannels, currentIndex, state, itemAction, groupChannels, itemCallback);
            scope2.items(channelCount, lastKeyGenerator, typeMapper, new ComposableLambda(2039820996, true, itemContent));
            currentIndex = nextIndex;
        }

        return Unit.INSTANCE;
      }
    }
  }
}
