package androidx.lifecycle

/** LiveData (lifecycle) as set by its owner: d = getValue, i and j = postValue, k = setValue. */
abstract class m0_2<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun d(): T? = value

    fun i(value: T) = postValue(value)

    fun j(value: T) = postValue(value)

    fun k(value: T) {
        this.value = value
    }
}
