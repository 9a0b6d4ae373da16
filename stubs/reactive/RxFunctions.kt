package reactive

/** RxJava 2's Consumer over any value. */
typealias Consumer = io.reactivex.functions.Consumer<Any?>

/** RxJava 2's Function from a value to any result. */
typealias Mapper = io.reactivex.functions.Function<Any, Any?>
