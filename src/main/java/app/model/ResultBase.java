/*
 * Abstract CommonUtils subtype declaring no members of its own.
 */
package app.model;

import app.parse.CommonUtils;

public abstract class ResultBase extends CommonUtils {
}
