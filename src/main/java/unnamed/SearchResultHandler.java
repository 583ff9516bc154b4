/*
 * Single Function1 whose behaviour is chosen by kind, updating two Compose states whose contents
 * depend on that kind. Search-item kinds clear a loading flag and publish the converted VOD or
 * series item, id kinds look up the first list entry with that id, and kind 5 tracks focus. Every
 * call returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;

import tv.dalritix.app.data.SearchItem;
import tv.dalritix.app.data.SeriesItem;
import tv.dalritix.app.data.VodStream;

public final class SearchResultHandler implements Function1 {
    public final byte kind;
    public final MutableState loading;
    public final MutableState result;

    public SearchResultHandler(MutableState flowStateHolder, MutableState flowStateHolder2, byte b) {
        this.kind = b;
        this.loading = flowStateHolder;
        this.result = flowStateHolder2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 and any unlisted kind convert to a VOD, kinds 1 and 4 to a series; in all of them
        // loading is cleared first and result changes only on a non-null conversion, so a failed
        // conversion keeps the previous result.
        switch (kind) {
            case 0:
                SearchItem searchItem = (SearchItem) obj;
                this.loading.setValue(Boolean.FALSE);
                VodStream vod = searchItem.toVod();
                if (vod != null) {
                    this.result.setValue(vod);
                    break;
                }
                break;
            case 1:
                SearchItem searchItem2 = (SearchItem) obj;
                this.loading.setValue(Boolean.FALSE);
                SeriesItem series = searchItem2.toSeries();
                if (series != null) {
                    this.result.setValue(series);
                    break;
                }
                break;
            case 2:
                // Here loading holds a list of VodStream and the argument is a Long id; the first
                // stream with that id is published, or null when none matches, which clears
                // result.
                long longValue = ((Long) obj).longValue();
                Iterator it = ((List) this.loading.getValue()).iterator();
                Object firstOrNull = null;
                while (it.hasNext()) {
                    Object next = it.next();
                    if (((VodStream) next).getStreamId() == longValue) {
                        firstOrNull = next;
                        break;
                    }
                }
                this.result.setValue((VodStream) firstOrNull);
                break;
            case 3:
                // Same lookup as kind 2, over a list of SeriesItem matched by series id.
                long longValue2 = ((Long) obj).longValue();
                List list = (List) this.loading.getValue();
                Object firstOrNull2 = null;
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    Object next2 = it2.next();
                    if (((SeriesItem) next2).getSeriesId() == longValue2) {
                        firstOrNull2 = next2;
                        break;
                    }
                }
                SeriesItem seriesItem = (SeriesItem) firstOrNull2;
                this.result.setValue(seriesItem);
                break;
            case 4:
                SearchItem searchItem3 = (SearchItem) obj;
                this.loading.setValue(Boolean.FALSE);
                SeriesItem series2 = searchItem3.toSeries();
                if (series2 != null) {
                    this.result.setValue(series2);
                    break;
                }
                break;
            case 5:
                FocusState focusStatus = (FocusState) obj;
                // Gaining focus sets loading true; losing focus sets result false only while
                // loading is true, and loading itself is not reset here.
                if (focusStatus.isFocused()) {
                    this.loading.setValue(Boolean.TRUE);
                } else if (((Boolean) this.loading.getValue()).booleanValue()) {
                    this.result.setValue(Boolean.FALSE);
                    break;
                }
                break;
            default:
                SearchItem searchItem4 = (SearchItem) obj;
                this.loading.setValue(Boolean.FALSE);
                VodStream vod2 = searchItem4.toVod();
                if (vod2 != null) {
                    this.result.setValue(vod2);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
