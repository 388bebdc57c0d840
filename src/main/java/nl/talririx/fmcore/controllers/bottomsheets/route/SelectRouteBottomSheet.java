/*
 * Bottom sheet for one saved destination that switches between four handled modes: a menu, a
 * delete confirmation, a rename editor and a favorite-removal confirmation. init shows or hides
 * the shared views and wires the buttons for the current type; changing mode never reconfigures
 * this sheet but dismisses it, and switchTo shows a fresh SelectRouteBottomSheet_ carrying the
 * type, destination and listener. Changes leave the sheet through OnRouteSelectedListener, whose
 * flag tells a delete from a rename. The static updateShortcuts republishes the home and work
 * launcher shortcuts from the destination repository.
 */
package nl.talririx.fmcore.controllers.bottomsheets.route;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.utils.AppUtils;
import app.cache.destination.DestinationRepository;
import app.model.enums.DestinationGroup;
import app.shortcuts.HomeShortcutAction;
import app.shortcuts.WorkShortcutAction;
import app.core.util.DestinationUtils;
import app.alerts.KeyboardFocus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import nl.talririx.fmcore.controllers.bottomsheets.base.BaseBottomSheet;
import nl.talririx.fmcore.models.data.destinations.Destination;
import nl.talririx.models.listitems.destination.DestinationListItem;
import nl.talririx.models.enums.RouteSelectBottomSheetType;
import nl.talririx.views.TriggerRunnableEditText;

public class SelectRouteBottomSheet extends BaseBottomSheet {

   /**
    * Defaults to ROUTE; SelectRouteBottomSheet_ overwrites it from the mType argument in onCreate,
    * which comes before the view is created.
    */
   public RouteSelectBottomSheetType type = RouteSelectBottomSheetType.ROUTE;

   /**
    * Read without null checks in every mode, so the sheet must receive an mDestination argument
    * through the builder or have this field set before init.
    */
   public Destination destination;

   public RelativeLayout popupLayout;
   public LinearLayout mainView;

   public TextView licensePlateText;
   public TextView addressText;
   public TextView firstButton;
   public TextView secondButton;
   public TextView thirdButton;

   public LinearLayout editView;
   public TriggerRunnableEditText editText;

   /**
    * Not part of the arguments bundle: switchTo copies it to the next sheet by hand, and a sheet
    * rebuilt by the framework has it null, which each call below checks.
    */
   public OnRouteSelectedListener listener;

   @Override
   public int getLayoutResourceId() {
      return R.layout.bottom_sheet_route_select;
   }

   @Override
   public void onCancel(DialogInterface dialog) {
      super.onCancel(dialog);

   }

   @Override
   public void init(final View root) {

      popupLayout = root.findViewById(R.id.popup);
      final RelativeLayout popupInner = root.findViewById(R.id.popupInner);
      mainView = root.findViewById(R.id.mainView);
      licensePlateText = root.findViewById(R.id.licensePlateNumber);
      TextView nameWithMarginTextView = root.findViewById(R.id.nameWithMargin);


      addressText = root.findViewById(R.id.address);
      firstButton = root.findViewById(R.id.button1);
      secondButton = root.findViewById(R.id.button2);
      thirdButton = root.findViewById(R.id.button3);

      // Edit layout
      editView = root.findViewById(R.id.editView);
      editText = root.findViewById(R.id.editText);

      // Each case sets only the visibilities it needs; a view a case leaves alone keeps the
      // layout's initial visibility, since every mode gets a new sheet.
      switch (type) {
         case ROUTE:
            mainView.setVisibility(View.VISIBLE);
            licensePlateText.setVisibility(View.VISIBLE);
            addressText.setVisibility(View.VISIBLE);
            firstButton.setVisibility(View.VISIBLE);
            secondButton.setVisibility(View.VISIBLE);
            thirdButton.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);

            licensePlateText.setText(destination.getLocationName());
            addressText.setText(destination.getLocationName());

            firstButton.setOnClickListener(v -> switchTo(RouteSelectBottomSheetType.ROUTE_EDIT));
            // A home or work place is removed from the favorites (the fourth type), another deleted.
            secondButton.setOnClickListener(v -> switchTo(destination.isHomeOrWorkDestination()
                  ? RouteSelectBottomSheetType.FAVORITE_DELETE : RouteSelectBottomSheetType.ROUTE_DELETE));
            thirdButton.setOnClickListener(v -> dismissAllowingStateLoss());

            break;
         case ROUTE_DELETE:
            mainView.setVisibility(View.VISIBLE);
            licensePlateText.setVisibility(View.VISIBLE);
            addressText.setVisibility(View.VISIBLE);
            secondButton.setVisibility(View.VISIBLE);
            thirdButton.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);

