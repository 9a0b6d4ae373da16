/*
 * Implements thirteen interfaces in one class: the constructor's kind code picks what several
 * interface methods do, and first and second carry the two captured objects each behaviour casts
 * back and uses. The behaviours cover camera capture and GL rendering futures, a SQLite-backed
 * event store, schedule and signaling messages, coroutine bridges to reactive emitters, and
 * playback analytics reported through Android's media metrics events. apply, execute, onResult,
 * accept and h switch on kind. isExpired, invoke, onIterationFinished, applyToDatabase and the
 * remaining callbacks read first and second without checking kind, so an instance must only be
 * handed to the interface its kind was built for.
 */
package app.core2;

import app.animation.Migration;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.os.SystemClock;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Surface;

import analytics.AnalyticsCollector;
import analytics.EventBuilders;
import analytics.EventTime;
import analytics.MetricsHelper;
import analytics.MetricsListener;
import analytics.SessionInfo;
import analytics.SessionManager;

import app.call.ChatItem;

import app.camera.image.CameraInitializer;
import app.camera.image.CameraResultListener;
import app.camera.image.FallbackSurface;
import app.camera.image.GlOptions;
import app.camera.image.InitTask;
import app.camera.image.MailboxFilter;
import app.camera.image.SurfaceRequest;
import app.camera.image.TransformationInfo;

import app.background2.ChatCallback;
import app.background2.ChatController;

import async.CancellableFuture;

import audio.AudioSinkException;
import audio.AudioSinkWriteException;

import blocks.SuspendBlock;

import bridge.ContextTask;
import bridge.RxAdapter;

import builders.ValueBuilder;

import callbacks.BatchTask;
import callbacks.CallbackTask;
import callbacks.TimeoutTask;

import cancel.CancelAction;

import capture.ConfigEntry;
import capture.DeferrableSurface;
import capture.LiveDataHub;
import capture.ResultEvent;
import capture.ResultSink;
import capture.SurfaceClosedException;
import capture.TakePictureRequest;

import channels.SignalingChannel;

import collect.ObjectAdapter;

import commands.CommandHandler;

import context.ContextKey;
import context.CoroutineContextHolder;
import context.EmptyContext;

import contexts.ContextMerge;

import coroutines.AbstractTask;
import coroutines.CoroutineLauncher;
import coroutines.DispatcherSet;
import coroutines.ItemModel;
import coroutines.OpenedFile;
import coroutines.RootScope;
import coroutines.StartMode;

import datasource.FileDataSourceException;
import datasource.HttpException;
import datasource.HttpResponse;
import datasource.NetworkUnavailable;
import datasource.ReadException;

import decoder.ErrorCodeException;
import decoder.StatusException;

import dispatch.AndroidMainDispatcher;

import disposables.DisposableRef;

import drm.DrmSessionException;
import drm.KeysExpiredException;
import drm.LicenseException;

import emitters.Emitter;

import events.EventKey;
import events.EventPayload;

import eventstore.ClientHealthRecorder;
import eventstore.DatabaseFunction;
import eventstore.EventMetadata;
import eventstore.EventRecord;
import eventstore.EventStore;
import eventstore.EventStoreApi;
import eventstore.StoreConfig;

import executors.FutureAdapter;
import executors.SerialExecutor;

import flows.FlowEmitter;

import futures.AsyncFunction;
import futures.FutureResult;
import futures.Futures;

import gl.GlChecks;
import gl.InputFormat;

import images.ImageTarget;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import jobs.TaskOne;
import jobs.TaskTwo;

import listeners.CoroutineListener;

import logging.Logger;

import media.DrmData;
import media.DrmUuids;
import media.EventFlags;
import media.MediaTimeline;
import media.PlayerError;
import media.PlayerHandle;
import media.TrackFormat;
import media.TrackGroupSet;
import media.TrackStatus;
import media.UnsupportedFormat;

import mediautil.EventCallback;
import mediautil.FinishedEventCallback;
import mediautil.MediaUtil;
import mediautil.NetworkMonitor;
import mediautil.ValueConsumer;

import metrics.DropReason;

import observable.OnObserve;

import output.OutputSurface;

import pipeline.PipelineHolder;

import player.PlayerImpl;
import player.RendererPlaybackException;

import preview.PreviewSurfaceProvider;
import preview.ViewCallback;

import processing.GlProcessor;
import processing.IndexedRunnable;
import processing.ListenerTask;
import processing.TakePictureTask;

import reactive.OnSubscribe;

import rendering.GlSession;

import reporting.PlaybackStateBuilder;

import results.VoidResult;

import ru.pelrotra.talk.chat.ScheduledMessagesActivity;
import ru.pelrotra.talk.models.json.signaling.NCSignalingMessage;

import schedule.ScheduleFilter;
import schedule.ScheduleKey;
import schedule.ScheduleListener;
import app.schedule.SchedulePickerPanel;
import schedule.ScheduleState;

import signaling.PeerHandler;

import singles.SingleEmitter;

import sinks.NfcStateSink;

import androidx.compose.runtime.MutableState;
import state.StateObserver;

import support.Checks;
import support.MainExecutors;

import sync.GuardedTask;

import tasks.RunnableTask;

import timing.TimedWaiter;
import timing.WaitBudget;

import tracking.PendingFormat;

import transport.Priority;

import zoom.ZoomConfig;

/**
 * Small callback object whose behaviour is chosen by {@code kind}; {@code first} and {@code second}
 * hold the values captured for that behaviour.
 */
