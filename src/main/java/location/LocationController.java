package location;

import android.location.Location;

import com.onesignal.common.events.IEventNotifier;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LocationController extends IEventNotifier {
    @Override
    boolean getHasSubscribers();

    Location getLastLocation();

    /**
     * Kotlin suspend shape: start resumes with a Boolean, stop with Unit.
     */
    Object start(Continuation<? super Boolean> continuation);

    Object stop(Continuation<? super Unit> continuation);

    @Override
    void subscribe(Object handler);

    @Override
    void unsubscribe(Object handler);
}
