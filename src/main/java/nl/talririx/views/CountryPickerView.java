/*
 * A floating button that opens into a list of countries and stores the chosen one as the route
 * mode. refreshList builds the list in one of three ways: from fixedCountries, from the current
 * mode plus up to three fully supported neighbours and a show-all entry, or from every fully
 * supported country. Choosing an item updates selectedCountry and RouteIds, notifies
 * selectionListener, collapses the picker and rebuilds the list. The state field tracks the
 * animation phase, and onFabClicked ignores taps while an animation runs. fixedCountries and
 * showAllCountries are read only in refreshList, so changing them has no effect until refreshList
 * is called.
 */
package nl.talririx.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;
import com.vtrafic.app.R;

import app.list.adapter.ItemListAdapter;
import app.config.AppConfig;
import app.utils.LoggerProvider;
import app.model.enums.UserCountries;
import app.state.RouteIds;
import app.country2.CountryLookup;
import app.alert.DimensionUtils;
import app.ui.click.ItemClickListener;
import app.ui.list.ListItem;
import app.drivemode.view.PickerAnimationListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.fmcore.models.data.country.SupportedCountry;
import nl.talririx.models.listitems.country.CountryListItem;
import nl.talririx.models.listitems.country.ShowAllCountriesListItem;

public class CountryPickerView extends RelativeLayout implements ItemClickListener<ListItem> {

	/**
	 * COLLAPSING and EXPANDING are set before an animation starts; COLLAPSED and EXPANDED are set
	 * only by the completion runnables.
	 */
	public enum PickerState {
		COLLAPSING, COLLAPSED, EXPANDING, EXPANDED
	}

	public interface SelectionListener {
		void onCountrySelected(Integer userCountry);
	}

	public SelectionListener selectionListener;

	public PickerState state = PickerState.COLLAPSED;

	/**
	 * Set in init from RouteIds.mode and compared with equals against each item's country to mark
	 * the selected row.
	 */
	public Integer selectedCountry = null;

	public CountryLookup countryManager;

	public ItemListAdapter adapter = new ItemListAdapter();

	/**
	 * When non-null this replaces the computed list, and refreshList omits the show-all entry.
	 */
	public Integer[] fixedCountries;

	/**
	 * Alpha that fadeContainer fades to when the picker is expanded.
	 */
	public float dimAlpha = 0.3f;

	public CountryPickerView(Context context) {
		super(context);
		init();
	}

	public CountryPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RelativeLayout contentLayout;

	public ImageView fabIcon;

	public View fabButton;

	public TextView fabLabel;

	public RelativeLayout fadeContainer;

	public CornerRecyclerView countryList;

	public boolean showAllCountries = false;

	public boolean expanded = false;

