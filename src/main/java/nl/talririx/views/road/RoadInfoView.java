/*
 * Renders a road name or hectometer value as a styled text badge. setRoadName and
 * setHectometerText classify the input into a RoadType, substituting placeholder text when it is
 * empty, and both hand off to display. display picks five colour and dimension resources from the
 * type, the grayed-out flag and the country code, then builds a rounded background, text colour
 * and padding. The padding read once in init is the base for every display call, so repeated calls
 * do not accumulate extra padding. Text given through XML attributes is shown when init runs at
 * construction.
 */
package nl.talririx.views.road;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.vtrafic.app.R;

import app.model.enums.UserCountries;
import app.road.types.RoadType;
import app.utils.AppUtils;

public class RoadInfoView extends AppCompatTextView {

    /**
     * The nature of this {@link RoadInfoView}, one of the {@link RoadType}s.
     */
    public RoadType roadType;

    /**
     * The default padding that is applied to this {@link RoadInfoView}.
     */
    public int defaultPaddingLeft = 0,
            defaultPaddingRight = 0,
            defaultPaddingTop = 0,
            defaultPaddingBottom = 0;


    /**
     * The pure roadname with outline shape.
     */
    public boolean outlined = false;

    /**
     * When true, display ignores the classified road type and always uses the grayed-out style.
     */
    public boolean grayedOut = false;

    /**
     * Read only in display to choose between country-specific and generic styling, so a change
     * takes effect on the next display call.
     */
    public Integer countryCode = 0;

    /**
     * The roadname that will be displayed.
     */
    public String roadName;

    /**
     * The text that will be displayed (in case of a Hectometer).
     */
    public String hectometer;

    /**
     * Without attributes no road name or hectometer is set, so outside edit mode init stores
     * padding and max width but shows no text.
     */
    public RoadInfoView(Context context) {
        super(context);
        init();
    }

    /**
     * A null or negative value shows the hectometer placeholder; otherwise the Float becomes text
     * by string concatenation, so 12.3f shows "12.3" and 5f shows "5.0".
     */
    public void setHectometerValue(Float km) {
        if (km == null || km < 0) {
            setHectometerText("");
        } else {
            setHectometerText(km + "");
        }
    }

    public void setRoadName(String roadName) {
        String usableRoadName = roadName;
        // Empty or null input becomes "--", which ends up as PLACEHOLDER_ROAD only if none of the
        // AppUtils checks below accept it.
        if (TextUtils.isEmpty(usableRoadName)) {
            usableRoadName = "--";
        }
        // The checks run in a fixed order and the first match wins, so a name accepted by more
        // than one check gets the earlier type; reordering them changes how such names are styled.
        if (AppUtils.INSTANCE.isTypeA(usableRoadName)) {
            roadType = RoadType.A_ROAD;
        } else if (AppUtils.INSTANCE.isTypeN(usableRoadName)) {
            roadType = RoadType.N_ROAD;
        } else if (AppUtils.INSTANCE.isTypeE(usableRoadName)) {
            roadType = RoadType.E_ROAD;
        } else if (AppUtils.INSTANCE.isTypeR(usableRoadName)) {
            roadType = RoadType.R_ROAD;
        } else if (AppUtils.INSTANCE.isTypeB(usableRoadName)) {
            roadType = RoadType.B_ROAD;
        } else if (AppUtils.INSTANCE.isTypeS(usableRoadName) || AppUtils.INSTANCE.isDigitsPlate(usableRoadName)) {
            roadType = RoadType.S_ROAD;
        } else {
            if (usableRoadName.equals("--")) {
                roadType = RoadType.PLACEHOLDER_ROAD;
            } else {
                roadType = RoadType.UNKNOWN;
            }
        }

        display(usableRoadName, roadType);
    }

    /**
     * Shows the initial road name or hectometer and stores the default padding.
     */
    public final void init() {
        // Stored before any display() runs, so every display() starts from the layout's padding.
        defaultPaddingTop = getPaddingTop();
        defaultPaddingLeft = getPaddingLeft();
        defaultPaddingRight = getPaddingRight();
        defaultPaddingBottom = getPaddingBottom();

        // In the layout editor a single space is shown; TextUtils does not treat it as empty, so
        // it is classified rather than replaced by "--".
        if (isInEditMode()) {
            // Pre-set some value when in Edit Mode
            setRoadName(" ");
        }

        // The max-width of any RoadInfoView is relative to the screen-width
        setMaxWidth((AppUtils.INSTANCE.getScreenWidth(getContext()) / 3) * 2);

        // A road name from the XML attributes takes precedence; the hectometer attribute is shown
        // only when no road name was given.
        if (!TextUtils.isEmpty(roadName)) {
            setRoadName(roadName);
        } else if (!TextUtils.isEmpty(hectometer)) {
            setHectometerText(hectometer);
        }
    }

