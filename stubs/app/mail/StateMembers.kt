package app.mail

/** MutableState.setValue as the compiled code calls it (Kotlin hides the property's setter as a function). */
fun t2.d1_2.setValue(value: Any?) {
    this.value = value
}
