package app.account2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.navigation.status.StatusListener;
import app.utils.LoggerProvider;

import com.vtrafic.app.R;
import com.wdullaer.materialdatetimepicker.date.DayPickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import nl.talririx.controllers.fragments.account.AccountEditProfileFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>",
        "", "it", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick"}, mv = {1, 1, 16})
public final class BirthdayClickListener implements View.OnClickListener {
    public final Date defaultDate;
    public final String placeholderText;
    public final AccountEditProfileFragment fragment;

    public BirthdayClickListener(AccountEditProfileFragment accountEditProfileFragment, String placeholderText, Date defaultDate) {
        this.fragment = accountEditProfileFragment;
        this.placeholderText = placeholderText;
        this.defaultDate = defaultDate;
    }

    @Override
    public final void onClick(View it) {
        Context context = this.fragment.getContext();
        if (context != null) {
            Calendar calendar = Calendar.getInstance();
            // start from the stored birthday unless none is known yet
            calendar.setTime(!Intrinsics.areEqual(this.placeholderText, this.fragment.getString(R.string.unknown))
                    ? this.fragment.currentUserAccount.getBirthday() : this.defaultDate);
            com.wdullaer.materialdatetimepicker.date.DatePickerDialog picker = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(new com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener() {
                @Override
                public final void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog dialog, int mYear, int mMonth, int mDay) {
                    // midnight UTC of the picked day, as the account stores and shows birthdays
                    Calendar selected = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    if (selected != null) {
                        selected.clear();
                        selected.set(mYear, mMonth, mDay);
                    } else {
                        selected = null;
                    }
                    final Calendar selectedDate = selected;
                    BirthdayClickListener.this.fragment.currentUserAccount.setBirthday(selected != null ? selected.getTime() : null, new StatusListener() {
                        @Override
                        public final void onStatusChanged(boolean isSuccess, int errorCode, String errorMessage) {
                            if (BirthdayClickListener.this.fragment.isAdded()) {
                                String eventName = "account - profiel wijzigen";
                                StringParam[] eventParams = new StringParam[2];
                                eventParams[0] = new StringParam("success", isSuccess ? "true" : "false");
                                eventParams[1] = new StringParam("key", "birthday");
                                LoggerProvider.appUtils.logFlurryEventWithParams(eventName, eventParams);
                                if (!isSuccess) {
                                    NightmodeTextView nightmodeTextView = (NightmodeTextView) BirthdayClickListener.this.fragment.findCachedViewById(R.id.accountEditProfileDobTvPlaceholder);
                                    nightmodeTextView.setText(BirthdayClickListener.this.placeholderText);
                                    AccountEditProfileFragment.showFieldErrorDialog(BirthdayClickListener.this.fragment, R.string.birthdate);
                                } else {
                                    NightmodeTextView nightmodeTextView2 = (NightmodeTextView) BirthdayClickListener.this.fragment.findCachedViewById(R.id.accountEditProfileDobTvPlaceholder);
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    nightmodeTextView2.setText(simpleDateFormat.format(selectedDate != null ? selectedDate.getTime() : null));
                                }
                            }
                        }
                    });
                }
            }, calendar.get(1), calendar.get(2), calendar.get(5));
            picker.setAccentColor(androidx.core.content.ContextCompat.getColor(context, R.color.datepickercolor));
            picker.vibrate(false);
            // earliest selectable date lies 36500 days in the past
            Calendar minDate = Calendar.getInstance();
            minDate.setTime(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(36500L)));
            picker.setMinDate(minDate);
            Calendar maxDate = Calendar.getInstance();
            maxDate.setTime(new Date(System.currentTimeMillis()));
            picker.setMaxDate(maxDate);
            picker.setVersion(com.wdullaer.materialdatetimepicker.date.DatePickerDialog.Version.VERSION_2);
            Activity activity = this.fragment.getActivity();
            picker.show(activity != null ? ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager() : null, "Datepickerdialog");
        }
    }
}
