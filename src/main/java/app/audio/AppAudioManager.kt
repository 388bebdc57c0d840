/*
 * Plays queued sound files and text-to-speech as one playback session, configuring the system
 * audio before it starts and restoring it afterwards. queueAudioItems filters and gates incoming
 * items, adds them to a shared priority queue, and, when no session is running, picks either the
 * Bluetooth voice-call setup or the default stream choice. Both setups end in
 * configureAudioManagerBeforePlayingQueue, which records the old volume, sets a new one, requests
 * audio focus and starts recursivePlaySound. recursivePlaySound drains the queue one item at a
 * time, each item's sound completing into its speech and then into the next item. When the queue
 * is empty, the recorded values are restored and isPlaying is cleared so the next call can start a
 * new session.
 */
package app.audio

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.telephony.TelephonyManager
import app.alert.PreferenceKeys
import app.config.AppConfig
import app.language.Language as UserLanguage
import app.language2.LanguageManager
import app.log.LogUtil
import app.model.enums.AlertSound
import app.singleton.SingletonHolder
import app.enums.LogCategory
import java.util.PriorityQueue

/**
 * The constructor is private; the companion passes it to SingletonHolder, and the manager is
 * reached through that companion.
 */
class AppAudioManager private constructor(val context: Context) {

    companion object : SingletonHolder<AppAudioManager>(::AppAudioManager) {
        /**
         * Errors go both to the category logger, which may be absent and is then skipped, and to
         * LogUtil.
         */
        fun logError(message: String) {
            AppConfig.getLoggerProvider().getLogger(LogCategory.DEFAULT)?.error("[AUDIOMANAGER] $message")
            LogUtil.logError("[AUDIOMANAGER] $message")
        }

        fun logInfo(message: String) {
            AppConfig.getLoggerProvider().getLogger(LogCategory.DEFAULT)?.info("[AUDIOMANAGER] $message")
            LogUtil.requireMessage("[AUDIOMANAGER] $message")
        }
    }

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val telephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Snapshot of the audio settings changed for the current session; a null field was not changed
     * and is therefore not restored.
     */
    data class AudioManagerValues(
        var volume: Int? = null,
        var audioStream: Int? = null,
        var mode: Int? = null,
        var isSpeakerPhoneOn: Boolean? = null,
        var stopBluetoothScoWhenDone: Boolean = false
    )

    private val ttsManager: AppTtsManager = AppTtsManager.companion.getInstance(context)
    /**
     * True from the moment a session starts until the queue has drained, so later queueAudioItems
     * calls only enqueue instead of reconfiguring audio.
     */
    var isPlaying = false
        private set

    /**
     * One queue entry; it may carry a sound file, text to speak, or both, and is dropped at
     * queueing time if it has neither.
     */
    data class AudioQueueItem(
        val priority: Int,
        val soundFileName: String? = null,
        val tts : String? = null,
        val language: UserLanguage? = null,
        val isAsset: Boolean = false,
        val onFinished: (() -> Unit)? = null,
    )

    private var lastAudioManagerValues = AudioManagerValues()
    /**
     * Shared by queueAudioItems and recursivePlaySound, so items queued mid-session are played in
     * the same session.
     */
    private val audioQueue = PriorityQueue<AudioQueueItem>(1, DescendingPriorityComparator.INSTANCE)
    /**
     * Main-thread handler used only to delay continuation on the voice-call stream.
     */
    private val uiHandler = Handler(Looper.getMainLooper())

    private fun isSamsungDevice(): Boolean {
        return Build.MANUFACTURER.lowercase() == "samsung"
    }

    /**
     * Ringing counts as being in a call as well as an active call, since only the idle state
     * returns false.
     */
    private fun isUserInACall(): Boolean {
        return telephonyManager.callState != TelephonyManager.CALL_STATE_IDLE
    }

