package nl.talririx.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.vtrafic.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;

import app.alerts.PreferenceKeys;
import app.list.adapter.ItemListAdapter;
import nl.talririx.fmcore.models.eventbuses.RouteBus;
import nl.talririx.fmcore.service.event.SubscriptionManager;
import app.state.RouteState;
import app.alert.DimensionUtils;
import app.phoneid.prefs.PrefValue;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import app.ui.list.ListItem;
import nl.talririx.managers.AnimationLinearLayoutManager;
import nl.talririx.models.enums.SmileyWidgetEnum;
import nl.talririx.models.listitems.spacer.SpacerListItem;
import nl.talririx.models.listitems.userahead.UsersAheadListItem;
import nl.talririx.models.listitems.vms.VMSListItem;
import nl.talririx.models.listitems.vri.VRIListItem;
import nl.talririx.views.nightmode.NightmodeRecyclerView;

import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Metadata(d1 = "\0X\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0007\n\0\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u00012\u00020\u0002B\u0015\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\u0006\u0010\u000e\u001a\u00020\u000fJ\b\u0010\u0010\u001a\u00020\u000fH\u0002J\b\u0010\u0011\u001a\u00020\u000fH\u0014J\b\u0010\u0012\u001a\u00020\u000fH\u0014J\u0018\u0010\u0013\u001a\u00020\u000f2\u0006\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u0016\u001a\u00020\u0015H\u0014J\u001c\u0010\u0017\u001a\u00020\u000f2\b\u0010\u0018\u001a\u0004\u0018\u00010\u00192\b\u0010\u001a\u001a\u0004\u0018\u00010\u001bH\u0016J\u0014\u0010\u001c\u001a\u00020\u000f2\f\u0010\u001d\u001a\b\u0012\u0004\u0012\u00020\u001f0\u001eJ\b\u0010 \u001a\u00020\u000fH\u0002R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\rX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006!", d2 = {"Lnl/talririx/views/SmileyView;",
        "Landroid/widget/RelativeLayout;", "Landroid/content/SharedPreferences$OnSharedPreferenceChangeListener;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "reportAdapter", "Lnl/talririx/controllers/adapters/base/BaseListItemAdapter;", "subscriptionManager",
        "Lnl/talririx/fmcore/service/event/SubscriptionManager;", "textSize", "", "initSmiley", "", "multiWindowFix", "onAttachedToWindow", "onDetachedFromWindow", "onMeasure", "widthMeasureSpec", "", "heightMeasureSpec", "onSharedPreferenceChanged", "sharedPreferences", "Landroid/content/SharedPreferences;", "key", "", "setListItems", "items", "", "Lnl/talririx/interfaces/baselistitem/BaseListItem;", "updateSmileyText", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class SmileyView extends RelativeLayout implements SharedPreferences.OnSharedPreferenceChangeListener {
    public HashMap _$_findViewCache;
    public final SubscriptionManager subscriptionManager = new SubscriptionManager();
    public final ItemListAdapter reportAdapter;
    public final float textSize;

    public SmileyView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.textSize = context.getResources().getDimension(R.dimen.dashboard_no_reports_textsize);
        this.reportAdapter = new ItemListAdapter();
        View.inflate(context, R.layout.view_smiley, this);
        initSmiley();
        ((NightmodeTextView) _$_findCachedViewById(nl.talririx.R.id.smileyText)).setOnClickListener(new SmileyViewClickListener(0, context));
        ((LinearLayout) _$_findCachedViewById(nl.talririx.R.id.smileyContent)).setOnClickListener(new SmileyViewClickListener(1, context));
        ItemListAdapter itemListAdapter = this.reportAdapter;
        itemListAdapter.animateItems = true;
        itemListAdapter.setItemsClickable(true);
        NightmodeRecyclerView nightmodeRecyclerView = (NightmodeRecyclerView) _$_findCachedViewById(nl.talririx.R.id.recyclerView);
        nightmodeRecyclerView.setAdapter(this.reportAdapter);
        nightmodeRecyclerView.setLayoutManager(new AnimationLinearLayoutManager(context));
        nightmodeRecyclerView.setOverScrollMode(2);
        nightmodeRecyclerView.setItemAnimator(new jp.wasabeef.recyclerview.animators.FadeInAnimator());
    }

    public static final void access$updateSmileyText(SmileyView smileyView) {
        smileyView.updateSmileyText();
    }

    public final void updateSmileyText() {
        PrefValue prefValue = PreferenceKeys.firstTimeOnDashboard;
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        if (prefValue.getBoolean(context)) {
            PrefValue prefValue2 = PreferenceKeys.firstTimeOnDashboard;
            Context context2 = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context2, "context");
            prefValue2.putBoolean(context2, false);
            NightmodeTextView smileyText = (NightmodeTextView) _$_findCachedViewById(nl.talririx.R.id.smileyText);
            Intrinsics.checkExpressionValueIsNotNull(smileyText, "smileyText");
            smileyText.setText(getContext().getString(R.string.smiley_after_onboarding_text));
            return;
        }
        NightmodeTextView smileyText = (NightmodeTextView) _$_findCachedViewById(nl.talririx.R.id.smileyText);
        Intrinsics.checkExpressionValueIsNotNull(smileyText, "smileyText");
        smileyText.setText(getContext().getString(RouteState.routeActive ? R.string.no_reports_on_current_route : R.string.no_reports_on_current_road));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        PreferenceManager.getDefaultSharedPreferences(getContext()).registerOnSharedPreferenceChangeListener(this);
        updateSmileyText();
        this.subscriptionManager.subscriptions.add(RouteBus.getBusUpdated().subscribe(new Action1() {
            @Override
            public void call(Object routeEvent) {
                SmileyView.access$updateSmileyText(SmileyView.this);
            }
        }));
    }

    @Override
    public void onDetachedFromWindow() {
        PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(this);
        this.subscriptionManager.unsubscribeAll();
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getMeasuredHeight() < DimensionUtils.dpToPx(300)) {
            FrameLayout smileyWidget = (FrameLayout) _$_findCachedViewById(nl.talririx.R.id.smileyWidget);
            Intrinsics.checkExpressionValueIsNotNull(smileyWidget, "smileyWidget");
            smileyWidget.setVisibility(View.GONE);
            NightmodeTextView smileyText = (NightmodeTextView) _$_findCachedViewById(nl.talririx.R.id.smileyText);
            Intrinsics.checkExpressionValueIsNotNull(smileyText, "smileyText");
            smileyText.setTextSize(16.0f);
            return;
        }
        FrameLayout smileyWidget = (FrameLayout) _$_findCachedViewById(nl.talririx.R.id.smileyWidget);
        Intrinsics.checkExpressionValueIsNotNull(smileyWidget, "smileyWidget");
        smileyWidget.setVisibility(View.VISIBLE);
        ((NightmodeTextView) _$_findCachedViewById(nl.talririx.R.id.smileyText)).setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        if (StringsKt.equals(str, PreferenceKeys.smileyModifier.key, false) || StringsKt.equals(str, PreferenceKeys.smileyEmoji.key, false)) {
            initSmiley();
        }
    }

    public final void initSmiley() {
        ((FrameLayout) _$_findCachedViewById(nl.talririx.R.id.smileyWidget)).removeAllViews();
        PrefValue prefValue = PreferenceKeys.smileyModifier;
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        SmileyWidgetEnum valueOf = SmileyWidgetEnum.valueOf(prefValue.getStringOrEmpty(context));
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(nl.talririx.R.id.smileyWidget);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "smileyWidget");
        valueOf.addViewToParent(frameLayout);
    }

    public final void setListItems(List<? extends ListItem> list) {
        boolean hasReports;
        if (list == null) {
            Intrinsics.checkNotNullParameter(null, "items");
            throw null;
        }
        this.reportAdapter.setItems(new ArrayList(list));
        if (!list.isEmpty()) {
            Iterator<? extends ListItem> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    hasReports = false;
                    break;
                }
                ListItem next = it.next();
                // Any item other than these helper items counts as a report
                if (!(next instanceof UsersAheadListItem) && !(next instanceof SpacerListItem)
                        && !(next instanceof VRIListItem) && !(next instanceof VMSListItem)) {
                    hasReports = true;
                    break;
                }
            }
        } else {
            hasReports = false;
        }
        if (hasReports) {
            View smileyLayout = _$_findCachedViewById(nl.talririx.R.id.layoutSmiley);
            Intrinsics.checkExpressionValueIsNotNull(smileyLayout, "layoutSmiley");
            smileyLayout.setVisibility(View.GONE);
            NightmodeRecyclerView nightmodeRecyclerView = (NightmodeRecyclerView) _$_findCachedViewById(nl.talririx.R.id.recyclerView);
            Intrinsics.checkExpressionValueIsNotNull(nightmodeRecyclerView, "recyclerView");
            nightmodeRecyclerView.setVisibility(View.VISIBLE);
            return;
        }
        View smileyLayout2 = _$_findCachedViewById(nl.talririx.R.id.layoutSmiley);
        Intrinsics.checkExpressionValueIsNotNull(smileyLayout2, "layoutSmiley");
        smileyLayout2.setVisibility(View.VISIBLE);
        NightmodeRecyclerView nightmodeRecyclerView2 = (NightmodeRecyclerView) _$_findCachedViewById(nl.talririx.R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(nightmodeRecyclerView2, "recyclerView");
        nightmodeRecyclerView2.setVisibility(View.GONE);
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }
}
