package nl.talririx.controllers.fragments.route;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vtrafic.app.R;

import app.cache.destination.DestinationRepository;
import app.model.enums.DestinationGroup;
import app.route.parking.KeyboardHidingScrollListener;

import nl.talririx.controllers.activities.route.RouteActivity;

/**
 * The search screen as it is built: reads its arguments ("mDestinationGroup", "mSearchQuery",
 * "openedFromActivity"), inflates fragment_route_search, binds the views by id and wires the
 * list, the search field and the store before the first suggestions are shown.
 */
public final class RouteSearchFragment_ extends RouteSearchFragment {
    public View contentView_;

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("mDestinationGroup")) {
                routeType = (DestinationGroup) args.getSerializable("mDestinationGroup");
            }
            if (args.containsKey("mSearchQuery")) {
                searchText = args.getString("mSearchQuery");
            }
            if (args.containsKey("openedFromActivity")) {
                openedFromActivity = args.getBoolean("openedFromActivity");
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = inflater.inflate(R.layout.fragment_route_search, container, false);
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchLayout = view.findViewById(R.id.searchLayout);
        resultsList = view.findViewById(R.id.resultsList);
        loadingView = view.findViewById(R.id.loadingView);
        progressBar = view.findViewById(R.id.progressBar);
        emptyText = view.findViewById(R.id.emptyText);
        shadowBar = view.findViewById(R.id.shadowBar);
        defaultContainer = view.findViewById(R.id.defaultContainer);
        titleText = view.findViewById(R.id.titleText);
        addText = view.findViewById(R.id.addText);
        routeIcon = view.findViewById(R.id.routeIcon);

        activity = (RouteActivity) getActivity();
        database = new DestinationRepository(getContext());
        resultsAdapter.clickListener = this;
        resultsList.setLayoutManager(new LinearLayoutManager(getContext()));
        resultsList.setAdapter(resultsAdapter);
        resultsList.addOnScrollListener(new KeyboardHidingScrollListener(this));
        searchLayout.searchEditText.setOnTouchListener(this::onSearchTouch);
        searchLayout.listener = this;
        // The microphone fills the search field with what is said (createSpeechRecognizer).
        searchLayout.updateButtons(nl.talririx.views.SearchLayout.TrailingButton.MIC);
        searchLayout.micButton.setOnClickListener(mic -> createSpeechRecognizer().requestSpeech());
        if (searchText != null) {
            searchLayout.searchEditText.setText(searchText);
        } else {
            onStringSelected("");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    /** The arguments of a new search screen; {@link #args} is public so that callers can add their own. */
    public static class InjectionBuilder {
        public final Bundle args = new Bundle();

        public InjectionBuilder destinationGroup(DestinationGroup destinationGroup) {
            args.putSerializable("mDestinationGroup", destinationGroup);
            return this;
        }

        public InjectionBuilder addLocation(boolean addLocation) {
            args.putBoolean("addLocation", addLocation);
            return this;
        }

        public InjectionBuilder openedFromActivity(boolean openedFromActivity) {
            args.putBoolean("openedFromActivity", openedFromActivity);
            return this;
        }

        public RouteSearchFragment build() {
            RouteSearchFragment_ fragment = new RouteSearchFragment_();
            fragment.setArguments(args);
            return fragment;
        }
    }

    public static final class FragmentBuilder_ extends InjectionBuilder {
    }
}
