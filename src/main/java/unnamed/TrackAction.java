/*
 * Declares a Function that also exposes an attached content object through getContent.
 */
package unnamed;

public interface TrackAction extends Function {

    Object getContent();
}
