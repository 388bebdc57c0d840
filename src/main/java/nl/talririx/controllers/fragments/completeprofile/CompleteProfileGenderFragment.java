/*
 * Profile-completion step where the user picks a gender. Two text buttons act as a toggle, and an
 * account object is read for the stored value and written when a choice is saved. setButtonColor
 * is the single place that repaints the buttons. When asked to save, it also sends the choice to
 * the account; if the account reports failure, it repaints from the stored value and shows an
 * error dialog. The continue button logs an event and navigates to the profile-image step. The
 * text-input hooks inherited from the base class return null because this step has no text field.
 */
package nl.talririx.controllers.fragments.completeprofile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import app.navigation.status.StatusListener;
import app.user.profile.UserProfile;
import app.utils.AppUtils;
import h.a.e.account.AccountProvider;
import app.profile.complete.GenderSkipClickListener;
import app.dialogs.information.InformationDialog;

import java.util.HashMap;


import nl.talririx.R;
import nl.talririx.controllers.fragments.base.continuebutton.BaseInputContinueButtonFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.enums.Gender;

import unnamed.GenderClickListener;

public final class CompleteProfileGenderFragment extends BaseInputContinueButtonFragment {
   public HashMap _$_findViewCache;
   public final UserProfile userAccount;

   /**
    * The account is looked up once, at construction, and every later read and save goes through
    * this one reference.
    */
   public CompleteProfileGenderFragment() {
      this.userAccount = AccountProvider.getAccount(this.getContext());
   }

   /**
    * A static entry point that forwards to setButtonColor with the same arguments.
    */
   public static final void updateGender(CompleteProfileGenderFragment fragment, Gender gender, boolean save) {
      fragment.setButtonColor(gender, save);
   }

