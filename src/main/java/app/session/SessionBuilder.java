/*
 * A mutable collector of session settings. Several interfaces reach it through getters and setters
 * that map onto differently named fields: region to token, dual stack to secureFlag, accelerate to
 * enabledFlag, and profile to name. Callers set values and then call build, which passes the
 * builder itself to the Session constructor. The Session keeps references to the same interceptors
 * and items lists, so later changes to those lists remain visible to it.
 */
package app.session;

import app.animation.ReferrerReporter;
import app.auth.CredentialsSource;
import app.aws.config.ConfigOverrides;
import app.client.ClientMode;
import app.client.ClientModeConfig;
import app.client.ComponentBuilder;
import app.client.SelectionCallback;
import app.engine.EngineSettings;
import app.result.ErrorResult2;
import app.signing.Collector;
import coroutine.runtime.RuntimeServices;
import coroutine.runtime.RuntimeServicesProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SessionBuilder implements ConfigOverrides, Collector, SelectionCallback, ClientModeConfig, RuntimeServicesProvider {
    public String name;
    public List items;
    public final String version;
    public final List defaults;
    public ClientMode signer;
    public CredentialsSource credentials;
    public ErrorResult2 endpoint;
    public RuntimeServices bodyHandler;
    public Boolean secureFlag;
    public Boolean enabledFlag;
    public String token;
    public final ComponentBuilder cacheBuilder;
    public final ArrayList interceptors;
    public final ReferrerReporter headerBuilder;

    /**
     * Only version, defaults and the three helper objects are set here. Every other field starts
     * null, and Session falls back to defaults for credentials, signer, services and both flags.
     */
    public SessionBuilder() {
        this.headerBuilder = new ReferrerReporter();
        this.version = "STS";
        this.defaults = CollectionsKt.emptyList();
        this.cacheBuilder = new ComponentBuilder();
        this.interceptors = new ArrayList();
    }

    @Override
    public final void setRegion(String str) {
        this.token = str;
    }

    @Override
    public final String getRegion() {
        return this.token;
    }

    @Override
    public final void setDualStack(Boolean bool) {
        this.secureFlag = bool;
    }

    @Override
    public final Boolean getDualStack() {
        return this.secureFlag;
    }

    @Override
    public final void setAccelerate(Boolean bool) {
        this.enabledFlag = bool;
    }

    @Override
    public final Boolean getAccelerate() {
        return this.enabledFlag;
    }

    @Override
    public final ClientMode getSigner() {
        return this.signer;
    }

    @Override
    public final void setSigner(ClientMode mode) {
        this.signer = mode;
    }

    /**
     * Engine settings go to cacheBuilder, whose build result Session casts to SdkAdapter as
     * currentLoginType.
     */
    @Override
    public final void configureEngine(EngineSettings settings) {
        this.cacheBuilder.apply(settings);
    }

    /**
     * Each call creates a new Session from the current field values, and the builder stays usable
     * afterward.
     */
    @Override
    public final Object build() {
        return new Session(this);
    }

    @Override
    public final String getProfile() {
        return this.name;
    }

    @Override
    public final void setProfile(String str) {
        this.name = str;
    }

    @Override
    public final List getItems() {
        return this.items;
    }

    @Override
    public final void setItems(List list) {
        this.items = list;
    }

    /**
     * Returns bodyHandler, which this class gives no setter, so it stays null unless assigned
     * directly.
     */
    @Override
    public final RuntimeServices getServices() {
        return this.bodyHandler;
    }
}