public final class PendingTask implements androidx.concurrent.futures.l, ValueConsumer, ResultSink, GuardedTask,
        DatabaseFunction, OnSubscribe, OnObserve, CameraResultListener, StateObserver, AsyncFunction, EventCallback,
        FinishedEventCallback, Runnable {
    /**
     * Selects the behaviour. apply, execute, onResult, accept and h switch on it, and run accepts
     * only 10. A value no case matches runs that switch's default branch, whose casts on first and
     * second then decide whether the call succeeds.
     */
    public final int kind;
    /**
     * First captured object; its type depends on kind and each branch recovers it with an
     * unchecked cast.
     */
    public final Object first;
    /**
     * Second captured object, typed by kind in the same way as first.
     */
    public final Object second;

    /**
     * General constructor for every kind that has no dedicated constructor below; the three values
     * are stored as given, with no checks.
     */
    public PendingTask(int kind, Object first, Object second) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** Kind 10: CameraX shutdown's deinit listener (app.support.DispatchAdapter); it completes the shutdown future. */
    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // Only kind 10 is a Runnable task, so any other kind fails fast here instead of casting
        // second to a completer it may not hold.
        if (kind != 10) {
            throw new IllegalStateException("PendingTask kind " + kind + " is not a Runnable");
        }
        ((androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Object>) second).set(null);
    }

    /**
     * Builds the kind-28 callback whose h branch registers a capture-result waiter on hub and
     * appends it to waiters.
     */
    public PendingTask(LiveDataHub hub, ArrayList waiters, ViewCallback callback) {
        kind = 28;
        first = hub;
        second = waiters;
    }

    /**
     * Builds the kind-13 callback whose h branch submits GL renderer initialisation with these
     * options to processor.
     */
    public PendingTask(GlProcessor processor, GlOptions options) {
        kind = 13;
        Map map = Collections.EMPTY_MAP;
        first = processor;
        second = options;
    }

    /**
     * Builds the kind-14 callback, the same as kind 13 but for a GlSession.
     */
    public PendingTask(GlSession session, GlOptions options) {
        kind = 14;
        Map map = Collections.EMPTY_MAP;
        first = session;
        second = options;
    }

    /**
     * Chaining step that turns the incoming value into the next future; kind picks the branch, and
     * only kind 19 reads obj at all.
     */
    @Override
    public CancellableFuture apply(Object obj) {
        switch (kind) {
            case 18: {
                Message2 m2 = (Message2) first;
                androidx.concurrent.futures.n_2 ref = (androidx.concurrent.futures.n_2) second;
                // Kind 18 ignores the input and returns a future for a TimeoutTask on the Message2
                // scheduler, passing TimeUnit.SECONDS.toMillis(3) = 3000 ms together with 2.
                CancellableFuture f = FutureAdapter.create(new TimeoutTask(ref, m2.scheduler, TimeUnit.SECONDS.toMillis(3), 2));
                return f;
            }
            case 19: {
                // Kind 19 checks the surfaces resolved for a capture session. list holds the
                // DeferrableSurfaces in the same order, so an index into result names the surface
                // it came from.
                CaptureSessionBase c = (CaptureSessionBase) first;
                ArrayList list = (ArrayList) second;
                List result = (List) obj;
                Logger.debug("SyncCaptureSessionBase", "[" + c + "] getSurface done with results: " + result);
                // An empty result is refused with a failed future (a FutureResult built from 1 and
                // the exception) rather than opening a session with no outputs.
                if (result.isEmpty()) {
                    return new FutureResult(1, new IllegalArgumentException("Unable to open capture session without surfaces"));
                } else if (result.contains(null)) {
                    // A null entry marks a surface that closed before it could be fetched. indexOf
                    // gives the first such position; for example, result [s0, null, s2] reports
                    // list.get(1) in the SurfaceClosedException.
                    return new FutureResult(1, new SurfaceClosedException("Surface closed", (DeferrableSurface) list.get(result.indexOf(null))));
                }
                // Only when every entry is non-null does the list pass through unchanged as an
                // immediate future.
                return Futures.immediate(result);
            }
            case 16: {
                // Kind 16 keeps a fixed order: begin runs first, the fallback surface is released
                // only after begin returns, and the session's open future is returned last.
                SessionStarter s = (SessionStarter) first;
                DeferrableSurface fallback = (FallbackSurface) second;
                s.begin();
                fallback.release();
                return s.openFuture();
            }
            default: {
                // Default branch: takes a picture through the current GL pipeline. Quality and
                // rotation come only from the first capture config, defaulting to 100 and 0 when
                // the option is absent.
                TakePictureRequest t = (TakePictureRequest) first;
                ArrayList configs = (ArrayList) second;
                NfcStateSink sink = (NfcStateSink) t.sink;
                int jpegQuality = (Integer) Objects.requireNonNull(((ConfigEntry) configs.get(0)).options.get(ConfigEntry.JPEG_QUALITY, 100));
                int rotationDegrees = (Integer) Objects.requireNonNull(((ConfigEntry) configs.get(0)).options.get(ConfigEntry.ROTATION_DEGREES, 0));
                // The pipeline is read from the sink's holder at call time. If none is set, the
                // picture fails at once with an explanatory exception instead of waiting.
                ValueBuilder pipeline = ((PipelineHolder) sink.value).current;
                CancellableFuture cf;
                if (pipeline != null) {
                    GlProcessor gls = (GlProcessor) pipeline.first;
                    cf = Futures.wrap(FutureAdapter.create(new TakePictureTask(gls, jpegQuality, rotationDegrees)));
                } else {
                    cf = new FutureResult(1, new Exception("Failed to take picture: pipeline is not ready."));
                }
                return cf;
            }
        }
    }

    /**
     * Does not switch on kind: first must be a TimedWaiter and second its WaitBudget. Once done is
     * set, later calls skip the wait and return true immediately.
     */
    @Override
    public boolean isExpired() {
        TimedWaiter waiter = (TimedWaiter) first;
        WaitBudget data = (WaitBudget) second;
        if (!waiter.done) {
            // Each call refreshes the waiter, stores the start time adjusted by WaitBudget.adjust
            // back into the budget, and waits on the lock until start plus timeout. For example,
            // start 1000 and timeout 500 give a deadline of 1500. done becomes true when
            // awaitUntil returns false.
            waiter.update();
            long a = (data.startTime = WaitBudget.adjust(waiter.source, data.startTime));
            long n = a + data.timeout;
            waiter.done = !waiter.awaitUntil(waiter.lock, n);
        }
        return waiter.done;
    }

    /**
     * Work run against the event store. Kind 6 deletes events by id, and every other kind records
     * dropped-event counts; both return null.
     */
    @Override
    public Object execute() {
        switch (kind) {
            case 6: {
                BatchTask t = (BatchTask) first;
                Iterable iterable = (Iterable) second;
                EventStore store = (EventStore) (EventStoreApi) t.store;
                Objects.requireNonNull(store);
                // The DELETE is only built and run when the iterable yields at least one id, so an
                // empty iterable leaves the table untouched.
                if (iterable.iterator().hasNext()) {
                    StringBuilder sb = new StringBuilder("DELETE FROM events WHERE _id in ");
                    sb.append(EventStore.toIdList(iterable));
                    String str = sb.toString();
                    store.getDatabase().compileStatement(str).execute();
                }
                return null;
            }
            default: {
                BatchTask t = (BatchTask) first;
                HashMap map = (HashMap) second;
                // Each entry pairs a name with an Integer count, widened to long. Each name gets
                // one recordDropped call under the DropReason constant used here, and a null count
                // throws on intValue.
                Iterator entries = map.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry entry = (Map.Entry) entries.next();
                    ClientHealthRecorder recorder = (ClientHealthRecorder) t.healthRecorder;
                    long count = ((Integer) entry.getValue()).intValue();
                    String name = (String) entry.getKey();
                    ((EventStore) recorder).recordDropped(count, DropReason.INVALID_PAYLOD, name);
                }
                return null;
            }
        }
    }

    /**
     * Records a newly selected track format as pending on the metrics listener, tied to the
     * session of the event's media period. first is the EventTime and second the ScheduleState
     * describing the load.
     */
    @Override
    public void invoke(Object a) {
        EventTime eventTime = (EventTime) first;
        ScheduleState l = (ScheduleState) second;
        MetricsListener stats = (MetricsListener) a;
        Objects.requireNonNull(stats);
        ScheduleFilter periodId = eventTime.mediaPeriodId;
        // Events without a media period cannot be tied to a session, so they are dropped before
        // any lookup.
        if (periodId == null) {
            return;
        }
        TrackFormat format = l.format;
        Objects.requireNonNull(format);
        SessionManager sessionManager = stats.sessionManager;
        MediaTimeline timeline = eventTime.timeline;
        Objects.requireNonNull(periodId);
        String sessionId = sessionManager.getSessionId(timeline, periodId);

        // The session id is resolved from the event's timeline and period, and 24 is passed to
        // PendingFormat alongside the format and that id.
        PendingFormat selected = new PendingFormat(24, format, sessionId);
        // Track types 2 and 0 both set the pending video format, because case 2 has no body and
        // falls into case 0. Type 1 sets audio, 3 sets text, and any other type leaves all three
        // untouched.
        switch (l.trackType) {
            case 2: {
            }
            case 0: {
                stats.pendingVideo = selected;
                return;
            }
            case 1: {
                stats.pendingAudio = selected;
                return;
            }
            case 3: {
                stats.pendingText = selected;
                return;
            }
        }
    }

    /**
     * The incoming event is not forwarded; out receives first instead. getClass acts as a null
     * check, so a null first throws NullPointerException before out is called.
     */
    @Override
    public void onResult(ResultEvent resultEvent) {
        switch (kind) {
            case 4: {
                MailboxFilter q = (MailboxFilter) first;
                ResultSink out = (ResultSink) second;
                q.getClass();
                out.onResult(q);
                return;
            }
            default: {
                ImageTarget target = (ImageTarget) first;
                ResultSink out = (ResultSink) second;
                target.getClass();
                out.onResult(target);
                return;
            }
        }
    }

    /**
     * Runs once per batch of player events. first is the AnalyticsCollector holding the latest
     * EventTime per event key, second is the player, and b is the MetricsListener being updated.
     * Steps run in a fixed order: sessions, metrics, DRM type, underruns, errors, track removals,
     * pending formats, network type, playback state, then key 1028. Each later step therefore sees
     * the state the earlier ones set.
     */
    @Override
    public void onIterationFinished(Object b, EventFlags events) {
        AnalyticsCollector listeners = (AnalyticsCollector) first;
        PlayerHandle player = (PlayerHandle) second;
        MetricsListener stats = (MetricsListener) b;
        SparseArray eventTimes = listeners.eventTimes;
        // Copies the EventTime of every flagged key into a local array that the later steps read
        // from. A flagged key with no stored EventTime fails here with NullPointerException.
        SparseArray eventSparseArray = new SparseArray<>(events.flags.size());
        for (int i = 0; i < events.flags.size(); i++) {
            SparseBooleanArray flags = events.flags;
            Checks.checkIndex(i, flags.size());
            int at = flags.keyAt(i);
            EventTime value = (EventTime) eventTimes.get(at);
            Objects.requireNonNull(value);
            eventSparseArray.append(at, value);
        }
        Objects.requireNonNull(stats);
        // With no flags set, nothing below runs, including the network and playback state checks.
        if (events.flags.size() != 0) {
            for (int i2 = 0; i2 < events.flags.size(); ++i2) {
                SparseBooleanArray flags = events.flags;
                Checks.checkIndex(i2, flags.size());
                int key = flags.keyAt(i2);
                EventTime eventTime = (EventTime) eventSparseArray.get(key);
                Objects.requireNonNull(eventTime);
                // Key 0 swaps in the event's timeline and ends every session that is not valid
                // across the old and new timelines or has finished at this event. Key 11 only ends
                // finished sessions, and any other key goes to handleEvent.
                if (key == 0) {
                    SessionManager messages = stats.sessionManager;
                    // Session changes happen while holding the SessionManager's monitor, so the
                    // sessions map, the timeline and the current session id are updated under one
                    // lock.
                    synchronized (messages) {
                        Objects.requireNonNull(messages.listener);
                        MediaTimeline currentTimeline = messages.timeline;
                        messages.timeline = eventTime.timeline;
                        Iterator iterator = messages.sessions.values().iterator();
                        while (iterator.hasNext()) {
                            SessionInfo info = (SessionInfo) iterator.next();
                            if (!info.isValid(currentTimeline, messages.timeline) || info.isFinishedAt(eventTime)) {
                                // Removal goes through the iterator because the loop is walking
                                // sessions.values(); removing through the map would make the next
                                // call to next throw ConcurrentModificationException.
                                iterator.remove();
                                if (info.sessionId.equals(messages.currentSessionId)) {
                                    messages.endCurrentSession(info);
                                }
                                // Only sessions marked as created are reported as finished to the
                                // listener.
                                if (info.isCreated) {
                                    messages.listener.onSessionFinished(eventTime, info.sessionId);
                                }
                            }
                        }
                        // updateSessions runs after pruning, with the new timeline already stored.
                        messages.updateSessions(eventTime);
                    }
                } else if (key == 11) {
                    SessionManager messages = stats.sessionManager;
                    int currentReason = stats.discontinuityReason;
                    synchronized (messages) {
                        Objects.requireNonNull(messages.listener);
                        Iterator iterator = messages.sessions.values().iterator();
                        while (iterator.hasNext()) {
                            SessionInfo info = (SessionInfo) iterator.next();
                            if (info.isFinishedAt(eventTime)) {
                                iterator.remove();
                                boolean isCurrent = info.sessionId.equals(messages.currentSessionId);
                                if (isCurrent) {
                                    messages.endCurrentSession(info);
                                }
                                if (info.isCreated) {
                                    if (currentReason == 0 && isCurrent) {
                                        boolean wasActive = info.isActive;
                                    }
                                    messages.listener.onSessionFinished(eventTime, info.sessionId);
                                }
                            }
                        }
                        messages.updateSessions(eventTime);
                    }
                } else {
                    SessionManager messages = stats.sessionManager;
                    messages.handleEvent(eventTime);
                }
            }
            // One realtime timestamp serves the whole batch, so every event queued below reports
            // the same time since startTimeMs.
            long orBuildRealtime = SystemClock.elapsedRealtime();
            // Metrics are refreshed for key 0 only while a metrics builder exists.
            if (events.flags.get(0)) {
                EventTime eventTime = (EventTime) eventSparseArray.get(0);
                Objects.requireNonNull(eventTime);
                if (stats.metricsBuilder != null) {
                    stats.updateMetrics(eventTime.timeline, eventTime.mediaPeriodId);
                }
            }
            // For key 2, track groups are scanned in order for the first selected format that
            // carries DRM init data. The labelled break leaves both loops at the first hit, and
            // drmData stays null if there is none.
            if (events.flags.get(2) && stats.metricsBuilder != null) {
                ObjectAdapter listIterator = ((PlayerImpl) player).getTracks().groups.listIterator(0);
                DrmData drmData;
                search:
                while (true) {
                    if (!listIterator.hasNext()) {
                        drmData = null;
                        break;
                    }
                    TrackGroupSet group = (TrackGroupSet) listIterator.next();
                    for (int i = 0; i < group.length; i++) {
                        if (group.selected[i]) {
                            drmData = group.group.formats[i].drmInitData;
                            if (drmData != null) {
                                break search;
                            }
                        }
                    }
                }
                if (drmData != null) {
                    PlaybackMetrics.Builder builder = (PlaybackMetrics.Builder) stats.metricsBuilder;
                    int schemeIndex = 0;
                    // Uses the first scheme that matches a known UUID: Widevine gives 3, PlayReady
                    // 2, ClearKey 6. If none match, the index runs past schemeCount and 1 is set.
                    // For example, schemes [unknown, PlayReady] skip index 0 and set 2.
                    while (true) {
                        int drmType;
                        if (schemeIndex < drmData.schemeCount) {
                            UUID schemeUuid = drmData.schemes[schemeIndex].uuid;
                            if (schemeUuid.equals(DrmUuids.WIDEVINE)) {
                                drmType = 3;
                            } else if (schemeUuid.equals(DrmUuids.PLAYREADY)) {
                                drmType = 2;
                            } else {
                                if (!schemeUuid.equals(DrmUuids.CLEARKEY)) {
                                    schemeIndex++;
                                    continue;
                                }
                                drmType = 6;
                            }
                        } else {
                            drmType = 1;
                        }
                        MetricsHelper.setDrmType(builder, drmType);
                        break;
                    }
                }
            }
            // A batch flagged 1011 adds one to the underrun count.
            if (events.flags.get(1011)) {
                stats.audioUnderruns++;
            }
            // 13 is kept only when an error is active and the player is not seeking; every other
            // path below overwrites it.
            int playbackState = 13;
            PlayerError error = stats.pendingError;
            // A pending error is turned into an error code and a sub-code by inspecting its code
            // and cause chain, queued once, then cleared so the next batch does not report it
            // again.
            if (error != null) {
                int errorCode = error.errorCode;
                Context context = stats.context;
                boolean isBehindLiveWindow = stats.loadErrorType == 4;
                Migration errorInfo;
                // Error code 1001 skips all cause inspection.
                if (errorCode == 1001) {
                    errorInfo = new Migration(20, 0, 11);
                } else {
                    boolean isRendererError;
                    int rendererSupport;
                    if (error instanceof RendererPlaybackException) {
                        RendererPlaybackException rendererError = (RendererPlaybackException) error;
                        isRendererError = rendererError.type == 1;
                        rendererSupport = rendererError.rendererSupport;
                    } else {
                        isRendererError = false;
                        rendererSupport = 0;
                    }
                    // Every error other than 1001 must carry a cause; a null cause throws here.
                    Throwable c = error.getCause();
                    Objects.requireNonNull(c);
                    // IOException causes are sorted by data source type. HTTP status errors keep
                    // the response code as the sub-code. Network and read errors depend on the
                    // current network type and the inner cause. DRM and file errors inspect one or
                    // two causes further down.
                    if (c instanceof IOException) {
                        if (c instanceof HttpException) {
                            errorInfo = new Migration(5, ((HttpException) c).responseCode, 11);
                        } else if (c instanceof NetworkUnavailable || c instanceof UnsupportedFormat) {
                            // isBehindLiveWindow (loadErrorType 4) picks 10 instead of 11.
                            errorInfo = new Migration(isBehindLiveWindow ? 10 : 11, 0, 11);
                        } else if (c instanceof HttpResponse || c instanceof ReadException) {
                            // When NetworkMonitor reports type 1, the inner cause is not
                            // inspected.
                            if (NetworkMonitor.get(context).getType() == 1) {
                                errorInfo = new Migration(3, 0, 11);
                            } else {
                                Throwable innerCause = c.getCause();
                                if (innerCause instanceof UnknownHostException) {
                                    errorInfo = new Migration(6, 0, 11);
                                } else if (innerCause instanceof SocketTimeoutException) {
                                    errorInfo = new Migration(7, 0, 11);
                                } else if (c instanceof HttpResponse && ((HttpResponse) c).type == 1) {
                                    errorInfo = new Migration(4, 0, 11);
                                } else {
                                    errorInfo = new Migration(8, 0, 11);
                                }
                            }
                        } else if (errorCode == 1002) {
                            // errorCode 1002 is only consulted for IOException causes that none of
                            // the earlier data source types matched.
                            errorInfo = new Migration(21, 0, 11);
                        } else if (c instanceof DrmSessionException) {
                            Throwable drmCause = c.getCause();
                            Objects.requireNonNull(drmCause);
                            if (drmCause instanceof MediaDrm.MediaDrmStateException) {
                                // The diagnostic text is parsed into a number that is both mapped
                                // through errorCodeForDrm and kept as the sub-code. For example, a
                                // mapped 6004 yields code 25 with the parsed value as the
                                // sub-code.
                                int diagnosticCode = MediaUtil.parseErrorCode(
                                        ((MediaDrm.MediaDrmStateException) drmCause).getDiagnosticInfo());
                                int drmErrorCode;
                                switch (MediaUtil.errorCodeForDrm(diagnosticCode)) {
                                    case 6002:
                                        drmErrorCode = 24;
                                        break;
                                    case 6003:
                                        drmErrorCode = 28;
                                        break;
                                    case 6004:
                                        drmErrorCode = 25;
                                        break;
                                    case 6005:
                                        drmErrorCode = 26;
                                        break;
                                    default:
                                        drmErrorCode = 27;
                                        break;
                                }
                                errorInfo = new Migration(drmErrorCode, diagnosticCode, 11);
                            } else if (drmCause instanceof MediaDrmResetException) {
                                errorInfo = new Migration(27, 0, 11);
                            } else if (drmCause instanceof NotProvisionedException) {
                                errorInfo = new Migration(24, 0, 11);
                            } else if (drmCause instanceof DeniedByServerException) {
                                errorInfo = new Migration(29, 0, 11);
                            } else if (drmCause instanceof KeysExpiredException) {
                                errorInfo = new Migration(23, 0, 11);
                            } else if (drmCause instanceof LicenseException) {
                                errorInfo = new Migration(28, 0, 11);
                            } else {
                                errorInfo = new Migration(30, 0, 11);
                            }
                        } else if (c instanceof FileDataSourceException && c.getCause() instanceof FileNotFoundException) {
                            // Only a FileNotFoundException cause is inspected further: an
                            // ErrnoException with EACCES two levels down selects 32, and any other
                            // shape selects 31.
                            Throwable notFound = c.getCause();
                            Objects.requireNonNull(notFound);
                            Throwable errno = notFound.getCause();
                            if (errno instanceof ErrnoException && ((ErrnoException) errno).errno == OsConstants.EACCES) {
                                errorInfo = new Migration(32, 0, 11);
                            } else {
                                errorInfo = new Migration(31, 0, 11);
                            }
                        } else {
                            errorInfo = new Migration(9, 0, 11);
                        }
                    } else if (isRendererError && (rendererSupport == 0 || rendererSupport == 1)) {
                        // Non-IO causes: renderer errors are ranked first by support level (0 or 1
                        // gives 35, 3 gives 15, 2 gives 23). Decoder, audio sink and crypto
                        // exceptions are then matched by type, with 22 as the catch-all.
                        errorInfo = new Migration(35, 0, 11);
                    } else if (isRendererError && rendererSupport == 3) {
                        errorInfo = new Migration(15, 0, 11);
                    } else if (isRendererError && rendererSupport == 2) {
                        errorInfo = new Migration(23, 0, 11);
                    } else if (c instanceof ErrorCodeException) {
                        int decoderErrorCode = MediaUtil.parseErrorCode(((ErrorCodeException) c).diagnosticInfo);
                        errorInfo = new Migration(13, decoderErrorCode, 11);
                    } else if (c instanceof StatusException) {
                        errorInfo = new Migration(14, ((StatusException) c).errorCode, 11);
                    } else if (c instanceof OutOfMemoryError) {
                        // OutOfMemoryError shares code 14 with StatusException but always has
                        // sub-code 0.
                        errorInfo = new Migration(14, 0, 11);
                    } else if (c instanceof AudioSinkException) {
                        errorInfo = new Migration(17, 0, 11);
                    } else if (c instanceof AudioSinkWriteException) {
                        errorInfo = new Migration(18, ((AudioSinkWriteException) c).errorCode, 11);
                    } else if (c instanceof MediaCodec.CryptoException) {
                        // Crypto errors reuse the errorCodeForDrm table used for DRM state errors,
                        // with the raw crypto error code as the sub-code.
                        int cryptoErrorCode = ((MediaCodec.CryptoException) c).getErrorCode();
                        int drmErrorCode;
                        switch (MediaUtil.errorCodeForDrm(cryptoErrorCode)) {
                            case 6002:
                                drmErrorCode = 24;
                                break;
                            case 6003:
                                drmErrorCode = 28;
                                break;
                            case 6004:
                                drmErrorCode = 25;
                                break;
                            case 6005:
                                drmErrorCode = 26;
                                break;
                            default:
                                drmErrorCode = 27;
                                break;
                        }
                        errorInfo = new Migration(drmErrorCode, cryptoErrorCode, 11);
                    } else {
                        errorInfo = new Migration(22, 0, 11);
                    }
                }
                // The event's time is measured from startTimeMs using the batch timestamp. It is
                // handed to the stats executor as IndexedRunnable 19 instead of being reported on
                // this thread.
                PlaybackErrorEvent errorEvent = EventBuilders.newErrorEvent()
                        .setTimeSinceCreatedMillis(orBuildRealtime - stats.startTimeMs)
                        .setErrorCode(errorInfo.errorCode).setSubErrorCode(errorInfo.subErrorCode)
                        .setException(error).build();
                stats.executor.execute(new IndexedRunnable(19, stats, errorEvent));
                stats.dirty = true;
                stats.pendingError = null;
            }
            // A track change clears any stored format whose track type is no longer present and
            // reports the clear with a null format. For example, a video-only track list with an
            // audio format stored resets audioFormat and calls onFormatChanged(0, now, null). If
            // no video, audio or text tracks exist at all, nothing is cleared.
            if (events.flags.get(2)) {
                TrackStatus currentTrackInfo = ((PlayerImpl) player).getTracks();
                boolean hasVideo = currentTrackInfo.containsType(2);
                boolean hasAudio = currentTrackInfo.containsType(1);
                boolean hasText = currentTrackInfo.containsType(3);
                if (hasVideo || hasAudio || hasText) {
                    if (!hasVideo && !Objects.equals(stats.videoFormat, null)) {
                        stats.videoFormat = null;
                        stats.onFormatChanged(1, orBuildRealtime, null);
                    }
                    if (!hasAudio && !Objects.equals(stats.audioFormat, null)) {
                        stats.audioFormat = null;
                        stats.onFormatChanged(0, orBuildRealtime, null);
                    }
                    if (!hasText && !Objects.equals(stats.textFormat, null)) {
                        stats.textFormat = null;
                        stats.onFormatChanged(2, orBuildRealtime, null);
                    }
                }
            }
            // Pending formats recorded by invoke are applied only once isReady accepts them. A
            // pending video format whose height is still -1 stays pending for a later batch, while
            // audio and text apply as soon as they are ready.
            if (stats.isReady(stats.pendingVideo)) {
                PendingFormat handlerCache = stats.pendingVideo;
                TrackFormat format = (TrackFormat) handlerCache.format;
                if (format.height != -1) {
                    // onFormatChanged fires only on an actual change, but the pending entry is
                    // cleared either way.
                    if (!Objects.equals(stats.videoFormat, format)) {
                        stats.videoFormat = format;
                        stats.onFormatChanged(1, orBuildRealtime, format);
                    }
                    stats.pendingVideo = null;
                }
            }
            if (stats.isReady(stats.pendingAudio)) {
                PendingFormat handlerCache2 = stats.pendingAudio;
                TrackFormat format2 = (TrackFormat) handlerCache2.format;
                if (!Objects.equals(stats.audioFormat, format2)) {
                    stats.audioFormat = format2;
                    stats.onFormatChanged(0, orBuildRealtime, format2);
                }
                stats.pendingAudio = null;
            }
            if (stats.isReady(stats.pendingText)) {
                PendingFormat handlerCache3 = stats.pendingText;
                TrackFormat selected = (TrackFormat) handlerCache3.format;
                if (!Objects.equals(stats.textFormat, selected)) {
                    stats.textFormat = selected;
                    stats.onFormatChanged(2, orBuildRealtime, selected);
                }
                stats.pendingText = null;
            }
            // The monitor's type is translated to the value stored and reported; unlisted types,
            // including 6 and 8, map to 1. An event is queued only when the translated value
            // differs from the stored one, so type 3 (stored as 4) seen again on the next batch
            // queues nothing.
            int networkType;
            switch (NetworkMonitor.get(stats.context).getType()) {
                case 0:
                    networkType = 0;
                    break;
                case 1:
                    networkType = 9;
                    break;
                case 2:
                    networkType = 2;
                    break;
                case 3:
                    networkType = 4;
                    break;
                case 4:
                    networkType = 5;
                    break;
                case 5:
                    networkType = 6;
                    break;
                case 7:
                    networkType = 3;
                    break;
                case 9:
                    networkType = 8;
                    break;
                case 10:
                    networkType = 7;
                    break;
                default:
                    networkType = 1;
                    break;
            }
            if (networkType != stats.networkType) {
                stats.networkType = networkType;
                NetworkEvent networkEvent = EventBuilders.newNetworkEvent().setNetworkType(networkType)
                        .setTimeSinceCreatedMillis(orBuildRealtime - stats.startTimeMs).build();
                stats.executor.execute(new IndexedRunnable(18, stats, networkEvent));
            }
            PlayerImpl player2 = (PlayerImpl) player;
            // Any player state other than 2 ends the seeking flag.
            if (player2.getPlaybackState() != 2) {
                stats.isSeeking = false;
            }
            // verifyThread runs before playbackInfo is read directly.
            player2.verifyThread();
            // hasError clears as soon as the player has no error, but is only set on a batch
            // flagged 10. An error seen without that flag leaves the previous value in place.
            if (player2.playbackInfo.error == null) {
                stats.hasError = false;
            } else if (events.flags.get(10)) {
                stats.hasError = true;
            }
            int playerState = player2.getPlaybackState();
            // Seeking gives 5 and an active error keeps 13. Player state 4 gives 11. State 2 gives
            // 2 when the previous report was 0, 2 or 12, and otherwise 7, 10 or 6 depending on
            // play-when-ready and suppression. State 3 gives 4, 9 or 3 by the same checks. State 1
            // gives 12 unless the previous value is 0, and any other state keeps the previous
            // value.
            if (stats.isSeeking) {
                playbackState = 5;
            } else if (!stats.hasError) {
                if (playerState == 4) {
                    playbackState = 11;
                } else {
                    playbackState = 12;
                    if (playerState == 2) {
                        int previous = stats.playbackState;
                        if (previous != 0 && previous != 2 && previous != 12) {
                            if (!player2.getPlayWhenReady()) {
                                playbackState = 7;
                            } else if (player2.getSuppressionReason() != 0) {
                                playbackState = 10;
                            } else {
                                playbackState = 6;
                            }
                        } else {
                            playbackState = 2;
                        }
                    } else if (playerState == 3) {
                        if (!player2.getPlayWhenReady()) {
                            playbackState = 4;
                        } else if (player2.getSuppressionReason() != 0) {
                            playbackState = 9;
                        } else {
                            playbackState = 3;
                        }
                    } else if (playerState != 1 || stats.playbackState == 0) {
                        playbackState = stats.playbackState;
                    }
                }
            }
            // A state event is queued as IndexedRunnable 21 only when the derived state differs
            // from the last one stored.
            if (stats.playbackState != playbackState) {
                stats.playbackState = playbackState;
                stats.dirty = true;
                PlaybackStateEvent.Builder newEvent = PlaybackStateBuilder.newStateEvent();
                PlaybackStateEvent.Builder builder6 = newEvent.setState(stats.playbackState);
                PlaybackStateEvent.Builder builder7 = builder6.setTimeSinceCreatedMillis(orBuildRealtime - stats.startTimeMs);
                PlaybackStateEvent stateEvent = builder7.build();
                stats.executor.execute(new IndexedRunnable(21, stats, stateEvent));
            }
            // Key 1028 ends the current session, then removes every session and reports the
            // created ones. Unlike the earlier branches, a null listener is tolerated here and
            // simply receives nothing.
            if (events.flags.get(1028)) {
                SessionManager messages = stats.sessionManager;
                EventTime eventTimeEx = (EventTime) eventSparseArray.get(1028);
                Objects.requireNonNull(eventTimeEx);
                synchronized (messages) {
                    String currentSessionId = messages.currentSessionId;
                    if (currentSessionId != null) {
                        SessionInfo current = (SessionInfo) messages.sessions.get(currentSessionId);
                        Objects.requireNonNull(current);
                        messages.endCurrentSession(current);
                    }
                    Iterator sessionIterator = messages.sessions.values().iterator();
                    while (sessionIterator.hasNext()) {
                        SessionInfo info2 = (SessionInfo) sessionIterator.next();
                        sessionIterator.remove();
                        if (info2.isCreated) {
                            MetricsListener listener2 = messages.listener;
                            if (listener2 != null) {
                                listener2.onSessionFinished(eventTimeEx, info2.sessionId);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Kind 2 delivers the stored window index, media period and state to the ScheduleListener
     * passed in. Every other kind treats first as a PeerHandler and message is unused.
     */
    @Override
    public void accept(Object message) {
        switch (kind) {
            case 2: {
                ScheduleKey k = (ScheduleKey) first;
                ScheduleState state = (ScheduleState) second;
                ((ScheduleListener) message).onEvent(k.windowIndex, k.mediaPeriodId, state);
            }
            break;
            default: {
                PeerHandler handler = (PeerHandler) first;
                ChatItem item = (ChatItem) second;
                String token = item.peerId;
                SignalingManager signalingManager = handler.signalingManager;
                NCSignalingMessage hangupMessage = handler.createHangupMessage();
                // Both signaling messages go to the peer id of the ChatItem over the same channel,
                // the hangup first and the event message second.
                Objects.requireNonNull(signalingManager);
                hangupMessage.setTo(token);
                SignalingChannel channel = (SignalingChannel) signalingManager.channel;
                channel.send(hangupMessage);
                NCSignalingMessage eventMessage = handler.createEventMessage();
                eventMessage.setTo(token);
                channel.send(eventMessage);
            }
            break;
        }
    }

    /**
     * Starts work that completes completer later and returns at once, before that work finishes,
     * with a label string or, for kind 0, VoidResult.INSTANCE.
     */
    @Override
    public Object h(androidx.concurrent.futures.k completer) {
        switch (kind) {
            case 0: {
                Executor executor = (Executor) first;
                CommandHandler commandHandler = (CommandHandler) second;
                // Kind 0 shares one AtomicBoolean between the CancelFlagSetter registered on
                // completer and the CommandRunner. The runner is queued on executor only after
                // that listener is attached.
                AtomicBoolean b = new AtomicBoolean(false);
                completer.a(new CancelFlagSetter(b, 1), ComposableSlot.INSTANCE);
                executor.execute(new CommandRunner(b, completer, commandHandler, 1));
                return VoidResult.INSTANCE;
            }
            case 3: {
                CameraInitializer init = (CameraInitializer) first;
                Context context = (Context) second;
                Executor cameraExecutor = init.cameraExecutor;
                // The start time is taken on the calling thread before the init task is queued,
                // and is passed to the task together with the completer.
                long startTimeMs = SystemClock.elapsedRealtime();
                cameraExecutor.execute(new InitTask(init, context, cameraExecutor, 1, completer, startTimeMs));
                return "CameraX initInternal";
            }
            case 5: {
                // Kind 5 runs no work itself: it stores completer in the AtomicReference held in
                // second. The label includes the request's hash code so labels of different
                // requests differ.
                SurfaceRequest request = (SurfaceRequest) first;
                ((AtomicReference) second).set(completer);
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
            }
            case 13: {
                GlProcessor gls = (GlProcessor) first;
                GlOptions options = (GlOptions) second;
                Map textureRegistry = Collections.EMPTY_MAP;
                // Kinds 13 and 14 behave alike for a GlProcessor or a GlSession: initialisation is
                // a RunnableTask submitted to it, with CallbackTask(4) as the second argument.
                gls.submit(new RunnableTask(gls, options, completer), new CallbackTask(4));
                return "Init GlRenderer";
            }
            case 14: {
                GlSession gls = (GlSession) first;
                GlOptions options = (GlOptions) second;
                Map textureRegistry = Collections.EMPTY_MAP;
                gls.submit(new RunnableTask(gls, options, completer), new CallbackTask(4));
                return "Init GlRenderer";
            }
            case 17: {
                Message2 m2 = (Message2) first;
                AtomicReference surface = (AtomicReference) second;
                // Kind 17 runs the flash-start task on the main thread executor.
                MainExecutors.mainThreadExecutor().execute(new RunnableTask(m2, surface, completer, 28));
                return "OnScreenFlashStart";
            }
            case 20: {
                SchedulePickerPanel panel = (SchedulePickerPanel) first;
                ZoomConfig zoomState = (ZoomConfig) second;
                SerialExecutor serialExecutor = (SerialExecutor) panel.executor;
                // Kind 20 queues the zoom change on the panel's serial executor, so it runs in
                // submission order with other work on that executor.
                serialExecutor.execute(new RunnableTask(panel, completer, zoomState, 29));
                return "setZoomRatio";
            }
            case 28: {
                LiveDataHub hub = (LiveDataHub) first;
                ArrayList oldLockers = (ArrayList) second;
                // Kind 28 adds the waiter to the shared list before registering it. The direct
                // executor runs the callback on whichever thread reports the capture result.
                CaptureResultWaiter waiter = new CaptureResultWaiter(completer, hub);
                oldLockers.add(waiter);
                ((LiveDataHub) hub).addCaptureCallback(MainExecutors.directExecutor(), waiter);
                return "waitForCaptureResult";
            }
            default: {
                PreviewSurfaceProvider p = (PreviewSurfaceProvider) first;
                Surface surface = (Surface) second;
                // Any other kind hands the Surface to the preview's current request. The
                // ListenerTask built from 2 and completer receives the outcome on a direct
                // executor.
                Logger.debug("TextureViewImpl", "Surface set on Preview.");
                SurfaceRequest request = p.surfaceRequest;
                request.provideSurface(surface, MainExecutors.directExecutor(), new ListenerTask(2, completer));
                return "provideSurface[request=" + request + " surface=" + surface + "]";
            }
        }
    }

    /**
     * Loads up to config.maxEvents events for the key's backend: first those at the key's own
     * priority, then other priorities in Priority.values() order until the limit is reached. It
     * then attaches each event's metadata and returns the same list.
     */
    @Override
    public Object applyToDatabase(Object obj) {
        EventStore store = (EventStore) first;
        EventKey key = (EventKey) second;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        StoreConfig config = store.config;
        ArrayList events = store.loadEvents(db, key, config.maxEvents);
        for (Priority pr : Priority.values()) {
            if (pr != key.priority) {
                // For example, maxEvents 100 with 70 loaded leaves 30 for the next priority; once
                // the total reaches the limit, the loop stops without querying further priorities.
                int remainingEvents = config.maxEvents - events.size();
                if (remainingEvents <= 0) {
                    break;
                }
                ValueBuilder keyBuilder = EventKey.builder();
                keyBuilder.setName(key.backendName);
                if (pr == null) {
                    throw new NullPointerException("Null priority");
                }
                keyBuilder.third = pr;
                keyBuilder.second = key.extras;
                events.addAll(store.loadEvents(db, keyBuilder.build(), remainingEvents));
            }
        }
        HashMap metadataMap = new HashMap<>();
        // Builds a selection such as event_id IN (3,7,9) from the loaded ids, with no comma after
        // the last; with no events it becomes event_id IN ().
        StringBuilder sb = new StringBuilder("event_id IN (");
        int i = 0;
        while (i < events.size()) {
            EventRecord rec = (EventRecord) events.get(i);
            sb.append(rec.id);
            if (i < events.size() - 1) {
                sb.append(',');
            }
            i++;
        }
        StringBuilder selection = sb.append(')');
        // A single query returns every metadata row for the loaded ids, grouped by event id into
        // sets.
        Cursor cursor = db.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(),
                null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                Set metadataSet = (Set) metadataMap.get(id);
                if (metadataSet == null) {
                    metadataSet = new HashSet<>();
                    metadataMap.put(id, metadataSet);
                }
                metadataSet.add(new EventMetadata(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // The cursor is closed even when reading a row throws.
            cursor.close();
        }
        // Records without metadata stay as loaded. Others are rebuilt with the same id and key and
        // a payload extended by their metadata, and listIterator.set keeps the list order.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            EventRecord rec = (EventRecord) listIterator.next();
            long id = rec.id;
            if (!metadataMap.containsKey(id)) {
                continue;
            }
            ComponentHolder builder = rec.payload.toBuilder();
            for (EventMetadata elem : (Set<EventMetadata>) metadataMap.get(id)) {
                builder.addMetadata(elem.name, elem.value);
            }
            EventKey recordKey = rec.key;
            EventPayload payload = builder.build();
            listIterator.set(new EventRecord(id, recordKey, payload));
        }
        return events;
    }

    /**
     * Clears the loading flag first, then dismisses the controller; a null controller only clears
     * the flag.
     */
    @Override
    public void onDismiss() {
        final ChatCallback controller = (ChatCallback) first;
        final MutableState isLoading = (MutableState) second;
        int stateIndex = ScheduledMessagesActivity.STATE_INDEX;
        isLoading.setValue(false);
        if (controller != null) {
            ((ChatController) controller).dismiss();
        }
    }

    /**
     * Bridges the TaskOne coroutine to the SingleEmitter. It builds a context from the holder,
     * adds the main dispatcher when that context has no entry under ContextKey.KEY, and starts a
     * ContextTask bound to the emitter.
     */
    public void onSubscribe(SingleEmitter remoteTask) {
        CoroutineContextHolder coroutineContextHolder = (CoroutineContextHolder) first;
        TaskOne client = (TaskOne) second;
        CoroutineContextHolder dispatchers = CoroutineLauncher.newContext(EmptyContext.INSTANCE, coroutineContextHolder, true);
        AndroidMainDispatcher mainDispatcher = DispatcherSet.main;
        if (dispatchers != mainDispatcher && dispatchers.get(ContextKey.KEY) == null) {
            dispatchers = dispatchers.plus(mainDispatcher);
        }
        AbstractTask soloCoroutine = new ContextTask(dispatchers, remoteTask, 0);
        // The CancelAction wrapping the task is registered on the emitter before the task is
        // started.
        RxAdapter parentCancellationTicket = new RxAdapter(soloCoroutine);
        DisposableRef.replace(remoteTask, new CancelAction(1, parentCancellationTicket));
        soloCoroutine.start(StartMode.DEFAULT, soloCoroutine, client);
    }

    /**
     * Launches the listener block for the flow emitter on the background context merged with the
     * holder, using ATOMIC start mode. Unlike onSubscribe, the CancelAction is registered on the
     * emitter only after launch has returned the job.
     */
    public void onCollect(FlowEmitter e2) {
        CoroutineContextHolder coroutineContextHolder = (CoroutineContextHolder) first;
        CoroutineListener l = (CoroutineListener) second;
        OpenedFile background = DispatcherSet.background;
        Objects.requireNonNull(background);
        CoroutineContextHolder plus = ContextMerge.combine(background, coroutineContextHolder);
        StartMode mode = StartMode.ATOMIC;
        SuspendBlock block = new SuspendBlock(l, e2, null, 27);
        ItemModel start = CoroutineLauncher.launch(RootScope.INSTANCE, plus, mode, block);
        RxAdapter parentCancellationTicket = new RxAdapter(start);
        DisposableRef.replace(e2, new CancelAction(1, parentCancellationTicket));
    }

    /**
     * Same steps as onSubscribe, for a TaskTwo and a plain Emitter; the ContextTask is built with
     * 1 instead of 0.
     */
    public void onEmit(Emitter emitter) {
        CoroutineContextHolder coroutineContextHolder = (CoroutineContextHolder) first;
        TaskTwo client = (TaskTwo) second;
        CoroutineContextHolder dispatchers = CoroutineLauncher.newContext(EmptyContext.INSTANCE, coroutineContextHolder, true);
        AndroidMainDispatcher mainDispatcher = DispatcherSet.main;
        if (dispatchers != mainDispatcher && dispatchers.get(ContextKey.KEY) == null) {
            dispatchers = dispatchers.plus(mainDispatcher);
        }
        AbstractTask soloCoroutine = new ContextTask(dispatchers, emitter, 1);
        RxAdapter parentCancellationTicket = new RxAdapter(soloCoroutine);
        DisposableRef.replace(emitter, new CancelAction(1, parentCancellationTicket));
        soloCoroutine.start(StartMode.DEFAULT, soloCoroutine, client);
    }

    /**
     * Chooses the GL input format: YUV only when the request uses a ten-bit dynamic range and the
     * descriptor has a camera transform, DEFAULT otherwise.
     */
    @Override
    public void onTransformationInfo(TransformationInfo descriptor) {
        GlProcessor gls = (GlProcessor) first;
        SurfaceRequest request = (SurfaceRequest) second;
        Objects.requireNonNull(gls);
        InputFormat bufferFormat;
        if (request.dynamicRange.isTenBit() && descriptor.hasCameraTransform) {
            bufferFormat = InputFormat.YUV;
        } else {
            bufferFormat = InputFormat.DEFAULT;
        }
        OutputSurface surfaceOutput = gls.output;
        // The output must already be initialised and this must be its GL thread; both are checked
        // before any change.
        GlChecks.checkState((AtomicBoolean) surfaceOutput.initialized, true);
        GlChecks.checkThread((Thread) surfaceOutput.glThread);
        // The output is reconfigured only when the format actually changes, and reuses its current
        // surface.
        if ((InputFormat) surfaceOutput.inputFormat != bufferFormat) {
            surfaceOutput.inputFormat = bufferFormat;
            surfaceOutput.reconfigure(surfaceOutput.surface);
        }
    }
}