    /**
     * Undoes the session setup in a fixed order: Bluetooth SCO, mode, speakerphone, volume, then
     * audio focus, finishing with an empty snapshot so the next session records fresh values.
     */
    private fun resetAudioManagerAfterPlayingQueue() {
        logInfo("Resetting audio manager values. [$lastAudioManagerValues]")
        if (lastAudioManagerValues.stopBluetoothScoWhenDone) {
            logInfo("Stopping bluetooth Sco")
            audioManager.stopBluetoothSco()
        }
        lastAudioManagerValues.mode?.let { audioManager.mode = it }
        lastAudioManagerValues.isSpeakerPhoneOn?.let { audioManager.isSpeakerphoneOn = it }
        // Volume is restored only when both the old volume and its stream were recorded, which
        // configureAudioManagerBeforePlayingQueue always does together.
        lastAudioManagerValues.volume?.let { volume ->
            lastAudioManagerValues.audioStream?.let { stream ->
                try {
                    audioManager.setStreamVolume(stream, volume, 0)
                } catch (e: Exception) {
                    logError("Exception resetting volume, probably in DnD mode: $e")
                }
            }
        }
        // The focus release mirrors the request branch in configureAudioManagerBeforePlayingQueue,
        // which uses the same API-level check.
        if (Build.VERSION.SDK_INT >= 26) {
            AudioFocusRequestHolder.audioFocusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
            AudioFocusRequestHolder.audioFocusRequest = null
        } else {
            AudioFocusListenerHolder.focusListener?.let { audioManager.abandonAudioFocus(it) }
            AudioFocusListenerHolder.focusListener = null
        }
        lastAudioManagerValues = AudioManagerValues()
    }

    /**
     * Chooses usage, content type and stream from a chain where the first matching case wins.
     * Example: not in a call, force speaker on, a Samsung device, neither force flag set, so
     * speakerphone goes on, the mode becomes MODE_IN_COMMUNICATION and the music stream is used.
     */
    private fun setUpAudioAttributesDefault() {
        logInfo("Configuring audio manager with default behaviour before playing the queue.")
        var currentStream: Int
        var currentAudioAttributes: AudioAttributes

        // Build the audio attributes
        AudioAttributes.Builder().apply {
            setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            // An ongoing call with SCO active routes everything as a voice call;
            // shouldForceSpeaker is false during a call, so a call without SCO falls through to
            // the later cases.
            if (isUserInACall() && audioManager.isBluetoothScoOn) {
                logInfo("Forcing voice call stream, playing all audio as a phone call.")
                setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                currentStream = AudioManager.STREAM_VOICE_CALL
            } else if (shouldForceSpeaker()) {
                // The previous speakerphone state is recorded before it is overwritten so the
                // reset can put it back.
                lastAudioManagerValues.isSpeakerPhoneOn = audioManager.isSpeakerphoneOn
                audioManager.isSpeakerphoneOn = true
                // The ringer mode is only changed when do not disturb is off or policy access was granted
                if (isSamsungDevice()) {
                    lastAudioManagerValues.mode = audioManager.mode
                    audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
                } else if (notificationManager.currentInterruptionFilter == NotificationManager.INTERRUPTION_FILTER_ALL || notificationManager.isNotificationPolicyAccessGranted) {
                    lastAudioManagerValues.mode = audioManager.mode
                    audioManager.mode = AudioManager.MODE_RINGTONE
                }
                logInfo("Forcing phone speakers. [currentSpeakerPhoneOn ${lastAudioManagerValues.isSpeakerPhoneOn}] [currentMode ${lastAudioManagerValues.mode}]")
                // With forced speaker, Samsung devices default to the music stream, while other
                // devices default to the alarm stream unless the media stream is forced.
                if (!shouldForceMediaStream() && !AppConfig.settings().getForceAlarmStream(context) && isSamsungDevice()) {
                    setUsage(AudioAttributes.USAGE_MEDIA)
                    setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    currentStream = AudioManager.STREAM_MUSIC
                } else if (shouldForceMediaStream()) {
                    setUsage(AudioAttributes.USAGE_MEDIA)
                    setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    currentStream = AudioManager.STREAM_MUSIC
                } else {
                    setUsage(AudioAttributes.USAGE_ALARM)
                    currentStream = AudioManager.STREAM_ALARM
                }
            } else if (shouldForceMediaStream()) {
                logInfo("Forcing media stream, playing all audio as media.")
                setUsage(AudioAttributes.USAGE_MEDIA)
                setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                currentStream = AudioManager.STREAM_MUSIC
            } else if (AppConfig.settings().getForceAlarmStream(context)) {
                logInfo("Forcing alarm stream, playing all audio as alarm")
                setUsage(AudioAttributes.USAGE_ALARM)
                currentStream = AudioManager.STREAM_ALARM
            } else if (audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).any { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP } || isBluetoothScoDeviceConnected()) {
                logInfo("Automatically determining audio stream as media")
                setUsage(AudioAttributes.USAGE_MEDIA)
                setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                currentStream = AudioManager.STREAM_MUSIC
            } else {
                logInfo("Automatically determining audio stream as alarm")
                setUsage(AudioAttributes.USAGE_ALARM)
                currentStream = AudioManager.STREAM_ALARM
            }
            // Every branch assigns currentStream, which lets the later read compile without an
            // initial value.
            currentAudioAttributes = build()
        }

