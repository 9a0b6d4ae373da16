package items

/** Something shown by its [name] (SwitchLambda kind 8's delete confirmation). */
interface NamedItem {
    val name: String
}
