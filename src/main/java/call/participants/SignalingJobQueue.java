/*
 * Runs cancellable subscriptions for a queue. submit starts a queue-wide job kept in pendingJob
 * and a per-item job kept in jobsById under the item's id, disposing any earlier job in the same
 * slot first. cancel disposes and forgets the job for one id. onCleared unregisters the payload
 * adapter and disposes the pending job and every per-id job. Both streams are built from
 * ErrorSingle and Buffer2 and consumed by ObservableSubscription instances that use the CloudApi
 * and ErrorConsumer held by ObjectHelper.
 */
package call.participants;

import androidx.lifecycle.o1_2;

import app.call.ChatItem;

import app.core2.PendingTask;
import app.core2.WorkRequestBuilder;

import app.account.HeaderList;

import app.cloud.api.CloudApi;
import app.cloud.api.ErrorSingle;

import helpers.ObjectHelper;

import callbacks.CallbackMultiplexer;

import subscriptions.ObservableSubscription;

import transforms.Buffer2;

import parcel.ErrorConsumer;

import ui.input.InterpolatorAdapter;

import streams.EventStream;

import disposables.Disposable;

import disposal.DisposableHelper;

import java.util.Collection;
import java.util.HashMap;

public final class SignalingJobQueue extends WorkRequestBuilder {

	public final WorkRequestBuilder parentQueue;
	/**
	 * Holds at most one job per item id, because submit disposes the previous entry before putting
	 * the new one.
	 */
	public final HashMap jobsById;
	/**
	 * Only the most recent queue-wide subscription; each submit replaces it.
	 */
	public ObservableSubscription pendingJob;

	public SignalingJobQueue(o1_2 owner, WorkRequestBuilder parentQueue) {
		super(owner, parentQueue);
		this.jobsById = new HashMap();
		this.parentQueue = parentQueue;
	}

	@Override
	public void onCleared() {
		o1_2 viewModel = (o1_2) this.owner;
		InterpolatorAdapter adapter = (InterpolatorAdapter) this.payload;
		((HeaderList) viewModel.X).unregisterCallback(adapter);
		ObservableSubscription subscription = pendingJob;
		if (subscription != null) {
			DisposableHelper.dispose(subscription);
		}

		// Disposes every per-id job still held; a job already removed by cancel is not in the map
		// and is not disposed twice.
		for (Disposable disposable : (Collection<Disposable>) jobsById.values()) {
			disposable.dispose();
		}
	}

	@Override
	public void submit(ChatItem chatItem) {
		// Disposing before resubscribing keeps two queue-wide subscriptions from running at once.
		ObservableSubscription subscription = pendingJob;
		if (subscription != null) {
			DisposableHelper.dispose(subscription);
		}

		Integer flag0 = Integer.valueOf(0);
		Integer flag1 = Integer.valueOf(1);
		Integer flag2 = Integer.valueOf(2);
		Integer flag4 = Integer.valueOf(4);
		Integer flag8 = Integer.valueOf(8);
		Integer flag16 = Integer.valueOf(16);
		Integer[] array = new Integer[]{flag0, flag1, flag2, flag4, flag8, flag16};
		ErrorSingle errorSingle = new ErrorSingle(2, array);
		Buffer2 bufferer = new Buffer2(10);
		EventStream upstream = errorSingle.apply(bufferer);
		CallbackMultiplexer multiplexer = new CallbackMultiplexer(7, this);
		CloudApi cloudApi = ObjectHelper.cloudApi;
		ErrorConsumer errorConsumer = ObjectHelper.errorConsumer;
		// The CallbackMultiplexer receives this queue, which lets the queue-wide job call back
		// into it.
		ObservableSubscription subscriber = new ObservableSubscription(multiplexer, cloudApi, errorConsumer);
		upstream.subscribe(subscriber);
		this.pendingJob = subscriber;
		String sessionId = chatItem.id;
		HashMap jobMap = this.jobsById;

		// A second submit for the same id first stops the earlier job for that id, so only the
		// latest item's job keeps running.
		Disposable existing = (Disposable) jobMap.get(sessionId);
		if (existing != null) {
			existing.dispose();
		}

		Integer flag0_ = Integer.valueOf(0);
		Integer flag1_ = Integer.valueOf(1);
		Integer flag2_ = Integer.valueOf(2);
		Integer flag4_ = Integer.valueOf(4);
		Integer flag8_ = Integer.valueOf(8);
		Integer flag16_ = Integer.valueOf(16);
		Integer[] bufArgs = new Integer[]{flag0_, flag1_, flag2_, flag4_, flag8_, flag16_};
		ErrorSingle singleB = new ErrorSingle(2, bufArgs);
		Buffer2 buf3 = new Buffer2(11);
		EventStream upstreamB = singleB.apply(buf3);
		// The per-item task keeps both this queue and the chat item.
		PendingTask task4 = new PendingTask(9, this, chatItem);
		ObservableSubscription subPending = new ObservableSubscription(task4, cloudApi, errorConsumer);
		upstreamB.subscribe(subPending);
		// Stored under the same id that was looked up above, which keeps the replace-and-dispose
		// step in line with this key.
		jobMap.put(chatItem.id, subPending);
	}

	@Override
	public void cancel(String sessionId) {
		// An unknown id removes nothing, so cancel is a no-op for it.
		HashMap jobMap = jobsById;
		Disposable removed = (Disposable) jobMap.remove(sessionId);
		if (removed != null) {
			removed.dispose();
		}
	}
}
