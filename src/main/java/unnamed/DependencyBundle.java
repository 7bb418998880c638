/*
 * Copies three references out of a MediaSession at construction, casting each to its expected
 * type. A wrong type throws ClassCastException, and later changes to the session's fields are not
 * seen here.
 */
package unnamed;

import unnamed.PaySdkParts.ControllerComponent;
import unnamed.PaySdkParts.CoreComponent;
import unnamed.PaySdkParts.MediaSession;

public final class DependencyBundle {

    public final CoreComponent first;
    public final ControllerComponent second;
    public final CachedValues third;

    public DependencyBundle(MediaSession session) {
        Object mediaSessionField = session.coreRef;
        CoreComponent convertedField = (CoreComponent) mediaSessionField;
        this.first = convertedField;

        Object controllerField = session.controllerRef;
        ControllerComponent convertedController = (ControllerComponent) controllerField;
        this.second = convertedController;

        Object stateField = session.stateRef;
        CachedValues convertedState = (CachedValues) stateField;
        this.third = convertedState;
    }

}
