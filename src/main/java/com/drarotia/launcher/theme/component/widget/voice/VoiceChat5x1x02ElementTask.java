/*
 * Captures an element, a boolean flag and a kind so that the update can run later as a Runnable.
 * When run, kind 0 passes the flag to the element's first state update method and every other kind
 * passes it to updateVoiceState.
 */
package com.drarotia.launcher.theme.component.widget.voice;

public final class VoiceChat5x1x02ElementTask implements Runnable {
    public final int kind;
    public final VoiceChat5x1x02Element element;
    public final boolean enabled;


    public VoiceChat5x1x02ElementTask(VoiceChat5x1x02Element voiceChat5x1x02Element, boolean enabled, int kind) {
        this.kind = kind;
        this.element = voiceChat5x1x02Element;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.element.updateDeepSeekState(this.enabled);
                return;
            default:
                this.element.updateVoiceState(this.enabled);
                return;
        }
    }
}
