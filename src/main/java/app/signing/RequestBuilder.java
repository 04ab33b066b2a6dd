package app.signing;

import app.aws.identity.IdentityProvider;
import app.aws.identity.IdentityProviderLookup;

/**
 * Each implementer supplies a name, a RequestSigner config and an IdentityProvider factory.
 */
public interface RequestBuilder {
    RequestSigner getConfig();

    String getName();

    IdentityProvider createRequest(IdentityProviderLookup identityProviderLookup);
}
