package nl.talririx.controllers.activities.profileimage;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.vtrafic.app.R;

import java.util.HashMap;

import nl.talririx.controllers.fragments.profileimage.ProfileImageCropFragment;

import app.ui.profileimage.ProfileImageBackListener;
import app.ui.profileimage.ProfileImageBackStackListener;

/**
 * Full-screen activity that shows and hides the system UI (i.e. status bar and
 * navigation/system bar) with user interaction.
 */
@kotlin.Metadata(mv = {1, 1, 16}, d1 = {"\0<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\b\u0018\0 \u001c2\u00020\u0001:\u0001\u001cB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u0010H\u0002J\b\u0010\u0011\u001a\u00020\u000eH\u0002J\b\u0010\u0012\u001a\u00020\u000eH\u0002J\u0012\u0010\u0013\u001a\u00020\u000e2\b\u0010\u0014\u001a\u0004\u0018\u00010\u0015H\u0014J\b\u0010\u0016\u001a\u00020\u000eH\u0014J\u0012\u0010\u0017\u001a\u00020\u000e2\b\u0010\u0014\u001a\u0004\u0018\u00010\u0015H\u0014J\b\u0010\u0018\u001a\u00020\u000eH\u0002J\b\u0010\u0019\u001a\u00020\u000eH\u0002J\b\u0010\u001a\u001a\u00020\u000eH\u0002J\b\u0010\u001b\u001a\u00020\u000eH\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u001d"}, d2 = {"Lnl/talririx/controllers/activities/profileimage/ProfileImageFullscreenActivity;", "Lnl/talririx/controllers/activities/base/BaseActivity;", "()V", "barsVisible", "", "hideHandler", "Landroid/os/Handler;", "hidePart2Runnable", "Ljava/lang/Runnable;", "hideRunnable", "mShowPart2Runnable", "profileImage", "Landroid/net/Uri;", "delayedHide", "", "delayMillis", "", "getProfileImage", "hide", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onDestroy", "onPostCreate", "setFragment", "setUpActionBar", "show", "toggle", "Companion", "app_prodVTrafficRelease"})
public final class ProfileImageFullscreenActivity extends nl.talririx.controllers.activities.base.BaseActivity {
    public java.util.HashMap _$_findViewCache;
    public boolean barsVisible;
    public android.net.Uri profileImage;
    public final android.os.Handler hideHandler = new android.os.Handler();
    public final java.lang.Runnable mShowPart2Runnable = new nl.talririx.controllers.activities.profileimage.FullscreenUiRunnable(2, this);
    public final java.lang.Runnable hidePart2Runnable = new nl.talririx.controllers.activities.profileimage.FullscreenUiRunnable(0, this);
    public final java.lang.Runnable hideRunnable = new nl.talririx.controllers.activities.profileimage.FullscreenUiRunnable(1, this);
    public static android.net.Uri pendingImage;

    // Synthetic accessor for hide()
    public static final void access$hide(ProfileImageFullscreenActivity activity) {
        activity.hide();
    }
    
    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen);
        setUpActionBar();
        if (savedInstanceState != null && pendingImage == null) {
            pendingImage = savedInstanceState.getParcelable("PROFILE_IMAGE");
        }
        getProfileImage();
        if (savedInstanceState == null) {
            setFragment();
        }
        barsVisible = true;
        ((ConstraintLayout) _$_findCachedViewById(R.id.activityFullscreenLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (barsVisible) {
                    hide();
                } else {
                    ViewGroup layout = (ConstraintLayout) _$_findCachedViewById(R.id.activityFullscreenLayout);
                    // Show the system bars again while keeping the fullscreen layout
                    layout.setSystemUiVisibility(1536);
                    barsVisible = true;
                    hideHandler.removeCallbacks(hidePart2Runnable);
                    hideHandler.postDelayed(mShowPart2Runnable, 300);
                }
            }
        });
    }
    
    private final void setUpActionBar() {
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.activityFullscreenToolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("");
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            int indicator = R.drawable.ic_action_close;
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                indicator = R.drawable.ic_arrow_back;
            }
            supportActionBar.setHomeAsUpIndicator(indicator);
        }
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(R.id.activityFullscreenToolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new ProfileImageBackListener(this));
        }
        getSupportFragmentManager().addOnBackStackChangedListener(new ProfileImageBackStackListener(this));
    }
    
    @java.lang.Override()
    public void onPostCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        delayedHide(100);
    }
    
    private final void getProfileImage() {
        Uri image = pendingImage;
        if (image == null) {
            throw new IllegalArgumentException(new StringBuilder("You must provide an image to ")
                    .append(ProfileImageFullscreenActivity.class.getSimpleName()).toString());
        }
        profileImage = image;
        pendingImage = null;
    }
    
    private final void setFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new ProfileImageCropFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("CROP_BITMAP", profileImage);
        fragment.setArguments(arguments);
        transaction.add(R.id.fragmentContainer, fragment);
        transaction.commit();
    }
    
    public final void hide() {
        barsVisible = false;
        hideHandler.removeCallbacks(mShowPart2Runnable);
        hideHandler.postDelayed(hidePart2Runnable, 300);
    }
    
    @java.lang.Override()
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("PROFILE_IMAGE", profileImage);
    }
    
    @java.lang.Override()
    public void onDestroy() {
        super.onDestroy();
        hideHandler.removeCallbacks(hidePart2Runnable);
    }
    
    private final void delayedHide(int delayMillis) {
        hideHandler.removeCallbacks(hideRunnable);
        hideHandler.postDelayed(hideRunnable, delayMillis);
    }
    
    public ProfileImageFullscreenActivity() {
        super();
    }
    
    @Override
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null)
            _$_findViewCache = new HashMap();

        View view = (View) _$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (null != _$_findViewCache)
            _$_findViewCache.clear();
    }
}
