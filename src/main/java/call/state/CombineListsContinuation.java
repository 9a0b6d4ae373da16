/*
 * Joins four lists into one, in argument order, as a five-argument suspend function. invoke makes
 * a new instance for each call, stores the four lists in its fields and runs invokeSuspend at once
 * with Unit, so the combination completes without suspending. invokeSuspend first passes its
 * incoming value to AppUtils.throwIfError and then concatenates the stored lists.
 */
package call.state;

import app.logging.AppUtils;

import kotlin.Unit;

import collections.CollectionUtils;

import coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import functions.Function5;

import coroutines.impl.SuspendLambda;

import java.util.List;

public final class CombineListsContinuation extends SuspendLambda implements Function5 {

	public List firstList;
	public List secondList;
	public List thirdList;
	public List fourthList;

	public CombineListsContinuation(int size, Continuation continuation) {
		super(size, continuation);
	}

	@Override
	public final Object invoke(Object firstList, Object secondList, Object thirdList, Object fourthList, Object continuation) {
		List f1 = (List) firstList;
		List f2 = (List) secondList;
		List f3 = (List) thirdList;
		List f4 = (List) fourthList;
		Continuation c5 = (Continuation) continuation;
		// A fresh instance per call keeps the list fields of one call from being overwritten by
		// another.
		CombineListsContinuation combineListsContinuation = new CombineListsContinuation(5, c5);
		combineListsContinuation.firstList = f1;
		combineListsContinuation.secondList = f2;
		combineListsContinuation.thirdList = f3;
		combineListsContinuation.fourthList = f4;
		Unit unit = Unit.INSTANCE;
		return combineListsContinuation.invokeSuspend(unit);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		List first = this.firstList;
		List second = this.secondList;
		List third = this.thirdList;
		List fourth = this.fourthList;
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		AppUtils.throwIfError(obj);
		// Example: [a], [b, c], [] and [d] give [a, b] after the first plus, [a, b] after the
		// second and [a, b, c, d] as the result.
		List list = CollectionUtils.plus(first, second);
		List list2 = CollectionUtils.plus(list, third);
		return CollectionUtils.plus(list2, fourth);
	}
}
