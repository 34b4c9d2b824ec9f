// Stand-in for iFlytek MSC speech SDK (not served by any registry here; its cloud speech service
// cannot be had): the dictation recognizer. It
// keeps its parameters, reports ERROR_COMPONENT_NOT_INSTALLED to the init listener, and ends every
// session at once with that error through the RecognizerListener, since no recognition is possible.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private static SpeechRecognizer recognizer;
    private final Map<String, String> parameters = new HashMap<>();
    private boolean listening;

    private SpeechRecognizer() {
    }

    public static synchronized SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        if (recognizer == null) recognizer = new SpeechRecognizer();
        if (listener != null) listener.onInit(ErrorCode.ERROR_COMPONENT_NOT_INSTALLED);
        return recognizer;
    }

    public static SpeechRecognizer getRecognizer() {
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) parameters.clear();
        else parameters.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public int startListening(RecognizerListener listener) {
        listening = false;
        if (listener != null) listener.onError(new SpeechError(ErrorCode.ERROR_COMPONENT_NOT_INSTALLED));
        return ErrorCode.ERROR_COMPONENT_NOT_INSTALLED;
    }

    public boolean isListening() {
        return listening;
    }

    public void stopListening() {
        listening = false;
    }

    public void cancel() {
        listening = false;
    }

    public boolean destroy() {
        recognizer = null;
        return true;
    }
}
