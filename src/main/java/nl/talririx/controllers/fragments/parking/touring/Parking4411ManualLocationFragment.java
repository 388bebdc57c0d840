package nl.talririx.controllers.fragments.parking.touring;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.utils.AppUtils;
import app.ui.parking.dialogs.NotLoggedInDialogListener;
import app.ui.parking.dialogs.Parking4411CustomerCallback;
import app.parking.touring.StartParkingButtonCallback;
import app.ui.alert.ThemedAlertDialogBuilder;
import app.alerts.KeyboardFocus;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.appcompat.app.AlertDialog;

import nl.talririx.R.id;
import nl.talririx.controllers.activities.parking.touring.Parking4411ActivityOld;
import nl.talririx.controllers.activities.parking.touring.CustomersCallback;
import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.services.parking.Parking4411Api;
import nl.talririx.views.LoaderButton;
import nl.talririx.views.nightmode.NightmodeEditText;

import org.jetbrains.annotations.NotNull;

import unnamed.LoginDialogClickListener;

@Metadata(d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0016J&\u0010\u0005\u001a\u0004\u0018\u00010\u00062\u0006\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016J\b\u0010\r\u001a\u00020\u000eH\u0016J\b\u0010\u000f\u001a\u00020\u000eH\u0016J\u001a\u0010\u0010\u001a\u00020\u000e2\u0006\u0010\u0011\u001a\u00020\u00062\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016\u00a8\u0006\u0012", d2 =
        {"Lnl/talririx/controllers/fragments/parking/touring/Parking4411ManualLocationFragment;",
                "Lnl/talririx/controllers/fragments/base/BaseFragment;", "()V", "getPageTitle", "", "onCreateView",
                "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;",
                "savedInstanceState", "Landroid/os/Bundle;", "onPause", "", "onStop", "onViewCreated", "view",
                "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class Parking4411ManualLocationFragment extends BaseFragment
{
    public HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache()
    {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null)
        {
            hashMap.clear();
        }
    }

    public View _$_findCachedViewById(int i)
    {
        if (this._$_findViewCache == null)
        {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null)
        {
            View rootView = getView();
            if (rootView == null)
            {
                return null;
            }
            view = rootView.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public String getPageTitle()
    {
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(com.vtrafic.app.R.layout.fragment_parking_4411_manual_location, container, false);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onPause()
    {
        WeakReference<View> focusedView = KeyboardFocus.focusedView;
        if (focusedView != null)
        {
            View view = focusedView.get();
            if (view != null)
            {
                view.clearFocus();
                Context context = view.getContext();
                Object systemService;
                if (context != null)
                {
                    systemService = context.getSystemService("input_method");
                }
                else
                {
                    systemService = null;
                }
                InputMethodManager manager = (InputMethodManager) (!(systemService instanceof InputMethodManager) ? null
                        : systemService);
                if (manager != null)
                {
                    manager.hideSoftInputFromWindow(view.getWindowToken(), 2);
                }
            }
        }
        KeyboardFocus.focusedView = null;
        super.onPause();
    }

    @Override
    public void onStop()
    {
        WeakReference<View> focusedView = KeyboardFocus.focusedView;
        if (focusedView != null)
        {
            View view = focusedView.get();
            if (view != null)
            {
                view.clearFocus();
                Context context = view.getContext();
                Object systemService;
                if (context != null)
                {
                    systemService = context.getSystemService("input_method");
                }
                else
                {
                    systemService = null;
                }
                InputMethodManager manager = (InputMethodManager) (!(systemService instanceof InputMethodManager) ? null
                        : systemService);
                if (manager != null)
                {
                    manager.hideSoftInputFromWindow(view.getWindowToken(), 2);
                }
            }
        }
        KeyboardFocus.focusedView = null;
        super.onStop();
    }

    @Override
    public void onViewCreated(@NotNull final View view, Bundle bundle)
    {
        ((LoaderButton) _$_findCachedViewById(id.startParkingButton)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View view2)
            {
                NightmodeEditText nightmodeEditText = (NightmodeEditText) Parking4411ManualLocationFragment.this._$_findCachedViewById(id.editParkingCode);
                String upperCase = String.valueOf(nightmodeEditText.getText()).toUpperCase();
                if (upperCase.length() > 0)
                {
                    ((LoaderButton) Parking4411ManualLocationFragment.this._$_findCachedViewById(id.startParkingButton)).setLoading(true);
                    Parking4411Api instance = Parking4411Api.INSTANCE;
                    Context context = view.getContext();
                    instance.isValidParkingCode(context, upperCase, new ParkingCodeValidationCallback(upperCase));
                    return;
                }
                TextView errorIncorrectCode = (TextView) Parking4411ManualLocationFragment.this._$_findCachedViewById(id.errorIncorrectCode);
                errorIncorrectCode.setVisibility(View.VISIBLE);
            }

            final class ParkingCodeValidationCallback extends Lambda<Unit> implements Function1<Boolean, Unit>
            {
                private final String parkingLocationCode;

                public final void invoke(boolean isValid)
                {
                    if (isValid)
                    {
                        FragmentActivity activity = Parking4411ManualLocationFragment.this.getActivity();
                        if (!(activity instanceof Parking4411ActivityOld))
                        {
                            activity = null;
                        }
                        Parking4411ActivityOld parking4411ActivityOld = (Parking4411ActivityOld) activity;
                        if (parking4411ActivityOld != null)
                        {
                            String code = this.parkingLocationCode;
                            parking4411ActivityOld.selectedParkingLocationCode = code;
                            if (!Parking4411Api.INSTANCE.isUserLoggedIn(parking4411ActivityOld))
                            {
                                AlertDialog.Builder builder = new ThemedAlertDialogBuilder(parking4411ActivityOld);
                                String string = parking4411ActivityOld.getString(com.vtrafic.app.R.string.parking_4411_login_header);
                                builder.setTitle(string);
                                builder.setPositiveButton(com.vtrafic.app.R.string.login, new LoginDialogClickListener(0, parking4411ActivityOld));
                                builder.setNegativeButton(com.vtrafic.app.R.string.register, new LoginDialogClickListener(1, parking4411ActivityOld));
                                NotLoggedInDialogListener closeListener = NotLoggedInDialogListener.instance;
                                builder.setNeutralButton(com.vtrafic.app.R.string.action_close, closeListener);
                                AlertDialog dialog = builder.show();
                                // -3 is the neutral (close) button
                                dialog.getButton(-3).setTextColor(parking4411ActivityOld.getResources()
                                        .getColor(com.vtrafic.app.R.color.primaryTextColorGrayed));
                            }
                            else
                            {
                                parking4411ActivityOld.showLoading(true);
                                Parking4411CustomerCallback customerCallback = new Parking4411CustomerCallback(parking4411ActivityOld);
                                Parking4411Api.INSTANCE.getCustomersForAccount(parking4411ActivityOld,
                                        new CustomersCallback(parking4411ActivityOld, customerCallback));
                            }
                        }
                        if (Parking4411ManualLocationFragment.this.getView() != null)
                        {
                            TextView errorIncorrectCode = (TextView) Parking4411ManualLocationFragment.this._$_findCachedViewById(id.errorIncorrectCode);
                            errorIncorrectCode.setVisibility(View.GONE);
                            app.utils.AppUtils.postDelayed((LoaderButton) Parking4411ManualLocationFragment.this._$_findCachedViewById(id.startParkingButton), 500L, new StartParkingButtonCallback((LoaderButton) Parking4411ManualLocationFragment.this._$_findCachedViewById(id.startParkingButton)));
                        }
                        AppUtils.logFlurryEventWithParams("parking4411 - picked parking spot", new StringParam[] {new StringParam("source", "manual")});
                        return;
                    }
                    if (Parking4411ManualLocationFragment.this.getView() == null)
                    {
                        return;
                    }
                    TextView errorIncorrectCode = (TextView) Parking4411ManualLocationFragment.this._$_findCachedViewById(id.errorIncorrectCode);
                    errorIncorrectCode.setVisibility(View.VISIBLE);
                    ((LoaderButton) Parking4411ManualLocationFragment.this._$_findCachedViewById(id.startParkingButton)).setLoading(false);
                }

                ParkingCodeValidationCallback(String parkingLocationCode)
                {
                    super(1);
                    this.parkingLocationCode = parkingLocationCode;
                }

                @Override
                public Unit invoke(Boolean isValid)
                {
                    this.invoke(isValid.booleanValue());
                    return Unit.INSTANCE;
                }
            }
        });
        final class FocusParkingCodeAction extends Lambda<Unit> implements Function0<Unit>
        {
            @Override
            public Unit invoke()
            {
                NightmodeEditText text = (NightmodeEditText) Parking4411ManualLocationFragment.this._$_findCachedViewById(id.editParkingCode);
                KeyboardFocus.focusAndShowKeyboard(text);
                return Unit.INSTANCE;
            }

            FocusParkingCodeAction()
            {
                super(0);
            }
        }
        app.utils.AppUtils.postDelayed(this, 100L, new FocusParkingCodeAction());
    }
}
