/*
 * Chooses the location controller for a service provider. It reads the device service and tries
 * three cases in a fixed order: a GmsLocationController for Android devices that have the GMS
 * location library, an HmsLocationController when isHuaweiDeviceType holds and the HMS library is
 * present, and a NullLocationController otherwise. INSTANCE is a one-argument Kotlin function, so
 * it can be passed anywhere a factory lambda is expected.
 */
package app.location;

import com.onesignal.common.services.ServiceProvider;
import com.onesignal.core.internal.application.IApplicationService;
import com.onesignal.core.internal.device.IDeviceService;
import com.onesignal.core.internal.device.impl.DeviceService;
import com.onesignal.location.internal.common.LocationUtils;
import com.onesignal.location.internal.controller.ILocationController;
import com.onesignal.location.internal.controller.impl.GmsLocationController;
import com.onesignal.location.internal.controller.impl.HmsLocationController;
import com.onesignal.location.internal.controller.impl.IFusedLocationApiWrapper;
import com.onesignal.location.internal.controller.impl.NullLocationController;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Picks the location controller that matches the device type and the available location library.
 */
public final class LocationControllerFactory extends Lambda implements Function1 {
    /**
     * Shared stateless instance; every call to invoke builds a new controller object.
     */
    public static final LocationControllerFactory INSTANCE = new LocationControllerFactory();

    public LocationControllerFactory() {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
    }

    @Override
    public Object invoke(Object provider) {
        return invoke((ServiceProvider) provider);
    }

    public final ILocationController invoke(ServiceProvider it) {
        // The cast requires the registered IDeviceService to be a DeviceService, and any other
        // implementation throws ClassCastException; the GMS check runs first, so a device passing
        // both tests gets the GMS controller.
        DeviceService screen = (DeviceService) it.getService(IDeviceService.class);
        return screen.isAndroidDeviceType() && LocationUtils.INSTANCE.hasGMSLocationLibrary()
                ? new GmsLocationController(it.getService(IApplicationService.class), it.getService(IFusedLocationApiWrapper.class))
                : screen.isHuaweiDeviceType() && LocationUtils.INSTANCE.hasHMSLocationLibrary()
                ? new HmsLocationController(it.getService(IApplicationService.class)) : new NullLocationController();
    }
}
