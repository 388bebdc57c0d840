package nl.talririx.controllers.activities.retrieve;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import app.utils.AppUtils;
import app.state.DriveSession;
import app.state.LocationHistory;
import app.core.interfaces.fragmentflow.FragmentFlow;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.controllers.fragments.retrieve.RetrieveLocationAndDirectionFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.fmcore.models.enums.ReportType;

import kotlin.Metadata;

@Metadata(d1 = "\0F\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\b\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 (2\u00020\u00012\u00020\u0002:\u0001(B\u0005\u00a2\u0006\u0002\u0010\u0003J\u000e\u0010\u0019\u001a\u00020\u001a2\u0006\u0010\u001b\u001a\u00020\u001cJ\u0006\u0010\u001d\u001a\u00020\u0005J\u0012\u0010\u001e\u001a\u00020\u001a2\b\u0010\u001f\u001a\u0004\u0018\u00010 H\u0014J\b\u0010!\u001a\u00020\u001aH\u0014J\u0018\u0010\"\u001a\u00020\u001a2\u0006\u0010#\u001a\u00020$2\u0006\u0010%\u001a\u00020\u000bH\u0016J\u000e\u0010&\u001a\u00020\u001a2\u0006\u0010'\u001a\u00020\u0011R\u001a\u0010\u0004\u001a\u00020\u0005X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\u001a\u0010\n\u001a\u00020\u000bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR\u001a\u0010\u0010\u001a\u00020\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R\u001a\u0010\u0016\u001a\u00020\u000bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0017\u0010\r\"\u0004\b\u0018\u0010\u000f\u00a8\u0006)", d2 = {"Lnl/talririx/controllers/activities/retrieve/RetrieveLocationAndDirectionActivity;", "Lnl/talririx/controllers/activities/base/BaseActivity;", "Lnl/talririx/interfaces/fragmentflow/FragmentFlow;", "()V", "activityStartTimeStamp", "", "getActivityStartTimeStamp", "()J", "setActivityStartTimeStamp", "(J)V", "alsoValidateDirection", "", "getAlsoValidateDirection", "()Z", "setAlsoValidateDirection", "(Z)V", "reportTypeId", "", "getReportTypeId", "()I", "setReportTypeId", "(I)V", "startedWithLocationRetrieval", "getStartedWithLocationRetrieval", "setStartedWithLocationRetrieval", "finishWithValidLocation", "", "validLocation", "Landroid/location/Location;", "getRetrievalDurationInSeconds", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onResume", "openFragment", "fragment", "Landroidx/fragment/app/Fragment;", "addToBackStack", "tagRetrievalEvent", "retrievalEvent", "Companion", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class RetrieveLocationAndDirectionActivity extends BaseActivity implements FragmentFlow {
    public HashMap viewCache;
    public int reportTypeId = ReportType.OTHER.getTypeId();
    public long activityStartTimeStamp = -1L;

    public boolean startedWithLocationRetrieval = true;

    public boolean alsoValidateDirection;

    @Override
    public void openFragment(Fragment fragment, boolean addToBackStack) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(R.id.fragmentHolder, fragment);
        (addToBackStack ? transaction.addToBackStack(null) : transaction).commit();
    }

    public final void tagRetrievalEvent(int retrievalEvent) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(Math.abs(DriveSession.startTime - System.currentTimeMillis()));
        long seconds = this.activityStartTimeStamp == -1 ? 0 : TimeUnit.MILLISECONDS.toSeconds(Math.abs(System.currentTimeMillis() - this.activityStartTimeStamp));
        // 2 = success, 1 = retry, 3 = cancel, any other value = failed
        String eventName = retrievalEvent == 2 ? this.startedWithLocationRetrieval ? "report - retrieve location - success" : "report - retrieve direction - success" : retrievalEvent == 1 ? this.startedWithLocationRetrieval ? "report - retrieve location - retry" : "report - retrieve direction - retry" : retrievalEvent == 3 ? this.startedWithLocationRetrieval ? "report - retrieve location - cancel" : "report - retrieve direction - cancel" : this.startedWithLocationRetrieval ? "report - retrieve location - failed" : "report - retrieve direction - failed";
        AppUtils.INSTANCE.tagEventWithParams(eventName, new StringParam("typeId", String.valueOf(this.reportTypeId)), new StringParam("sessionTimeMinutes", String.valueOf(minutes)), new StringParam("screenTimeSeconds", String.valueOf(seconds)));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_validate_location);
        Intent intent = getIntent();
        if (intent != null ? intent.hasExtra("alsoValidateDirection") : false) {
            this.alsoValidateDirection = getIntent().getBooleanExtra("alsoValidateDirection", false);
        }
        Intent intent2 = getIntent();
        if (intent2 != null ? intent2.hasExtra("reportTypeId") : false) {
            this.reportTypeId = getIntent().getIntExtra("reportTypeId", ReportType.OTHER.getTypeId());
        }
        Location location = LocationHistory.lastLocation;
        if (location == null) {
            this.startedWithLocationRetrieval = true;
        } else if (this.alsoValidateDirection && !location.hasBearing()) {
            this.startedWithLocationRetrieval = false;
        }
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentHolder, new RetrieveLocationAndDirectionFragment()).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.activityStartTimeStamp = System.currentTimeMillis();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i2);
        this.viewCache.put(Integer.valueOf(i2), findViewById);
        return findViewById;
    }
}
