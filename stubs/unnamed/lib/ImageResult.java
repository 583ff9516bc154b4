package unnamed;

/** Stand-in: Coil ImageResult under its renamed name (the request is Coil's ImageRequest, CoroutineScope2 here). */
public interface ImageResult {
    CoroutineScope2 getRequest();
}
