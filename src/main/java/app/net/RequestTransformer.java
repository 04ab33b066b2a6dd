/*
 * Single-method interface that maps an ErrorResult2 to an Endpoint.
 */
package app.net;

import app.error.ErrorResult2;

public interface RequestTransformer {
    Endpoint transform(ErrorResult2 request);
}
