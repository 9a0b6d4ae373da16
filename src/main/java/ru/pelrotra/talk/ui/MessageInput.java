package ru.pelrotra.talk.ui;

import android.content.Context;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The chat's message input row: the text field and its buttons (attachment, record, send, scheduled
 * messages, thread, edit), and while a voice message is recorded its duration and the slide-to-cancel hint.
 */
public class MessageInput extends LinearLayout {
    private final EditText inputEditText;
    private final ImageButton attachmentButton;
    private final ImageButton recordAudioButton;
    private final ImageButton messageSendButton;
    private final ImageButton scheduledMessagesButton;
    private final ImageButton submitThreadButton;
    private final ImageButton editMessageButton;
    private final Chronometer audioRecordDuration;
    private final TextView slideToCancelDescription;

    public MessageInput(Context context, EditText inputEditText) {
        super(context);
        this.inputEditText = inputEditText;
        attachmentButton = new ImageButton(context);
        audioRecordDuration = new Chronometer(context);
        slideToCancelDescription = new TextView(context);
        recordAudioButton = new ImageButton(context);
        messageSendButton = new ImageButton(context);
        scheduledMessagesButton = new ImageButton(context);
        submitThreadButton = new ImageButton(context);
        editMessageButton = new ImageButton(context);
        audioRecordDuration.setVisibility(View.GONE);
        slideToCancelDescription.setVisibility(View.GONE);
        submitThreadButton.setVisibility(View.GONE);
        editMessageButton.setVisibility(View.GONE);
        addView(attachmentButton);
        addView(audioRecordDuration);
        addView(slideToCancelDescription);
        addView(inputEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(scheduledMessagesButton);
        addView(submitThreadButton);
        addView(editMessageButton);
        addView(recordAudioButton);
        addView(messageSendButton);
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    public ImageButton getAttachmentButton() {
        return attachmentButton;
    }

    public ImageButton getRecordAudioButton() {
        return recordAudioButton;
    }

    public ImageButton getMessageSendButton() {
        return messageSendButton;
    }

    public ImageButton getScheduledMessagesButton() {
        return scheduledMessagesButton;
    }

    public ImageButton getSubmitThreadButton() {
        return submitThreadButton;
    }

    public ImageButton getEditMessageButton() {
        return editMessageButton;
    }

    public Chronometer getAudioRecordDuration() {
        return audioRecordDuration;
    }

    public TextView getSlideToCancelDescription() {
        return slideToCancelDescription;
    }
}