    public void setHectometerText(String hectometerText) {
        String usableHectoText = hectometerText;
        if (TextUtils.isEmpty(usableHectoText)) {
            roadType = RoadType.PLACEHOLDER_HECTOMETER;
            // Empty or null text shows "--.-" with the placeholder hectometer type.
            usableHectoText = "--.-";
        } else {
            roadType = RoadType.HECTOMETER;
        }

        display(usableHectoText, roadType);
    }

    /**
     * Displays the roadName/hectometer of this {@link RoadInfoView} on-screen
     */
    public final void display(final String text, final RoadType roadType) {
        // Initialise some temp-values that we can use in the display-method
        final int[] resources;
        int textColor;
        float cornerRadius;

        int borderColor;
        float borderWidth;

        // A fresh drawable per call, so no corner, fill or stroke from an earlier call carries
        // over.
        final GradientDrawable background = new GradientDrawable();

        // Order left, top, right, bottom matches the setPadding call at the end; starting from the
        // stored defaults keeps repeated calls from stacking the extra padding.
        final int[] paddings = new int[]{defaultPaddingLeft, defaultPaddingTop, defaultPaddingRight, defaultPaddingBottom};

        final RoadType actualRoadType;
        // The grayed-out flag overrides the type passed in, but the roadType field keeps the
        // classified value.
        if (grayedOut) {
            actualRoadType = RoadType.GRAYED_OUT;
        } else {
            actualRoadType = roadType;
        }

        // E roads and grayed-out badges use the same resources in every country; all other types
        // depend on the country code.
        if (RoadType.E_ROAD.equals(actualRoadType)) {
            // Each resources array holds background colour, text colour, corner radius, border
            // colour and border width in that order, and the reads after the branches index it by
            // these positions.
            resources = new int[]{
                    R.color.road_type_e_background,
                    R.color.road_type_e_text,
                    R.dimen.road_type_e_corner_radius,
                    R.color.road_type_e_border,
                    R.dimen.road_type_e_border_width
            };
        } else if (RoadType.GRAYED_OUT.equals(actualRoadType)) {
            resources = new int[]{
                    R.color.road_type_other_direction_background,
                    R.color.road_type_other_direction_text,
                    R.dimen.road_type_other_direction_corner_radius,
                    R.color.road_type_other_direction_border,
                    R.dimen.road_type_other_direction_border_width
            };
        } else {
            // For Germany and Belgium the style is chosen per type; every other country gets one
            // generic style whatever the type.
            if(UserCountries.isGermany(countryCode) || UserCountries.isBelgium(countryCode)){
                // Country-specific styling, selected by the road type's ordinal
                switch (actualRoadType.ordinal()) {
                    // Case labels are RoadType ordinals, i.e. positions in the enum declaration,
                    // so adding or reordering enum constants changes which style each type gets.
                    case 1:
                        // Germany takes the _nl resource set; the else branch is reached only for
                        // Belgium here and takes the _be set.
                        if(UserCountries.isGermany(countryCode)){
                            resources = new int[]{
                                    R.color.road_type_a_background_nl,
                                    R.color.road_type_a_text_nl,
                                    R.dimen.road_type_a_corner_radius_nl,
                                    R.color.road_type_a_border_nl,
                                    R.dimen.road_type_a_border_width_nl
                            };
                        }else{
                            resources = new int[]{
                                    R.color.road_type_a_background_be,
                                    R.color.road_type_a_text_be,
                                    R.dimen.road_type_a_corner_radius_be,
                                    R.color.road_type_a_border_be,
                                    R.dimen.road_type_a_border_width_be
                            };
                        }

                        break;
                    case 2:
                    case 9:
                        if(UserCountries.isGermany(countryCode)){
                            resources = new int[]{
                                    R.color.road_type_n_background_nl,
                                    R.color.road_type_n_text_nl,
                                    R.dimen.road_type_n_corner_radius_nl,
                                    R.color.road_type_n_border_nl,
                                    R.dimen.road_type_n_border_width_nl
                            };
                        }else{
                            resources = new int[]{
                                    R.color.road_type_n_background_be,
                                    R.color.road_type_n_text_be,
                                    R.dimen.road_type_n_corner_radius_be,
                                    R.color.road_type_n_border_be,
                                    R.dimen.road_type_n_border_width_be
                            };
                        }
                        break;
                    case 0:
                    case 10:
                        resources = new int[]{
                                R.color.road_type_hmp_background,
                                R.color.road_type_hmp_text,
                                R.dimen.road_type_hmp_corner_radius,
                                R.color.road_type_hmp_border,
                                R.dimen.road_type_hmp_border_width
                        };
                        break;
                    case 6:
                        resources = new int[]{
                                R.color.road_type_s_background,
                                R.color.road_type_s_text,
                                R.dimen.road_type_s_corner_radius,
                                R.color.road_type_s_border,
                                R.dimen.road_type_s_border_width
                        };
                        break;
                    case 4:
                        resources = new int[]{
                                R.color.road_type_r_background_be,
                                R.color.road_type_r_text_be,
                                R.dimen.road_type_r_corner_radius_be,
                                R.color.road_type_r_border_be,
                                R.dimen.road_type_r_border_width_be
                        };
                        break;
                    case 3:
                        resources = new int[]{
                                R.color.road_type_b_background_be,
                                R.color.road_type_b_text_be,
                                R.dimen.road_type_b_corner_radius_be,
                                R.color.road_type_b_border_be,
                                R.dimen.road_type_b_border_width_be
                        };
                        break;
                    default:
                        resources = new int[]{
                                R.color.road_type_urban_background,
                                R.color.road_type_urban_text,
                                R.dimen.road_type_urban_corner_radius,
                                R.color.road_type_urban_border,
                                R.dimen.road_type_urban_border_width
                        };
                        break;
                }
            }else{
                // Generic styling for all other countries
                resources = new int[]{
                        R.color.road_type_other_background,
                        R.color.road_type_other_text,
                        R.dimen.road_type_other_corner_radius,
                        R.color.road_type_other_border,
                        R.dimen.road_type_other_border_width
                };
            }
        }

        final int backgroundColor = getResources().getColor(resources[0]);
        // An outlined badge draws its text in the background colour, since no fill colour is set
        // below and only a dashed border is drawn.
        textColor = outlined ? backgroundColor : getResources().getColor(resources[1]);

        cornerRadius = getResources().getDimension(resources[2]);

        borderColor = getResources().getColor(resources[3]);
        borderWidth = getResources().getDimension(resources[4]);

        background.setCornerRadius(cornerRadius);

        if (outlined) {
            if (borderWidth > 0) {
                // Only the stroke width is truncated to int: a border width of 2.5 px gives a 2 px
                // stroke with 5 px dashes and 5 px gaps.
                background.setStroke((int) borderWidth, borderColor, borderWidth * 2, borderWidth * 2);
            } else {
                // Types with a zero border width fall back to a default width and draw the dashed
                // outline in the background colour.
                final float defaultBorderWidth = getResources().getDimension(R.dimen.road_default_border_width);
                background.setStroke((int) defaultBorderWidth, backgroundColor, defaultBorderWidth * 2, defaultBorderWidth * 2);
            }
        } else {
            // Filled badges get a solid stroke only when the type defines a positive border width.
            background.setColor(backgroundColor);
            if (borderWidth > 0) {
                background.setStroke((int) borderWidth, borderColor);
            }
        }


        // Texts longer than five characters get 8 dp more padding on each side; at a density of
        // 2.0 that adds 16 px to the stored left and right defaults, while "--.-" at four
        // characters keeps the defaults.
        if (text.length() > 5) {
            // Long texts get extra horizontal padding
            final float multiplier = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
            paddings[0] += (int) (8f * multiplier); // Left-padding
            paddings[2] += (int) (8f * multiplier); // Right-padding
        }

        setBackground(background);
        setTextColor(textColor);
        setText(text);
        setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);

        // postInvalidate queues a redraw and, unlike invalidate, may be called from a thread other
        // than the UI thread.
        postInvalidate();
    }

    public RoadInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Get attributes
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, nl.talririx.R.styleable.RoadInfoView, 0, 0);

        // Styleable indices 1 and 0 are read as road name and hectometer; recycling in finally
        // frees the array even if a read fails, and init runs afterwards so these values are
        // displayed.
        try {
            roadName = attributes.getString(1);
            hectometer = attributes.getString(0);
        } finally {
            attributes.recycle();
        }

        // Initialise
        init();
    }
}
