package nl.talririx.views.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.vtrafic.app.R;

import java.util.HashMap;

/**
 * A settings row: a title, an optional description and value, and a switch, a check mark or an
 * action button at its end. Layouts set its texts and parts with the SettingsNormalLayout
 * attributes; a tap on the row goes to its main layout.
 */
public class SettingsNormalLayout extends SettingsLayout {

    public final SwitchCompat toggleSwitch;
    /** The same switch, under the names that the settings screens use. */
    public final SwitchCompat switchView;
    public final SwitchCompat settingSwitch;
    public final SwitchCompat typeSwitch;
    public final SwitchCompat toggle;
    public final TextView actionButton;
    public String headerText;
    /** Whether the check mark shows. */
    public boolean checked;
    /** A locked row belongs to a paid feature that the user has not got. */
    public boolean locked;
    /** A purchasable row stands for something the user can buy. */
    public boolean purchasable;
    /** The row's parent and its place there, kept by the screens that move rows. */
    public ViewGroup parentView;
    public int childIndex;
    private final HashMap<Integer, View> viewCache = new HashMap<>();

    public SettingsNormalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_settings_normal, this);
        toggleSwitch = (SwitchCompat) findViewById(R.id.toggleSwitch);
        switchView = toggleSwitch;
        settingSwitch = toggleSwitch;
        typeSwitch = toggleSwitch;
        toggle = toggleSwitch;
        actionButton = (TextView) findViewById(R.id.actionButton);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SettingsNormalLayout, 0, 0);
        try {
            setTitleText(a.getString(R.styleable.SettingsNormalLayout_settingTitle));
            setDescriptionText(a.getString(R.styleable.SettingsNormalLayout_settingDescription));
            setValueText(a.getString(R.styleable.SettingsNormalLayout_settingValue));
            headerText = a.getString(R.styleable.SettingsNormalLayout_settingHeader);
            setShowSwitch(a.getBoolean(R.styleable.SettingsNormalLayout_settingShowSwitch, false));
            setChecked(a.getBoolean(R.styleable.SettingsNormalLayout_settingChecked, false));
            String action = a.getString(R.styleable.SettingsNormalLayout_settingAction);
            actionButton.setText(action);
            actionButton.setVisibility(TextUtils.isEmpty(action) ? View.GONE : View.VISIBLE);
        } finally {
            a.recycle();
        }
    }

    /** A row made in code with its title; type "textWithButton" shows the action button, "textWithCheck" leaves room for the check mark. */
    public SettingsNormalLayout(Context context, String title, String type) {
        super(context);
        View.inflate(context, R.layout.view_settings_normal, this);
        toggleSwitch = (SwitchCompat) findViewById(R.id.toggleSwitch);
        switchView = toggleSwitch;
        settingSwitch = toggleSwitch;
        typeSwitch = toggleSwitch;
        toggle = toggleSwitch;
        actionButton = (TextView) findViewById(R.id.actionButton);
        setTitleText(title);
        actionButton.setVisibility("textWithButton".equals(type) ? View.VISIBLE : View.GONE);
    }

    public View findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public View findCachedView(int id) {
        return findCachedViewById(id);
    }

    public void setTitleText(String text) {
        ((TextView) findCachedViewById(R.id.txtPrimary)).setText(text);
    }

    public void setDescriptionText(String text) {
        TextView description = (TextView) findCachedViewById(R.id.newTxtDescription);
        description.setText(text);
        description.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setValueText(String text) {
        TextView value = (TextView) findCachedViewById(R.id.txtValue);
        value.setText(text);
        value.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setShowSwitch(boolean show) {
        toggleSwitch.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setSwitchChecked(boolean isChecked) {
        toggleSwitch.setChecked(isChecked);
    }

    public void setChecked(boolean isChecked) {
        checked = isChecked;
        findCachedViewById(R.id.checked).setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    public View _$_findCachedViewById(int id) {
        return findCachedViewById(id);
    }

    public void setTitle(String text) {
        setTitleText(text);
    }

    public void setDescription(String text) {
        setDescriptionText(text);
    }

    public String getValue() {
        return ((TextView) findCachedViewById(R.id.txtValue)).getText().toString();
    }

    public void setValue(String text) {
        setValueText(text);
    }

    /** A locked row's switch can't be used until the row is unlocked. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        toggleSwitch.setEnabled(!locked);
    }

    public void setPurchasable(boolean purchasable) {
        this.purchasable = purchasable;
    }

    /** The view group that holds this row, or null while it has none. */
    public ViewGroup getContentContainer() {
        return getParent() instanceof ViewGroup ? (ViewGroup) getParent() : null;
    }

    /** A collapsed row draws no separator under it. */
    public void setExpanded(boolean expanded) {
        setDrawLineAndPadding(expanded);
    }

    public void setDividerVisible(boolean visible) {
        setDrawLineAndPadding(visible);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        findCachedViewById(R.id.mainLayout).setOnClickListener(listener);
    }
}
