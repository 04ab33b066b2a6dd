package app.sync;

import app.http.request.JsonRequestSerializer;

/**
 * One shared instance per select state, each with its own label and the same second argument, 8.
 */
public abstract class SelectStates {
    public static final JsonRequestSerializer stateRegistered = new JsonRequestSerializer("STATE_REG", 8);
    public static final JsonRequestSerializer stateCompleted = new JsonRequestSerializer("STATE_COMPLETED", 8);
    public static final JsonRequestSerializer stateCancelled = new JsonRequestSerializer("STATE_CANCELLED", 8);
    public static final JsonRequestSerializer noResult = new JsonRequestSerializer("NO_RESULT", 8);
    public static final JsonRequestSerializer paramClause0 = new JsonRequestSerializer("PARAM_CLAUSE_0", 8);
}
