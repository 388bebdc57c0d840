/*
 * Callbacks that report map events: a selected pin or target, an idle camera, and a loaded map.
 */
package app.map.controller;

import nl.talririx.fmcore.models.data.Target;
import nl.talririx.fmcore.models.data.map.objects.FMMapPin;

public interface MapControllerListener {

    void onPinSelected(FMMapPin pin);

    void onTargetSelected(Target target);

    void onCameraIdle();

    void onMapLoaded();
}
