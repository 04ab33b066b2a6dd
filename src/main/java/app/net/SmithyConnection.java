/*
 * Closeable coroutine scope whose exchange follows Kotlin's compiled suspend convention: it takes
 * a Continuation as the last parameter and returns Object.
 */
package app.net;

import app.aws.http.HttpRequest;
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngineConfig;
import aws.smithy.kotlin.runtime.operation.ExecutionContext;
import kotlinx.coroutines.CoroutineScope;

import java.io.Closeable;

import kotlin.coroutines.Continuation;

public interface SmithyConnection extends Closeable, CoroutineScope {
    Object exchange(ExecutionContext expectedResponseTypeInfo, HttpRequest call, Continuation continuation);

    HttpClientEngineConfig getConnection();
}
