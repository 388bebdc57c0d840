package nl.talririx.controllers.fragments.settings.advanced.general;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vtrafic.app.R;

import app.core.alerts.EmailHelper;
import h.a.e.account.AccountProvider;
import app.user.profile.UserProfile;

import kotlin.Metadata;

import nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment;


/**
 * A simple [Fragment] subclass.
 */
@Metadata(
   d1 = "\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 \u00142\u00020\u0001:\u0001\u0014B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0002J\b\u0010\u0007\u001a\u00020\bH\u0016J\b\u0010\t\u001a\u00020\bH\u0002J&\u0010\n\u001a\u0004\u0018\u00010\u000b2\u0006\u0010\f\u001a\u00020\r2\b\u0010\u000e\u001a\u0004\u0018\u00010\u000f2\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011H\u0017J\u001a\u0010\u0012\u001a\u00020\u00042\u0006\u0010\u0013\u001a\u00020\u000b2\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011H\u0016\u00a8\u0006\u0015",
   d2 = {"Lnl/talririx/controllers/fragments/settings/advanced/general/SettingsPersonalDataFragment;", "Lnl/talririx/controllers/fragments/base/settings/BaseSettingsFragment;", "()V", "fillAndSendEmail", "", "context", "Landroid/content/Context;", "getPageTitle", "", "getUserId", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "onViewCreated", "view", "Companion", "app_prodVTrafficRelease"},
   mv = {1, 1, 16}
)
public final class SettingsPersonalDataFragment extends BaseSettingsFragment {

   public static final String access$getUserId(SettingsPersonalDataFragment fragment) {
      return fragment.getUserId();
   }

   @Override
   public String getPageTitle() {
      return this.getString(R.string.gdpr_personal_data);
   }

   public final String getUserId() {
      String userId;
      if (AccountProvider.getAccount(this.getContext()) != null) {
         Object[] formatArgs = new Object[1];
         UserProfile account = AccountProvider.getAccount(this.getContext());
         if (account != null) {
            userId = account.getObjectId();
         } else {
            userId = null;
         }

         formatArgs[0] = userId;
         userId = this.getString(R.string.gdpr_user_id, formatArgs);
      } else {
         userId = "";
      }

      return userId;
   }

   @Override
   @SuppressLint({"StringFormatMatches"})
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_settings_personal_data, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      view.findViewById(R.id.rightOfInspection).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            String subject = SettingsPersonalDataFragment.this.getString(R.string.gdpr_right_of_inspection);
            String body = new StringBuilder().append(subject).append(SettingsPersonalDataFragment.this.getString(R.string.gdpr_right_of_inspection_email, SettingsPersonalDataFragment.this.getString(R.string.app_name))).append(SettingsPersonalDataFragment.access$getUserId(SettingsPersonalDataFragment.this)).toString();
            Context context = view.getContext();
            EmailHelper.sendEmail(context, "privacy@vendor.example", subject, body);
         }
      });
      view.findViewById(R.id.rightToForgetfulness).setOnClickListener(new ForgetClickListener(this, view));
   }

   public static final void access$fillAndSendEmail(SettingsPersonalDataFragment fragment, Context context) {
      String subject = fragment.getString(R.string.gdpr_right_to_forgetfulness);
      EmailHelper.sendEmail(context, "privacy@vendor.example", subject, new StringBuilder().append(subject).append(fragment.getString(R.string.gdpr_right_to_forgetfulness_email, fragment.getString(R.string.app_name))).append(fragment.getUserId()).toString());
   }

   @Override
   public void _$_clearFindViewByIdCache() {
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }
}
