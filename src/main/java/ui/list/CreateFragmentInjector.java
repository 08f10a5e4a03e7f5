package ui.list;

/**
 * Injector of CreateFragment; the fragment component implements it.
 */
public interface CreateFragmentInjector {
}
