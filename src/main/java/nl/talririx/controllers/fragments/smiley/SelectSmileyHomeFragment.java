package nl.talririx.controllers.fragments.smiley;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

import java.io.InputStream;
import java.util.ArrayList;

import app.alerts.PreferenceKeys;
import app.base.common.SmileyDialogs;
import app.dialog.confirmation.ConfirmationDialog;
import app.iap.IapManager;
import app.list.adapter.ItemListAdapter;
import app.purchase.IAPUtil;
import app.purchase.ProAccess;
import app.ui.click.ItemClickListener;
import app.ui.list.ListItem;
import h.a.b.b.smiley.SmileyHomeCancelDialogAction;
import h.a.b.b.smiley.SmileyHomeRegisterDialogAction;
import h.a.b.b.smiley.SmileyPictureActionListener;
import h.a.b.b.smiley.SmileyProCheckAction;
import h.a.e.account.AccountProvider;
import nl.talririx.controllers.activities.login.LoginActivity;
import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.fmcore.models.enums.Emoji;
import nl.talririx.models.enums.SmileySpeedEnum;
import nl.talririx.models.enums.SmileyWidgetEnum;
import nl.talririx.models.listitems.widget.CustomWidgetListItem;
import nl.talririx.models.listitems.widget.EmojiWidgetListItem;
import nl.talririx.models.listitems.widget.SmileyWidgetListItem;
import nl.talririx.models.listitems.widget.SpeedWidgetListItem;

/**
 * First screen of the smiley picker: the classic smiley, the emoji, the speed widget and the
 * user's own picture (Pro). Emoji and speed open their own lists; the picture needs an account and
 * Pro, and then offers the picture menu (gallery 456, camera 654).
 */
public final class SelectSmileyHomeFragment extends BaseFragment {
    public final ItemListAdapter widgetListItemAdapter = new ItemListAdapter();
    public Bitmap smileyPicture;
    public Dialog smileyDialog;

    public static void dismissSmileyDialog(SelectSmileyHomeFragment fragment) {
        fragment.smileyDialog = null;
    }

    public static void setSmileyLoading(SelectSmileyHomeFragment fragment, boolean loading) {
        fragment.showLoading(loading);
    }

    public static void startSmileyLogin(SelectSmileyHomeFragment fragment, Context context) {
        fragment.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void setSmileyPicture(SelectSmileyHomeFragment fragment, Bitmap bitmap) {
        fragment.smileyPicture = bitmap;
    }

    public static void refreshSmileyHome(SelectSmileyHomeFragment fragment, Context context) {
        SmileyWidgetEnum modifier = SmileyWidgetEnum.valueOf(PreferenceKeys.smileyModifier.getStringOrEmpty(context));
        ArrayList<ListItem> items = new ArrayList<>();
        items.add(new SmileyWidgetListItem(modifier == SmileyWidgetEnum.CLASSIC));
        items.add(new EmojiWidgetListItem(Emoji.Companion.fromName(PreferenceKeys.smileyEmoji.get(context)), true, modifier == SmileyWidgetEnum.EMOJI));
        items.add(new SpeedWidgetListItem(SmileySpeedEnum.Companion.fromName(PreferenceKeys.smileySpeed.get(context)), true, false));
        items.add(new CustomWidgetListItem(fragment.smileyPicture, ProAccess.hasProAccess(context), modifier == SmileyWidgetEnum.CUSTOM));
        fragment.widgetListItemAdapter.updateItems(items);
    }

    public final void showLoading(boolean loading) {
        View list = findView(nl.talririx.R.id.emojiList);
        if (list != null) {
            list.setEnabled(!loading);
            list.setAlpha(loading ? 0.5f : 1f);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_smiley_widget, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        widgetListItemAdapter.setItemsClickable(true);
        widgetListItemAdapter.decorationEnabled = false;
        widgetListItemAdapter.setNightMode(false);
        widgetListItemAdapter.clickListener = new ItemClickListener<ListItem>() {
            @Override
            public void onListItemClicked(ListItem listItem) {
                onWidgetClicked(listItem);
            }
        };
        RecyclerView list = (RecyclerView) findView(nl.talririx.R.id.emojiList);
        list.setLayoutManager(new GridLayoutManager(list.getContext(), 2));
        list.setAdapter(widgetListItemAdapter);
        ((Button) findView(nl.talririx.R.id.continueButton)).setOnClickListener(v -> {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        });
        refreshSmileyHome(this, view.getContext());
    }

    public final void onWidgetClicked(ListItem listItem) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (listItem instanceof SmileyWidgetListItem) {
            PreferenceKeys.smileyModifier.putString(context, SmileyWidgetEnum.CLASSIC.name());
            refreshSmileyHome(this, context);
        } else if (listItem instanceof EmojiWidgetListItem) {
            PreferenceKeys.smileyModifier.putString(context, SmileyWidgetEnum.EMOJI.name());
            openFragment(new SelectSmileyEmojiFragment(), true, true, false);
        } else if (listItem instanceof SpeedWidgetListItem) {
            openFragment(new SelectSmileySpeedFragment(), true, true, false);
        } else if (listItem instanceof CustomWidgetListItem) {
            if (AccountProvider.getAccount(context) == null) {
                ConfirmationDialog dialog = new ConfirmationDialog(context, getString(R.string.account_needed_title),
                        getString(R.string.popup_pro_login_description), false, getString(R.string.create_account),
                        getString(R.string.action_cancel), new SmileyHomeRegisterDialogAction(this, context),
                        new SmileyHomeCancelDialogAction(this));
                smileyDialog = dialog;
                dialog.show();
            } else if (ProAccess.hasProAccess(context)) {
                SmileyDialogs.showSmileyPicker(context, new SmileyPictureActionListener(this, context));
            } else {
                IAPUtil.startPurchaseFlowForIAP(getActivity(), IapManager.IAP_TALRIRIX_PRO, new SmileyProCheckAction(this));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Context context = getContext();
        if (resultCode != Activity.RESULT_OK || data == null || context == null) {
            return;
        }
        Bitmap picture = null;
        if (requestCode == 456 && data.getData() != null) {
            try (InputStream stream = context.getContentResolver().openInputStream(data.getData())) {
                picture = BitmapFactory.decodeStream(stream);
            } catch (Exception e) {
                picture = null;
            }
        } else if (requestCode == 654 && data.getExtras() != null) {
            picture = (Bitmap) data.getExtras().get("data");
        }
        if (picture != null) {
            smileyPicture = picture;
            PreferenceKeys.smileyModifier.putString(context, SmileyWidgetEnum.CUSTOM.name());
            refreshSmileyHome(this, context);
        }
    }
}
