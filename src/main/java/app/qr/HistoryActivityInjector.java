package app.qr;

/**
 * Injector of HistoryActivity; the component built for it implements it.
 */
public interface HistoryActivityInjector {
}
