// Stand-in: Media3 (ParserException) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class ParserException extends androidx.media3.common.ParserException {
    public ParserException(String message) {
        super(message);
    }
}
