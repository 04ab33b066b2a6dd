/*
 * Declares one resolution step that computes a result from a resolver context and the request
 * input.
 */
package app.aws.core;

public interface ResolverStep {
    Object resolve(ResolverContext resolverContext, RequestInput requestInput);
}
