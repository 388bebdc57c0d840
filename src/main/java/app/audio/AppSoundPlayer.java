package app.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.util.Timer;

import app.eventbus.Subscriptions;

import nl.talririx.fmcore.models.eventbuses.MediaPlayerBusKt;

/**
 * This class handles the playback of a sound file
 */
@kotlin.Metadata(d1 = "\0V\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\t\u0018\0 !2\u00020\u00012\u00020\u00022\u00020\u0003:\u0001!B=\b\u0002\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012\u0006\u0010\b\u001a\u00020\t\u0012\u0006\u0010\n\u001a\u00020\u000b\u0012\u0006\u0010\f\u001a\u00020\r\u0012\f\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u00100\u000f\u00a2\u0006\u0002\u0010\u0011J\u0012\u0010\u001a\u001a\u00020\u00102\b\u0010\u001b\u001a\u0004\u0018\u00010\u0017H\u0016J\"\u0010\u001c\u001a\u00020\r2\b\u0010\u001b\u001a\u0004\u0018\u00010\u00172\u0006\u0010\u001d\u001a\u00020\u000b2\u0006\u0010\u001e\u001a\u00020\u000bH\u0016J\u0012\u0010\u001f\u001a\u00020\u00102\b\u0010\u001b\u001a\u0004\u0018\u00010\u0017H\u0016J\u0006\u0010 \u001a\u00020\u0010R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0013X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u0014\u001a\u0004\u0018\u00010\u0015X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\rX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0017X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u00100\u000fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0019X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\"", d2 = {"Lnl/talririx/fmcore/managers/audio/AppSoundPlayer;",
        "Landroid/media/MediaPlayer$OnPreparedListener;", "Landroid/media/MediaPlayer$OnCompletionListener;",
        "Landroid/media/MediaPlayer$OnErrorListener;", "context", "Landroid/content/Context;", "soundFile", "",
        "audioAttributes", "Landroid/media/AudioAttributes;", "audioStream", "", "isFileAsset", "",
        "onFinishedCallback", "Lkotlin/Function0;", "",
        "(Landroid/content/Context;Ljava/lang/String;Landroid/media/AudioAttributes;IZLkotlin/jvm/functions/Function0;)V",
        "fallbackTimer", "Ljava/util/Timer;", "fileDescriptor", "Landroid/content/res/AssetFileDescriptor;",
        "mediaPlayer", "Landroid/media/MediaPlayer;", "subscriptionManager",
        "Lnl/talririx/fmcore/service/event/SubscriptionManager;", "onCompletion", "mediaPlayerInstance", "onError",
        "what", "extra", "onPrepared", "play", "Companion", "fmcore_release"}, mv = {1, 1, 16})
public final class AppSoundPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    public final Timer fallbackTimer;
    public final AudioAttributes audioAttributes;
    public final int audioStream;
    public final MediaPlayer mediaPlayer;
    public final Subscriptions subscriptionManager;
    public final boolean isFileAsset;
    public final AssetFileDescriptor fileDescriptor;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onFinishedCallback;
    public final String soundFile;
    public static final AppSoundPlayer.Companion companion = new AppSoundPlayer.Companion(null);

    public AppSoundPlayer(Context context, String soundFile, AudioAttributes audioAttributes, int audioStream, boolean isFileAsset, kotlin.jvm.functions.Function0 onFinishedCallback, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.soundFile = soundFile;
        this.audioAttributes = audioAttributes;
        this.audioStream = audioStream;
        this.isFileAsset = isFileAsset;
        this.onFinishedCallback = onFinishedCallback;
        this.subscriptionManager = new Subscriptions();
        this.mediaPlayer = new MediaPlayer();
        AssetFileDescriptor descriptor;
        if (this.isFileAsset) {
            String localSoundFile = soundFile;
            if (true ^ kotlin.text.StringsKt.isBlank(localSoundFile)) {
                try {
                    descriptor = context.getAssets().openFd("mp3/" + localSoundFile);
                } catch (Exception e) {
                    Exception localException = e;
                    AppAudioManager.Companion.logError("[SoundPlayer] Exception getting sound file descriptor for file " + localSoundFile + ": " + localException);
                    descriptor = null;
                }

                this.fileDescriptor = descriptor;
                this.fallbackTimer = new Timer();
                rx.Subscription subscription = MediaPlayerBusKt.getBusMediaPlayer().subscribe(new MediaPlayerActionListener(this));
                this.subscriptionManager.subscriptions.add(subscription);
                return;
            }
        }

        descriptor = null;
        this.fileDescriptor = descriptor;
        this.fallbackTimer = new Timer();
        rx.Subscription subscription = MediaPlayerBusKt.getBusMediaPlayer().subscribe(new MediaPlayerActionListener(this));
        this.subscriptionManager.subscriptions.add(subscription);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayerInstance) {
        this.subscriptionManager.unsubscribeAll();

        try {
            this.mediaPlayer.reset();
            this.mediaPlayer.release();
            this.fallbackTimer.cancel();
            if (this.fileDescriptor != null) {
                this.fileDescriptor.close();
            }
            AppAudioManager.Companion.logInfo("[SoundPlayer] Media player released");
        } catch (Exception e) {
            Exception localException = e;
            AppAudioManager.Companion.logError("[SoundPlayer] Error releasing media player: " + localException);
        }

        this.onFinishedCallback.invoke();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayerInstance, int what, int extra) {
        this.onCompletion(this.mediaPlayer);
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayerInstance) {
        this.mediaPlayer.start();
        AppAudioManager.Companion.logInfo("[SoundPlayer] Media player has started.");
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
