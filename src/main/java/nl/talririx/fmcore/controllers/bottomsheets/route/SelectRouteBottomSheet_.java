package nl.talririx.fmcore.controllers.bottomsheets.route;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nl.talririx.fmcore.models.data.destinations.Destination;
import nl.talririx.models.enums.RouteSelectBottomSheetType;

import x1.a.a.c.c;

/**
 * Adds argument reading for type and destination, and keeps the root view for id lookups.
 */
public final class SelectRouteBottomSheet_
    extends SelectRouteBottomSheet
    implements x1.a.a.c.a
{


    public View view_;
    public final c binderRegistry = new c();

    public static SelectRouteBottomSheet_ .Builder builder() {
        return new SelectRouteBottomSheet_ .Builder();
    }

    @Override
    public <T extends View> T a(int id) {
        // Returns null before onCreateView and after onDestroyView.
        if (view_ == null) {
            return null;
        }
        return view_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        c previousViewBinderRegistry = c.b;
        c.b = binderRegistry;
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Keys must match those the Builder writes. A missing key leaves the field default,
            // ROUTE for type. Both fields are set before super.onCreate runs.
            if (args_.containsKey("mType")) {
                type = ((RouteSelectBottomSheetType) args_.getSerializable("mType"));
            }
            if (args_.containsKey("mDestination")) {
                destination = ((Destination) args_.getParcelable("mDestination"));
            }
        }
        super.onCreate(savedInstanceState);
        c.b = previousViewBinderRegistry;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view_ = super.onCreateView(inflater, container, savedInstanceState);
        return view_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the instance holds no view after its view is destroyed.
        view_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binderRegistry.a(this);
    }

    public static class Builder
        extends x1.a.a.b.c<SelectRouteBottomSheet_ .Builder, SelectRouteBottomSheet>
    {


        /**
         * "mType" and "mDestination" must stay in step with the keys onCreate reads.
         */
        public SelectRouteBottomSheet_ .Builder setType(RouteSelectBottomSheetType type) {
            a.putSerializable("mType", type);
            return this;
        }

        public SelectRouteBottomSheet_ .Builder setDestination(Destination destination) {
            a.putParcelable("mDestination", destination);
            return this;
        }

    }

}
