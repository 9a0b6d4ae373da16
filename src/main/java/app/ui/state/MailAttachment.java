package app.ui.state;

/**
 * The owner of FlowAContinuation and FlowBContinuation: each resumes its suspend function here with the
 * continuation it holds (the label and result are read from it, the other arguments pass as null).
 */
public abstract class MailAttachment {
    public abstract Object continueFlowA(Object first, Object second, Object third, Object fourth, vl.c_2 continuation);

    public abstract Object continueFlowB(Object first, Object second, Object third, vl.c_2 continuation);
}
