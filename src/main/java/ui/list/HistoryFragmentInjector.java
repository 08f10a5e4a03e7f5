package ui.list;

/**
 * Injector of HistoryFragment; the fragment component implements it.
 */
public interface HistoryFragmentInjector {
}
