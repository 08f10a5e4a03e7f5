package app.qr;

/**
 * Injector of SplashActivity; the component built for it implements it.
 */
public interface SplashActivityInjector {
}
