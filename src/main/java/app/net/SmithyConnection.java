package app.net;

import app.aws.http.HttpRequest;
import app.coroutines.CoroutineScope;
import app.types.TypeInfo;

import java.io.Closeable;

import kotlin.coroutines.Continuation;

/**
 * Kotlin suspend style: exchange takes a Continuation last and returns Object.
 */
public interface SmithyConnection extends Closeable, CoroutineScope {
    Object exchange(TypeInfo expectedResponseTypeInfo, HttpRequest call, Continuation continuation);

    Callback2 getConnection();
}