            licensePlateText.setText(destination.getLocationName());
            addressText.setText(getContext().getString(R.string.route_edit_delete_destination_info));

            // Confirms deletion: the group is reset to OTHER and the listener gets delete true;
            // the sheet closes whether or not a listener is set.
            secondButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  destination.setDestinationGroupEnum(DestinationGroup.OTHER.databaseEnum);
                  if (listener != null) {
                     destination.setDestinationGroupEnum(DestinationGroup.OTHER.databaseEnum);
                     listener.onRouteSelected(destination, true);
                  }
                  AppUtils.flurryEventNoParams("Route-FavorietVerwijderd");
                  dismissAllowingStateLoss();
               }
            });
            // Cancel reopens the sheet in menu mode.
            thirdButton.setOnClickListener(v -> switchTo(RouteSelectBottomSheetType.ROUTE));

            break;
         case ROUTE_EDIT:
            // INVISIBLE keeps each hidden view's space in the layout, unlike the GONE used by the
            // other modes.
            mainView.setVisibility(View.INVISIBLE);
            licensePlateText.setVisibility(View.INVISIBLE);
            addressText.setVisibility(View.INVISIBLE);
            firstButton.setVisibility(View.INVISIBLE);
            secondButton.setVisibility(View.INVISIBLE);
            thirdButton.setVisibility(View.INVISIBLE);
            editView.setVisibility(View.VISIBLE);
            editText.setVisibility(View.VISIBLE);

            // Posted with a 100 ms delay instead of being run inline, so the focus request comes
            // after init has returned and the sheet's view is attached.
            popupLayout.postDelayed(new Runnable() {
               @Override
               public void run() {
                  if (editText != null) {
                     KeyboardFocus.focusAndShowKeyboard(editText);
                  }
               }
            }, 100);

            // The field starts with the destination's display name from DestinationListItem, and
            // the cursor is placed after its last character.
            String label = new DestinationListItem(destination).getAvailableName(getContext());
            editText.setText(label);
            editText.setSelection(editText.length());

            // In edit mode the second button cancels back to the menu; the first and third buttons
            // get no listener.
            secondButton.setOnClickListener(v -> switchTo(RouteSelectBottomSheetType.ROUTE));

            if(!editText.hasOnClickListeners()) {
               // Any editor action hides the keyboard, hands the destination with the typed name to
               // the listener with delete false, and closes. Returning false leaves the action
               // unconsumed.
               editText.setOnEditorActionListener((view, actionId, e) -> {
                  //Focus verliezen om keyboard te verbergen
                  WeakReference<View> focusedReference = KeyboardFocus.focusedView;
                  if (focusedReference != null) {
                     View focused = focusedReference.get();
                     if (focused != null) {
                        focused.clearFocus();
                        Context context = focused.getContext();
                        Object systemService;
                        if (context != null) {
                           systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        } else {
                           systemService = null;
                        }
                        InputMethodManager manager = systemService instanceof InputMethodManager
                              ? (InputMethodManager) systemService : null;
                        if (manager != null) {
                           manager.hideSoftInputFromWindow(focused.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                     }
                  }
                  // Cleared so KeyboardFocus keeps no reference to a view of the sheet being
                  // dismissed.
                  KeyboardFocus.focusedView = null;
                  // Only the name changes here; group and location are kept, and delete false
                  // tells the listener this is a rename.
                  destination.setLocationName(editText.getText().toString());
                  if (listener != null) {
                     listener.onRouteSelected(destination, false);
                  }
                  dismissAllowingStateLoss();
                  return false;
               });
            }
            // Run by TriggerRunnableEditText on the back key: it does the same keyboard teardown
            // as the editor action but returns to the menu without saving the typed name.
            editText.backPressRunnable = () -> {
               //Focus verliezen bij op de terugknop drukken
               WeakReference<View> focusedReference = KeyboardFocus.focusedView;
               if (focusedReference != null) {
                  View focused = focusedReference.get();
                  if (focused != null) {
                     focused.clearFocus();
                     Context context = focused.getContext();
                     Object systemService;
                     if (context != null) {
                        systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE);
                     } else {
                        systemService = null;
                     }
                     InputMethodManager manager = systemService instanceof InputMethodManager
                           ? (InputMethodManager) systemService : null;
                     if (manager != null) {
                        manager.hideSoftInputFromWindow(focused.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                     }
                  }
               }
               KeyboardFocus.focusedView = null;
               switchTo(RouteSelectBottomSheetType.ROUTE);
            };
            break;
         default:
            // Fourth type: remove the destination from the favorites and refresh the app shortcuts
            if (type.ordinal() == 3) {
               mainView.setVisibility(View.VISIBLE);
               licensePlateText.setVisibility(View.VISIBLE);
               addressText.setVisibility(View.VISIBLE);
               firstButton.setVisibility(View.GONE);
               secondButton.setVisibility(View.VISIBLE);
               thirdButton.setVisibility(View.VISIBLE);
               editText.setVisibility(View.GONE);

               licensePlateText.setText(destination.getLocationName());
               addressText.setText(destination.getLocationName());

               // Unlike the delete confirmation, this path also rebuilds the launcher shortcuts
               // and, after dismissing, notifies DestinationUtils.onFavoriteRemoved with the
               // updated destination.
               secondButton.setOnClickListener(v -> {
                  destination.setDestinationGroupEnum(DestinationGroup.OTHER.databaseEnum);
                  if (listener != null) {
                     listener.onRouteSelected(destination, true);
                  }
                  updateShortcuts(getContext());
                  AppUtils.flurryEventNoParams("Route-FavorietVerwijderd");
                  dismissAllowingStateLoss();
                  DestinationUtils.onFavoriteRemoved(getContext(), destination);
               });
               thirdButton.setOnClickListener(v -> dismissAllowingStateLoss());
            }
      }
   }

   /**
    * Publishes the launcher shortcuts of the saved home and work destinations (ColorUtils.updateDestination
    * calls it too, for a destination that got the home or work group).
    */
   public static void updateShortcuts(Context context) {
      // ShortcutManager exists only from API 25 (N_MR1). On older devices nothing is
      // published. Home and work lookups share one list, and only the work
      // action receives the manager: the work lookup runs after the home one, so that
      // what it publishes holds both.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
         ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
         ArrayList shortcuts = new ArrayList<>();
         DestinationRepository repo = new DestinationRepository(context);
         HomeShortcutAction homeShortcut = new HomeShortcutAction(context, shortcuts);
         // Nesting the work lookup in the home callback makes it start only after the home
         // shortcut has been added, even when the repository answers asynchronously.
         repo.findDestinationByDestinationGroup(DestinationGroup.HOME.databaseEnum, home -> {
            homeShortcut.invoke(home);
            repo.findDestinationByDestinationGroup(DestinationGroup.WORK.databaseEnum,
                  new WorkShortcutAction(context, shortcuts, shortcutManager));
            return kotlin.Unit.INSTANCE;
         });
      }
   }

   /**
    * Mode change: this sheet is dismissed first, then a new SelectRouteBottomSheet_ gets the type
    * and destination as arguments, read back in its onCreate, and the listener by direct
    * assignment, and is shown on the same activity. The builder serves only for its arguments
    * bundle; its build() is not called here.
    */
   public final void switchTo(final RouteSelectBottomSheetType type) {
      dismissAllowingStateLoss();

      final SelectRouteBottomSheet_.Builder builder = SelectRouteBottomSheet_.builder();
      builder.setType(type);
      builder.setDestination(destination);

      final SelectRouteBottomSheet_ selectRouteBottomSheet_ = new SelectRouteBottomSheet_();
      selectRouteBottomSheet_.setArguments(builder.args());
      selectRouteBottomSheet_.listener = listener;
      selectRouteBottomSheet_.show(getActivity());
   }

   /**
    * deleteDestination is true from both delete confirmations and false from a rename; in each
    * case the destination has already been updated, with group OTHER or with the new name.
    */
   public interface OnRouteSelectedListener {
      void onRouteSelected(Destination destination, boolean deleteDestination);
   }
}
