package nl.talririx.models.data;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import app.eventbus.EventObservable;

import kotlin.Metadata;

import nl.talririx.models.eventbuses.UrlInterceptorBusKt;

import kotlin.text.StringsKt;

@Metadata(d1 = {"\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0016J\u0010\u0010\t\u001a\u00020\u00062\u0006\u0010\n\u001a\u00020\u000bH\u0016\u00a8\u0006\f"}, d2 = {"Lnl/talririx/models/data/URLSpanNoUnderline;", "Landroid/text/style/URLSpan;", "url", "", "(Ljava/lang/String;)V", "onClick", "", "widget", "Landroid/view/View;", "updateDrawState", "ds", "Landroid/text/TextPaint;", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class URLSpanNoUnderline extends URLSpan {
    public URLSpanNoUnderline(String str) {
        super(str);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        String url = getURL();
        if (StringsKt.contains(url, "privacy", false)) {
            EventObservable urlPrivacyClickedBus = UrlInterceptorBusKt.getUrlPrivacyClickedBus();
            urlPrivacyClickedBus.subject.onNext(true);
        }
        if (StringsKt.contains(getURL(), "terms", false)) {
            EventObservable urlTermsClickedBus = UrlInterceptorBusKt.getUrlTermsClickedBus();
            urlTermsClickedBus.subject.onNext(true);
        }
    }
}
