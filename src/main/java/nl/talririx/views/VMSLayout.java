/*
 * Renders the signs of the active VMS portal as an equal-width horizontal row, or hides itself
 * when there is none. While attached, and only if PrivacySettings.isVmsEnabled(), each event from
 * the 250M location bus asks VmsPortalManager for the active portal. When that portal differs from
 * the last one seen, the change is recorded, the row is rebuilt through post, and a non-null
 * portal is confirmed to CitsManager. Detaching cancels the subscription.
 */
package nl.talririx.views;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.vtrafic.app.R;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.alerts.ColorUtils;
import nl.talririx.common.PrivacySettings;
import app.cits2.CitsManager;
import app.cits2.VmsPortalManager;
import nl.talririx.fmcore.models.data.cits.CitsVMSSign;
import nl.talririx.fmcore.models.data.cits.VMSPortal;
import nl.talririx.fmcore.models.enums.VMSSign;
import nl.talririx.fmcore.service.event.SubscriptionManager;
import app.location.LocationBusHub;
import app.singleton.SingletonHolder;

import rx.functions.Action1;

public final class VMSLayout extends LinearLayout {
    /**
     * Last portal seen by the location callback, used to skip rebuilding and re-confirming when
     * the same portal is reported again; null means none.
     */
    public VMSPortal currentVmsPortal;
    public final SubscriptionManager subscriptionManager = new SubscriptionManager();

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // When VMS is disabled no subscription is made, and the view stays GONE as set in the
        // constructor.
        if (PrivacySettings.isVmsEnabled()) {
            this.subscriptionManager.subscriptions.add(LocationBusHub.getBus250M().subscribe(new Action1<Location>() {
                @Override
                public void call(Location location) {
                    SingletonHolder holder = VmsPortalManager.Companion;
                    Context context = VMSLayout.this.getContext();
                    VMSPortal portal = ((VmsPortalManager) holder.getInstance(context)).getActiveVMSPortal();
                    // Intrinsics.areEqual is null-safe, so a change from a portal to null also
                    // triggers a rebuild, which hides the row.
                    if (!Intrinsics.areEqual(portal, VMSLayout.this.currentVmsPortal)) {
                        VMSLayout.this.currentVmsPortal = portal;
                        // View.post queues the rebuild on the UI thread; the subscription itself
                        // is registered with the computation scheduler.
                        VMSLayout.this.post(() -> VMSLayout.this.onVMSPortalUpdate(portal));
                        // Confirmation happens once per change of portal, with null as the second
                        // argument.
                        if (portal != null) {
                            SingletonHolder citsHolder = CitsManager.Companion;
                            Context context1 = VMSLayout.this.getContext();
                            ((CitsManager) citsHolder.getInstance(context1)).confirmVMSPortal(portal, null);
                        }
                    }
                }
            }, rx.schedulers.Schedulers.computation()));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        this.subscriptionManager.unsubscribeAll();
        super.onDetachedFromWindow();
    }

    /**
     * Rebuilds the row from scratch: old children are removed first so signs from a previous
     * portal never remain, and a null portal or one with no signs hides the view. Otherwise
     * weightSum equals the sign count and each child takes weight 1 with zero width, so three
     * signs each get a third of the width. Signs are added in the order the map's entry set
     * yields, and the map keys are not used.
     */
    private void onVMSPortalUpdate(VMSPortal portal) {
        View view;
        removeAllViews();
        if (portal == null || portal.getVmsSigns().isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        setWeightSum((float) portal.getVmsSigns().size());
        for (Map.Entry<Integer, CitsVMSSign> next : portal.getVmsSigns().entrySet()) {
            VMSSign type = next.getValue().getType();
            // A sign type with an icon (any value other than -1) is shown as that image with 16dp
            // padding on every side; otherwise a speed cell is built.
            if (type.getIcon() != -1) {
                ImageView imageView = new ImageView(getContext());
                view = imageView;
                imageView.setImageResource(type.getIcon());
                imageView.setPadding(ColorUtils.dpToPx(imageView.getContext(), 16), ColorUtils.dpToPx(imageView.getContext(), 16), ColorUtils.dpToPx(imageView.getContext(), 16), ColorUtils.dpToPx(imageView.getContext(), 16));
                imageView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            } else {
                Context context = getContext();
                RelativeLayout relativeLayout = new RelativeLayout(context);
                relativeLayout.setGravity(Gravity.CENTER);
                relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                // A positive speed adds a centred square badge behind the text. A speed of 0 or
                // less leaves only an empty text view, so the cell is blank but still takes its
                // share of the width.
                if (next.getValue().getSpeed() > 0) {
                    SquareImageView squareImageView = new SquareImageView(relativeLayout.getContext());
                    squareImageView.setImageResource(R.drawable.bg_max_speed_nightmode);
                    squareImageView.setPadding(ColorUtils.dpToPx(squareImageView.getContext(), 4), ColorUtils.dpToPx(squareImageView.getContext(), 4), ColorUtils.dpToPx(squareImageView.getContext(), 4), ColorUtils.dpToPx(squareImageView.getContext(), 4));
                    relativeLayout.setGravity(Gravity.CENTER);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    squareImageView.setLayoutParams(layoutParams);
                    squareImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    relativeLayout.addView(squareImageView);
                }
                TextView textView = new TextView(relativeLayout.getContext());
                String str = "";
                if (next.getValue().getSpeed() > 0) {
                    str = String.valueOf(next.getValue().getSpeed());
                }
                textView.setText(str);
                textView.setTextColor(Color.WHITE);
                // setTextSize gets pixels converted from 14dp, so the size follows screen density
                // but not the user's font scale.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ColorUtils.dpToPx(textView.getContext(), 14));
                textView.setGravity(Gravity.CENTER);
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                textView.setLayoutParams(layoutParams2);
                relativeLayout.addView(textView);
                view = relativeLayout;
            }
            addView(view);
        }
        // Reached only after at least one sign view was added.
        setVisibility(View.VISIBLE);
    }

    public VMSLayout(Context context) {
        // Passes mask 2 so the defaults constructor replaces the attribute set with null.
        this(context, null, 2, null);
    }

    public VMSLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Starts hidden and horizontal; visibility changes only in onVMSPortalUpdate.
        setOrientation(LinearLayout.HORIZONTAL);
        setVisibility(View.GONE);
        setBackgroundColor(ContextCompat.getColor(context, R.color.nightmodeBlack));
    }

    /**
     * Bit 2 of the mask chooses a null attribute set over the one passed in; other bits are
     * ignored.
     */
    public VMSLayout(Context context, AttributeSet attributeSet, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet);
    }
}
