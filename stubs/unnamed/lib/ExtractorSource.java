// Stand-in: Media3 (ExtractorInput) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface ExtractorSource {
}
