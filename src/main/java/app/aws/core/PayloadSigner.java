/*
 * Extends SubmitCallback with a sign operation that takes type info, an HTTP exchange and raw
 * payload bytes.
 */
package app.aws.core;

import app.bridge.HttpExchange;

import types.TypeInfo;

public interface PayloadSigner extends SubmitCallback {
    Object sign(TypeInfo typeInfo, HttpExchange httpExchange, byte[] bytes);
}
