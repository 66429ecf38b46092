/*
 * Creating the service starts an Android TextToSpeech engine, whose readiness arrives later in
 * onInit. Until then onStartCommand parks texts in pending, and onInit speaks them in arrival
 * order. Each spoken text is queued behind any speech still playing.
 */
package goods.daolema.cn.daolema.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Speech service: a start intent with "command" = "speak" reads its "text" extra aloud. Started
 * without extras it only prepares the engine. Texts that arrive before the engine is ready are
 * spoken once it is.
 */
public class BaiduttsService extends Service implements TextToSpeech.OnInitListener {
    private TextToSpeech tts;
    /**
     * Set only by a successful onInit. Each incoming text is checked against it and goes either
     * straight to the engine or to pending.
     */
    private boolean ready;
    private final List<String> pending = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        tts = new TextToSpeech(this, this);
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            // On a failed start the parked texts are dropped and ready stays false.
            pending.clear();
            return;
        }
        // Chinese is set before any parked text is spoken.
        tts.setLanguage(Locale.CHINESE);
        ready = true;
        for (String text : pending) {
            speak(text);
        }
        pending.clear();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "speak".equals(intent.getStringExtra("command"))) {
            String text = intent.getStringExtra("text");
            if (!TextUtils.isEmpty(text)) {
                if (ready) {
                    speak(text);
                } else {
                    pending.add(text);
                }
            }
        }
        // The service is not recreated after being killed, so any text not yet spoken is lost
        // then.
        return START_NOT_STICKY;
    }

    private void speak(String text) {
        tts.speak(text, TextToSpeech.QUEUE_ADD, null);
    }

    @Override
    public void onDestroy() {
        // Releases the engine, and its queued speech stops with it.
        tts.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
