package app;

/**
 * Injector of the application; the singleton component implements it.
 */
public interface AppComponent {
}
