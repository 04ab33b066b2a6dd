/*
 * Looks up an IdentityProvider by name; what happens for an unknown name is up to each
 * implementation.
 */
package app.aws.identity;

import aws.smithy.kotlin.runtime.identity.IdentityProvider;

public interface IdentityProviderLookup {
    IdentityProvider findProvider(String name);
}
