/*
 * Completes text-to-speech setup: once the engine reports success, it slows speech to 0.8 and
 * selects US English, then speaks the holder's pending text. Any failure is only logged.
 */
package app.util;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import logging.Logger2;
import top.zibin.luban.io.MultiTypeHolder;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final MultiTypeHolder speaker;

    public TtsInitListener(MultiTypeHolder speaker) {
        this.speaker = speaker;
    }

    @Override
    public final void onInit(int status) {
        MultiTypeHolder hub = this.speaker;
        if (status == 0) {
            ((TextToSpeech) hub.c).setSpeechRate(0.8F);
            int result = ((TextToSpeech) hub.c).setLanguage(Locale.US);
            // -1 and -2 are TextToSpeech's missing-data and not-supported codes; any other result
            // counts as usable.
            if (result != -1 && result != -2) {
                Logger2.log("TTS", 4, "Language Supported.");
                hub.speak((String) hub.d);
            } else {
                Logger2.e("TTS", "The Language is not supported!");
            }
        } else {
            Logger2.e("TTS", "Error in converting Text to Speech!");
        }
    }

}
