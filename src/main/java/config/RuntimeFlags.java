package config;

/** Switches set while the app runs (not from the server's settings). */
public class RuntimeFlags {
    /** Hides call prices and the minimize button on the call screen. */
    public static boolean hidePrice;
}
