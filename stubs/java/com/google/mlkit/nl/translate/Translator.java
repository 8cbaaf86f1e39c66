// Stand-in for ML Kit's on-device Translator (com.google.mlkit:translate is not served here, and
// its language models come from Google's servers): a plain translator that marks the text with the
// target language code, e.g. "[es] Hello". Like the real one it fails on a missing language and
// when source and target are the same.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Translator {
    private final TranslatorOptions options;

    Translator(TranslatorOptions options) {
        this.options = options;
    }

    public Task<String> translate(String text) {
        String source = options.sourceLanguage;
        String target = options.targetLanguage;
        if (source == null || target == null || source.isEmpty() || target.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Missing translation language"));
        }
        if (source.equals(target)) {
            return Tasks.forException(new IllegalArgumentException("Source and target language are the same: " + source));
        }
        return Tasks.forResult("[" + target + "] " + text);
    }
}
