package app.launch;

/**
 * The client a LauncherUtils can be made from.
 */
public class LauncherClient {
}
