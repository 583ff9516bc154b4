/*
 * A one-method mapping from an input object to a result; equals is redeclared to accept a nullable
 * argument.
 */
package unnamed;

import javax.annotation.CheckForNull;

public interface Transformer2 {

    Object apply(Object input);

    @Override
    boolean equals(@CheckForNull Object object);
}
