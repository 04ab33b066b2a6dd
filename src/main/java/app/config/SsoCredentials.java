/*
 * Settings object assembled once from an SsoCredentialsBuilder: the constructor copies the
 * builder's fields, fills defaults for those left null, and builds the SSO token provider from the
 * HTTP snapshot and the profile. All fields are final, so nothing changes after construction
 * except through the list objects shared with the builder.
 */
package app.config;

import app.animation.ByteStrings;
import app.net.SdkAdapter;
import app.net.SmithyConnection;
import app.runtime.SdkSupport;
import app.s3.model2.SsoTokenProvider;

import coroutine.runtime.RuntimeServices;

import errors.ErrorResult2;

import metrics.MetricsHelper;

import providers.CredentialsResolver;
import providers.ResolvableCredentials;
import providers.SelectionProvider;
import providers.SelectionProviders;

import scopes.ScopeCache;

import time.TimeSource;

import tokens.TokenProvider;

import java.util.ArrayList;
import java.util.List;

public final class SsoCredentials implements ResolvableCredentials, CredentialsResolver {
    public final SdkAdapter credentialsSource;
    public final SdkAdapter configSource;
    public final String name;
    public final String profile;
    public final List scopes;
    public final List tags;
    public final TokenProvider tokenProvider;
    public final ByteStrings clock;
    public final ErrorResult2 endpoint;
    public final ArrayList interceptors;

    public final SelectionProvider credentialsProvider;

    public final TimeSource timeSource;
    public final RuntimeServices retryPolicy;
    public final boolean useFips;
    public final boolean useDualStack;
    public final String accountId;
    public final ScopeCache scopeCache;

    public SsoCredentials(SsoCredentialsBuilder builder) {
        SdkAdapter httpSource = builder.httpBuilder.createSnapshot();
        SdkAdapter settings = (SdkAdapter) builder.cache.build();

        this.name = builder.name;
        this.profile = builder.profile;
        this.scopes = builder.scopes;
        this.tags = builder.tags;

        this.credentialsSource = httpSource;
        this.configSource = settings;

        // The snapshot's delegate must be a SmithyConnection or this cast throws; profile is
        // assigned above because the provider reads it here, and a null profile is passed on as
        // is.
        SmithyConnection connection = (SmithyConnection) this.credentialsSource.delegate;
        SsoTokenProvider provider = new SsoTokenProvider(connection, this.profile);
        this.tokenProvider = MetricsHelper.wrap(provider);

        this.clock = new ByteStrings(20);

        this.endpoint = builder.endpoint;
        // interceptors and tags are the builder's own list references, so every instance built
        // from one builder shares the same interceptors ArrayList.
        this.interceptors = builder.interceptors;
        SelectionProvider provider2 = builder.credentialsProvider;
        // A null builder value falls back to SelectionProviders.DEFAULT; the retry policy below
        // likewise falls back to SdkSupport.getCurrentContext(RuntimeServices.DEFAULT).
        this.credentialsProvider = provider2 == null ? SelectionProviders.DEFAULT : provider2;
        this.timeSource = TimeSource.DEFAULT;
        RuntimeServices policy = builder.retryPolicy;
        this.retryPolicy = policy == null ? SdkSupport.getCurrentContext(RuntimeServices.DEFAULT) : policy;
        Boolean useDualStack = builder.useFips;
        // Boolean flags the builder left null become false here and on the next flag.
        boolean useDualStack2 = useDualStack != null ? useDualStack.booleanValue() : false;
        this.useFips = useDualStack2;
        Boolean useDualStack3 = builder.useDualStack;
        this.useDualStack = useDualStack3 != null ? useDualStack3.booleanValue() : false;
        this.accountId = builder.accountId;

        // Built last so scopes is already assigned; scopes is null when the builder never received
        // items.
        this.scopeCache = new ScopeCache(this.scopes, 2);
    }
}
