/*
 * Subclass of SelectRouteBottomSheet that restores type and destination from its arguments bundle
 * and provides a Builder that fills that bundle. onCreate installs its own OnViewChangedNotifier
 * around the parent's onCreate, the inflated root is kept in view_ for view lookups until
 * onDestroyView, and registered binders are notified once the view exists.
 */
package nl.talririx.fmcore.controllers.bottomsheets.route;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nl.talririx.fmcore.models.data.destinations.Destination;
import nl.talririx.models.enums.RouteSelectBottomSheetType;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectRouteBottomSheet_
    extends SelectRouteBottomSheet
    implements org.androidannotations.api.view.HasViews
{


    public View view_;
    public final OnViewChangedNotifier binderRegistry = new OnViewChangedNotifier();

    public static SelectRouteBottomSheet_ .Builder builder() {
        return new SelectRouteBottomSheet_ .Builder();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, while no root view is held.
        if (view_ == null) {
            return null;
        }
        return view_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saves the current global notifier while clearing it, installs this fragment's registry
        // for the duration of super.onCreate, and restores the saved one afterwards, so
        // registrations made during creation land in binderRegistry.
        OnViewChangedNotifier previousViewBinderRegistry = OnViewChangedNotifier.replaceNotifier(null);
        OnViewChangedNotifier.replaceNotifier(binderRegistry);
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Arguments are applied before super.onCreate, so the parent sees them set; a missing
            // key leaves the field's default, ROUTE for the type and null for the destination.
            if (args_.containsKey("mType")) {
                type = ((RouteSelectBottomSheetType) args_.getSerializable("mType"));
            }
            if (args_.containsKey("mDestination")) {
                destination = ((Destination) args_.getParcelable("mDestination"));
            }
        }
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewBinderRegistry);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view_ = super.onCreateView(inflater, container, savedInstanceState);
        return view_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        view_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binderRegistry.notifyViewChanged(this);
    }

    public static class Builder
        extends org.androidannotations.api.builder.FragmentBuilder<SelectRouteBottomSheet_ .Builder, SelectRouteBottomSheet>
    {


        /**
         * These keys must match the ones read in onCreate; changing only one side drops the value
         * without any error.
         */
        public SelectRouteBottomSheet_ .Builder setType(RouteSelectBottomSheetType type) {
            args.putSerializable("mType", type);
            return this;
        }

        public SelectRouteBottomSheet_ .Builder setDestination(Destination destination) {
            args.putParcelable("mDestination", destination);
            return this;
        }

        @Override
        public SelectRouteBottomSheet build() {
            // Returns a sheet whose arguments are this builder's bundle, so its onCreate restores
            // the same type and destination.
            SelectRouteBottomSheet_ fragment_ = new SelectRouteBottomSheet_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
