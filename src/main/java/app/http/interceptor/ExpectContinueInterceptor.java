package app.http.interceptor;

import app.aws.http.HttpRequest;
import app.aws.http.RequestBuilder;
import app.parse.CommonUtils;

import httputil.PlaceholderHighlight;

import logging.Logger;

import kotlin.coroutines.Continuation;

import execution.ExecutionHooks;

/**
 * An interceptor for handling the "Expect: 100-continue" behavior in HTTP
 * requests.
 *
 * If the request body's content length is unknown or at least the configured
 * threshold, the interceptor modifies the request to include the
 * "Expect: 100-continue" header.
 */
public final class ExpectContinueInterceptor implements ExecutionHooks {
    /**
     * Compared inclusively against the body length. Zero or below sends the header on every
     * request with a known non-negative length. Long.MAX_VALUE sends it only for unknown length.
     */
    private final long threshold;

    /**
     * Creates the interceptor with a specified threshold.
     *
     * @param threshold The content length threshold for applying the
     *                  "Expect: 100-continue" header. Requests with a body
     *                  length of at least this threshold, or of unknown
     *                  length, will be modified.
     */
    public ExpectContinueInterceptor(long threshold) {
        this.threshold = threshold;
    }

    /**
     * The event hooks only forward to Logger. The getters return the context field unchanged
     * without suspending. Only applyExpectContinue changes anything.
     */
    @Override // execution.ExecutionHooks
    public final void onRequestEvent(RequestEvent requestEvent) {
        Logger.onRequestEvent(requestEvent);
    }

    @Override // execution.ExecutionHooks
    public final void onResponseEvent(ResponseEvent responseEvent) {
        Logger.onResponseEvent(responseEvent);
    }

    @Override // execution.ExecutionHooks
    public final void onResponseFinished(ResponseEvent responseEvent) {
        Logger.onResponseFinished(responseEvent);
    }

    @Override // execution.ExecutionHooks
    public final void onRequestContext(RequestContext requestContext) {
        Logger.onRequestContext(requestContext);
    }

    @Override // execution.ExecutionHooks
    public final void onResponseContext(ResponseContext responseContext) {
        Logger.onResponseContext(responseContext);
    }

    @Override // execution.ExecutionHooks
    public final void onResponseContextFinished(ResponseContext responseContext) {
        Logger.onResponseContextFinished(responseContext);
    }

    @Override // execution.ExecutionHooks
    public final Object getRequest(RequestContext requestContext,
            RequestContinuation continuation) {
        return requestContext.request;
    }

    @Override // execution.ExecutionHooks
    public final void onRequestContextStart(RequestContext requestContext) {
        Logger.onRequestContextStart(requestContext);
    }

    @Override // execution.ExecutionHooks
    public final Object getReadData(ReadEvent readEvent, Continuation continuation) {
        return readEvent.data;
    }

    @Override // execution.ExecutionHooks
    public final void onReadEvent(ReadEvent readEvent) {
        Logger.onReadEvent(readEvent);
    }

    @Override // execution.ExecutionHooks
    public final void onRequestContextEnd(RequestContext requestContext) {
        Logger.onRequestContextEnd(requestContext);
    }

    @Override // execution.ExecutionHooks
    public final Object getRequestData(RequestEvent requestEvent, Continuation continuation) {
        return requestEvent.data;
    }

    @Override // execution.ExecutionHooks
    public final void onRequestContextReady(RequestContext requestContext) {
        Logger.onRequestContextReady(requestContext);
    }

    @Override // execution.ExecutionHooks
    public final Object getRequestOf(RequestContext requestContext) {
        return requestContext.request;
    }

    @Override // execution.ExecutionHooks
    public final void onErrorEvent(ErrorEvent errorEvent) {
        Logger.onErrorEvent(errorEvent);
    }

    /**
     * Returns the stored content as is. The continuation is never used.
     */
    @Override // execution.ExecutionHooks
    public final Object getResponseBody(ResponseContext responseContext,
            Continuation continuation) {
        return responseContext.content;
    }

    @Override // execution.ExecutionHooks
    public final void onRequestContextRetry(RequestContext requestContext) {
        Logger.onRequestContextRetry(requestContext);
    }

    @Override // execution.ExecutionHooks
    public final Object getResponseStatus(ResponseEvent responseEvent) {
        return responseEvent.status;
    }

    /**
     * Applies the "Expect: 100-continue" behavior to a given HTTP request if
     * appropriate.
     *
     * This method checks the content length of the request body and adds the
     * "Expect: 100-continue" header if the content length is unknown or at least
     * the configured threshold. Otherwise the request is returned unmodified.
     *
     * @param requestContext The context holding the original [HttpRequest].
     * @param continuation   The coroutine continuation.
     * @return The modified [HttpRequest] with the "Expect" header added if the
     *         criteria are met,
     *         or the original request.
     */
    @Override // execution.ExecutionHooks
    public final Object applyExpectContinue(RequestContext requestContext, Continuation continuation) {
        HttpRequest httpRequest = requestContext.request;
        Long contentLengthHeader = httpRequest.getBody().getContentLength();
        // Unknown length maps to Long.MAX_VALUE, so it passes any threshold. With threshold 1024:
        // unknown gets the header, 1024 gets it, 1023 is returned unchanged.
        long contentLength = contentLengthHeader != null ? contentLengthHeader.longValue() : Long.MAX_VALUE;
        if (contentLength >= this.threshold) {
            // The request is rebuilt through a builder and requestContext.request is never
            // reassigned here. Callers must use the returned request to see the header.
            RequestBuilder requestBuilder = CommonUtils.toRequestBuilder(httpRequest);
            PlaceholderHighlight.addHeader(requestBuilder, "Expect", "100-continue");
            httpRequest = requestBuilder.build();
        }
        return httpRequest;
    }
}