        configureAudioManagerBeforePlayingQueue(currentAudioAttributes, currentStream)
    }

    /**
     * Plays over the voice-call stream for a Bluetooth headset. If SCO is off, it is started and
     * playback waits for the SCO state broadcast; a failed connection falls back to
     * setUpAudioAttributesDefault, which picks its own stream.
     */
    private fun setUpAudioAttributesForHSP() {
        logInfo("Setting up audio attributes for HSP profile.")
        val currentStream = AudioManager.STREAM_VOICE_CALL
        val currentAudioAttributes: AudioAttributes = AudioAttributes.Builder().apply {
            setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)

        }.build()

        if (!audioManager.isBluetoothScoOn) {
            logInfo("Bluetooth Sco not enabled yet, starting it now")
            // Set before SCO is started so the reset stops it even when the connection fails and
            // the default setup is used.
            lastAudioManagerValues.stopBluetoothScoWhenDone = true
            val connectionCallback: (Boolean) -> Unit = {
                if (it) {
                    logInfo("Bluetooth Sco connected, configuring audio manager.")
                    configureAudioManagerBeforePlayingQueue(
                        currentAudioAttributes,
                        currentStream
                    )
                } else {
                    // If the bluetooth connection could not be started try with the default settings
                    logError("Bluetooth Sco could not connect, falling back to the default settings")
                    setUpAudioAttributesDefault()
                }
            }
            // Reports the outcome of the Sco connection to the callback
            val scoReceiver = object : BroadcastReceiver() {
                override fun onReceive(receiverContext: Context, intent: Intent) {
                    // CONNECTED, ERROR and a non-initial DISCONNECTED end the wait. Other states such
                    // as CONNECTING keep the receiver registered, and a missing extra counts as ERROR.
                    when (intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_ERROR)) {
                        AudioManager.SCO_AUDIO_STATE_CONNECTED -> {
                            receiverContext.unregisterReceiver(this)
                            connectionCallback(true)
                        }
                        AudioManager.SCO_AUDIO_STATE_ERROR -> {
                            receiverContext.unregisterReceiver(this)
                            connectionCallback(false)
                        }
                        AudioManager.SCO_AUDIO_STATE_DISCONNECTED -> {
                            // Registering for this sticky broadcast delivers the last known state
                            // at once, so that initial DISCONNECTED only reflects the state before
                            // starting and is ignored.
                            if (!isInitialStickyBroadcast) {
                                receiverContext.unregisterReceiver(this)
                                connectionCallback(false)
                            }
                        }
                    }
                }
            }

            // The receiver is registered before startBluetoothSco so the connection result cannot
            // arrive unobserved.
            try {
                context.registerReceiver(
                    scoReceiver,
                    IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
                )
            } catch (e: Exception) {
                logError("Exception registering bluetooth sco receiver: $e")
                // If registration fails, SCO is never started, and playback proceeds with the
                // default setup.
                connectionCallback.invoke(false)
                return
            }

            audioManager.startBluetoothSco()
        } else {
            logInfo("Bluetooth Sco was already enabled, configuring audio manager.")
            configureAudioManagerBeforePlayingQueue(currentAudioAttributes, currentStream)
        }
    }

    private fun shouldForceMediaStream(): Boolean {
        return AppConfig.settings().getForceMediaStream(context)
    }

    /**
     * Forcing the speaker is suppressed during any non-idle call state.
     */
    private fun shouldForceSpeaker(): Boolean {
        return AppConfig.settings().getForceSpeaker(context) && !isUserInACall()
    }

    /**
     * Plays a single sound as a priority 0 item; the file is treated as an asset.
     */
    fun playSound(soundFileName: String, onFinished: (() -> Unit)? = null) =
        playSoundAndSpeakTTS(soundFileName = soundFileName, isAsset = true, onFinished = onFinished)

    /**
     * Speaks text as a priority 0 item with no sound file; a null language falls back to the
     * forced language at play time.
     */
    fun speakTTS(
        tts: String,
        language: UserLanguage? = null,
        onFinished: (() -> Unit)? = null
    ) = playSoundAndSpeakTTS(tts = tts, language = language, isAsset = true, onFinished = onFinished)

    /**
     * Wraps the arguments in one priority 0 item and passes it to queueAudioItems, so all
     * filtering and session handling happens there.
     */
    @Synchronized
    fun playSoundAndSpeakTTS(
        soundFileName: String? = null,
        tts: String? = null,
        language: UserLanguage? = null,
        isAsset: Boolean = true,
        onFinished: (() -> Unit)? = null
    ) =
        queueAudioItems(
            AudioQueueItem(
                priority = 0,
                soundFileName = soundFileName,
                tts = tts,
                language = language,
                isAsset = isAsset,
                onFinished = onFinished
            )
        )

    /**
     * Records the current volume and stream, scales the volume from the user preference, takes
     * audio focus and starts draining the queue. Example: stream maximum 15 and modifier 0.5 give
     * 7.5, truncated to 7.
     */
    private fun configureAudioManagerBeforePlayingQueue(
        currentAudioAttributes: AudioAttributes,
        currentStream: Int
    ) {
        lastAudioManagerValues.volume = audioManager.getStreamVolume(currentStream)
        lastAudioManagerValues.audioStream = currentStream

        val volumeModifier = PreferenceKeys.volume.getFloatOrDefault(context)
        val adjustedVolume =
            (audioManager.getStreamMaxVolume(currentStream) * volumeModifier).toInt()
        logInfo("Adjusting volume. [currentStream $currentStream] [currentVolume ${lastAudioManagerValues.volume}] [volumeModifier $volumeModifier] [adjustedVolume $adjustedVolume]")
        // A rejected volume change is logged and playback continues at the existing volume.
        try {
            audioManager.setStreamVolume(currentStream, adjustedVolume, 0)
        } catch (e: Exception) {
            logError("Exception changing volume, probably in DnD mode without permissions granted: $e")
        }

        // Request audio focus for playback
        if (Build.VERSION.SDK_INT >= 26) {
            // Transient focus that lets other audio duck; delayed focus gain is refused.
            AudioFocusRequestHolder.audioFocusRequest = AudioFocusRequest.Builder(
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
            )
                .setAudioAttributes(currentAudioAttributes)
                .setAcceptsDelayedFocusGain(false)
                .setWillPauseWhenDucked(false)
                .build()

            // The request is kept in the holder so the reset can abandon the same object.
            audioManager.requestAudioFocus(AudioFocusRequestHolder.audioFocusRequest!!)
        } else {
            @Suppress("DEPRECATION")
            if (AudioFocusListenerHolder.focusListener == null) {
                AudioFocusListenerHolder.focusListener = AudioFocusListener.INSTANCE
            }

            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(
                AudioFocusListenerHolder.focusListener,
                currentStream,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
        }

        logInfo("Start recursively playing sound, [AudioAttributes $currentAudioAttributes]")
        recursivePlaySound(currentAudioAttributes, currentStream, false)
    }

    /**
     * Plays the next queued item; its completion continuation speaks the item's text and calls
     * this method again, so the queue drains one item at a time without blocking. An empty queue
     * ends the session.
     */
    @Synchronized
    private fun recursivePlaySound(
        currentAudioAttributes: AudioAttributes,
        currentStream: Int,
        isRetry: Boolean = false
    ) {
        if (audioQueue.isEmpty()) {
            logInfo("Stop playing audio - queue is empty")
            resetAudioManagerAfterPlayingQueue()
            isPlaying = false
            return
        }
        logInfo("Playing audio queue. [audioQueueSize ${audioQueue.size}]")
        val item = audioQueue.poll()
        // A null poll right after the size check gets one retry; a second null clears the queue
        // and ends the session.
        if (item == null) {
            if (isRetry) {
                logError("Stop playing audio - item was empty after retrying")
                audioQueue.clear()
                logInfo("Audio queue cleared.")
                resetAudioManagerAfterPlayingQueue()
                isPlaying = false
                return
            }
            logError("Retry playing audio - item was empty after polling")
            recursivePlaySound(currentAudioAttributes, currentStream, true)
            return
        }

        // TTS-only items pass an empty file name; the lambda handed to the player is the
        // continuation that speaks the item's text and moves on.
        val player = AppSoundPlayer(
            context,
            item.soundFileName?:"",
            currentAudioAttributes,
            currentStream,
            item.isAsset,
            {
            logInfo("Audio file played successfully")
            val tts = item.tts ?: ""
            // On the voice-call stream the next item starts 50 ms later on the main thread; on
            // other streams it starts directly. The item's own callback runs after the next item
            // has been started, or after the reset when the queue is empty.
            val onTtsFinished: () -> Unit = {
                if (currentStream == AudioManager.STREAM_VOICE_CALL) {
                    uiHandler.postDelayed({
                        recursivePlaySound(currentAudioAttributes, currentStream, false)
                    }, 50)
                } else {
                    recursivePlaySound(currentAudioAttributes, currentStream, false)
                }
                item.onFinished?.invoke()
            }
            // Speak the text after the sound, or continue directly when there is nothing to speak
            if (ttsManager.ttsIsAvailable && tts.isNotBlank()) {
                // The same continuation is stored on the TTS manager and given to the progress
                // listener.
                ttsManager.callback = onTtsFinished
                // If the language cannot be set, the text is skipped and the queue continues.
                if (ttsManager.setLanguage(item.language ?: LanguageManager.instance.getForcedLanguage(context))) {
                    ttsManager.textToSpeech.setOnUtteranceProgressListener(SpeechStateListener(ttsManager, onTtsFinished))
                    ttsManager.textToSpeech.setAudioAttributes(currentAudioAttributes)
                    val params = Bundle()
                    // The speech uses the session stream and the same volume preference used for
                    // the sound.
                    params.putString(TextToSpeech.Engine.KEY_PARAM_STREAM, currentStream.toString())
                    params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, PreferenceKeys.volume.getFloatOrDefault(ttsManager.context))
                    // QUEUE_ADD appends to the engine's own queue; the fixed utterance id is the
                    // same for every item.
                    ttsManager.textToSpeech.speak(tts, TextToSpeech.QUEUE_ADD, params, "fm")
                } else {
                    onTtsFinished()
                }
            } else {
                onTtsFinished()
            }
        }, null)
        // An asset whose file descriptor is missing completes at once, so its text is still spoken
        // and the queue keeps moving.
        if (player.isFileAsset && player.fileDescriptor == null) {
            player.onCompletion(player.mediaPlayer)
        } else {
            logInfo("[SoundPlayer] Setting up media player.")
            try {
                val mediaPlayer = player.mediaPlayer
                mediaPlayer.setAudioAttributes(player.audioAttributes)
                // Both attributes and the legacy stream type are set so playback uses the chosen
                // stream.
                @Suppress("DEPRECATION")
                mediaPlayer.setAudioStreamType(player.audioStream)
                val assetFileDescriptor = player.fileDescriptor
                // Assets are read through their descriptor's offset and length; otherwise the
                // player's soundFile is used as the data source.
                if (assetFileDescriptor != null) {
                    mediaPlayer.setDataSource(
                        assetFileDescriptor.fileDescriptor,
                        assetFileDescriptor.startOffset,
                        assetFileDescriptor.length
                    )
                } else {
                    mediaPlayer.setDataSource(player.soundFile)
                }
                mediaPlayer.setOnPreparedListener(player)
                mediaPlayer.setOnCompletionListener(player)
                mediaPlayer.setOnErrorListener(player)
                // Preparation is asynchronous; the player's prepared, completion and error
                // callbacks drive playback from here.
                mediaPlayer.prepareAsync()
                logInfo("[SoundPlayer] Media player preparation has started.")
                if (player.isFileAsset) {
                    // Assets get a 10000 ms timeout task. A failed preparation has already
                    // completed the player (and cancelled its timer), so it gets none.
                    player.fallbackTimer.schedule(PlaybackTimeoutTask(player), 10000L)
                }
            } catch (e: Exception) {
                logError("[SoundPlayer] Error preparing media player: $e")
                // Any setup failure completes the player immediately so the session does not
                // stall.
                player.onCompletion(player.mediaPlayer)
            }
        }

    }

    private fun isBluetoothScoDeviceConnected(): Boolean {
        // True when any current output device is a Bluetooth SCO device.
        val hasBluetoothSco = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).any {
            it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
        }
        return hasBluetoothSco
    }

    /**
     * Entry point for all playback. Items with neither a sound nor text are dropped, and the call
     * may end early: nothing left, volume preference 0, or muted during a call. Early endings
     * invoke the callbacks without playing anything.
     */
    @Synchronized
    fun queueAudioItems(vararg audioItems: AudioQueueItem) {
        val itemsToAdd = audioItems.filterNot { it.soundFileName.isNullOrEmpty() && it.tts.isNullOrEmpty() }
        if (itemsToAdd.isEmpty()) {
            logInfo("No audio will be played, because there is no content.")
            // Since every item was dropped here, this runs the callbacks of all the items passed
            // in.
            audioItems.forEach {
                it.onFinished?.invoke()
            }
            return
        }
        // Only an exact 0 preference counts as muted; any positive value plays.
        if (PreferenceKeys.volume.getFloatOrDefault(context) == 0f) {
            logInfo("No audio will be played, because audio = 0.0")
            itemsToAdd.forEach {
                it.onFinished?.invoke()
            }
            return
        }
        if (app.alerts.PreferenceKeys.muteSoundWhileCalling.getBoolean(context) && isUserInACall()) {
            logInfo("Wont play audio because the user is in a call.")
            itemsToAdd.forEach {
                it.onFinished?.invoke()
            }
            return
        }

        // Adds silent items to the queue when a delay is enabled in the settings
        if (AppConfig.settings().isAudioDelayEnabled(context)) {
            val numberOfSilentItems =
                (AppConfig.settings().getAudioDelayInMs(context) / 250).toInt()
            for (index in 1..numberOfSilentItems) {
                // Silence is queued on every call, including calls made while a session is already
                // playing.
                audioQueue.add(
                    AudioQueueItem(
                        priority = 1,
                        soundFileName = AlertSound.SILENCE_250MS.fileName,
                        isAsset = true,
                        onFinished = { }
                    )
                )
                logInfo("Silent item added to queue for a delay.")
            }
        }

        itemsToAdd.forEach {
            audioQueue.add(it)
            logInfo("Audio item added to queue. [soundFileName ${it.soundFileName}] [tts ${it.tts}]")
        }

        // Only the call that finds no active session configures audio; isPlaying is set first so
        // reentrant calls just enqueue.
        if (!isPlaying) {
            isPlaying = true
            // The voice-call setup is used only when the speaker is not forced, the HSP setting is
            // on and an SCO output is connected.
            if (!shouldForceSpeaker() && AppConfig.settings().getUseHspProfile(context) && isBluetoothScoDeviceConnected()) {
                setUpAudioAttributesForHSP()
            } else {
                setUpAudioAttributesDefault()
            }
        }
    }
}
