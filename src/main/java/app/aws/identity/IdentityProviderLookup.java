package app.aws.identity;

public interface IdentityProviderLookup {
    ItemKeyProvider findProvider(String name);
}
