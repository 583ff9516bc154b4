/*
 * Holds the outcome of a successful image load: the image, its request, the data source, optional
 * memory and disk cache keys, and two flags. Equality, hashing and the string form cover all seven
 * fields, and getRequest returns the stored request.
 */
package unnamed;

public final class SuccessResult implements ImageResult {
    public final Dispatcher image;
    public final CoroutineScope2 request;
    public final CacheLocation dataSource;
    public final MemoryCacheKey memoryCacheKey;
    public final String diskCacheKey;
    public final boolean isSampled;
    public final boolean isPlaceholderCached;

    public SuccessResult(Dispatcher image, CoroutineScope2 request, CacheLocation dataSource, MemoryCacheKey memoryCacheKey, String diskCacheKey, boolean isSampled, boolean isPlaceholderCached) {
        this.image = image;
        this.request = request;
        this.dataSource = dataSource;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.isSampled = isSampled;
        this.isPlaceholderCached = isPlaceholderCached;
    }

    @Override
    public final CoroutineScope2 getRequest() {
        return this.request;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        SuccessResult successResult = (SuccessResult) obj;
        // dataSource is compared with ==, the other object fields through safeEquals, and the
        // booleans directly.
        return ComposeUtils.safeEquals(this.image, successResult.image) && ComposeUtils.safeEquals(this.request, successResult.request) && this.dataSource == successResult.dataSource && ComposeUtils.safeEquals(this.memoryCacheKey, successResult.memoryCacheKey) && ComposeUtils.safeEquals(this.diskCacheKey, successResult.diskCacheKey) && this.isSampled == successResult.isSampled && this.isPlaceholderCached == successResult.isPlaceholderCached;
    }

    @Override
    public final int hashCode() {
        // The hash folds fields from left to right with factor 31: ((image·31 + request)·31 +
        // dataSource)·31, then the memory key and the disk key, each counted as 0 when null, then
        // isSampled through combine and Boolean.hashCode of isPlaceholderCached (1231 or 1237).
        // image, request and dataSource must be non-null here.
        int hashCode = (this.dataSource.hashCode() + ((this.request.hashCode() + (this.image.hashCode() * 31)) * 31)) * 31;
        MemoryCacheKey memoryCacheKey = this.memoryCacheKey;
        int hashCode2 = (hashCode + (memoryCacheKey == null ? 0 : memoryCacheKey.hashCode())) * 31;
        String str = this.diskCacheKey;
        return Boolean.hashCode(this.isPlaceholderCached) + StringUtils2.combine((hashCode2 + (str != null ? str.hashCode() : 0)) * 31, 31, this.isSampled);
    }

    @Override
    public final String toString() {
        return "SuccessResult(image=" + this.image + ", request=" + this.request + ", dataSource=" + this.dataSource + ", memoryCacheKey=" + this.memoryCacheKey + ", diskCacheKey=" + this.diskCacheKey + ", isSampled=" + this.isSampled + ", isPlaceholderCached=" + this.isPlaceholderCached + ")";
    }
}
