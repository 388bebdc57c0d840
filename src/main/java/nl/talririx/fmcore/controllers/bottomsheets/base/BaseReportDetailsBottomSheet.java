package nl.talririx.fmcore.controllers.bottomsheets.base;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nl.talririx.fmcore.data.model.reports.BaseReport;

/**
 * Base of the sheet that shows one report's details over the map. The map sets the report before it
 * shows the sheet, and a height listener that gets the height of the sheet's content once it is laid
 * out, so that the map can keep the report in view above the sheet.
 */
public abstract class BaseReportDetailsBottomSheet extends BaseBottomSheet {

    public BaseReport report;

    public Function1<Integer, Unit> heightListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateHook();
    }

    /** Runs at the end of onCreate; does nothing unless a sheet overrides it. */
    public void onCreateHook() {
    }
}
