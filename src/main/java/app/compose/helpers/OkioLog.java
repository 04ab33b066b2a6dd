/*
 * Holds one shared java.util.logging logger named for Okio.
 */
package app.compose.helpers;

import java.util.logging.Logger;

public abstract class OkioLog {
    public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}
