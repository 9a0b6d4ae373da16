/*
 * Reacts to Android audio focus changes for one of two owners chosen by kind. Kind 0 treats the
 * owner as a SchedulePickerPanel: it clears the panel's focus flag and reports a permanent or a
 * transient loss to its listener. Any other kind treats the owner as an AudioFocusManager and maps
 * each focus change to a player command and a focus state.
 */
package app.player;

import android.media.AudioManager;

import androidx.lifecycle.q0;

import app.schedule.SchedulePickerPanel;

import app.ui.util.AudioFocusManager;

import m7.BooleanFieldAppender;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final int kind;
    public final Object owner;

    public AudioFocusListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int i) {
        switch (this.kind) {
            case 0:
                SchedulePickerPanel panel = (SchedulePickerPanel) this.owner;
                // -2 is AUDIOFOCUS_LOSS_TRANSIENT and -1 is AUDIOFOCUS_LOSS; all other values,
                // including gain and ducking, are ignored for the panel.
                if (i != -2) {
                    if (i == -1) {
                        panel.hasAudioFocus = false;
                        ((q0) panel.listener).k(CallEvent.AUDIO_FOCUS_CHANGE_LOSS);
                    }
                    return;
                } else {
                    panel.hasAudioFocus = false;
                    ((q0) panel.listener).k(CallEvent.AUDIO_FOCUS_CHANGE_LOSS_TRANSIENT);
                    return;
                }
            default:
                AudioFocusManager audioFocusManager = (AudioFocusManager) this.owner;
                // -3 (loss with ducking allowed) and -2 (transient loss) are handled together
                // below; -1 is permanent loss and 1 is gain.
                if (i != -3 && i != -2) {
                    if (i != -1) {
                        if (i != 1) {
                            // Any other code is only logged along with its value.
                            BooleanFieldAppender.warn(i, "Unknown focus change type: ", "AudioFocusManager");
                        } else {
                            // Regaining focus sets state 2 and then sends command 1.
                            audioFocusManager.setFocusState(2);
                            audioFocusManager.executePlayerCommand(1);
                        }
                    } else {
                        // Permanent loss sends command -1, abandons focus, and only then sets
                        // state 1.
                        audioFocusManager.executePlayerCommand(-1);
                        audioFocusManager.abandonFocus();
                        audioFocusManager.setFocusState(1);
                    }
                } else if (i != -2) {
                    // Ducking (-3) only changes the state to 4 and sends no command, while
                    // transient loss sends command 0 and sets state 3.
                    audioFocusManager.setFocusState(4);
                } else {
                    audioFocusManager.executePlayerCommand(0);
                    audioFocusManager.setFocusState(3);
                }
                return;
        }
    }
}
