package app.layout;

/**
 * Mutable holder for one boolean flag, false until assigned.
 */
public final class ToggleState {
    public boolean enabled;
}
