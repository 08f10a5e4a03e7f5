package app.qr;

/**
 * Injector of the result sheet; the component built for it implements it.
 */
public interface ResultActivityInjector {
}
