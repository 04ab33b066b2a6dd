/*
 * Marks a type that exposes an Attributes collection through a single getter.
 */
package app.aws.identity;

import aws.smithy.kotlin.runtime.collections.Attributes;

public interface HasAttributes {
    Attributes getAttributes();
}
