package nl.talririx.controllers.fragments.parking.payment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vtrafic.app.R;

import app.licenseplate.CardFormatter;
import app.dialogs.information.InformationDialog;
import app.parking.creditcard.CreditCardUpdateHandler;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.services.parking.Parking4411Api;
import nl.talririx.views.LoaderButton;
import nl.talririx.views.nightmode.NightmodeTextInputEditText;


import unnamed.CvvHelpClickListener;

@Metadata(d1 = "\0Y\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005*\u0003\u0004\u0011\u0018\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u001a\u001a\u00020\u001bH\u0002J\b\u0010\u001c\u001a\u00020\u001bH\u0002J\b\u0010\u001d\u001a\u00020\u001bH\u0002J\b\u0010\u001e\u001a\u00020\u001bH\u0002J\b\u0010\u001f\u001a\u00020\u001bH\u0002J\b\u0010 \u001a\u00020\u000bH\u0016J\u000e\u0010!\u001a\u00020\u001b2\u0006\u0010\"\u001a\u00020#J&\u0010$\u001a\u0004\u0018\u00010#2\u0006\u0010%\u001a\u00020&2\b\u0010'\u001a\u0004\u0018\u00010(2\b\u0010)\u001a\u0004\u0018\u00010*H\u0016J\u001a\u0010+\u001a\u00020\u001b2\u0006\u0010\"\u001a\u00020#2\b\u0010)\u001a\u0004\u0018\u00010*H\u0016J\u0010\u0010,\u001a\u00020\u001b2\u0006\u0010-\u001a\u00020\u000bH\u0002J\b\u0010.\u001a\u00020\u001bH\u0002R\u0010\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u0005R\u0011\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u001a\u0010\n\u001a\u00020\u000bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR\u0010\u0010\u0010\u001a\u00020\u0011X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u0012R\u0011\u0010\u0013\u001a\u00020\u0014\u00a2\u0006\b\n\0\u001a\u0004\b\u0015\u0010\u0016R\u0010\u0010\u0017\u001a\u00020\u0018X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u0019\u00a8\u0006/", d2 = {"Lnl/talririx/controllers/fragments/parking/payment/ParkingAddCreditCardFragment;", "Lnl/talririx/controllers/fragments/base/BaseFragment;", "()V", "CCNumberWatcher", "nl/talririx/controllers/fragments/parking/payment/ParkingAddCreditCardFragment$CCNumberWatcher$1", "Lnl/talririx/controllers/fragments/parking/payment/ParkingAddCreditCardFragment$CCNumberWatcher$1;", "autoCheckCCNumberRunnable", "Ljava/lang/Runnable;", "getAutoCheckCCNumberRunnable", "()Ljava/lang/Runnable;", "currentCcNumber", "", "getCurrentCcNumber", "()Ljava/lang/String;", "setCurrentCcNumber", "(Ljava/lang/String;)V", "expWatcher", "nl/talririx/controllers/fragments/parking/payment/ParkingAddCreditCardFragment$expWatcher$1", "Lnl/talririx/controllers/fragments/parking/payment/ParkingAddCreditCardFragment$expWatcher$1;", "handler", "Landroid/os/Handler;", "getHandler", "()Landroid/os/Handler;", "nameWatcher", "nl/talririx/controllers/fragments/parking/payment/ParkingAddCreditCardFragment$nameWatcher$1", "Lnl/talririx/controllers/fragments/parking/payment/ParkingAddCreditCardFragment$nameWatcher$1;", "autoCheckCCNumber", "", "checkAndSaveCC", "fixCcNumberFormatting", "fixExpFormatting", "fixNameFormatting", "getPageTitle", "initUI", "view", "Landroid/view/View;", "onCreateView", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "onViewCreated", "saveCreditcard", "cc", "updateFromBackend", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class ParkingAddCreditCardFragment extends BaseFragment {
    public final Handler handler = new Handler();
    public HashMap viewCache;

    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        View findViewById = rootView.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override // nl.talririx.controllers.fragments.base.BaseFragment
    public void clearCachedViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Validates the entered card number once typing has paused.
    public final Runnable autoCheckCCNumberRunnable = new Runnable() {
        @Override
        public final void run() {
            ParkingAddCreditCardFragment fragment = ParkingAddCreditCardFragment.this;
            if (fragment.currentCcNumber.length() <= 12) {
                NightmodeTextView ccNumberWarning = (NightmodeTextView) fragment.findCachedViewById(R.id.ccNumberWarning);
                ccNumberWarning.setVisibility(View.GONE);
                ((LoaderButton) fragment.findCachedViewById(R.id.addCreditcardButton)).setVisibility(View.INVISIBLE);
            } else if (CardFormatter.isValid$default(CardFormatter.INSTANCE, fragment.currentCcNumber, false, 2)) {
                NightmodeTextView ccNumberWarning = (NightmodeTextView) fragment.findCachedViewById(R.id.ccNumberWarning);
                ccNumberWarning.setVisibility(View.GONE);
                ((LoaderButton) fragment.findCachedViewById(R.id.addCreditcardButton)).setVisibility(View.VISIBLE);
            } else {
                NightmodeTextView ccNumberWarning = (NightmodeTextView) fragment.findCachedViewById(R.id.ccNumberWarning);
                ccNumberWarning.setVisibility(View.VISIBLE);
                ((LoaderButton) fragment.findCachedViewById(R.id.addCreditcardButton)).setVisibility(View.INVISIBLE);
            }
        }
    };
    public String currentCcNumber = "";
    public final TextWatcher ccNumberWatcher = new TextWatcher() {
        @Override // android.text.TextWatcher
        public void afterTextChanged(Editable editable) {
            ParkingAddCreditCardFragment.fixCcNumberFormatting(ParkingAddCreditCardFragment.this);
        }

        @Override // android.text.TextWatcher
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    };
    public final TextWatcher expWatcher = new TextWatcher() {
        @Override // android.text.TextWatcher
        public void afterTextChanged(Editable editable) {
            ParkingAddCreditCardFragment.fixExpFormatting(ParkingAddCreditCardFragment.this);
        }

        @Override // android.text.TextWatcher
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    };
    public final TextWatcher nameWatcher = new TextWatcher() {
        @Override // android.text.TextWatcher
        public void afterTextChanged(Editable editable) {
            ParkingAddCreditCardFragment.fixNameFormatting(ParkingAddCreditCardFragment.this);
        }

        @Override // android.text.TextWatcher
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    };

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_parking_add_creditcard, viewGroup, false);
    }

    @Override // nl.talririx.controllers.fragments.base.BaseFragment
    public String getPageTitle() {
        return getString(R.string.add_creditcard);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.handler.removeCallbacks(this.autoCheckCCNumberRunnable);
        clearCachedViews();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((ImageView) findCachedViewById(R.id.cvvInfoDialog)).setOnClickListener(new CvvHelpClickListener(0, view));
        ((LoaderButton) findCachedViewById(R.id.addCreditcardButton)).setOnClickListener(new CvvHelpClickListener(1, this));
        ((NightmodeTextInputEditText) findCachedViewById(R.id.ccnumberInputView)).addTextChangedListener(this.ccNumberWatcher);
        ((NightmodeTextInputEditText) findCachedViewById(R.id.expDateInputView)).addTextChangedListener(this.expWatcher);
        ((NightmodeTextInputEditText) findCachedViewById(R.id.ccnameInputView)).addTextChangedListener(this.nameWatcher);
    }

    // The watcher is detached while the text is rewritten so it does not trigger itself.
    public static final void fixNameFormatting(ParkingAddCreditCardFragment fragment) {
        NightmodeTextInputEditText nightmodeTextInputEditText = (NightmodeTextInputEditText) fragment.findCachedViewById(R.id.ccnameInputView);
        CardFormatter cardFormatter = CardFormatter.INSTANCE;
        String formatName = cardFormatter.formatName(String.valueOf(nightmodeTextInputEditText.getText()));
        nightmodeTextInputEditText.removeTextChangedListener(fragment.nameWatcher);
        if (!Intrinsics.areEqual((Object) String.valueOf(nightmodeTextInputEditText.getText()), (Object) formatName)) {
            nightmodeTextInputEditText.setText(formatName);
            nightmodeTextInputEditText.setSelection(formatName.length());
        }
        nightmodeTextInputEditText.addTextChangedListener(fragment.nameWatcher);
    }

    public static final void fixCcNumberFormatting(ParkingAddCreditCardFragment fragment) {
        String ccNumberText = String.valueOf(((NightmodeTextInputEditText) fragment.findCachedViewById(R.id.ccnumberInputView)).getText());
        String formatCcNumber = CardFormatter.INSTANCE.formatCcNumber(ccNumberText);
        ((NightmodeTextInputEditText) fragment.findCachedViewById(R.id.ccnumberInputView)).removeTextChangedListener(fragment.ccNumberWatcher);
        NightmodeTextInputEditText nightmodeTextInputEditText = (NightmodeTextInputEditText) fragment.findCachedViewById(R.id.ccnumberInputView);
        if (!Intrinsics.areEqual((Object) String.valueOf(nightmodeTextInputEditText.getText()), (Object) formatCcNumber)) {
            ((NightmodeTextInputEditText) fragment.findCachedViewById(R.id.ccnumberInputView)).setText(formatCcNumber);
            ((NightmodeTextInputEditText) fragment.findCachedViewById(R.id.ccnumberInputView)).setSelection(formatCcNumber.length());
        }
        ((NightmodeTextInputEditText) fragment.findCachedViewById(R.id.ccnumberInputView)).addTextChangedListener(fragment.ccNumberWatcher);
        NightmodeTextView nightmodeTextView = (NightmodeTextView) fragment.findCachedViewById(R.id.ccNumberWarning);
        nightmodeTextView.setVisibility(View.GONE);
        fragment.currentCcNumber = formatCcNumber;
        fragment.handler.removeCallbacks(fragment.autoCheckCCNumberRunnable);
        fragment.handler.postDelayed(fragment.autoCheckCCNumberRunnable, 1000);
    }

    public static final void fixExpFormatting(ParkingAddCreditCardFragment fragment) {
        NightmodeTextInputEditText nightmodeTextInputEditText = (NightmodeTextInputEditText) fragment.findCachedViewById(R.id.expDateInputView);
        CardFormatter cardFormatter = CardFormatter.INSTANCE;
        String formatExpiry = cardFormatter.formatExpiry(String.valueOf(nightmodeTextInputEditText.getText()));
        nightmodeTextInputEditText.removeTextChangedListener(fragment.expWatcher);
        if (!Intrinsics.areEqual((Object) String.valueOf(nightmodeTextInputEditText.getText()), (Object) formatExpiry)) {
            nightmodeTextInputEditText.setText(formatExpiry);
            nightmodeTextInputEditText.setSelection(formatExpiry.length());
        }
        nightmodeTextInputEditText.addTextChangedListener(fragment.expWatcher);
    }

    public static final void checkAndSaveCC(ParkingAddCreditCardFragment fragment) {
        String ccNumber = String.valueOf(((NightmodeTextInputEditText) fragment.findCachedViewById(R.id.ccnumberInputView)).getText());
        String expDate = String.valueOf(((NightmodeTextInputEditText) fragment.findCachedViewById(R.id.expDateInputView)).getText());
        String ccName = String.valueOf(((NightmodeTextInputEditText) fragment.findCachedViewById(R.id.ccnameInputView)).getText());
        String cvv = String.valueOf(((NightmodeTextInputEditText) fragment.findCachedViewById(R.id.cvvInputView)).getText());
        if (!CardFormatter.isValid$default(CardFormatter.INSTANCE, ccNumber, false, 2) || !CardFormatter.INSTANCE.isValidExpiry(expDate) || StringsKt.isBlank(ccName)) {
            Context context = fragment.getContext();
            if (context != null) {
                String title = context.getString(R.string.thinking_emoticon);
                String message = context.getString(R.string.parking_payment_check_creditcard_info);
                new InformationDialog(context, title, message, null, null).show();
            }
        } else {
            String cvvText = cvv.toString();
            StringBuilder builder = new StringBuilder();
            int length = cvvText.length();
            for (int i = 0; i < length; i++) {
                char charAt = cvvText.charAt(i);
                if (Character.isDigit(charAt)) {
                    builder.append(charAt);
                }
            }
            String cvvDigits = builder.toString();
            if (!(cvvDigits.length() == 3 || cvvDigits.length() == 4)) {
                Context context = fragment.getContext();
                if (context != null) {
                    String title = context.getString(R.string.thinking_emoticon);
                    String message = context.getString(R.string.parking_payment_check_creditcard_info);
                    new InformationDialog(context, title, message, null, null).show();
                    return;
                }
                return;
            }
            if (!CardFormatter.isValid$default(CardFormatter.INSTANCE, ccNumber, false, 2)) {
                Context context = fragment.getContext();
                if (context != null) {
                    String title = context.getString(R.string.thinking_emoticon);
                    String message = context.getString(R.string.parking_payment_check_creditcard_info);
                    new InformationDialog(context, title, message, null, null).show();
                    return;
                }
                return;
            }
            ((LoaderButton) fragment.findCachedViewById(R.id.addCreditcardButton)).setLoading(true);
            String savedExpDate = String.valueOf(((NightmodeTextInputEditText) fragment.findCachedViewById(R.id.expDateInputView)).getText());
            String savedCvv = cvvDigits;
            String savedName = String.valueOf(((NightmodeTextInputEditText) fragment.findCachedViewById(R.id.ccnameInputView)).getText());
            Context context = fragment.getContext();
            if (context != null) {
                Parking4411Api parking4411Api = Parking4411Api.INSTANCE;
                parking4411Api.setCreditcard(context, null, ccNumber, savedName, savedExpDate, savedCvv, new CreditCardUpdateHandler(fragment, ccNumber, savedName, savedExpDate, savedCvv));
            }
        }
    }
}
