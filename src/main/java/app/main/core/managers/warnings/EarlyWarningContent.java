package app.main.core.managers.warnings;

import nl.talririx.earlywarning.model.EarlyWarningTypeEnum;

/** What a device warning is about: the kind of early warning (ambulance, fire truck, ...). */
public final class EarlyWarningContent {
    public final EarlyWarningTypeEnum type;

    public EarlyWarningContent(EarlyWarningTypeEnum type) {
        this.type = type;
    }
}
