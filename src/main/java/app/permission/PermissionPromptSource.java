package app.permission;

import com.onesignal.common.events.IEventNotifier;

import kotlin.coroutines.Continuation;

/**
 * Represents the source responsible for showing the push permission prompt and returning the result
 * of the user's response.
 */
public interface PermissionPromptSource extends IEventNotifier {
    /**
     * Whether this prompt source is capable of requesting/prompting for permission.
     */
    boolean getCanRequestPermission();

    /**
     * Redeclared from IEventNotifier so the prompt source exposes its subscriber members directly.
     * The inherited contract is unchanged.
     */
    @Override
    boolean getHasSubscribers();

    /**
     * The result of doing a permission prompt.
     *
     * @param fallbackToSettings if the current prompt is disabled, whether to fall back to navigating
     * to the app settings on the user's device.
     */
    Object prompt(boolean fallbackToSettings, Continuation<? super Boolean> continuation);

    @Override
    void subscribe(Object handler);

    @Override
    void unsubscribe(Object handler);
}
