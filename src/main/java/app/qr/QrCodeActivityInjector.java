package app.qr;

/**
 * Injector of QrCodeActivity; the component built for it implements it.
 */
public interface QrCodeActivityInjector {
}
