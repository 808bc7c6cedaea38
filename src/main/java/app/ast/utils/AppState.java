/*
 * Static flags and a path string, shared by the whole process.
 */
package app.ast.utils;

public class AppState {
    public static boolean isSaved;
    public static boolean isCutting;
    public static String savedPath = "";
}
