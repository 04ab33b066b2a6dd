/*
 * Declares get and set pairs for accelerate, dual-stack, profile and region overrides; the boxed
 * Boolean values may be null.
 */
package app.aws.config;

public interface ConfigOverrides {
    Boolean getAccelerate();

    Boolean getDualStack();

    String getProfile();

    String getRegion();

    void setAccelerate(Boolean value);

    void setDualStack(Boolean value);

    void setProfile(String value);

    void setRegion(String value);
}
