package ij

/** The provider type of the generated Dagger component (javax.inject Provider). */
typealias b_2<T> = javax.inject.Provider<T>
