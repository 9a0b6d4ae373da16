/*
 * Routes many unrelated callback interfaces through one object. The constructor's type code and
 * activity object decide which behavior runs. Each method casts activity to the one class it
 * needs, so a wrong pairing fails with a ClassCastException only when that method is called.
 * accept, apply and execute switch on type; the other methods ignore it and assume one fixed
 * target class. The two fields are read-only, and the methods need no particular call order among
 * themselves.
 */
package callbacks

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.InputContentInfo
import androidx.activity.result.ActivityResult
import camera.CameraRepository
import camera.ImageAvailableListener
import camera.ImageReader
import cameracore.CaptureException
import capture.CaptureRequest
import capture.RequestTask
import chat.ChatEventHandler
import concurrency.Coroutines
import content.ContentInfoBuilder
import content.ContentInfoBuilderCompat
import content.ViewContent
import database.DatabaseFunction
import eventstore.SQLiteEventStore
import guard.CriticalSection
import holders.CallbackHolder
import imagecapture.ImagePipeline
import inputmethod.CommitContentListener
import inputmethod.InputContentInfoImpl
import logging.LogSink
import mappers.SearchResultMapper
import messages.MessageMapper
import models.MessageModel
import platform.PlatformContentInfoBuilder
import queries.QueryFunction
import querying.SearchQueryListener
import reactive.Consumer
import reactive.Mapper
import reactive.Operation
import recording.CallRecordingMapper
import result.AuthResultCallback
import rooms.RoomRequestFunction
import ru.AppPreferencesImpl
import ru.PushTokenUpdate
import ru.TimestampUpdate
import ru.pelrotra.talk.jobs.GetFirebasePushTokenWorker
import ru.pelrotra.talk.jobs.PushRegistrationWorker
import ru.pelrotra.talk.lock.LockedActivity
import ru.pelrotra.talk.messagesearch.MessageSearchActivity
import ru.pelrotra.talk.models.domain.StartCallRecordingModel
import ru.pelrotra.talk.models.domain.StopCallRecordingModel
import scheduling.ContextRescheduler
import app.messaging.MessageSearchCallback
import search.MessageSearchResultHandler
import app.messaging.MessageSearchResults
import app.messaging.MessageSearchViewModel
import security.LockChecks
import sharing.FunctionWrapper
import support.CompletableSource
import support.ObservableSource
import support.Threads
import tasks.OnCompleteListener
import tasks.Task
import transport.ContextProvider
import transport.TransportContext
import uploading.UploadScheduler
import viewstate.StateViewModel
import widgets.ReceiveContentView
import work.RequestBuilder
import work.WorkData
import work.WorkRequest
import work.WorkerRequestBuilder
import workimpl.DataUtils
import workimpl.WorkQueue
import app.compat2.DeleteConversationInput

/**
 * type picks the branch in accept, apply and execute; activity is the target every callback is
 * forwarded to, kept untyped and cast on each call.
 */
