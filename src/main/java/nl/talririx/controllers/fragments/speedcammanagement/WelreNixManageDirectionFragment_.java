package nl.talririx.controllers.fragments.speedcammanagement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import x1.a.a.c.a;
import x1.a.a.c.b;
import x1.a.a.c.c;

/**
 * Adds view wiring on top of the base fragment. contentView holds the root view the superclass
 * returned.
 */
public final class WelreNixManageDirectionFragment_ extends WelreNixManageDirectionFragment implements a,
        b {

    public View contentView;

    public final c injectionNotifier = new c();

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns null when there is no view: before onCreateView or after onDestroyView.
     */
    @Override
    public <T extends View> T a(int id) {
        if (contentView == null) {
            return null;
        }
        return (T) contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // c.b is replaced only while super.onCreate runs. Afterwards the earlier value is put
        // back.
        c previousNotifier = c.b;
        c.b = injectionNotifier;
        c.a((b) this);
        super.onCreate(savedInstanceState);
        c.b = previousNotifier;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView = super.onCreateView(inflater, container, savedInstanceState);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.contentView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectionNotifier.a((a) this);
    }

    /**
     * Hands the wheel the layout and speed cam found in onCreateView. Bearings are only updated
     * when the add-direction prompt is hidden.
     */
    @Override
    public void a(a hasViews) {
        this.rotationWheel.directionsLayout = this.directionsLayout;
        this.rotationWheel.welreNix = this.welreNix;
        if (addDirectionWrapper.getVisibility() == View.GONE) {
            rotationWheel.updateBearings(null);
        }
    }

    public static class Builder extends x1.a.a.b.c<Builder, WelreNixManageDirectionFragment> {

    }
}
