/*
 * A stateless loading marker under ProductQueryContinuation: any two instances are equal, with a
 * constant hash and the text "Loading".
 */
package app.compose;

public final class LoadingState2 extends ProductQueryContinuation {
    public static final LoadingState2 INSTANCE = new LoadingState2();

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof LoadingState2);
    }

    @Override
    public int hashCode() {
        return -1940380715;
    }

    @Override
    public String toString() {
        return "Loading";
    }
}
