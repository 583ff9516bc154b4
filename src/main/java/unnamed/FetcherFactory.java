/*
 * Builds a content source from data, a fetch context and an image pipeline.
 */
package unnamed;

public interface FetcherFactory {
    ContentSource create(Object data, FetchContext fetchContext, ImagePipeline pipeline);
}
