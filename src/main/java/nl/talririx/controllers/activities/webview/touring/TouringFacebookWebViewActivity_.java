/*
 * Generated subclass of the Facebook web view activity that binds its views and reads its launch
 * URL. onCreate copies the "mUrl" extra into facebookUrl and then sets the activity_webview
 * layout. Each setContentView overload fires viewNotifier, which calls onViewChanged; that binds
 * webView and addressText and then calls initWebView to load the URL. IntentBuilder starts the
 * activity.
 */
package nl.talririx.controllers.activities.webview.touring;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import app.gson.GsonProvider;

import com.vtrafic.app.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TouringFacebookWebViewActivity_ extends TouringFacebookWebViewActivity
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes viewNotifier the current notifier so the next registration attaches this activity
        // to it; the previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Must run before setContentView, because laying out reaches initWebView, which finishes
        // the activity when facebookUrl is empty.
        loadUrlFromIntent();
        presenter = new GsonProvider(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // viewNotifier is a field, so this still reaches onViewChanged after the previous notifier
        // was restored.
        setContentView(R.layout.activity_webview);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only refreshes facebookUrl; initWebView is not called here.
        loadUrlFromIntent();
    }

    public static TouringFacebookWebViewActivity_.IntentBuilder intent(Context context) {
        return new TouringFacebookWebViewActivity_.IntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        webView = ((WebView) hasViews.internalFindViewById(R.id.wvContent));
        addressText = ((TextView) hasViews.internalFindViewById(R.id.addressText));
        initWebView();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(((HasViews) this));
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<TouringFacebookWebViewActivity_.IntentBuilder>
    {

        public IntentBuilder(Context context) {
            super(context, TouringFacebookWebViewActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // startActivityForResult exists only on Activity, so a non-Activity context starts it
            // without any result coming back.
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }

    public final void loadUrlFromIntent() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // When the key is absent, facebookUrl keeps its earlier value, which is null on a
            // first launch.
            if (extras_.containsKey("mUrl")) {
                facebookUrl = extras_.getString("mUrl");
            }
        }
    }

}
