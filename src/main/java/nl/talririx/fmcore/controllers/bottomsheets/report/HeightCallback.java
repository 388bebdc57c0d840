/*
 * Zero-argument callback that, when invoked, reads the owning details sheet's height listener and
 * passes it the measured height of the holder's item view. When that listener is null it does
 * nothing and just returns Unit.
 */
package nl.talririx.fmcore.controllers.bottomsheets.report;

import android.view.View;
import android.view.ViewGroup;

import app.report.holders.ReportHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HeightCallback extends Lambda<Unit> implements Function0<Unit> {
    public final ReportHolder holder;
    public final ReportDetailsBottomSheet sheet;

    public HeightCallback(ReportHolder reportHolder, ReportDetailsBottomSheet sheet, ViewGroup viewGroup) {
        super(0);
        this.holder = reportHolder;
        this.sheet = sheet;

    }


    @Override
    public Unit invoke() {
        // The listener is read at call time, so one set on the sheet after this callback was built
        // is still reached.
        Function1<Integer, Unit> heightListener = sheet.heightListener;
        if (heightListener != null) {
            View view = this.holder.itemView;
            heightListener.invoke(view.getMeasuredHeight());
        }
        return Unit.INSTANCE;
    }
}
