/*
 * Builds attribute sets for the idle, acquired, queued and in-flight states, each with a state
 * attribute. Only the idle and in-flight sets are kept as shared constants.
 */
package app.state.keys;

import app.headers.AttributeKey;
import app.headers.ReadableBody;

import com.zalralio.main.compose.ui.components.UiHelpers;

public abstract class StateKeys {
    public static final ReadableBody IDLE_STATE;
    public static final ReadableBody IN_FLIGHT_STATE;

    static {
        ReadableBody idle = UiHelpers.newAttributes("state", "<this>", "idle", "value");
        // setAttribute stores the state value under a key named state.
        idle.setAttribute(new AttributeKey("state"), "idle");
        IDLE_STATE = idle;

        UiHelpers.newAttributes("state", "<this>", "acquired", "value").setAttribute(new AttributeKey("state"), "acquired");

        UiHelpers.newAttributes("state", "<this>", "queued", "value").setAttribute(new AttributeKey("state"), "queued");

        ReadableBody inFlight = UiHelpers.newAttributes("state", "<this>", "in-flight", "value");
        inFlight.setAttribute(new AttributeKey("state"), "in-flight");
        IN_FLIGHT_STATE = inFlight;
    }
}
