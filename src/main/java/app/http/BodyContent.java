/*
 * An HttpBody variant whose subclasses must supply their body as a Sample.
 */
package app.http;

import app.io.Sample;

public abstract class BodyContent extends HttpBody {
    public abstract Sample getBody();
}
