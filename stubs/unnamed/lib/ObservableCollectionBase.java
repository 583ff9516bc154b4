// Stand-in: Kotlin stdlib (the read-only collection marker) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface ObservableCollectionBase extends kotlin.jvm.internal.markers.KMappedMarker {
}
