package app.core2;

/**
 * The twilight state kept beside the location manager; the location lookup does not read it.
 */
public final class TwilightState {
}
