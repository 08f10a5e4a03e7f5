package app.qr;

/**
 * Injector of CreateQRActivity; the component built for it implements it.
 */
public interface CreateQRActivityInjector {
}
