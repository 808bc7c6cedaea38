/*
 * Holds, in process-wide static fields, whether the cast service is ready, whether a receiver is
 * connected and that receiver's name, which starts as an empty string rather than null.
 */
package app.ast.utils;

/**
 * Casting state shared by the cast tab and the cast screens, in static fields like AppState.
 * initSuccess is set when the cast SDK reports its bind, connected and deviceName when a receiver
 * is connected.
 */
public class CastState {
    public static boolean initSuccess;
    public static boolean connected;
    public static String deviceName = "";
}