   public final void setButtonColor(Gender gender, boolean save) {
      // Ordinal 1 selects the male button and ordinal 2 selects the female button. Ordinal 0
      // deselects both, and any other ordinal leaves both views unchanged. The selected button
      // gets white text in day and night mode, and an unselected one gets primaryButtonColor.
      int ordinal = gender.ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal == 2) {
               NightmodeTextView female = (NightmodeTextView)this._$_findCachedViewById(R.id.fragmentCompleteProfileGenderFemale);
               female.setSelected(true);
               female.setDayTimeTextColor(android.R.color.white);
               female.setNightTimeTextColor(android.R.color.white);
               NightmodeTextView male = (NightmodeTextView)this._$_findCachedViewById(R.id.fragmentCompleteProfileGenderMale);
               male.setSelected(false);
               male.setDayTimeTextColor(com.vtrafic.app.R.color.primaryButtonColor);
               male.setNightTimeTextColor(com.vtrafic.app.R.color.primaryButtonColor);
            }
         } else {
            NightmodeTextView female = (NightmodeTextView)this._$_findCachedViewById(R.id.fragmentCompleteProfileGenderFemale);
            female.setSelected(false);
            female.setDayTimeTextColor(com.vtrafic.app.R.color.primaryButtonColor);
            female.setNightTimeTextColor(com.vtrafic.app.R.color.primaryButtonColor);
            NightmodeTextView male = (NightmodeTextView)this._$_findCachedViewById(R.id.fragmentCompleteProfileGenderMale);
            male.setSelected(true);
            male.setDayTimeTextColor(android.R.color.white);
            male.setNightTimeTextColor(android.R.color.white);
         }
      } else {
         NightmodeTextView female = (NightmodeTextView)this._$_findCachedViewById(R.id.fragmentCompleteProfileGenderFemale);
         female.setSelected(false);
         female.setDayTimeTextColor(com.vtrafic.app.R.color.primaryButtonColor);
         female.setNightTimeTextColor(com.vtrafic.app.R.color.primaryButtonColor);
         NightmodeTextView male = (NightmodeTextView)this._$_findCachedViewById(R.id.fragmentCompleteProfileGenderMale);
         male.setSelected(false);
         male.setDayTimeTextColor(com.vtrafic.app.R.color.primaryButtonColor);
         male.setNightTimeTextColor(com.vtrafic.app.R.color.primaryButtonColor);
      }

      // Only a save writes to the account, and it sends the ordinal. The failure path repaints
      // with save false, so a failed update never triggers another write.
      if (save) {
         this.userAccount.setGender(gender.ordinal(), new StatusListener() {
            @Override
            public final void onStatusChanged(boolean success, int code, String message) {
               // Success needs no action because the buttons were already repainted before the
               // write.
               if (!success) {
                  // Restore the stored gender and report the failed update
                  CompleteProfileGenderFragment.this.setButtonColor(Gender.values()[CompleteProfileGenderFragment.this.userAccount.getGender()], false);
                  Fragment fragment = CompleteProfileGenderFragment.this;
                  // The error dialog needs an attached fragment and a context. If either is
                  // missing, the failure only restores the buttons.
                  if (fragment.isAdded()) {
                     Context context = fragment.getContext();
                     if (context != null) {
                        String title = fragment.getString(com.vtrafic.app.R.string.oops);
                        // The error text is formatted with the localized word for gender as its
                        // argument.
                        String errorMessage = fragment.getString(com.vtrafic.app.R.string.error_updating_user_field,
                                fragment.getString(com.vtrafic.app.R.string.gender));
                        new InformationDialog(context, title, errorMessage, null, null).show();
                     }
                  }
               }
            }
         });
      }
   }

   // Looks up views by id and caches them until the view is destroyed
   public View _$_findCachedViewById(int id) {
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      // On a miss with no view the method returns null without caching. A null lookup result is
      // stored, but it reads back as a miss and is searched again.
      View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
      if(view == null) {
         View root = this.getView();
         if(root == null) {
            return null;
         }

         view = root.findViewById(id);
         this._$_findViewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   @Override
   public void _$_clearFindViewByIdCache() {
      HashMap cache = this._$_findViewCache;
      if(cache != null) {
         cache.clear();
      }

   }

   @Override
   public void continueButtonClickAction() {
      // Logs the profile-gender event with skip set to "false" before moving on.
      AppUtils.logFlurryEventWithParams("account - profiel - geslacht", new StringParam[]{new StringParam("skip", "false")});
      // Navigates by action id from this step to the profile-image step through the NavController
      // found for this fragment.
      AppUtils.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController(this),
              new androidx.navigation.ActionOnlyNavDirections(com.vtrafic.app.R.id.action_completeProfileGenderFragment_to_completeProfileImageFragment));
   }

   @Override
   public boolean continueButtonValidator() {
      // Validation returns true unconditionally; gender is not checked here.
      return true;
   }

   @Override
   public NightmodeTextView getContinueButton() {
      return (NightmodeTextView)this._$_findCachedViewById(R.id.fragmentCompleteProfileGenderContinueButton);
   }

   @Override
   public ImageView getInputCancelButton() {
      // This screen has no cancel icon, text field or input layout, so these hooks return null.
      return null;
   }

   @Override
   public String getPageTitle() {
      // The page title is an empty string here.
      return "";
   }

   @Override
   public EditText getTextInputEditText() {
      return null;
   }

   @Override
   public TextInputLayout getTextInputLayout() {
      return null;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(com.vtrafic.app.R.layout.fragment_complete_profile_gender, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      // The later button gets the skip listener. The male and female buttons get
      // GenderClickListener with 0 and 1 respectively.
      super.onViewCreated(view, savedInstanceState);
      ((NightmodeTextView)this._$_findCachedViewById(R.id.fragmentCompleteProfileGenderLaterButton)).setOnClickListener(new GenderSkipClickListener(this));
      ((NightmodeTextView)this._$_findCachedViewById(R.id.fragmentCompleteProfileGenderMale)).setOnClickListener(new GenderClickListener(0, this));
      ((NightmodeTextView)this._$_findCachedViewById(R.id.fragmentCompleteProfileGenderFemale)).setOnClickListener(new GenderClickListener(1, this));
      // The first paint uses the stored gender with save false, so opening the screen never writes
      // to the account.
      this.setButtonColor(Gender.values()[this.userAccount.getGender()], false);
   }
}
