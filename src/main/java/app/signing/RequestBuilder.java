/*
 * Describes a signing scheme by its HttpSigner and name, and resolves an IdentityProvider from an
 * IdentityProviderLookup.
 */
package app.signing;

import aws.smithy.kotlin.runtime.http.auth.HttpSigner;
import aws.smithy.kotlin.runtime.identity.IdentityProvider;
import app.aws.identity.IdentityProviderLookup;

public interface RequestBuilder {
    HttpSigner getConfig();

    String getName();

    IdentityProvider createRequest(IdentityProviderLookup identityProviderLookup);
}
