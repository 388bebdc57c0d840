package nl.talririx.models.data.lba.content;

import android.net.Uri;

/** The text content of a location-based message, with a button that opens its web page. */
public final class LBATextContent implements LBAContent {
    public String text;
    public String btn_text;
    public String url;

    public LBATextContent(String text, String btn_text, String url) {
        this.text = text;
        this.btn_text = btn_text;
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public Uri getUri() {
        return Uri.parse(url != null ? url : "");
    }
}
