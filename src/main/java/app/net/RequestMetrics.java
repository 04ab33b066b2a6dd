/*
 * Abstract Metrics base holding mutable per-request timings, a retry count, and request and
 * response context fields, with no methods of its own.
 */
package app.net;

import app.lookup.LookupClient;

public abstract class RequestMetrics implements Metrics {
    public long connectTime;
    public long firstByteTime;
    public RequestTransformer handlerFactory;
    public LookupClient requestContext;
    public long requestTime;
    public int retryCount;
    public PageScopeUpdate responseContext;
    public long readTime;
    public long writeTime;
}
