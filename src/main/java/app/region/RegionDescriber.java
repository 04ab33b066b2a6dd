/*
 * Contract for any type exposing a string code and a message.
 */
package app.region;

public interface RegionDescriber {
    String getCode();

    String getMessage();
}
