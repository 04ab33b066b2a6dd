/*
 * Mutable collector of SSO client settings that build() turns into an SsoCredentials. The
 * interface setters and getters only store into or read these fields, and nothing is checked until
 * build() runs. Each build() call reads the fields as they stand at that moment and returns a new
 * instance; fields never set stay null and receive defaults in the SsoCredentials constructor.
 */
package app.config;

import app.animation.ReferrerReporter;
import app.aws.config.ConfigOverrides;
import app.signing.Collector;

import client.config.SettingsProvider;

import coroutine.runtime.RuntimeServices;
import coroutine.runtime.RuntimeServicesProvider;

import errors.ErrorResult2;

import kotlin.collections.CollectionsKt;

import providers.ConnectContinuation;
import providers.SelectionCallback;
import providers.SelectionProvider;
import providers.SettingsBuilder;

import java.util.ArrayList;
import java.util.List;

public final class SsoCredentialsBuilder implements ConfigOverrides, Collector, SelectionCallback, ConnectContinuation, RuntimeServicesProvider {
    /**
     * Its snapshot becomes the credentials source at build time, and that snapshot's delegate must
     * then be a SmithyConnection or build() throws.
     */
    public final ReferrerReporter httpBuilder = new ReferrerReporter();
    public final SettingsBuilder cache = new SettingsBuilder();
    public ErrorResult2 endpoint;

    public final String name = "SSO";

    public String accountId;
    public String profile;
    public Boolean useDualStack;
    public Boolean useFips;
    public final List tags = CollectionsKt.emptyList();
    public List scopes;
    public SelectionProvider credentialsProvider;
    /**
     * Handed by reference to every built instance, so additions made after build() are seen by
     * those instances too.
     */
    public final ArrayList interceptors = new ArrayList<>();
    public RuntimeServices retryPolicy;

    @Override
    public void setProfile(String profile) {
        this.profile = profile;
    }
    @Override
    public String getProfile() {
        return this.profile;
    }

    @Override
    public void setDualStack(Boolean useDualStack) {
        this.useFips = useDualStack;
    }

    @Override
    public Boolean getDualStack() {
        return this.useFips;
    }

    @Override
    public void setAccelerate(Boolean useDualStack) {
        this.useDualStack = useDualStack;
    }

    @Override
    public Boolean getAccelerate() {
        return this.useDualStack;
    }

    @Override
    public void setRegion(String region) {
        this.accountId = region;
    }

    @Override
    public String getRegion() {
        return this.accountId;
    }

    /**
     * Declared to return Object by the implemented interface, so callers going through it must
     * cast the result to SsoCredentials.
     */
    @Override
    public Object build() {
        return new SsoCredentials(this);
    }

    @Override
    public List getItems() {
        return this.scopes;
    }
    @Override
    public void setItems(List items) {
        this.scopes = items;
    }

    @Override
    public void setCredentialsProvider(SelectionProvider provider) {
        this.credentialsProvider = provider;
    }

    @Override
    public SelectionProvider getCredentialsProvider() {
        return this.credentialsProvider;
    }

    @Override
    public RuntimeServices getServices() {
        return this.retryPolicy;
    }

    /**
     * Only forwards to cache; cache is turned into the config source when build() calls
     * cache.build().
     */
    @Override
    public void applySettings(SettingsProvider settings) {
        this.cache.applySettings(settings);
    }
}