	public final void init() {
		// With no stored mode, currentId is used, except that the value 37 is replaced by the
		// default country; the result is written back so later reads share it.
		if(RouteIds.mode == null) {
			RouteIds.mode = RouteIds.currentId == 37 ? AppConfig.getDefaultCountry() : RouteIds.currentId;
		}
		this.selectedCountry = RouteIds.mode;

		inflate(getContext(), R.layout.view_country_picker_fab, this);

		fadeContainer = findViewById(R.id.alphaView);
		fabButton = findViewById(R.id.btnFap);
		fabIcon = findViewById(R.id.imgFab);
		fabLabel = findViewById(R.id.lblFab);

		contentLayout = findViewById(R.id.layout);

		countryList = findViewById(R.id.countryList);

		countryManager = CountryLookup.Companion.getInstance(getContext());
		// countryManager must be assigned before this call, because building the neighbour list
		// iterates its supportedCountryConfiguration.
		refreshList();
		adapter.setNightMode(false);
		adapter.clickListener = this;
		countryList.setAdapter(adapter);
		countryList.setLayoutManager(new LinearLayoutManager(getContext()));

		// Runs once after the first layout and removes itself first, so the requestLayout below
		// does not fire it again; it then forces this view to fill its parent.
		getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				getViewTreeObserver().removeGlobalOnLayoutListener(this);

				getLayoutParams().width = LayoutParams.MATCH_PARENT;
				getLayoutParams().height = LayoutParams.MATCH_PARENT;

				requestLayout();
			}
		});

		fabButton.setOnClickListener(v -> onFabClicked());

		// The picker starts collapsed, with the FAB label showing the selected country's code in
		// upper case.
		collapse();
	}


	public final void onFabClicked() {
		// Taps during either animation are dropped; otherwise the expanded flag picks the
		// direction.
		switch (state) {
			case COLLAPSING:
				return;
			case EXPANDING:
				return;
		}
		if (expanded) {
			collapse();
		} else {
			expand(false);
		}
	}

	public final void refreshList() {

		List<CountryListItem> items = new ArrayList<>();

		if (fixedCountries != null) {
			for (Integer fixedCountry : fixedCountries) {
				items.add(createCountryItem(fixedCountry));
			}
		} else {
			// The short list is built around currentId, not selectedCountry; selection only
			// decides which row is marked.
			Integer mode = RouteIds.currentId;
			if (!showAllCountries) {
				if(mode.equals(37)) {
					mode = AppConfig.getDefaultCountry();
				}
				final int finalMode = mode;
				SupportedCountry modeCountry = null;
				// Linear scan by country code; if nothing matches, the neighbour set stays empty
				// and the list holds only the mode item and the show-all entry.
				for (SupportedCountry supportedCountry : countryManager.supportedCountryConfiguration) {
					if (Objects.equals(supportedCountry.getCountryCode(), UserCountries.getCountryCode(finalMode))) {
						modeCountry = supportedCountry;
						break;
					}
				}
				final Set<Integer> modeCountryNeighbours;
				if(modeCountry != null) {
					modeCountryNeighbours = new HashSet<>();
					for (String neighbourCode : modeCountry.getNeighboringCountries()) {
						// Neighbour codes that map to 37 are dropped, and the HashSet removes
						// duplicates. The list copied from it follows hash iteration order, not
						// configuration order.
						int neighbour = UserCountries.fromCountryCode(neighbourCode);
						if (neighbour != 37) {
							modeCountryNeighbours.add(neighbour);
						}
					}
				} else {
					modeCountryNeighbours = new HashSet<>();
				}
				List<Integer> neighbourList = (new ArrayList<>(modeCountryNeighbours));

				for (Iterator<Integer> iter = neighbourList.iterator(); iter.hasNext(); ) {
					Integer item = iter.next();
					if (!UserCountries.isFullySupported(item)) {
						iter.remove();
					}
				}

				// Keeps at most three neighbours, e.g. five supported neighbours become the first
				// three in iteration order.
				if (neighbourList.size() > 3) {
					neighbourList = neighbourList.subList(0, 3);
				}

				boolean countryIsSelected = mode.equals(selectedCountry);
				items.add(new CountryListItem(mode, countryIsSelected));

				for (Integer neighbour : neighbourList) {
					items.add(createCountryItem(neighbour));
				}
			} else {
				for (Integer supportedCountry : UserCountries.fullySupportedValues()) {
					items.add(createCountryItem(supportedCountry));
				}

				// In the full list the mode item is prepended only when it is not 37 and not
				// already present; contains relies on CountryListItem equality.
				if (!mode.equals(37)) {
					boolean countryIsSelected = mode.equals(selectedCountry);
					CountryListItem modeItem = new CountryListItem(mode, countryIsSelected);
					if (!items.contains(modeItem)) {
						items.add(0, modeItem);
					}
				}
			}
		}


		// Selected country first, then by display name
		Collections.sort(items, (item1, item2) -> {
			// Returns 1 when only item2 is selected, so a selected item sorts ahead; ties fall
			// through to String.compareTo on the display names.
			boolean item2Selected = item2.isSelected();
			int compareValue;
			if (item2Selected == item1.isSelected()) {
				compareValue = 0;
			} else if (item2Selected) {
				compareValue = 1;
			} else {
				compareValue = -1;
			}
			if (compareValue != 0) return compareValue;
			return UserCountries.getCountryDisplayName(item1.getUserCountry())
					.compareTo(UserCountries.getCountryDisplayName(item2.getUserCountry()));
		});


		ArrayList<ListItem> finalItems = new ArrayList<>(items);
		// Added after sorting so the show-all entry always stays last.
		if (!showAllCountries && fixedCountries == null) {
			finalItems.add(new ShowAllCountriesListItem());
		}
		adapter.updateItems(finalItems);
	}

	@Override
	public void onListItemClicked(ListItem item) {
		// Sets the flag before refreshList so the full list is built, then uses the smooth path to
		// grow from the current size.
		if (item instanceof ShowAllCountriesListItem) {
			showAllCountries = true;
			refreshList();
			expand(true);
		} else if (item instanceof CountryListItem) {
			CountryListItem countryItem = (CountryListItem) item;
			// Stores the mode globally and calls selectionListener, which must be non-null here.
			// collapse then reads selectedCountry for the FAB label, and refreshList rebuilds the
			// marks.
			selectedCountry = countryItem.getUserCountry();
			RouteIds.setMode(selectedCountry);
			selectionListener.onCountrySelected(selectedCountry);
			collapse();
			refreshList();
			// Logs an analytics event carrying the chosen country code.
			LoggerProvider.AppUtils.logFlurryEventWithParams("Meldingen - Geselecteerd Land",
					new StringParam[]{new StringParam("country", UserCountries.getCountryCode(selectedCountry))});
		}
	}

	public final void collapse() {
		// Drops the backdrop tap handler that expand installed, so taps outside the list no longer
		// toggle the picker.
		setOnClickListener(null);
		setClickable(false);
		// Zeroed before animating; the spring listener overwrites these sizes on every update.
		contentLayout.getLayoutParams().width = 0;
		contentLayout.getLayoutParams().height = 0;

		state = PickerState.COLLAPSING;
		animateSize(false, () -> state = PickerState.COLLAPSED);


		fabIcon.setVisibility(View.GONE);
		fabLabel.setVisibility(View.VISIBLE);
		fabLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.main_fab_textcolor));
		fabButton.setBackground(getContext().getDrawable(R.drawable.round));
		fabLabel.setText(UserCountries.getCountryCode(selectedCountry)
				.toUpperCase());
		animateAlpha(false);
		expanded = false;
	}

	/**
	 * Without a smooth transition the spring grows the content from its measured size; with one, a
	 * 150 ms ValueAnimator animates from the list's current height.
	 */
	public final void expand(boolean smoothTransition) {
		setOnClickListener((v) -> onFabClicked());
		setClickable(true);
		state = PickerState.EXPANDING;

		if (!smoothTransition) {
			animateSize(true, () -> state = PickerState.EXPANDED);
		} else {
			Runnable onComplete = () -> state = PickerState.EXPANDED;
			countryList.drawBackground = false;
			countryList.invalidate();

			int minItems = 2;
			int maxItems = 5;
			// The row count is clamped to the range 2 to 5, e.g. 1 item gives 2 rows and 8 items
			// give 5.
			int rows = Math.max(Math.min(adapter.items.size(), maxItems), minItems);

			float finalHeight = getResources().getDimension(R.dimen.country_picker_item_height) * rows + DimensionUtils.dpToPx(16);
			// Item width capped at half this view's measured width, plus 16 dp of padding.
			float finalWidth = Math.min(getResources().getDimension(R.dimen.country_picker_item_width), getMeasuredWidth() / 2) + DimensionUtils.dpToPx(16);
			boolean expand = true;
			float startWidth = contentLayout.getMeasuredWidth();

			ValueAnimator animator = ValueAnimator.ofFloat(countryList.getMeasuredHeight(), finalHeight);
			animator.addUpdateListener(updatedAnimation -> {
				float factor = expand ? updatedAnimation.getAnimatedFraction() : 1 - updatedAnimation.getAnimatedFraction();

				float animWidth = expand ? finalWidth * factor : startWidth * factor;
				// Since expand is true, the width follows finalWidth times the fraction but never
				// drops below the starting width.
				animWidth = expand ? Math.max(startWidth, animWidth) : Math.min(startWidth, animWidth);

				contentLayout.getLayoutParams().width = (int) animWidth;
				contentLayout.getLayoutParams().height = ((Float) updatedAnimation.getAnimatedValue()).intValue();
				contentLayout.requestLayout();
			});

			animator.addListener(new PickerAnimationListener(this, onComplete));

			animator.setDuration(150);
			animator.start();
		}

		fabIcon.setVisibility(View.VISIBLE);
		fabLabel.setVisibility(View.GONE);
		fabIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_close_small));
		fabButton.setBackground(getContext().getDrawable(R.drawable.round_blue));
		animateAlpha(true);
		expanded = true;
	}


	/**
	 * Cancels any running fade, then fades in to dimAlpha (made visible at alpha 0 on start) or
	 * fades out and hides the container at the end.
	 */
	public final void animateAlpha(boolean visible) {
		fadeContainer.animate()
				.cancel();

		fadeContainer.animate()
				.alpha(visible ? dimAlpha : 0)
				.setListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {
						if (visible) {
							fadeContainer.setVisibility(View.VISIBLE);
							fadeContainer.setAlpha(0);
						} else {
							fadeContainer.setAlpha(dimAlpha);
						}
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						if (!visible) {
							fadeContainer.setVisibility(View.GONE);
						}
					}

					@Override
					public void onAnimationCancel(Animator animation) {
					}

					@Override
					public void onAnimationRepeat(Animator animation) {
					}
				})
				.setDuration(200)
				.start();
	}


	/**
	 * The spring uses tension 800 and friction 35. Sizes are scaled by its value for expanding and
	 * by one minus its value for collapsing.
	 */
	public final void animateSize(boolean expand, Runnable onComplete) {
		int minItems = 2;
		int maxItems = 5;
		int rows = Math.max(Math.min(adapter.items.size(), maxItems), minItems);


		float finalHeight = expand ? getResources().getDimension(R.dimen.country_picker_item_height) * rows + DimensionUtils.dpToPx(16)
				: 0;
		float finalWidth = expand ? Math.min(getResources().getDimension(R.dimen.country_picker_item_width), getMeasuredWidth() / 2) + DimensionUtils.dpToPx(16)
				: 0;


		float startWidth = contentLayout.getMeasuredWidth();
		float startHeight = contentLayout.getMeasuredHeight();

		// A one-element array lets the listener change it. Once the spring overshoots past 1, the
		// collapse factor stays at 0 for the rest of the run.
		final boolean[] reachedZero = {false};

		// The spring always runs from 0 to 1; collapsing scales by the inverse value
		SpringSystem springSystem = SpringSystem.create();
		Spring spring = springSystem.createSpring();
		SpringConfig springConfig = new SpringConfig(800, 35);
		spring.setSpringConfig(springConfig);
		spring.addListener(new SpringListener() {
			@Override
			public void onSpringUpdate(Spring spring) {

				float value = (float) spring.getCurrentValue();

				float floatingValue = 1 - value;
				if (floatingValue < 0) {
					reachedZero[0] = true;
				}
				if (reachedZero[0]) {
					floatingValue = 0;

				}


				// Example: expanding with finalWidth 300, startWidth 0 and value 0.5 gives 150;
				// collapsing from startWidth 300 at value 0.5 gives 150.
				float animWidth = (expand ? Math.max(startWidth, finalWidth * value) : Math.min(startWidth, startWidth * floatingValue));
				float animHeight = (expand ? Math.max(startHeight, finalHeight * value) : Math.max(finalHeight, startHeight * floatingValue));

				contentLayout.getLayoutParams().width = (int) animWidth;
				contentLayout.getLayoutParams().height = (int) animHeight;

				requestLayout();
			}

			@Override
			public void onSpringActivate(Spring spring) {

			}

			@Override
			public void onSpringAtRest(Spring spring) {

			}

			@Override
			public void onSpringEndStateChange(Spring spring) {
				// Shows the items that were hidden before the spring started, then runs onComplete
				// to set the final state.
				adapter.setItemsVisible(true);
				onComplete.run();

			}
		});
		adapter.setItemsVisible(false);
		// Items are hidden before the end value is set, which sets the spring in motion.
		spring.setEndValue(1);

		countryList.animate()
				.cancel();
		countryList.animate()
				.alpha(expand ? 1 : 0)
				.setDuration(expand ? 0 : 0)
				.start();
	}


	public final CountryListItem createCountryItem(Integer country) {
		// Uses equals, so a null selectedCountry leaves every item unselected.
		return new CountryListItem(country, country.equals(selectedCountry));
	}


}
