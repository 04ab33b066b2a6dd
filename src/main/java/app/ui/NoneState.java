/*
 * Singleton state printed as "None"; any NoneState equals any other and all share one fixed hash
 * code, keeping equals and hashCode consistent.
 */
package app.ui;

public final class NoneState extends SelectTokenLambda {
    public static final NoneState NONE = new NoneState();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NoneState) && true;
    }

    public final int hashCode() {
        return 1897956480;
    }

    public final String toString() {
        return "None";
    }
}
