/*
 * Immutable playlist description built on BaseRequest. The constructor gathers the distinct URIs
 * of five entry lists and wraps the lists and map in unmodifiable views. withFilteredItems
 * rebuilds the playlist through selectTracks, keeping only entries chosen by group slots.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class PlaylistInfo extends BaseRequest {
    /**
     * Shared empty instance: empty base URI, empty lists and map, no keyInfo and
     * independentSegments false.
     */
    public static final PlaylistInfo EMPTY = new PlaylistInfo("", Collections.EMPTY_LIST, Collections.EMPTY_LIST, Collections.EMPTY_LIST, Collections.EMPTY_LIST, Collections.EMPTY_LIST, Collections.EMPTY_LIST, null, Collections.EMPTY_LIST, false, Collections.EMPTY_MAP, Collections.EMPTY_LIST);
    public final TrackFormat keyInfo;
    public final List extraItems;
    public final List firstItems;
    public final List secondItems;
    public final List thirdItems;
    public final List fourthItems;
    public final Map properties;
    public final List tags;

    public PlaylistInfo(String str, List list, List list2, List list3, List list4, List list5, List list6, TrackFormat trackFormat, List list7, boolean z, Map map, List list8) {
        super(str, list, z);
        ArrayList arrayList = new ArrayList();
        // list2 must hold PlaylistEntry and list3 to list6 ItemEntry; URIs keep first-seen order
        // without repeats, so a, b, a then c gives [a, b, c].
        for (int i = 0; i < list2.size(); i++) {
            Uri uri = ((PlaylistEntry) list2.get(i)).url;
            if (!arrayList.contains(uri)) {
                arrayList.add(uri);
            }
        }
        collectUris(list3, arrayList);
        collectUris(list4, arrayList);
        collectUris(list5, arrayList);
        collectUris(list6, arrayList);
        Collections.unmodifiableList(arrayList);
        // These are views over the caller's lists, not copies, so changes the caller makes later
        // show through.
        this.firstItems = Collections.unmodifiableList(list2);
        this.secondItems = Collections.unmodifiableList(list3);
        this.thirdItems = Collections.unmodifiableList(list4);
        this.fourthItems = Collections.unmodifiableList(list5);
        Collections.unmodifiableList(list6);
        this.keyInfo = trackFormat;
        // extraItems is the only list that may be null, and it stays null.
        this.extraItems = list7 != null ? Collections.unmodifiableList(list7) : null;
        this.properties = Collections.unmodifiableMap(map);
        this.tags = Collections.unmodifiableList(list8);
    }

    public static void collectUris(List list, ArrayList arrayList) {
        for (int i = 0; i < list.size(); i++) {
            Uri uri = ((ItemEntry) list.get(i)).url;
            // contains is a linear scan, so collecting n URIs costs on the order of n squared
            // comparisons.
            if (!arrayList.contains(uri)) {
                arrayList.add(uri);
            }
        }
    }

    /** Keeps the items whose position is named by a slot of the given group. */
    public static ArrayList selectTracks(List list, int group, List slots) {
        // Output follows list order, not slot order, and the break adds an item once even if
        // several slots name it: [x, y, z] with slots (0,2), (1,0), (0,0) and group 0 gives [x,
        // z].
        ArrayList arrayList = new ArrayList(slots.size());
        for (int i = 0; i < list.size(); i++) {
            Object obj = list.get(i);
            for (int i2 = 0; i2 < slots.size(); i2++) {
                GroupSlot slot = (GroupSlot) slots.get(i2);
                if (slot.groupIndex == group && slot.streamIndex == i) {
                    arrayList.add(obj);
                    break;
                }
            }
        }
        return arrayList;
    }

    @Override
    public final Object withFilteredItems(List list) {
        // Group 0 filters firstItems, 1 thirdItems and 2 fourthItems; secondItems and the list6
        // position become empty, and the other fields carry over.
        ArrayList arrayList = selectTracks(this.firstItems, 0, list);
        List list2 = Collections.EMPTY_LIST;
        ArrayList arrayList3 = selectTracks(this.thirdItems, 1, list);
        ArrayList arrayList4 = selectTracks(this.fourthItems, 2, list);
        Map map = this.properties;
        List list5 = this.tags;
        return new PlaylistInfo(this.baseUri, this.tagLines, arrayList, list2, arrayList3, arrayList4, list2, this.keyInfo, this.extraItems, this.independentSegments, map, list5);
    }
}
