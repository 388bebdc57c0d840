package nl.talririx.models.listitems.button;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.talririx.interfaces.baselistitem.BaseListItem;

/** A row with one button; tapping it runs {@link #getButtonClicked()}. */
public final class ButtonListItem implements BaseListItem {
    public final int itemViewType = 64;
    public final String buttonText;
    public final Function0<Unit> buttonClicked;

    public ButtonListItem(String buttonText, Function0<Unit> buttonClicked) {
        this.buttonText = buttonText;
        this.buttonClicked = buttonClicked;
    }

    public final String getButtonText() {
        return buttonText;
    }

    public final Function0<Unit> getButtonClicked() {
        return buttonClicked;
    }

    @Override
    public int getItemViewType() {
        return itemViewType;
    }

    @Override
    public int getItemId() {
        return buttonText != null ? buttonText.hashCode() : 0;
    }

    @Override
    public int getContentHash() {
        return getItemId();
    }
}