class CallbackMultiplexer(val type: Int, val activity: Any) : CriticalSection, Consumer, OnCompleteListener,
    Mapper, ImageAvailableListener, SearchQueryListener, AuthResultCallback, androidx.concurrent.futures.l,
    CommitContentListener, LogSink, Operation {

    /**
     * Builds a ClipData with one item holding the committed content URI and the description, then
     * wraps it with the link URI and extras into a content info for the view. Returns true only
     * when performReceiveContent returns null.
     */
    override fun commitContent(inputContentInfo: CallbackHolder, flags: Int, bundle: Bundle?): Boolean {
        val view = activity as ReceiveContentView
        var extras = bundle
        // Bit 1 asks for permission to read the content before it is inserted.
        if ((flags and 1) != 0) {
            try {
                ((inputContentInfo.content as InputContentInfoImpl).info as InputContentInfo).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                // If the permission request fails, the commit returns false before any content is
                // built.
                return false
            }
            val info = (inputContentInfo.content as InputContentInfoImpl).info as InputContentInfo
            // Copies the caller's bundle instead of changing it; a null bundle becomes a new empty
            // one so the content info can still be attached.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        val contentInfo = inputContentInfo.content as InputContentInfoImpl
        val description = (contentInfo.info as InputContentInfo).description
        val contentUri = (contentInfo.info as InputContentInfo).contentUri
        val item = ClipData.Item(contentUri)
        val data = ClipData(description, item)
        val builder: ContentInfoBuilder
        // API 31 and above use the platform builder; below that, the compat builder gets the same
        // clip and source value 2 as fields, so both paths build equal content.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = PlatformContentInfoBuilder(data, 2)
        } else {
            val compatBuilder = ContentInfoBuilderCompat()
            builder = compatBuilder
            compatBuilder.clip = data
            compatBuilder.source = 2
        }
        builder.setLinkUri((contentInfo.info as InputContentInfo).linkUri)
        builder.setExtras(extras)
        return ViewContent.performReceiveContent(view, builder.build()) == null
    }

    /**
     * Loads the next page of search results; type is not consulted.
     */
    override fun run() {
        (activity as MessageSearchViewModel).loadMoreResults();
    }

    override fun onAuthResult(t: Any?) {
        val activity = activity as LockedActivity
        val result = t as ActivityResult
        // Only result code -1 counts as success. The activity then finishes only if the stored
        // screen-lock setting passes the lock check; otherwise it stays open and nothing is
        // logged.
        if (result.resultCode == -1) {
            if (LockChecks.isLockSatisfied((activity.appPreferences as AppPreferencesImpl).getScreenLock())) {
                activity.finish();
            }
            return
        }
        // Reached for every result code other than -1.
        Log.d("LockedActivity","Authorization failed");
    }

    /**
     * Dispatches on type: 4 and 5 go to a FunctionWrapper, 18 to the search result handler, and 21
     * and 22 to the search callback. Any other code, including an unknown one, goes to a
     * ChatEventHandler.
     */
    override fun accept(t: Any?) {
        when (type) {
            4 -> {
                (activity as FunctionWrapper).invoke(t);
            }
            5 -> {
                (activity as FunctionWrapper).invoke(t);
            }
            // Type 7 ignores the argument and posts the view model's three values into its state,
            // always in the order primary, secondary, tertiary.
            7 -> {
                val viewModel = activity as StateViewModel
                val state = viewModel.state
                state.post(viewModel.primaryValue())
                state.post(viewModel.secondaryValue())
                state.post(viewModel.tertiaryValue())
            }
            18 ->{
                (activity as MessageSearchResultHandler).invoke(t);
            }
            21 ->{
                (activity as MessageSearchCallback).invoke(t);
            }
            22 ->{
                (activity as MessageSearchCallback).invoke(t);
            }
            else -> {
                (activity as ChatEventHandler).invoke(t);
            }
        }
    }

    /**
     * Sends the search view's current query text to the view model again. A null query is skipped,
     * but an empty one is still sent.
     */
    override fun submitSearchQuery() {
        val activity = activity as MessageSearchActivity;
        val viewModel = activity.viewModel
        val searchView = activity.searchView
        val query = searchView.query?.toString()
        if (query != null) {
            viewModel.onQueryTextChange(query);
        }
    }

    /**
     * Maps t through the delegate chosen by type and casts the result to the type that code
     * expects. 8 and 9 share CallRecordingMapper, 13 and 14 share RoomRequestFunction, and every
     * unlisted code falls to DatabaseFunction with a CompletableSource result. A null result
     * passes through; a result of the wrong type throws ClassCastException.
     */
    override fun apply(t: Any): Any? {
        return when (type) {
            2 -> (activity as FunctionWrapper).invoke(t) as List<*>?
            8 -> (activity as CallRecordingMapper).invoke(t) as StartCallRecordingModel?
            9 -> (activity as CallRecordingMapper).invoke(t) as StopCallRecordingModel?
            13 -> (activity as RoomRequestFunction).invoke(t) as ObservableSource?
            14 -> (activity as RoomRequestFunction).invoke(t) as ObservableSource?
            17 -> (activity as MessageMapper).invoke(t) as ObservableSource?
            20 -> (activity as SearchResultMapper).invoke(t) as MessageSearchResults?
            27 -> (activity as MessageMapper).invoke(t) as MessageModel?
            28 -> (activity as DatabaseFunction).invoke(t) as Long?
            else -> (activity as DatabaseFunction).invoke(t) as CompletableSource?
        }
    }

    /**
     * Hands the newest image to the pipeline. If no image is available, or acquiring one throws
     * IllegalStateException, the pipeline's current capture request is failed with a
     * CaptureException instead.
     */
    override fun onImageAvailable(reader: ImageReader) {
        val pipeline = activity as ImagePipeline
        try {
            val image = reader.acquireLatestImage()
            if (image != null) {
                pipeline.onImageAcquired(image)
                return
            }
            // No image: fail the current request, retrying it while retries remain.
            val request = pipeline.currentRequest as CaptureRequest?
            if (request != null) {
                // The id is captured so that the failure below applies only if this same request
                // is still current when checked again.
                val requestId = request.requestId
                val error = CaptureException("Failed to acquire latest image", null)
                Threads.checkMainThread()
                val current = pipeline.currentRequest as CaptureRequest?
                if (current != null && current.requestId == requestId) {
                    val callback = current.callback
                    val takePictureRequest = callback.request
                    Threads.checkMainThread()
                    // An aborted callback is left untouched: no retry, no error report.
                    if (!callback.isAborted) {
                        Threads.checkMainThread()
                        val remaining = takePictureRequest.remainingRetries
                        val retry: Boolean
                        // Each failure spends one retry. With 2 remaining, the count drops to 1
                        // and the request is retried. At 0, the error is reported through a
                        // RequestTask on the request's executor.
                        if (remaining > 0) {
                            takePictureRequest.remainingRetries = remaining - 1
                            retry = true
                        } else {
                            retry = false
                        }
                        if (!retry) {
                            Threads.checkMainThread()
                            takePictureRequest.executor.execute(RequestTask(0, takePictureRequest, error))
                        }
                        // The callback is marked complete and its future failed in both cases,
                        // before any retry is issued for the same request.
                        callback.markComplete()
                        callback.future.setException(error)
                        if (retry) {
                            callback.listener.retryRequest(takePictureRequest)
                            return
                        }
                    }
                }
            }
        } catch (e: IllegalStateException) {
            // Same failure path as above, except that the caught exception becomes the error's
            // cause.
            val request = pipeline.currentRequest as CaptureRequest?
            if (request != null) {
                val requestId = request.requestId
                val error = CaptureException("Failed to acquire latest image", e)
                Threads.checkMainThread()
                val current = pipeline.currentRequest as CaptureRequest?
                if (current != null && current.requestId == requestId) {
                    val callback = current.callback
                    val takePictureRequest = callback.request
                    Threads.checkMainThread()
                    if (!callback.isAborted) {
                        Threads.checkMainThread()
                        val remaining = takePictureRequest.remainingRetries
                        var retry = false
                        if (remaining > 0) {
                            takePictureRequest.remainingRetries = remaining - 1
                            retry = true
                        }
                        if (!retry) {
                            Threads.checkMainThread()
                            takePictureRequest.executor.execute(RequestTask(0, takePictureRequest, error))
                        }
                        callback.markComplete()
                        callback.future.setException(error)
                        if (retry) {
                            callback.listener.retryRequest(takePictureRequest)
                        }
                    }
                }
            }
        }
    }

    /**
     * Type 0 resets the event store's dropped-event log and upload timestamp; any other code
     * reschedules uploads for every stored transport context. Both paths return null.
     */
    override fun execute(): Any? {
        when (type) {
            0 -> {
                val eventStore = (activity as EventUploader).eventStore as SQLiteEventStore
                val database = eventStore.getDatabase()
                // Both statements share one transaction, and it is marked successful only after
                // both have run; endTransaction runs in finally even when a statement throws.
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    // The store clock's time is concatenated into the SQL as the new
                    // last_metrics_upload_ms value for the global state row.
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                val rescheduler = activity as ContextRescheduler
                // Contexts are read inside a store transaction through QueryFunction(9); each one
                // is scheduled with arguments 1 and false, and an empty result schedules nothing.
                val contexts = (rescheduler.store as SQLiteEventStore).inTransaction(QueryFunction(9)) as Iterable<*>
                for (context in contexts) {
                    (rescheduler.scheduler as UploadScheduler).schedule(context as TransportContext, 1, false)
                }
                return null
            }
        }
    }

    /**
     * While holding the repository lock, stores the completer's real value as the repository's
     * deinit completer and returns a fixed label string.
     */
    override fun h(completer: androidx.concurrent.futures.k<*>): Any {
        val repository = activity as CameraRepository
        synchronized(repository.lock) {
            repository.deinitCompleter = (completer as androidx.concurrent.futures.k<Any?>).real
            return "CameraRepository-deinit"
        }
    }

    override fun log(logEntry: String) {
        // Log entries are discarded.
        (activity as ContextProvider).context
    }

    /**
     * When the task fails, logs a warning with the task's exception and stops. On success, it
     * saves the token and then the current time to preferences, each through
     * Coroutines.runBlockingTask. It then enqueues a PushRegistrationWorker request on the
     * worker's WorkQueue.
     */
    override fun onComplete(task: Task) {
        val worker = activity as GetFirebasePushTokenWorker
        val tag = GetFirebasePushTokenWorker.TAG
        if (!task.isSuccessful()) {
            Log.w(tag, "Fetching FCM registration token failed", task.getException())
            return
        }
        val token = task.getResult() as String?
        Log.d(tag, "Fetched firebase push token")
        val preferences = worker.appPreferences as AppPreferencesImpl
        Coroutines.runBlockingTask(PushTokenUpdate(token, preferences, null, 10))
        val timestampPreferences = worker.appPreferences
        val currentTimeMillis = System.currentTimeMillis()
        Coroutines.runBlockingTask(
            TimestampUpdate(timestampPreferences as AppPreferencesImpl, currentTimeMillis, null, 2)
        )
        // The input data holds the single key origin, naming this worker, and is validated before
        // being set on the request spec.
        val map = LinkedHashMap<String, Any>()
        map["origin"] = "GetFirebasePushTokenWorker"
        val data = WorkData(map)
        DataUtils.validate(data)
        val builder: RequestBuilder = WorkerRequestBuilder(0, PushRegistrationWorker::class.java)
        builder.spec.input = data
        val request = builder.build() as WorkRequest
        WorkQueue.getInstance(worker.context).enqueue(request)
    }
}
